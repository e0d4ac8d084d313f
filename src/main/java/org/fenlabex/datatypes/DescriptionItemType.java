package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Relations;

/**
 * 描述性信息条目类型.
 * XML Type:
<complexType name="descriptionItemType">
<complexContent>
<extension base="c:baseItemType">
<sequence>
 <element ref ="metaInfo" minOccurs="1" maxOccurs="1" />
 <element ref ="contents" minOccurs="0" maxOccurs="1" />
 <element ref ="relations" minOccurs="0" maxOccurs="1" />
</sequence>

<attribute name="id" type="ID"/>
<attribute name="eid" type="ID"/>
</extension>
</complexContent>
</complexType>

 */
public interface DescriptionItemType
	extends IDom4jNodeObject 	,BaseItemType
{
	/**
	 * Setters narrow the return type to DescriptionItemType so that chained calls keep it.
	 */
	public String getIdAttr();
	public DescriptionItemType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public DescriptionItemType setEidAttr( String anEidAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    /**
     * metaInfo is required once, so no remove is declared for it, while contents and relations
     * below are optional.
     */
    public MetaInfo getMetaInfo();
    public MetaInfo addMetaInfo();



    public Contents getContents();
    public void removeContents() throws XMLException;
    public Contents addContents();



    public Relations getRelations();
    public void removeRelations() throws XMLException;
    public Relations addRelations();



}
