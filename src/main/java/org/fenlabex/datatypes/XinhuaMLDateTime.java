package org.fenlabex.datatypes;

import java.util.List;

/**
 * Define datetime type, a derivative of XML datetime type for serialized time in xhml.
 */
public interface XinhuaMLDateTime extends org.fenlabex.IDom4jNodeObject {

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    public String getText();

    /**
     * setText declares no exception, so a malformed date string is caught only by calling
     * validateType.
     */
    public XinhuaMLDateTime setText(String value);

    public boolean validateType();


}
