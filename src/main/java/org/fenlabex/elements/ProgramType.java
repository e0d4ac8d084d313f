/*
 * Declares a text-valued element over a Dom4j node with id and eid attributes, content settable as
 * text, CDATA or an XML string, and a boolean validateType check. Setters return ProgramType so
 * several can chain, and hasCDATA and setContentXML declare the checked XMLException.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * ProgramType 加上了Dom4j节点属性 </p>
 */
public interface ProgramType extends IDom4jNodeObject {

    /**
     * A single int code, 0, with no matching getType on this interface.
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

    public ProgramType setText(String text);

    public boolean hasCDATA() throws org.fenlabex.XMLException;

    public String getXML();

    public String getXMLText();

    public ProgramType setContentCDATA(String content);

    public ProgramType setContentXML(String xml) throws org.fenlabex.XMLException;

    public String getIdAttr();

    public ProgramType setIdAttr(String id);

    public String getEidAttr();

    public ProgramType setEidAttr(String eid);

    public boolean validateType();

}
