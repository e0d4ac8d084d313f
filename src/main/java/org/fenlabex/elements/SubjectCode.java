/*
 * Declares a subject-code wrapper with no text accessors. It has one MainCode with get, create, a
 * relation-type add and remove, and Qualifier children reached by int index or as a List.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * A subject code with a kind attribute, a single MainCode child and an indexed list of Qualifier
 * children.
 */
public interface SubjectCode extends IDom4jNodeObject {
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws XMLException;
	public String asXML();

	/**
	 * setKindAttr returns SubjectCode for chaining; kind is the only attribute declared here.
	 */
	public String getKindAttr();
	public SubjectCode setKindAttr(String kind);

	public MainCode getMainCode();
	public MainCode createMainCode();
	public MainCode addMainCodeOfRelationType();
	public void removeMainCode();

	public void removeQualifier();
	public Qualifier getQualifier(int index);
	public List getQualifierList();
	public Qualifier addQualifier();
	public Qualifier addQualifierOfRelationType();
	public void removeQualifier(int index);
	public void removeAllQualifier();
}
