/*
 * Wraps a dom4j node that stands for a place and reads and edits its attributes and its child
 * elements (Name, NameTopic, GeographicPosition, AstronomicalBody, Country, Region,
 * AdministrativeUnit, PostalAddress) through typed wrapper objects. Every accessor runs an XPath
 * query relative to domNode, and each matching node is wrapped in a fresh *Impl object by handing
 * it to that object's setDomNode. The wrappers share the same underlying tree, so edits made
 * through them or through the add and remove methods change the document at once. setDomNode must
 * be called before any other method, since all of them read domNode.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.PlaceType;
import org.fenlabex.elements.AdministrativeUnit;
import org.fenlabex.elements.AstronomicalBody;
import org.fenlabex.elements.Country;
import org.fenlabex.elements.GeographicPosition;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.NameTopic;
import org.fenlabex.elements.PostalAddress;
import org.fenlabex.elements.Region;
import org.fenlabex.elements.impl.AdministrativeUnitImpl;
import org.fenlabex.elements.impl.AstronomicalBodyImpl;
import org.fenlabex.elements.impl.CountryImpl;
import org.fenlabex.elements.impl.GeographicPositionImpl;
import org.fenlabex.elements.impl.NameImpl;
import org.fenlabex.elements.impl.NameTopicImpl;
import org.fenlabex.elements.impl.PostalAddressImpl;
import org.fenlabex.elements.impl.RegionImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Keeps no state of its own beyond domNode, so two instances set to the same node behave
 * identically.
 */
public class PlaceTypeImpl extends ComplexMetaTypeImpl implements PlaceType,
		IDom4jNodeObject {
	
	/**
	 * Set by setDomNode and read by every other method; a call made while it is null throws
	 * NullPointerException. Setters and add methods cast it to Element, so for those it must be an
	 * element node.
	 */
	private Node domNode;
	
	public Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(Node node) {
		this.domNode = node;
	}



public String getIdAttr() {
	String xPath = "@id";
	XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(xPath);
	if (node == null) {
		return null;
	}
	String value = node.getText();
	return value;
}

/**
 * String.valueOf on a String returns that same string, so the ternary passes id through unchanged;
 * dom4j addAttribute replaces an existing id attribute instead of adding a second one.
 */
public PlaceType setIdAttr(String id) {
	((Element)domNode).addAttribute("id",id==null?null:String.valueOf(id));
	return this;
}

/**
 * Same lookup as getIdAttr, applied to the eid attribute.
 */
public String getEidAttr() {
	String xPath = "@eid";
	XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(xPath);
	if (node == null) {
		return null;
	}
	String value = node.getText();
	return value;
}

public PlaceType setEidAttr(String eid) {
	((Element)domNode).addAttribute("eid",eid==null?null:String.valueOf(eid));
	return this;
}


/**
 * The xml prefix is predefined by XPath for the XML namespace, so this finds xml:lang without any
 * namespace set up here.
 */
public String getLangAttr() {
	String xPath = "@xml:lang";
	XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(xPath);
	if (node == null) {
		return null;
	}
	String value = node.getText();
	return value;
}

/**
 * Unlike the other setters, this one first looks up an existing xml:lang attribute node and
 * rewrites its text in place, adding a new attribute only when none is there.
 */
public PlaceType setLangAttr(String lang) {
	Node node = domNode.selectSingleNode("@xml:lang");
	if (node == null) {
		((Element)domNode).addAttribute("xml:lang",lang==null?null:String.valueOf(lang));
	} else {
		node.setText(lang==null?null:String.valueOf(lang));
	}
	return this;
}

public String getKindAttr() {
	String xPath = "@kind";
	XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(xPath);
	if (node == null) {
		return null;
	}
	String value = node.getText();
	return value;
}

/**
 * Writes the kind attribute the same way setIdAttr writes id.
 */
public PlaceType setKindAttr(String kind) {
	((Element)domNode).addAttribute("kind",kind==null?null:String.valueOf(kind));
	return this;
}


	/**
	 * Builds a wrapper whose class is chosen from the matched node's name. For example, a node
	 * named Country becomes org.fenlabex.elements.impl.CountryImpl. The first match wins. No match, a
	 * nameless node, or a name with no matching class all give null.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// The caller's expression replaces the placeholder whole, so "Country[2]" becomes the
		// query "Country[2]"; a null argument becomes the literal text "null" through
		// String.valueOf.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		String name = node.getName();
		if (name == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = null;
		try {
			// The class name comes straight from the node name: a node named Region gives
			// org.fenlabex.elements.impl.RegionImpl. A missing class, one without a public
			// no-argument constructor, or one that is not an IDom4jNodeObject all end in the catch
			// below.
			nodeObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObj.setDomNode(node);
			return nodeObj;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Like getNodeByXPath but for every match, in document order; a query matching nothing gives
	 * an empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		if (nodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObj = null;
			try {
				String name = oneNode.getName();
				// The whole call is all-or-nothing: one nameless node or one node without a
				// matching class makes the result null, and wrappers already built for earlier
				// nodes are discarded.
				if (name == null) {
					return null;
				}
				nodeObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				nodeObj.setDomNode(oneNode);
				resultList.add(nodeObj);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * Returns the text of the first match only; with no match the result is null, which callers
	 * can tell apart from an empty value.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	public String asXML() {
		// "." selects the wrapped node itself, so the result is that node serialised together with
		// all its attributes and descendants.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		String value = node.asXML();
		return value;
	}

/**
 * name() compares the full qualified name, so only unprefixed children called Name match; a
 * prefixed element would be skipped. The returned list is a snapshot: later adds or removes do not
 * show up in it.
 */
public List getNameList() {
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObj = new NameImpl();
			nodeObj.setDomNode(oneNode);
			resultList.add(nodeObj);
		}
		return resultList;
	}

	public Name getName(int index) {
		// XPath positions start at 1, so the zero-based index is shifted: index 0 becomes [0+1],
		// the first Name child. Index -1 gives position 0, and an index at or past the count
		// matches nothing, so both return null.
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new NameImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.Name)nodeObj;
	}

	/**
	 * Uses the same zero-based position as getName and does nothing when that position is empty.
	 * Removing one shifts every later Name down, so after removeName(0) the former index 1 is at
	 * index 0.
	 */
	public void removeName(int index) {
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}


	/**
	 * addElement appends after all existing children, so the new Name is the last one; its index
	 * equals the count from before the call.
	 */
	public Name addName() {
		Element node = ((Element)domNode).addElement("Name");
		IDom4jNodeObject nodeObj = new NameImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.Name)nodeObj;
	}

	public Name addNameOfNameComponentType() {
		Element node = ((Element)domNode).addElement("Name");
		// The xsi:type value is written as a plain string, and this method does not declare the
		// xsi prefix.
		node.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject nodeObj = new NameImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.Name)nodeObj;
	}

	public Name addNameOfLocalStringMetaType() {
		Element node = ((Element)domNode).addElement("Name");
		node.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject nodeObj = new NameImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.Name)nodeObj;
	}
