/*
 * Declares a named set of Role elements: a name attribute plus a role list reached by position,
 * with add, indexed removal, removeAllRole and a no-argument removeRole.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface RoleSet extends IDom4jNodeObject {
    public Object getNodeByXPath(String xpath);
    public List getNodesByXPath(String xpath);
    public String getValueByXPath(String xpath);
    public List getValuesByXPath(String xpath);
    public String getXPath();
    public void setValueByXPath(String xpath, String value) throws XMLException;
    public String asXML();
    public String getNameAttr();
    public RoleSet setNameAttr(String nameAttr);
    public void removeRole();
    public Role getRole( int i );
    public List getRoleList();
    /**
     * addRole returns the new Role so its idref, xpath or href attribute can be set next.
     */
    public Role addRole();
    public void removeRole( int i );
    public void removeAllRole();

}
