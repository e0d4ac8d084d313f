/*
 * Declares a text-valued element over a Dom4j node with id and eid attributes and content read or
 * written as text, CDATA or XML. It also has a boolean validateType check. Setters return Ratio
 * for chaining, and hasCDATA and setContentXML declare the checked XMLException.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Ratio 加上了Dom4j节点属性 </p>
 */
public interface Ratio extends IDom4jNodeObject {

    /**
     * The only type code here, and no getType is declared to report it.
     */
    public final static int STRINGMETATYPE = 0;

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public List getValuesByXPath(String xpath);

    public String getXPath();

    public void setValueByXPath(String xpath, String value) throws
            org.fenlabex.XMLException;

    public String asXML();

    public String getText();

    public Ratio setText(String text);

    public boolean hasCDATA() throws org.fenlabex.XMLException;

    public String getXML();

    public String getXMLText();

    public Ratio setContentCDATA(String content);

    public Ratio setContentXML(String xml) throws org.fenlabex.XMLException;

    public String getIdAttr();

    public Ratio setIdAttr(String id);

    public String getEidAttr();

    public Ratio setEidAttr(String eid);

    public boolean validateType();

}
