/*
 * Topic list type with just the uri and domain attributes and no child elements; apart from their
 * accessors it offers only XPath lookups and XML serialization.
 */
package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;

/**
 * 基本主题列表类型
 * XML Type:
<complexType name="baseTopicListType">
<attribute name="uri" type="anyURI"/>
<attribute name="domain" type="string"/>
</complexType>

 */
public interface BaseTopicListType
	extends IDom4jNodeObject 	
{
	public String getUriAttr();
	/**
	 * The setters return BaseTopicListType, so calls can be chained.
	 */
	public BaseTopicListType setUriAttr( String anUriAttr );

	public String getDomainAttr();
	public BaseTopicListType setDomainAttr( String anDomainAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


}
