package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;

/**
 * 布尔值元数据类型
 * XML Type:
<complexType name="booleanMetaType">
<simpleContent>
<extension base="boolean">
<attribute name="id" type="ID" use="optional"/>
<attribute name="eid" type="ID" use="optional"/>
</extension>
</simpleContent>
</complexType>

 */
public interface BooleanMetaType
	extends IDom4jNodeObject 	
{
	public String getIdAttr();
	public BooleanMetaType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public BooleanMetaType setEidAttr( String anEidAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    /**
     * The text is a String even though the schema base is boolean. xsd:boolean accepts true,
     * false, 1 and 0.
     */
    public String getText();
    public BooleanMetaType setText(String aStr);



    public boolean validateType();

}
