/*
 * Declares a text element over a Dom4j node with id and eid attributes, plain, CDATA or XML
 * content, a validateType check and an int type code. Setters return PublishTime so calls chain,
 * and hasCDATA and setContentXML declare the checked XMLException.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * PublishTime 加上了Dom4j节点属性 </p>
 */
public interface PublishTime extends IDom4jNodeObject {

    /**
     * Two distinct codes, 0 and 1, declared next to getType, which also returns an int.
     */
    public final static int DATETIMEMETATYPE = 0;

    public final static int TIMEPOINTTYPE = 1;

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public List getValuesByXPath(String xpath);

    public String getXPath();

    public void setValueByXPath(String xpath, String value) throws
            org.fenlabex.XMLException;

    public String asXML();

    public String getText();

    public PublishTime setText(String text);

    public boolean hasCDATA() throws org.fenlabex.XMLException;

    public String getXML();

    public String getXMLText();

    public PublishTime setContentCDATA(String content);

    public PublishTime setContentXML(String xml) throws org.fenlabex.XMLException;

    public String getIdAttr();

    public PublishTime setIdAttr(String id);

    public String getEidAttr();

    public PublishTime setEidAttr(String eid);

    public boolean validateType();

    public int getType();

}
