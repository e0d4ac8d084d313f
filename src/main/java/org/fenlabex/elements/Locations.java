package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * <p>Location Container. Gồm:</p>
 * 
 * <pre>
 * <b>Locations </b>
 *    [@id]?
 *    [@eid]?
 *    <b>Location </b>
 * </pre>
 */
public interface Locations extends IDom4jNodeObject
{
	/**
	 * Get a node by XPath
	 * @param xpath
	 * @return
	 */
	public Object getNodeByXPath(String xpath);
	/**
	 * Get a node list by XPath
	 * @param xpath
	 * @return
	 */
	public List getNodesByXPath(String xpath);
	/**
	 * Get a text value by XPath
	 * @param xpath
	 * @return
	 */
	public String getValueByXPath(java.lang.String xpath);
	/**
	 * Get a text value list by XPath
	 * @param xpath
	 * @return
	 */
	public List getValuesByXPath(String xpath);

	/**
	 * Takes no expression, unlike the lookups above. Among the XPath methods, only setValueByXPath
	 * declares XMLException.
	 */
	public String getXPath();
	/**
	 * Set a text value by XPath
	 * @param xpath
	 * @param value
	 * @throws XMLException
	 */
	public void setValueByXPath(String xpath, String value)throws XMLException;
	
	/**
	 * Reads the container without a checked exception. The Location children it holds are reached
	 * by index or through getLocationList.
	 */
	public String asXML();	
	/**
	 * Attribute
	 * XML Name: @id
	 * @return Attribute Value
	 */
	public String getIdAttr();
	/**
	 * Set Attribute
	 * XML Name: @id
	 * @param value
	 */
	public Locations setIdAttr(java.lang.String value);
	/**
	 * Attribute
	 * XML Name: @eid
	 * @return Attribute Value
	 */
	public String getEidAttr();
	/**
	 * Set Attribute
	 * XML Name: @eid
	 * @param value
	 */
	public Locations setEidAttr(java.lang.String value);
	/**
	 * Remove all child element(s): Location<br>
	 * 0..N
	 */
	public void removeLocation();
	/**
	 * Get child element(s) by index: Location<br>
	 * 0..N
	 * @param index
	 * @return Location Object
	 */
	public Location getLocation(int index);
	/**
	 * Location List<br>
	 * 0..N<br>
	 * @return List of child elements: Location
	 */
	public List getLocationList();
	/**
	 * Location
	 * 0..N
	 * @return the new child object
	 */
	public Location addLocation();
	/**
	 * Remove child element with specified index: Location<br>
	 * 0..N
	 * @param index
	 */
	public void removeLocation(int index);
	/**
	 * Remove all child element(s): Location<br>
	 * 0..N
	 */
	public void removeAllLocation();
}
