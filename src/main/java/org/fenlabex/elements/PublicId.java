/*
 * Declares a text-only element over a Dom4j node, with XPath access plus content read as text or
 * XML and written as text, CDATA or an XML string. No attribute methods are declared. Setters
 * return PublicId so calls chain, and hasCDATA and setContentXML must be wrapped for the checked
 * XMLException.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * PublicId 加上了Dom4j节点属性 </p>
 */
public interface PublicId extends IDom4jNodeObject {

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public List getValuesByXPath(String xpath);

    public String getXPath();

    public void setValueByXPath(String xpath, String value) throws
            org.fenlabex.XMLException;

    public String asXML();

    public String getText();

    public PublicId setText(String text);

    public boolean hasCDATA() throws org.fenlabex.XMLException;

    public String getXML();

    public String getXMLText();

    public PublicId setContentCDATA(String content);

    public PublicId setContentXML(String xml) throws org.fenlabex.XMLException;

}
