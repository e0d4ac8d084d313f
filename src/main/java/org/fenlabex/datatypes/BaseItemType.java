package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Relations;

/**
 * 基本条目类型
 * XML Type:
<complexType name="baseItemType">
<sequence>
 <element ref ="metaInfo" minOccurs="1" maxOccurs="1" />
 <element ref ="contents" minOccurs="0" maxOccurs="1" />
 <element ref ="relations" minOccurs="0" maxOccurs="1" />
</sequence>

<attribute name="id" type="ID"/>
<attribute name="eid" type="ID"/>
</complexType>

 */
public interface BaseItemType
	extends IDom4jNodeObject 	
{
	public String getIdAttr();
	public BaseItemType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public BaseItemType setEidAttr( String anEidAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    /**
     * The schema requires metaInfo exactly once, so only get and add are declared, with no remove.
     */
    public MetaInfo getMetaInfo();
    public MetaInfo addMetaInfo();



    /**
     * contents and relations are both optional and single, so each has get, remove and add.
     */
    public Contents getContents();
    public void removeContents() throws XMLException;
    public Contents addContents();



    public Relations getRelations();
    public void removeRelations() throws XMLException;
    public Relations addRelations();



}
