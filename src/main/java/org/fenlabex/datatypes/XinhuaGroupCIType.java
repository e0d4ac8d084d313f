/*
 * Declares a group content item as a node object with id, eid, href and isEssential attributes,
 * XPath lookups and XML output, holding MetaInfo, GroupCI, ContentItemRef and Presentation
 * children. Setters return XinhuaGroupCIType so they chain.
 */
package org.fenlabex.datatypes;

import java.util.List;

/**
 * Group content item with an optional presentation element
 */
public interface XinhuaGroupCIType extends org.fenlabex.IDom4jNodeObject, org.fenlabex.datatypes.GroupCIType {

    public String getIdAttr();

    public XinhuaGroupCIType setIdAttr(String value);

    public String getEidAttr();

    public XinhuaGroupCIType setEidAttr(String value);

    public String getHrefAttr();

    public XinhuaGroupCIType setHrefAttr(String value);

    public String getIsEssentialAttr();

    public XinhuaGroupCIType setIsEssentialAttr(String value);

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    public org.fenlabex.elements.MetaInfo getMetaInfo();

    public void removeMetaInfo() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.MetaInfo addMetaInfo();

    public org.fenlabex.elements.GroupCI getGroupCI();

    /**
     * addGroupCI and its two suffixed variants all return org.fenlabex.elements.GroupCI, so a
     * group item can hold a GroupCI child.
     */
    public org.fenlabex.elements.GroupCI addGroupCIOfGroupCIType();

    public org.fenlabex.elements.GroupCI addGroupCI();

    public org.fenlabex.elements.GroupCI addGroupCIOfXinhuaGroupCIType();

    /**
     * GroupCI and ContentItemRef have only get and add, while MetaInfo and Presentation also have
     * a remove method declaring XMLException.
     */
    public org.fenlabex.elements.ContentItemRef getContentItemRef();

    public org.fenlabex.elements.ContentItemRef addContentItemRef();

    public org.fenlabex.elements.Presentation getPresentation();

    public void removePresentation() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.Presentation addPresentation();


}
