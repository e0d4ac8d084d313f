package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Name;

/**
 * 基本特征栏信息类型
 * XML Type:
<complexType name="baseFeatureColumnType">
<sequence>
 <element ref ="name" minOccurs="1" maxOccurs="1" />
 <element ref ="description" minOccurs="0" maxOccurs="1" />

</sequence>

<attribute name="id" type="ID"/>
<attribute name="eid" type="ID"/>
</complexType>

 */
public interface BaseFeatureColumnType
	extends IDom4jNodeObject 	
{
	public String getIdAttr();
	public BaseFeatureColumnType setIdAttr( String anIdAttr );

	public String getEidAttr();
	public BaseFeatureColumnType setEidAttr( String anEidAttr );



	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    /**
     * name is required exactly once, so there is no removeName. Each addNameOf variant creates the
     * name under a different content type.
     */
    public Name getName();
    public Name addNameOfstring();
    public Name addName();
    public Name addNameOfLocalStringType();
    public Name addNameOfNameComponentType();
    public Name addNameOfLocalStringMetaType();
    public Name addNameOfPersonNameType();



    /**
     * description is optional and single, so unlike name it can be removed.
     */
    public Description getDescription();
    public void removeDescription() throws XMLException;
    public Description addDescription();



}
