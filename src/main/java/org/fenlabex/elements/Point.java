package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * PointÔªËØ½Ó¿ÚŒÄµµ¡£
 * <p> 
 * -------- ÊôÐÔÁÐ±í --------<br> 
 * <ol>
 *   <li>altitude : String ¿ÉÑ¡
 *   <li>latitude : String ¿ÉÑ¡
 *   <li>longitude : String ¿ÉÑ¡
 * </ol>
 * <p> 
 * -------- ÆäËüÔªËØ --------<br> 
 * <ol>
 *   <li>ÎÞ
 * </ol>
 * <p> 
 * <p>XML½áµãÃû£ºPoint
 */
public interface Point extends IDom4jNodeObject 
{
	/**
	 * The only type code declared here. As an interface field it is implicitly static and final,
	 * and callers inline it when they compile.
	 */
	public final int GEOGRAPHICPOINTTYPE = 0;
	
	public Object getNodeByXPath(String relXPath);
	public List getNodesByXPath(String relXPath);
	public String getValueByXPath(String relXPath);
	public List getValuesByXPath(String relXPath);
	public String getXPath();
	public void setValueByXPath(String relXPath, String value)
			throws XMLException;

	
	
	//ÊôÐÔµÄ¾Ö²¿·½·¨--------------------------------------
	public String getAltitudeAttr();
	/**
	 * Coordinates go in and come out as strings, so callers do any numeric parsing and range
	 * checks.
	 */
	public Point setAltitudeAttr(String altitude);
	
	public String getLatitudeAttr();
	public Point setLatitudeAttr(String latitude);
	public String getLongitudeAttr();
	public Point setLongitudeAttr(String longitude);
	
	
	
	//ÀàÐÍµÄÔªÊý¾Ý·½·¨--------------------------------------
	public String asXML();
	
}
