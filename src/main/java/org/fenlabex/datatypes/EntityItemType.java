package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Relations;

/**
 * 实体信息项目类型, 是用来容纳实体信息的一层容器, 包含与之关联的基本信息.
 * XML Type:
<complexType name="entityItemType">
<complexContent>
<extension base="c:descriptionItemType">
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
public interface EntityItemType
	extends IDom4jNodeObject 	,DescriptionItemType
{
	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    /**
     * metaInfo is required once and has no remove, while contents and relations are optional.
     */
    public MetaInfo getMetaInfo();
    public MetaInfo addMetaInfo();



    public Contents getContents();
    public void removeContents() throws XMLException;
    public Contents addContents();



    public Relations getRelations();
    public void removeRelations() throws XMLException;
    public Relations addRelations();



	/**
	 * These setters keep DescriptionItemType as their return type rather than narrowing to
	 * EntityItemType, so a chained call is typed as DescriptionItemType.
	 */
	public String getIdAttr();
	public DescriptionItemType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public DescriptionItemType setEidAttr( String anEidAttr );


}
