/*
 * Declares a single line of localized address text with text, CDATA and raw-XML content, a lang
 * attribute, validation and generic XPath access. It has one type constant and no getType method.
 */
package org.fenlabex.elements;

public interface AddressLine extends org.fenlabex.IDom4jNodeObject{
	public static final int LOCALSTRINGTYPE = 0;

	public java.lang.Object getNodeByXPath(java.lang.String nodeXPath);
	public java.util.List getNodesByXPath(java.lang.String nodeXPath);
	public java.lang.String getValueByXPath(java.lang.String nodeXPath);	
	public java.util.List getValuesByXPath(java.lang.String nodeXPath);	
	
	public java.lang.String getXPath();
	public void setValueByXPath(java.lang.String nodeXPath, java.lang.String nodeValue) throws org.fenlabex.XMLException; 
	public java.lang.String asXML();
	public java.lang.String getText();
	public AddressLine setText(java.lang.String text);
	public boolean hasCDATA() throws org.fenlabex.XMLException;
	public java.lang.String getXML();
	public java.lang.String getXMLText();
	public AddressLine setContentCDATA(java.lang.String cdata);
	public AddressLine setContentXML(java.lang.String xml) throws org.fenlabex.XMLException;
	public java.lang.String getLangAttr();
	public AddressLine setLangAttr(java.lang.String lang);
	public boolean validateType();
}
