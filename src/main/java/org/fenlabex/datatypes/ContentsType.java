/*
 * Empty contents type with no attributes or children, offering only XPath queries and XML output;
 * EntityItemContentsType extends it.
 */
package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;

/**
 * 基本内容类型
 * XML Type:
<complexType name="contentsType">
</complexType>

 */
public interface ContentsType
	extends IDom4jNodeObject 	
{

	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


}
