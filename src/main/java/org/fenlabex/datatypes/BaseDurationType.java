package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;

/**
 * 基本时长类型
 * XML Type:
<complexType name="baseDurationType">
<simpleContent>
<extension base="string">

<annotation>
<documentation>
'P2Y6M5DT12H35M30S' 表示 2 年, 6 月, 5 天, 12 小时, 35 分钟, 和 30 秒,
'P1DT2H' 表示 1 天和 2 小时.
</documentation>
</annotation>

 </extension>

</simpleContent>
</complexType>

 */
public interface BaseDurationType
	extends IDom4jNodeObject 	
{
	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    /**
     * The text holds a duration string such as 'P1DT2H', which is 1 day plus 2 hours, or 26 hours
     * in total.
     */
    public String getText();
    public BaseDurationType setText(String aStr);



    public boolean validateType();

}