/**
 * Same snapshot listing as getNameList, for NameTopic children.
 */
public List getNameTopicList() {
		String xPath = "*[name()='NameTopic']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObj = new NameTopicImpl();
			nodeObj.setDomNode(oneNode);
			resultList.add(nodeObj);
		}
		return resultList;
	}

	/**
	 * Index 2 becomes [2+1], the third NameTopic child; an index outside the range gives null.
	 */
	public NameTopic getNameTopic(int index) {
		String xPath = "*[name()='NameTopic'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new NameTopicImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.NameTopic)nodeObj;
	}

	/**
	 * Silent when the position is empty; later NameTopic children move down one index.
	 */
	public void removeNameTopic(int index) {
		String xPath = "*[name()='NameTopic'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}


	public NameTopic addNameTopic() {
		Element node = ((Element)domNode).addElement("NameTopic");
		IDom4jNodeObject nodeObj = new NameTopicImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.NameTopic)nodeObj;
	}

	/**
	 * Appends a NameTopic marked with xsi:type RelationType; the wrapper class is the same
	 * NameTopicImpl as for addNameTopic.
	 */
	public NameTopic addNameTopicOfRelationType() {
		Element node = ((Element)domNode).addElement("NameTopic");
		node.addAttribute("xsi:type", "RelationType");
		IDom4jNodeObject nodeObj = new NameTopicImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.NameTopic)nodeObj;
	}


/**
 * Only the first GeographicPosition child is looked at, so any further ones are reachable only
 * through getNodesByXPath.
 */
public GeographicPosition getGeographicPosition() {
		String xPath = "*[name()='GeographicPosition']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new GeographicPositionImpl();
		nodeObj.setDomNode(node);
		return (GeographicPosition)nodeObj;
	}

	/**
	 * Detaches just the first matching child and is a no-op when there is none.
	 */
	public void removeGeographicPosition() throws XMLException {
		String xPath = "*[name()='GeographicPosition']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}


	/**
	 * Does not check for an existing GeographicPosition; calling it twice leaves two, and
	 * getGeographicPosition keeps returning the earlier one.
	 */
	public GeographicPosition addGeographicPosition() {
		Element node = ((Element)domNode).addElement("GeographicPosition");
		IDom4jNodeObject nodeObj = new GeographicPositionImpl();
		nodeObj.setDomNode(node);
		return (GeographicPosition)nodeObj;
	}

	/**
	 * Each AstronomicalBody child is wrapped in its own AstronomicalBodyImpl, in document order.
	 */
	public List getAstronomicalBodyList() {
		String xPath = "*[name()='AstronomicalBody']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObj = new AstronomicalBodyImpl();
			nodeObj.setDomNode(oneNode);
			resultList.add(nodeObj);
		}
		return resultList;
	}

	/**
	 * Index 1 becomes [1+1], the second AstronomicalBody child.
	 */
	public AstronomicalBody getAstronomicalBody(int index) {
		String xPath = "*[name()='AstronomicalBody'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new AstronomicalBodyImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.AstronomicalBody)nodeObj;
	}

	/**
	 * Later AstronomicalBody children shift down one index after the removal.
	 */
	public void removeAstronomicalBody(int index) {
		String xPath = "*[name()='AstronomicalBody'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}


	/**
	 * The new element is appended last, after any children of other kinds too.
	 */
	public AstronomicalBody addAstronomicalBody() {
		Element node = ((Element)domNode).addElement("AstronomicalBody");
		IDom4jNodeObject nodeObj = new AstronomicalBodyImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.AstronomicalBody)nodeObj;
	}
