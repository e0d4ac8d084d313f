/*
 * Describes an attribute-only element wrapped as an IDom4jNodeObject. Besides XPath access, it
 * declares just two attributes, each with a getter and a setter that returns Import for chaining.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Import extends IDom4jNodeObject {


	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getHrefAttr();
	public Import setHrefAttr(String value);

	public String getIdrefAttr();
	public Import setIdrefAttr(String value);
	
}
