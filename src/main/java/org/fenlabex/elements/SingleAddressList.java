/*
 * Declares a text-only element wrapper: XPath access relative to the node, getText, getXML and
 * getXMLText readers, and setters that return SingleAddressList so calls can be chained.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * SingleAddressList is a text or mixed-content element with no attributes and no type codes.
 */
public interface SingleAddressList extends IDom4jNodeObject {

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws XMLException;
	public String asXML();

	public String getText();
	public SingleAddressList setText(String value);

	/**
	 * hasCDATA, setContentXML and setValueByXPath are the only members here that declare
	 * XMLException.
	 */
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();

	public SingleAddressList setContentCDATA(String str);
	public SingleAddressList setContentXML(String str) throws XMLException;

}