/**
 * Snapshot list of Country children, one new wrapper per match.
 */
public List getCountryList() {
		String xPath = "*[name()='Country']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObj = new CountryImpl();
			nodeObj.setDomNode(oneNode);
			resultList.add(nodeObj);
		}
		return resultList;
	}

	/**
	 * Zero-based like getName: index 0 is the first Country child; out of range gives null.
	 */
	public Country getCountry(int index) {
		String xPath = "*[name()='Country'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new CountryImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.Country)nodeObj;
	}

	/**
	 * No-op for an empty position; otherwise later Country indices drop by one.
	 */
	public void removeCountry(int index) {
		String xPath = "*[name()='Country'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}


	public Country addCountry() {
		Element node = ((Element)domNode).addElement("Country");
		IDom4jNodeObject nodeObj = new CountryImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.Country)nodeObj;
	}

	/**
	 * Adds a Country whose xsi:type attribute is RelationType, still wrapped as a CountryImpl.
	 */
	public Country addCountryOfRelationType() {
		Element node = ((Element)domNode).addElement("Country");
		node.addAttribute("xsi:type", "RelationType");
		IDom4jNodeObject nodeObj = new CountryImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.Country)nodeObj;
	}
/**
 * Snapshot list of Region children in document order.
 */
public List getRegionList() {
		String xPath = "*[name()='Region']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObj = new RegionImpl();
			nodeObj.setDomNode(oneNode);
			resultList.add(nodeObj);
		}
		return resultList;
	}

	/**
	 * Index 3 becomes [3+1], the fourth Region child, or null if there are fewer.
	 */
	public Region getRegion(int index) {
		String xPath = "*[name()='Region'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new RegionImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.Region)nodeObj;
	}

	/**
	 * Removing a Region shifts the later ones down one index.
	 */
	public void removeRegion(int index) {
		String xPath = "*[name()='Region'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}


	public Region addRegion() {
		Element node = ((Element)domNode).addElement("Region");
		IDom4jNodeObject nodeObj = new RegionImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.Region)nodeObj;
	}

	/**
	 * Same as addRegion plus the xsi:type attribute RelationType.
	 */
	public Region addRegionOfRelationType() {
		Element node = ((Element)domNode).addElement("Region");
		node.addAttribute("xsi:type", "RelationType");
		IDom4jNodeObject nodeObj = new RegionImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.Region)nodeObj;
	}
/**
 * Snapshot list of AdministrativeUnit children, each in its own AdministrativeUnitImpl.
 */
public List getAdministrativeUnitList() {
		String xPath = "*[name()='AdministrativeUnit']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObj = new AdministrativeUnitImpl();
			nodeObj.setDomNode(oneNode);
			resultList.add(nodeObj);
		}
		return resultList;
	}

	/**
	 * Zero-based index turned into the one-based XPath position, null when out of range.
	 */
	public AdministrativeUnit getAdministrativeUnit(int index) {
		String xPath = "*[name()='AdministrativeUnit'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new AdministrativeUnitImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.AdministrativeUnit)nodeObj;
	}

	/**
	 * Does nothing for an empty position; later AdministrativeUnit children move down one index.
	 */
	public void removeAdministrativeUnit(int index) {
		String xPath = "*[name()='AdministrativeUnit'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}


	/**
	 * Appends a new AdministrativeUnit as the last child and returns its wrapper.
	 */
	public AdministrativeUnit addAdministrativeUnit() {
		Element node = ((Element)domNode).addElement("AdministrativeUnit");
		IDom4jNodeObject nodeObj = new AdministrativeUnitImpl();
		nodeObj.setDomNode(node);
		return (org.fenlabex.elements.AdministrativeUnit)nodeObj;
	}

/**
 * Reads just the first PostalAddress child; null when there is none.
 */
public PostalAddress getPostalAddress() {
		String xPath = "*[name()='PostalAddress']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new PostalAddressImpl();
		nodeObj.setDomNode(node);
		return (PostalAddress)nodeObj;
	}

	/**
	 * Detaches the first PostalAddress child if present, leaving any others in place.
	 */
	public void removePostalAddress() throws XMLException {
		String xPath = "*[name()='PostalAddress']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}


	/**
	 * Appends without checking for an existing PostalAddress, so repeated calls add more while
	 * getPostalAddress keeps returning the first.
	 */
	public PostalAddress addPostalAddress() {
		Element node = ((Element)domNode).addElement("PostalAddress");
		IDom4jNodeObject nodeObj = new PostalAddressImpl();
		nodeObj.setDomNode(node);
		return (PostalAddress)nodeObj;
	}
}
