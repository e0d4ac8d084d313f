/*
 * Declares a container over SubjectCode children with XPath access, id and eid attributes whose
 * setters return SubjectCodes, and get, list and add operations. Unlike SubjectCode's own child
 * lists, it has a single add form.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * List container for SubjectCode children addressed by int index, with id and eid attributes.
 */
public interface SubjectCodes extends IDom4jNodeObject {
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws XMLException;
	public String asXML();

	public String getIdAttr();
	public SubjectCodes setIdAttr(String id);
	public String getEidAttr();
	public SubjectCodes setEidAttr(String eid);

	/**
	 * Removal comes in three forms: without argument, by index, and of all children.
	 */
	public void removeSubjectCode();
	public SubjectCode getSubjectCode(int index);
	public List getSubjectCodeList();
	public SubjectCode addSubjectCode();
	public void removeSubjectCode(int index);
	public void removeAllSubjectCode();
}
