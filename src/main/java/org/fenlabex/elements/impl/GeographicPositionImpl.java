/*
 * Wraps one dom4j element for the GeographicPosition interface. It offers generic XPath lookups
 * that wrap found nodes in classes named after the node, reading and writing of values, and access
 * to a datum attribute. It also handles a Point child that it treats as single: get reads the
 * first one, create appends one, remove detaches the first one. setDomNode must be called before
 * any other method, because they all read domNode.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.GeographicPosition;
import org.fenlabex.elements.Point;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public   class GeographicPositionImpl implements GeographicPosition, IDom4jNodeObject {
    /**
     * The wrapped element; null until setDomNode, and cast to Element by the write methods.
     */
    private Node domNode;

    /**
     * 
     * @see IDom4jNodeObject#getDomNode()
     */
    public Node getDomNode() {

        return domNode;
        }

    /**
     * @see IDom4jNodeObject#setDomNode(org.dom4j.Node)
     */
    public void setDomNode(Node _domNode) {
        domNode = _domNode;
        }

    /**
     * @see IDom4jNodeObject#getNodeByXPath(java.lang.String)
     */
    public Object getNodeByXPath(String _xPath) {
	String _tmpXPath = "${nodeXPath}";
	_tmpXPath = StringUtil.replace(_tmpXPath, "${nodeXPath}",
				   String.valueOf(_xPath));

	// 获取正确的Xpath
	String _updatedXPath = XPathBuilder.buildLocalPath(_tmpXPath);
	Node _node = domNode.selectSingleNode(_updatedXPath);
	if (_node == null)
	    return (null);
	String _name = _node.getName();
	if (_name == null)
	    return (null);

	IDom4jNodeObject _nodeObj = null;

	try	{
	    // Builds the wrapper from the node's name, for example Point gives PointImpl; any
	    // reflection or cast failure returns null.
	    _nodeObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+_name+"Impl").newInstance();
	    ((IDom4jNodeObject)_nodeObj).setDomNode(_node);
	    } catch(Exception e) {
	    return null;
	    }

	return (_nodeObj);
	}

    /**
     * @see IDom4jNodeObject#getNodesByXPath(java.lang.String)
     */
    public List getNodesByXPath(String _xPath) {
	String _tmpXPath = "${nodeXPath}";
	_tmpXPath = StringUtil.replace(_tmpXPath, "${nodeXPath}",
				   String.valueOf(_xPath));

	// 获取正确的Xpath
	String _updatedXPath = XPathBuilder.buildLocalPath(_tmpXPath);
	// Returns null if any matched node has no name or cannot be wrapped, so callers never get a
	// partial list.
	List _nodeList = domNode.selectNodes(_updatedXPath);
	if (_nodeList == null)
	    return (null);

	List _list = new ArrayList();

	for (int i=0;i<_nodeList.size();i++) {

	    Node _node = (Node)_nodeList.get(i);
	    IDom4jNodeObject _nodeObj = null;

	    try	{
		String _name = _node.getName();
		if (_name == null)
		    return (null);

		_nodeObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+_name+"Impl").newInstance();

		((IDom4jNodeObject)_nodeObj).setDomNode(_node);
		_list.add(_nodeObj);
		} catch(Exception e) {
		return null;
		}
	    }

	return (_list);
	}
	
    /**
     * @see IDom4jNodeObject#getValueByXPath(java.lang.String)
     */
    public String getValueByXPath(String _xPath) {
	String _tmpXPath = "${nodeXPath}";
	_tmpXPath = StringUtil.replace(_tmpXPath, "${nodeXPath}",
				   String.valueOf(_xPath));

	// 获取正确的Xpath
	String _updatedXPath = XPathBuilder.buildLocalPath(_tmpXPath);
	Node _node = domNode.selectSingleNode(_updatedXPath);
	if (_node == null)
	    return (null);
	String value = _node.getText();

	return (value);
	}

    /**
     * @see IDom4jNodeObject#getValuesByXPath(java.lang.String)
     */
    public List getValuesByXPath(String _xPath) {
	String _tmpXPath = "${nodeXPath}";
	_tmpXPath = StringUtil.replace(_tmpXPath, "${nodeXPath}",
				   String.valueOf(_xPath));

	// 获取正确的Xpath
	String _updatedXPath = XPathBuilder.buildLocalPath(_tmpXPath);
	List _nodeList = domNode.selectNodes(_updatedXPath);
	if (_nodeList == null)
	    return (null);

	List _list = new ArrayList();

	for (int i=0;i<_nodeList.size();i++) {

	    Node _node = (Node)_nodeList.get(i);

	    try	{
		// One text entry is added per matched node, in document order.
		_list.add(_node.getText());
		} catch(Exception e) {
		return null;
		}
	    }

	return (_list);
	}

    /**
     * @see IDom4jNodeObject#getXPath()
     */
    public String getXPath() {
	// An absolute path from the root that locates this same node again.
	return (domNode.getUniquePath());
	}

    /**
     * @see IDom4jNodeObject#setValueByXPath(String, String)
     */
    public void setValueByXPath(String _xPath, String value)
	throws XMLException {

	String _tmpXPath = "${nodeXPath}";
	_tmpXPath = StringUtil.replace(_tmpXPath, "${nodeXPath}",
				   String.valueOf(_xPath));

	// 获取正确的Xpath
	String _updatedXPath = XPathBuilder.buildLocalPath(_tmpXPath);
	Node _node = domNode.selectSingleNode(_updatedXPath);

	if (_node == null)
	    throw new NodeNotFoundException();

	String _name = _node.getName();
	if (_name == null)
	    throw new NodeNotFoundException();
	_name = _name.trim();
	
	// Abstract, Comment, DataContent and LogContent store the value as one CDATA section that
	// replaces all their content; any other node gets the value through setText.
	if ((_name.equals("Abstract"))
	    || (_name.equals("Comment"))
	    || (_name.equals("DataContent"))
	    || (_name.equals("LogContent"))) {

	    List _contents = new ArrayList();
	    CDATA _contentNode= DocumentHelper.createCDATA(value == null ? null : String.valueOf(value));

	    _contents.add(_contentNode);
	    ((Element)_node).setContent(_contents);
	    } else
	    _node.setText(value);
	}

    /**
     * @see IDom4jNodeObject#asXML()
     */
    public String asXML() {
        String _xPath = ".";


	// 获取正确的Xpath
	String _updatedXPath = XPathBuilder.buildLocalPath(_xPath);
	Node _node = this.domNode.selectSingleNode(_updatedXPath);
	if (_node == null)
	    return (null);

        return _node.asXML();
	}


    /**
     * Get Attribute: GeographicPosition.datum
     */
    public String getDatumAttr() {
	    
	    String _xPath = "@datum";

	    // 获取正确的Xpath
	    String _updatedXPath = XPathBuilder.buildLocalPath(_xPath);
	    Node _node = this.domNode.selectSingleNode(_updatedXPath);
	    if (_node == null)
	    	return (null);
	    // Returns null if datum is absent, otherwise the attribute's text.
	    String value = _node.getText();

	    return (value);
	    }
    /**
     * Set Attribute: GeographicPosition.datum
     */
    public GeographicPosition setDatumAttr(String value) {

	((Element)domNode).addAttribute("datum",
					value == null ? null : String.valueOf(value));


	// Returns this object for chaining; a null value removes the datum attribute through dom4j's
	// addAttribute.
	return ((GeographicPosition)this);
	}
	




    /**
     * Get & Get Node & Add & Remove Bloc: Point
     */
    public Point getPoint() {

	String _xPath = "*[name()='Point']";

	// 获取正确的Xpath
	String _updatedXPath = XPathBuilder.buildLocalPath(_xPath);
	// Only the first Point child is returned, even if there are several.
	Node _node = this.domNode.selectSingleNode(_xPath);
	    

	if (_node == null)
	    return (null);

	IDom4jNodeObject _nodeObj = null;

	// Each call builds a new PointImpl over the same node, so edits through any of them affect the
	// same element.
	_nodeObj = (IDom4jNodeObject)new PointImpl();

	_nodeObj.setDomNode(_node);	    

	return ((Point)_nodeObj);	
	}

    /**
     * Add Element Block: Point
     */
    public Point createPoint() {

	// Always appends a new Point, even when one exists. After that, getPoint still returns the
	// first one.
	Element _newNode = ((Element)domNode).addElement("Point");

	IDom4jNodeObject _nodeObject = (IDom4jNodeObject)new PointImpl();

	_nodeObject.setDomNode(_newNode);	

	return ((Point)_nodeObject);
	}

    /**
     * Remove Element Block: Point
     */

    public void removePoint() {

	String _xPath = "*[name()='Point']";

	// 获取正确的Xpath
	String _updatedXPath = XPathBuilder.buildLocalPath(_xPath);
	Node _node = this.domNode.selectSingleNode(_xPath);
	    
	if (_node == null)
	    return ;
	    
	// Detaching the first Point leaves any later Point in place, and getPoint will then return it.
	_node.detach();


	}
	
	

    }
