/*
 * Declares a scene range element with content as text, CDATA or an XML fragment and with id, eid,
 * scheme, topicRef and qNameRef attributes. It holds three repeatable children, names,
 * descriptions and facets, each addressed by position. getType, with TOPICUSEMETATYPE and
 * BASETOPICTYPE, tells which concrete type implements it.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface SceneRange extends IDom4jNodeObject {
    public Object getNodeByXPath(String xpath);
    public List getNodesByXPath(String xpath);
    public String getValueByXPath(String xpath);
    public List getValuesByXPath(String xpath);
    public String getXPath();
    public void setValueByXPath(String xpath, String value) throws XMLException;
    public String asXML();
    public String getText();
    public SceneRange setText(String value);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public SceneRange setContentCDATA(String value);
    public SceneRange setContentXML(String xmlValue) throws XMLException;
    public String getIdAttr();
    public SceneRange setIdAttr(String idAttr);
    public String getEidAttr();
    public SceneRange setEidAttr(String eidAttr);
    public String getSchemeAttr();
    public SceneRange setSchemeAttr(String schemeAttr);
    /**
     * The scheme, topicRef and qNameRef setters each return SceneRange, so several attributes can
     * be set in one chained expression.
     */
    public String getTopicRefAttr();
    public SceneRange setTopicRefAttr(String topicRefAttr);
    public String getQNameRefAttr();
    public SceneRange setQNameRefAttr(String qNameRefAttr);
    public void removeName();
    public Name getName( int i );
    /**
     * Names and descriptions offer text shortcuts: getNameText(i) and getNameTextList read text,
     * and addNameWithText creates a name that already holds the given text.
     */
    public String getNameText( int i );
    public List getNameTextList();
    public List getNameList();
    public Name addName();
    public Name addNameOfNameComponentType();
    public Name addNameOfLocalStringMetaType();
    public Name addNameWithText(String _textValue);
    public void removeName( int i );
    public void removeAllName();
    public void removeDescription();
    public Description getDescription( int i );
    public String getDescriptionText( int i );
    public List getDescriptionTextList();
    public List getDescriptionList();
    public Description addDescription();
    /**
     * The typed add variants, NameComponentType or LocalStringMetaType, name the concrete type of
     * the new description; addDescription names none.
     */
    public Description addDescriptionOfNameComponentType();
    public Description addDescriptionOfLocalStringMetaType();
    public Description addDescriptionWithText(String _textValue);
    public void removeDescription( int i );
    public void removeAllDescription();
    public void removeFacet();
    public Facet getFacet( int i );
    public List getFacetList();
    public Facet addFacet();
    public void removeFacet( int i );
    public void removeAllFacet();

    /** concrete type constants */    
	public final static int TOPICUSEMETATYPE = 0;
	/**
	 * The two constants, 0 and 1, are distinct, so getType results can be switched on; being
	 * compile-time constants, their values are inlined into callers.
	 */
	public final static int BASETOPICTYPE = 1;
	
	
	/**
	 * Polymorphism type to identify concrete type. 
	 * @return Corresponding constant from TOPICUSEMETATYPE, BASETOPICTYPE
	 */
	public int getType();

}
