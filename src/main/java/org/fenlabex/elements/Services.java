/*
 * It has no text, CDATA or attribute accessors, only XPath access and Service child operations.
 * addService and addServiceOfRelationType both return a Service, and only setValueByXPath declares
 * XMLException.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * List container for Service children addressed by int index.
 */
public interface Services extends IDom4jNodeObject{
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws XMLException;
	public String asXML();
	public void removeService();
	public Service getService(int index);
	public List getServiceList();
	public Service addService();
	public Service addServiceOfRelationType();
	public void removeService(int index);
	public void removeAllService();
}
