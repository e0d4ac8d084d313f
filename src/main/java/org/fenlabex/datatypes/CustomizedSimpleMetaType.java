package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;

/**
 * 自定义简单元数据类型
 * XML Type:
<complexType name="customizedSimpleMetaType">
<simpleContent>
<extension base="string">
<attribute name="id" use="optional" type="ID"/>
<attribute name="eid" use="optional" type="ID"/>
<attribute name="name" use="optional" type="string"/>
</extension>
</simpleContent>
</complexType>

 */
public interface CustomizedSimpleMetaType
	extends IDom4jNodeObject 	
{
	/**
	 * All three attributes are optional. name is a free string rather than an ID, so the same
	 * value may recur across elements.
	 */
	public String getIdAttr();
	public CustomizedSimpleMetaType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public CustomizedSimpleMetaType setEidAttr( String anEidAttr );

	public String getNameAttr();
	public CustomizedSimpleMetaType setNameAttr( String anNameAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    /**
     * The text content is an unrestricted string.
     */
    public String getText();
    public CustomizedSimpleMetaType setText(String aStr);



    public boolean validateType();

}
