/*
 * Declares a reference element: besides XPath access and asXML, it has accessors for the idref,
 * xpath and href attributes, and each setter returns Role so calls can be chained.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Role extends IDom4jNodeObject {
    public Object getNodeByXPath(String xpath);
    public List getNodesByXPath(String xpath);
    public String getValueByXPath(String xpath);
    public List getValuesByXPath(String xpath);
    public String getXPath();
    public void setValueByXPath(String xpath, String value) throws XMLException;
    public String asXML();
    public String getIdrefAttr();
    public Role setIdrefAttr(String idrefAttr);
    /**
     * getXpathAttr reads the attribute named xpath; do not confuse it with getXPath, declared
     * above.
     */
    public String getXpathAttr();
    public Role setXpathAttr(String xpathAttr);
    public String getHrefAttr();
    public Role setHrefAttr(String hrefAttr);
}
