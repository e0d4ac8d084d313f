package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;

/**
 * 基本时间点类型
 * XML Type:
<complexType name="baseTimePointType">
<simpleContent>
<extension base="string">

<annotation>
<documentation>
数据类型的格式遵照 ISO 8601 标准.
'CCYY-MM-DD' 表示天 (CC – 世纪, YY –子年, MM –月, DD –日)
'CCYY-MM-DDThh:mm:ss' 表示一天中的某个时间段 (hh –小时, mm – 分钟, ss – 秒)
因此, '1973-10-17T18:30:00'表示 1973 年 10 月 17 日晚上 6 点半.
</documentation>
</annotation>

 </extension>

</simpleContent>
</complexType>

 */
public interface BaseTimePointType
	extends IDom4jNodeObject 	
{
	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    public String getText();
    public BaseTimePointType setText(String aStr);



    public boolean validateType();

}
