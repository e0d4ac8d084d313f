/*
 * Declares a reference element that carries idref, xpath and href attributes, with text, CDATA and
 * raw-XML content and generic XPath access. The setters return AddressRef for chaining, and no
 * validation or type code is declared.
 */
package org.fenlabex.elements;

public interface AddressRef extends org.fenlabex.IDom4jNodeObject{
	public static final int REFERENCETYPE = 0;

	public java.lang.Object getNodeByXPath(java.lang.String nodeXPath);
	public java.util.List getNodesByXPath(java.lang.String nodeXPath);
	public java.lang.String getValueByXPath(java.lang.String nodeXPath);	
	public java.util.List getValuesByXPath(java.lang.String nodeXPath);	
	
	public java.lang.String getXPath();
	public void setValueByXPath(java.lang.String nodeXPath, java.lang.String nodeValue) throws org.fenlabex.XMLException; 
	public java.lang.String asXML();
	public java.lang.String getText();
	public AddressRef setText(java.lang.String text);
	public boolean hasCDATA() throws org.fenlabex.XMLException;
	public java.lang.String getXML();
	public java.lang.String getXMLText();
	public AddressRef setContentCDATA(java.lang.String cdata);
	public AddressRef setContentXML(java.lang.String xml) throws org.fenlabex.XMLException;
	public java.lang.String getIdrefAttr();
	public AddressRef setIdrefAttr(java.lang.String idref);
	public java.lang.String getXpathAttr();
	public AddressRef setXpathAttr(java.lang.String xpath);
	public java.lang.String getHrefAttr();
	public AddressRef setHrefAttr(java.lang.String href);
}
