/*
 * Describes an element wrapped as an IDom4jNodeObject with four attributes and three single
 * children: MetaInfo, a nested GroupCI and ContentItemRef. Each child has get, create and remove
 * methods, plus add methods and typed add variants. Because one child is itself a GroupCI, these
 * elements can nest to form a tree.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface GroupCI extends IDom4jNodeObject {

	/**
	 * Distinct int codes 0 and 1, of the same int type that getType returns.
	 */
	public static final int GROUPCITYPE = 0;
	public static final int BASECONTENTITEMTYPE = 1;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getIdAttr();
	public GroupCI setIdAttr(String value);

	public String getEidAttr();
	public GroupCI setEidAttr(String value);

	public String getHrefAttr();
	public GroupCI setHrefAttr(String value);

	public String getIsEssentialAttr();
	public GroupCI setIsEssentialAttr(String value);

	public MetaInfo getMetaInfo();
	public MetaInfo createMetaInfo();
	public void removeMetaInfo();

	public GroupCI getGroupCI();
	public GroupCI createGroupCI();
	public GroupCI addGroupCIOfXinhuaGroupCIType();
	public void removeGroupCI();

	public ContentItemRef getContentItemRef();
	public ContentItemRef createContentItemRef();
	public void removeContentItemRef();

	public MetaInfo addMetaInfo();
	public GroupCI addGroupCIOfGroupCIType();

	public GroupCI addGroupCI();

	public ContentItemRef addContentItemRef();

	public int getType();
	
}
