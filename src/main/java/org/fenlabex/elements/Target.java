package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Target is the target node of a relation, holding a single Role and a single RoleSet child.
 */
public interface Target extends IDom4jNodeObject {

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws XMLException;
	public String asXML();

	public Role getRole();
	public Role createRole();
	public void removeRole();
	public Role addRole();

	public RoleSet getRoleSet();
	public RoleSet createRoleSet();
	public void removeRoleSet();
	public RoleSet addRoleSet();

}
