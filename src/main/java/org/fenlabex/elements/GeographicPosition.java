/*
 * Describes an element wrapped as an IDom4jNodeObject with one attribute and a single Point child
 * reached without an index. That child is read with getPoint, made with createPoint and dropped
 * with removePoint.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface GeographicPosition extends IDom4jNodeObject {


	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getDatumAttr();
	public GeographicPosition setDatumAttr(String value);

	public Point getPoint();
	public Point createPoint();
	public void removePoint();
	
}
