/*
 * Declares a text-only element over a Dom4j node with no attributes of its own. Content is read as
 * text, as XML or as XML text, and written as plain text, CDATA or an XML string. setText and the
 * content setters return ProviderId for chaining, while hasCDATA and setContentXML declare the
 * checked XMLException.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * ProviderId 加上了Dom4j节点属性 </p>
 */
public interface ProviderId extends IDom4jNodeObject {

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public List getValuesByXPath(String xpath);

    public String getXPath();

    public void setValueByXPath(String xpath, String value) throws
            org.fenlabex.XMLException;

    public String asXML();

    public String getText();

    public ProviderId setText(String text);

    public boolean hasCDATA() throws org.fenlabex.XMLException;

    public String getXML();

    public String getXMLText();

    public ProviderId setContentCDATA(String content);

    public ProviderId setContentXML(String xml) throws org.fenlabex.XMLException;

}
