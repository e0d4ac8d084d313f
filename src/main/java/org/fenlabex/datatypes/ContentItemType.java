package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.DataContent;
import org.fenlabex.elements.MetaInfo;

/**
 * 内容条目类型
 * XML Type:
<complexType name="contentItemType">
<complexContent>
<extension base="c:baseContentItemType">
<sequence>
 <element ref ="dataContent" minOccurs="1" maxOccurs="1" />
</sequence>

<attribute name="id" type="ID"/>
<attribute name="eid" type="ID"/>
<attribute name="href" type="string"/>
<attribute name="isEssential" type="string"/>
</extension>
</complexContent>
</complexType>

 */
public interface ContentItemType
	extends IDom4jNodeObject 	,BaseContentItemType
{
	/**
	 * Redeclared so the setters return ContentItemType. href and isEssential are declared as plain
	 * strings in the schema.
	 */
	public String getIdAttr();
	public ContentItemType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public ContentItemType setEidAttr( String anEidAttr );

	public String getHrefAttr();
	public ContentItemType setHrefAttr( String anHrefAttr );

	public String getIsEssentialAttr();
	public ContentItemType setIsEssentialAttr( String anIsEssentialAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    public MetaInfo getMetaInfo();
    public void removeMetaInfo() throws XMLException;
    public MetaInfo addMetaInfo();



    /**
     * dataContent is required exactly once, so there is no removeDataContent, while metaInfo above
     * stays optional.
     */
    public DataContent getDataContent();
    public DataContent addDataContent();



}
