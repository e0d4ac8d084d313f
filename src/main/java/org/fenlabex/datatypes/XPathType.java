package org.fenlabex.datatypes;

import java.util.List;

/**
 * Define structure for Xpath data type in xinhuaml document
 */
public interface XPathType extends org.fenlabex.IDom4jNodeObject {

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    public String getText();

    /**
     * The text holds an XPath expression as data, apart from the query argument taken by
     * getNodeByXPath.
     */
    public XPathType setText(String value);

    /**
     * setText declares no exception, so the expression is checked only by calling validateType.
     */
    public boolean validateType();


}
