/*
 * Contents type for entity items that extends the empty ContentsType with zero or more contentItem
 * children. These are managed through a list getter, an indexed get and remove, and a family of
 * add methods.
 */
package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.elements.ContentItem;

/**
 * 可表达实体信息项的Contents类型.
扩展基本的ContentsType, 用于表达实体的基础信息.
 * XML Type:
<complexType name="entityItemContentsType">
<complexContent>
<extension base="c:contentsType">
<sequence>
  <element ref ="contentItem" minOccurs="0" maxOccurs="unbounded" />
</sequence>

</extension>
</complexContent>
</complexType>

 */
public interface EntityItemContentsType
	extends IDom4jNodeObject 	,ContentsType
{
	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    public java.util.List getContentItemList();
    public ContentItem getContentItem(int index);
    public void removeContentItem(int index);
    public ContentItem addContentItem();
    /**
     * Each addContentItemOf… variant adds a contentItem of the content item type in its method
     * name, such as text, image, audio or video, while addContentItem names no type.
     */
    public ContentItem addContentItemOfTextCIType();
    public ContentItem addContentItemOfImageCIType();
    public ContentItem addContentItemOfGraphCIType();
    public ContentItem addContentItemOfAudioCIType();
    public ContentItem addContentItemOfVideoCIType();
    public ContentItem addContentItemOfMultimediaCIType();
    public ContentItem addContentItemOfAppCIType();
    public ContentItem addContentItemOfGroupCIType();
    public ContentItem addContentItemOfXinhuaGroupCIType();



}
