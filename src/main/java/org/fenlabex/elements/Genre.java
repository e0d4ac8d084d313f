/*
 * Describes an element wrapped as an IDom4jNodeObject that carries text content, five attributes,
 * and three repeating child groups: Name, Description and Facet. Each group is reached by int
 * index, listed whole, added to, and removed one entry at a time or all at once. Name and
 * Description also offer text-only views and typed add variants. Attribute setters return Genre,
 * so they can be chained.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Genre extends IDom4jNodeObject {

	/**
	 * Distinct int codes 0 and 1, of the same int type that getType returns.
	 */
	public static final int TOPICUSEMETATYPE = 0;
	public static final int BASETOPICTYPE = 1;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getText();
	public Genre setText(String text);

	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();

	public Genre setContentCDATA(String text);
	public Genre setContentXML(String text) throws XMLException;

	public String getIdAttr();
	public Genre setIdAttr(String value);

	public String getEidAttr();
	public Genre setEidAttr(String value);

	public String getSchemeAttr();
	public Genre setSchemeAttr(String value);

	public String getTopicRefAttr();
	public Genre setTopicRefAttr(String value);

	public String getQNameRefAttr();
	public Genre setQNameRefAttr(String value);

	/**
	 * Each child group has three removal forms: this no-argument one, one by int index, and a
	 * removeAll form.
	 */
	public void removeName();
	public Name getName(int index);
	/**
	 * Returns just the String text of the Name at that index, whereas getName returns the Name
	 * object itself.
	 */
	public String getNameText(int index);
	public List getNameTextList();
	public List getNameList();
	public Name addName();
	public Name addNameOfNameComponentType();
	public Name addNameOfLocalStringMetaType();
	public Name addNameWithText(String text);
	public void removeName(int index);
	public void removeAllName();

	public void removeDescription();
	public Description getDescription(int index);
	public String getDescriptionText(int index);
	public List getDescriptionTextList();
	public List getDescriptionList();
	public Description addDescription();
	public Description addDescriptionOfNameComponentType();
	public Description addDescriptionOfLocalStringMetaType();
	public Description addDescriptionWithText(String text);
	public void removeDescription(int index);
	public void removeAllDescription();

	public void removeFacet();
	public Facet getFacet(int index);
	public List getFacetList();
	public Facet addFacet();
	public void removeFacet(int index);
	public void removeAllFacet();

	public int getType();
	
}
