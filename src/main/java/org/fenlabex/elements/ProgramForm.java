/*
 * Declares a text-valued element over a Dom4j node with id and eid attributes, plain, CDATA or
 * raw-XML content, and a validateType check. Its setters return ProgramForm so calls can chain,
 * while setContentXML and hasCDATA declare the checked XMLException.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * ProgramForm 加上了Dom4j节点属性 </p>
 */
public interface ProgramForm extends IDom4jNodeObject {

    /**
     * This is the only type code the interface declares, and there is no getType method here to
     * report one.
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

    public ProgramForm setText(String text);

    public boolean hasCDATA() throws org.fenlabex.XMLException;

    public String getXML();

    public String getXMLText();

    public ProgramForm setContentCDATA(String content);

    public ProgramForm setContentXML(String xml) throws org.fenlabex.XMLException;

    public String getIdAttr();

    public ProgramForm setIdAttr(String id);

    public String getEidAttr();

    public ProgramForm setEidAttr(String eid);

    public boolean validateType();

}
