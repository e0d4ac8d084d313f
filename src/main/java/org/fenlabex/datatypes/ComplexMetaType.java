package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;

/**
 * 存放复杂元数据的类型
 * XML Type:
<complexType name="complexMetaType" mixed="true">
<sequence>
  <any minOccurs ="0" maxOccurs ="unbounded" namespace="##other" processContents="lax"/>
</sequence>

<attribute name="id" type="ID"/>
<attribute name="eid" type="ID"/>
</complexType>

 */
public interface ComplexMetaType
	extends IDom4jNodeObject 	
{
	/**
	 * The schema allows mixed text and any elements from other namespaces. No typed accessors
	 * exist for these, so reach them through the XPath methods.
	 */
	public String getIdAttr();
	public ComplexMetaType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public ComplexMetaType setEidAttr( String anEidAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


}
