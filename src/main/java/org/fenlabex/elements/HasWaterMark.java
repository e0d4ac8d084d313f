/*
 * Describes an element wrapped as an IDom4jNodeObject that holds text, settable plainly, as CDATA
 * or as XML, with two attributes and XPath access. It declares validateType with one type code but
 * declares no getType, unlike the interfaces here that carry several codes.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface HasWaterMark extends IDom4jNodeObject {

	/**
	 * The only type code here, 0.
	 */
	public static final int BOOLEANMETATYPE = 0;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getText();
	public HasWaterMark setText(String text);

	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();

	public HasWaterMark setContentCDATA(String text);
	public HasWaterMark setContentXML(String text) throws XMLException;

	public String getIdAttr();
	public HasWaterMark setIdAttr(String value);

	public String getEidAttr();
	public HasWaterMark setEidAttr(String value);

	public boolean validateType();
	
}
