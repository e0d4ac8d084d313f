package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Source node of a relation, of RelationNodeType. It holds a Role and a RoleSet child.
 */
public interface Source extends IDom4jNodeObject {
	public Object getNodeByXPath(String nodeXPath);
	public List getNodesByXPath(String nodeXPath);
	public String getValueByXPath(String nodeXPath);
	public List getValuesByXPath(String nodeXPath);
	public String getXPath();
	public void setValueByXPath(String nodeXPath, String text) throws XMLException;
	public String asXML();

	public Role getRole();
	public Role createRole();
	public void removeRole();
	public RoleSet getRoleSet();
	public RoleSet createRoleSet();
	public void removeRoleSet();
	public Role addRole();
	public RoleSet addRoleSet();
}
