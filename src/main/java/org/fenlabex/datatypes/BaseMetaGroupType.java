package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.MetaItemNotes;

/**
 * 基本元数据组类型
 * XML Type:
<complexType name="baseMetaGroupType">
<sequence>
 <element ref ="metaItemNotes" minOccurs="0" maxOccurs="1" />
</sequence>

<attribute name="id" type="ID"/>
<attribute name="eid" type="ID"/>
</complexType>

 */
public interface BaseMetaGroupType
	extends IDom4jNodeObject 	
{
	/**
	 * Subtypes such as CharacteristicMetaGroupType redeclare these setters with their own return
	 * type.
	 */
	public String getIdAttr();
	public BaseMetaGroupType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public BaseMetaGroupType setEidAttr( String anEidAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    /**
     * metaItemNotes is optional and single, and removing it is declared to throw XMLException.
     */
    public MetaItemNotes getMetaItemNotes();
    public void removeMetaItemNotes() throws XMLException;
    public MetaItemNotes addMetaItemNotes();



}
