/*
 * Declares an element with alias and uri attributes, plus the shared XPath and asXML operations.
 * Each setter returns Scheme, so both attributes can be set in one chained expression.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Scheme extends IDom4jNodeObject {
    public Object getNodeByXPath(String xpath);
    public List getNodesByXPath(String xpath);
    public String getValueByXPath(String xpath);
    public List getValuesByXPath(String xpath);
    public String getXPath();
    public void setValueByXPath(String xpath, String value) throws XMLException;
    public String asXML();
    public String getAliasAttr();
    public Scheme setAliasAttr(String aliasAttr);
    public String getUriAttr();
    public Scheme setUriAttr(String uriAttr);
}
