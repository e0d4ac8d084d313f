package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;

/**
 * 持续时长元数据类型
 * XML Type:
<complexType name="durationMetaType">
<simpleContent>
<extension base="c:durationType">
<attribute name="id" type="ID" use="optional"/>
<attribute name="eid" type="ID" use="optional"/>
</extension>
</simpleContent>
</complexType>

 */
public interface DurationMetaType
	extends IDom4jNodeObject 	,DurationType
{
	/**
	 * Adds optional id and eid to a DurationType value such as 'P1DT2H'. The setters return
	 * DurationMetaType.
	 */
	public String getIdAttr();
	public DurationMetaType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public DurationMetaType setEidAttr( String anEidAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


}
