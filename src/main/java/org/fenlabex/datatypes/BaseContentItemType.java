package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.MetaInfo;

/**
 * 基本内容条目类型
 * XML Type:
<complexType name="baseContentItemType">
<sequence>
 <element ref ="metaInfo" minOccurs="0" maxOccurs="1" />
</sequence>

<attribute name="id" type="ID"/>
<attribute name="eid" type="ID"/>
<attribute name="href" type="string"/>
<attribute name="isEssential" type="string"/>
</complexType>

 */
public interface BaseContentItemType
	extends IDom4jNodeObject 	
{
	public String getIdAttr();
	/**
	 * Setters return BaseContentItemType so that subtypes can narrow the return type and calls can
	 * be chained.
	 */
	public BaseContentItemType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public BaseContentItemType setEidAttr( String anEidAttr );

	public String getHrefAttr();
	public BaseContentItemType setHrefAttr( String anHrefAttr );

	public String getIsEssentialAttr();
	public BaseContentItemType setIsEssentialAttr( String anIsEssentialAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    /**
     * metaInfo may be absent and may appear at most once, so it has get, remove and add methods
     * rather than a list.
     */
    public MetaInfo getMetaInfo();
    public void removeMetaInfo() throws XMLException;
    public MetaInfo addMetaInfo();



}
