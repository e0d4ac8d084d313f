package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;

/**
 * 基本时长类型
 * XML Type:
<simpleType name="durationType">
<restriction base="c:baseDurationType">

<annotation>
<documentation>
"PyYmDTnHnMnS" A Duration uses case-sensitive characters to represent one or more durations of time.
The pattern is [-]PnnYnnMnnDTnnHnnMnnS where nn represents the length of the duration.
P (for period) is required and is the designator for this type.
nnY designates the number of years.
nnM designates the number of months.
nnD designates the number of days.
Time elements can be dropped from right to left one by one in order to reduce precision. All elements are optional, except that at least one of nn must be present.
This type is based on the schema datatype xsd:duration.
</documentation>
</annotation>

 </restriction>

</simpleType>

 */
public interface DurationType
	extends IDom4jNodeObject 	
{
	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    /**
     * Following the documented pattern, 'P1Y2M' is 1 year and 2 months, and 'PT90M' is 90 minutes.
     * P is required, and at least one number must follow it.
     */
    public String getText();
    public DurationType setText(String aStr);



    public boolean validateType();

}
