/*
 * Wraps one dom4j node as a Point element, reading and writing it through XPath expressions
 * evaluated relative to that node. The node is supplied with setDomNode after construction, and
 * every XPath, serialization and attribute method reads it, so it must be set first. Generic
 * lookups build wrapper objects reflectively from the matched element's name, while the longitude,
 * latitude and altitude accessors work directly on attributes of the wrapped element. A
 * GeographicPointTypeImpl is held alongside and shares the same node once it is first requested.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.GeographicPointType;
import org.fenlabex.datatypes.impl.GeographicPointTypeImpl;
import org.fenlabex.elements.Point;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class PointImpl implements Point, IDom4jNodeObject {
	
	public PointImpl(){}
	
	
	/**
	 * The wrapped node; the attribute setters and the CDATA branch cast it to Element, so it must
	 * be an element for those calls.
	 */
	private Node domNode;
	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}
	
	/**
	 * Created with the object but left unbound; the getter below attaches it to domNode on first
	 * use, and after that a later setDomNode on this object does not rebind it.
	 */
	GeographicPointTypeImpl geographicPointType = new GeographicPointTypeImpl();
		
	
	
			public GeographicPointType getGeographicPointType() {
					// Lazily bind the datatype wrapper to this element's node
					if(geographicPointType.getDomNode() == null) {
						geographicPointType.setDomNode(this.getDomNode());
					}
				return geographicPointType;
			}
			
			
	////////////////////////////////////////////////////////////////////////
			
	public Object getNodeByXPath(String nodeXPath) {
		// The template is only the placeholder, so the caller's path is substituted into it;
		// String.valueOf turns a null argument into the text null rather than failing here.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Only the first match is used, and no match yields null rather than an exception.
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null)
			return null;
		String name = aNode.getName();
		if(name == null)
			return null;
		IDom4jNodeObject object = null;
		// For an element named Point this loads org.fenlabex.elements.impl.PointImpl; a missing
		// class, a failed instantiation or a class that is not an IDom4jNodeObject is caught and
		// becomes a null result.
		try {
			// Wrapper class is looked up by element name
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(aNode);
		} catch (Exception ex) {
			return null;
		}
		return object;
	}	
	
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = domNode.selectNodes(localPath);
		if(aNodeList == null)
			return null;
			
		List resultList = new ArrayList();
		// One node without a name or without a loadable wrapper makes the whole call return null,
		// discarding wrappers already built; zero matches give an empty list.
		for(int i = 0 ; i < aNodeList.size() ; i ++) {
			Node aNode = (Node)aNodeList.get(i);
			IDom4jNodeObject object = null;
			try{
				String name = aNode.getName();
				if(name == null)
					return null;
				object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				object.setDomNode(aNode);
				resultList.add(object);
			}
			catch(Exception ex){return null;}
		}
		return resultList;
	}
	
	
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null)
			return null;
			
		// For an attribute match getText yields the attribute value, so paths such as @latitude
		// work here too.
		String value = aNode.getText();
		return value;	
	}
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = domNode.selectNodes(localPath);
		if(aNodeList == null)
			return null;
			
		List resultList = new ArrayList();
		for(int i = 0 ; i < aNodeList.size() ; i ++) {
			Node oneNode = (Node)aNodeList.get(i);
			String value;
			try {
				value = oneNode.getText();
			} catch (Exception ex) {
				return null;
			}
			resultList.add(value);
		}
		return resultList;	
	}
	
	public String getXPath() {
		// dom4j builds an absolute path from the document root, adding position predicates where
		// same-named siblings occur.
		String xPath = domNode.getUniquePath();
		return xPath;
	}
	
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		// Unlike the getters, a missing target is reported by throwing NodeNotFoundException.
		if(aNode == null)
			throw new NodeNotFoundException();
		String name = aNode.getName();
		if(name == null)
			throw new NodeNotFoundException();
		name = name.trim();
		// These elements hold free text and are written as CDATA
		if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
			// setContent replaces all existing content, so any child elements are removed and the
			// CDATA section becomes the only child.
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null?null:String.valueOf(text));
			contents.add(contentNode);
			((Element) aNode).setContent(contents);
		} else
			aNode.setText(text);
	}
	
	public String asXML() {
		// The path . selects domNode itself, so the result is that node serialized with its
		// attributes and descendants.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null)
			return null;
		String body = aNode.asXML();
		return body;
	}
	
	

				public String getLongitudeAttr() {
					String xPath = "@longitude";
					String localPath = XPathBuilder.buildLocalPath(xPath);
					Node aNode = domNode.selectSingleNode(localPath);
					if(aNode == null)
						return null;
					String value = aNode.getText();
					return value;
				}
			
				
				/**
				 * dom4j replaces an existing longitude attribute, and a null value removes it;
				 * returning this lets setter calls be chained.
				 */
				public Point setLongitudeAttr(String longitude) {
					((Element) domNode).addAttribute("longitude", longitude == null?null:String.valueOf(longitude));
					return this;
				}
				
	
			
			
				public String getLatitudeAttr() {
					String xPath = "@latitude";
					String localPath = XPathBuilder.buildLocalPath(xPath);
					Node aNode = domNode.selectSingleNode(localPath);
					if(aNode == null)
						return null;
					String value = aNode.getText();
					return value;
				}
			
				
				public Point setLatitudeAttr(String latitude) {
					((Element) domNode).addAttribute("latitude", latitude == null?null:String.valueOf(latitude));
					return this;
				}
				
	
			
			
				public String getAltitudeAttr() {
					String xPath = "@altitude";
					String localPath = XPathBuilder.buildLocalPath(xPath);
					Node aNode = domNode.selectSingleNode(localPath);
					if(aNode == null)
						return null;
					String value = aNode.getText();
					return value;
				}
			
				
				/**
				 * Altitude is stored as the given string; no unit, range or numeric check is
				 * applied here.
				 */
				public Point setAltitudeAttr(String altitude) {
					((Element) domNode).addAttribute("altitude", altitude == null?null:String.valueOf(altitude));
					return this;
				}
				
	
			
	
	
	
	
}
