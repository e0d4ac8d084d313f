package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;

/**
 * 日期时间类型
 * XML Type:
<complexType name="dateTimeType">
<complexContent>
<extension base="c:timePointType">
<attribute name="id" type="ID"/>
<attribute name="eid" type="ID"/>
<attribute name="kind" type="string"/>
</extension>
</complexContent>
</complexType>

 */
public interface DateTimeType
	extends IDom4jNodeObject 	,TimePointType
{
	/**
	 * Extends TimePointType with an extra kind attribute, which is a free string. The setters
	 * return DateTimeType.
	 */
	public String getIdAttr();
	public DateTimeType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public DateTimeType setEidAttr( String anEidAttr );

	public String getKindAttr();
	public DateTimeType setKindAttr( String anKindAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


}
