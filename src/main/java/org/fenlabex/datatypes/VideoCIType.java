/*
 * Declares a video content item as a node object with id, eid, href and isEssential attributes,
 * XPath lookups and XML output, holding a MetaInfo child and a DataContent child. Setters return
 * VideoCIType so calls can be chained.
 */
package org.fenlabex.datatypes;

import java.util.List;

/**
 * Video content item is a base element
 */
public interface VideoCIType extends org.fenlabex.IDom4jNodeObject, org.fenlabex.datatypes.ContentItemType {

    public String getIdAttr();

    public VideoCIType setIdAttr(String value);

    public String getEidAttr();

    public VideoCIType setEidAttr(String value);

    public String getHrefAttr();

    public VideoCIType setHrefAttr(String value);

    public String getIsEssentialAttr();

    public VideoCIType setIsEssentialAttr(String value);

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    public org.fenlabex.elements.MetaInfo getMetaInfo();

    public void removeMetaInfo() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.MetaInfo addMetaInfo();

    /**
     * DataContent has only get and add; unlike MetaInfo, no remove method is declared for it.
     */
    public org.fenlabex.elements.DataContent getDataContent();

    public org.fenlabex.elements.DataContent addDataContent();


}
