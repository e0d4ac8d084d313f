package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;

/**
 * datetime日期时间元数据类型
 * XML Type:
<complexType name="datetimeMetaType">
<complexContent>
<extension base="c:timePointType">
<attribute name="id" type="ID" use="optional"/>
<attribute name="eid" type="ID" use="optional"/>
</extension>
</complexContent>
</complexType>

 */
public interface DatetimeMetaType
	extends IDom4jNodeObject 	,TimePointType
{
	/**
	 * Has the same text content as TimePointType plus optional id and eid. Unlike DateTimeType, it
	 * has no kind attribute.
	 */
	public String getIdAttr();
	public DatetimeMetaType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public DatetimeMetaType setEidAttr( String anEidAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


}
