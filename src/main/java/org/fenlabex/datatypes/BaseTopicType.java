/*
 * Topic type holding repeated name, description and facet children in schema order. Each is
 * handled through a list getter, an indexed get and remove, and add methods. Name is the only
 * element the schema requires at least once.
 */
package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;

/**
 * 基本主题类型
 * XML Type:
<complexType name="baseTopicType">
<sequence>
 <element ref ="name" minOccurs="1" maxOccurs="unbounded" />
 <element ref ="description" minOccurs="0" maxOccurs="unbounded" />
 <element ref ="facet" minOccurs="0" maxOccurs="unbounded" />
</sequence>

</complexType>

 */
public interface BaseTopicType
	extends IDom4jNodeObject 	
{

	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    public java.util.List getNameList();
    public Name getName(int index);
    /**
     * The schema requires at least one name, so removing the last one leaves the node out of line
     * with it.
     */
    public void removeName(int index);
    public Name addName();
    /**
     * Each Of…Type variant adds a name of the schema type in its method name; addName chooses no
     * type.
     */
    public Name addNameOfNameComponentType();
    public Name addNameOfLocalStringMetaType();



    public java.util.List getDescriptionList();
    public Description getDescription(int index);
    public void removeDescription(int index);
    public Description addDescription();
    public Description addDescriptionOfNameComponentType();
    public Description addDescriptionOfLocalStringMetaType();



    public java.util.List getFacetList();
    public Facet getFacet(int index);
    public void removeFacet(int index);
    public Facet addFacet();



}
