/*
 * Declares a container node wrapper that holds repeated Audience children, with the same XPath,
 * serialization and id/eid attribute operations as the other wrappers here but no text-content
 * methods. Audience children are read and removed by int position, and getAudienceList returns a
 * raw List.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface AudienceInfo extends IDom4jNodeObject{
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws  XMLException;
	public String asXML();
	public String getIdAttr();
	public AudienceInfo setIdAttr(String str);
	public String getEidAttr();
	public AudienceInfo setEidAttr(String str);

	//@description Indicates the type of audience and conditions on which the service can be provided and used. 
	public void removeAudience();
	public Audience getAudience(int index);
	public List getAudienceList();
	public Audience addAudience();
	public Audience addAudienceOfRelationType();
	public void removeAudience(int index);
	public void removeAllAudience();
}
