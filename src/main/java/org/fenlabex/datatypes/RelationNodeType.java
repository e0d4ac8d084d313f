/*
 * Declares a relation-node element with XPath lookups, XML output and two single children, role
 * and role set. Each child offers only get and add, and no attributes or remove methods are
 * declared.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Wrapper interface for a relation-node element.
 *
 */
public interface RelationNodeType extends IDom4jNodeObject {

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    org.fenlabex.elements.Role getRole();

    org.fenlabex.elements.Role addRole();

    org.fenlabex.elements.RoleSet getRoleSet();

    org.fenlabex.elements.RoleSet addRoleSet();

}
