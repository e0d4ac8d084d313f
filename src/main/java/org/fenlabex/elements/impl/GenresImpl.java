/*
 * Wraps one dom4j node so callers can read and edit it through the Genres interface. Every query
 * runs against the wrapped node: generic XPath lookups turn each found node into a wrapper class
 * picked by the node's element name, and the Genre methods select, append or detach child elements
 * named Genre. Callers must call setDomNode first, because every other method reads domNode.
 * Wrappers returned here share the underlying node, so edits through any of them change the same
 * document.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Genre;
import org.fenlabex.elements.Genres;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public   class GenresImpl implements Genres, IDom4jNodeObject {
    /**
     * The wrapped node. Accessors cast it to Element, so it is expected to be an element; it stays
     * null until setDomNode is called.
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
	// Fills the "${nodeXPath}" template with the caller's path before it goes to
	// XPathBuilder.buildLocalPath; a null path becomes the text "null" through String.valueOf.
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
	    // Chooses the wrapper class by naming convention, so a node named Genre becomes a
	    // GenreImpl. The class needs a public no-argument constructor and must implement
	    // IDom4jNodeObject.
	    _nodeObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+_name+"Impl").newInstance();
	    ((IDom4jNodeObject)_nodeObj).setDomNode(_node);
	    } catch(Exception e) {
	    // Any failure, such as no matching class or a failed cast, is reported as null rather than
	    // thrown.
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
	List _nodeList = domNode.selectNodes(_updatedXPath);
	if (_nodeList == null)
	    return (null);

	List _list = new ArrayList();

	for (int i=0;i<_nodeList.size();i++) {

	    Node _node = (Node)_nodeList.get(i);
	    IDom4jNodeObject _nodeObj = null;

	    try	{
		String _name = _node.getName();
		// A single nameless node, such as a text node, makes the whole call return null, not a
		// partial list.
		if (_name == null)
		    return (null);

		_nodeObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+_name+"Impl").newInstance();

		((IDom4jNodeObject)_nodeObj).setDomNode(_node);
		_list.add(_nodeObj);
		} catch(Exception e) {
		// Any lookup failure also makes the whole call return null, so callers get every wrapper
		// or none.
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
	// Only the first match is read; for an element this is its text content, for an attribute its
	// value.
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
		// Values keep the document order of the matched nodes.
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
	// The path is absolute from the document root, with positions where needed, so it can be
	// reused to find this node again.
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
	
	// These four element names keep their text in a CDATA section, so markup characters in the
	// value are stored as they are. All other nodes get plain text through setText. The name is
	// trimmed before the check.
	if ((_name.equals("Abstract"))
	    || (_name.equals("Comment"))
	    || (_name.equals("DataContent"))
	    || (_name.equals("LogContent"))) {

	    List _contents = new ArrayList();
	    // The element's whole content is replaced by this one CDATA node, which drops any child
	    // elements.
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

        // Returns the serialized markup of the node that "." selects, or null if nothing is found.
        return _node.asXML();
	}


    /**
     * Get Attribute: Genres.id
     */
    public String getIdAttr() {
	    
	    String _xPath = "@id";

	    // 获取正确的Xpath
	    String _updatedXPath = XPathBuilder.buildLocalPath(_xPath);
	    Node _node = this.domNode.selectSingleNode(_updatedXPath);
	    if (_node == null)
	    	return (null);
	    // Returns null when there is no id attribute, and an empty string when the attribute is
	    // present but empty.
	    String value = _node.getText();

	    return (value);
	    }
    /**
     * Set Attribute: Genres.id
     */
    public Genres setIdAttr(String value) {

	((Element)domNode).addAttribute("id",
					value == null ? null : String.valueOf(value));


	// Returns this object so setter calls can be chained. In dom4j, addAttribute with a null value
	// removes the attribute.
	return ((Genres)this);
	}
	
    /**
     * Get Attribute: Genres.eid
     */
    public String getEidAttr() {
	    
	    String _xPath = "@eid";

	    // 获取正确的Xpath
	    String _updatedXPath = XPathBuilder.buildLocalPath(_xPath);
	    Node _node = this.domNode.selectSingleNode(_updatedXPath);
	    if (_node == null)
	    	return (null);
	    String value = _node.getText();

	    return (value);
	    }
    /**
     * Set Attribute: Genres.eid
     */
    public Genres setEidAttr(String value) {

	((Element)domNode).addAttribute("eid",
					value == null ? null : String.valueOf(value));


	return ((Genres)this);
	}
	




    /**
     * Remove & Get & Get All & Add & (Add RelationType) & Remove Bloc: Genre
     */
    public void removeGenre() {

	String _xPath = "*[name()='Genre']";


	// 获取正确的Xpath
	String _updatedXPath = XPathBuilder.buildLocalPath(_xPath);
	// Detaches only the first Genre child; the rest stay.
	Node _node = this.domNode.selectSingleNode(_xPath);
	if (_node == null)
	    return ;
	_node.detach();
	}

    /**
     * Get Element Block: Genre
     */
    public Genre getGenre(int index) {
	// XPath positions count from 1, so index 0 becomes "[0+1]" and selects the first Genre. A
	// negative index matches nothing and gives null.
	String _xPath = "*[name()='Genre'][${index}+1]";
	_xPath = StringUtil.replace(_xPath, "${index}", String.valueOf(index));


	// 获取正确的Xpath
	String _updatedXPath = XPathBuilder.buildLocalPath(_xPath);
	Node _node = this.domNode.selectSingleNode(_xPath);
	if (_node == null)
	    return (null);

	// A fresh wrapper is created on each call; it shares the node with any earlier wrapper.
	IDom4jNodeObject _nodeObject = (IDom4jNodeObject)new GenreImpl();

	_nodeObject.setDomNode(_node);	

	return ((Genre)(_nodeObject));	   
	}
    /**
     * Get Element Block: Genre (All)
     */
    public List getGenreList() {
	String _xPath = "*[name()='Genre']";

	// 获取正确的Xpath
	String _updatedXPath = XPathBuilder.buildLocalPath(_xPath);
	// Children are matched by name(), so any prefix has to match the text 'Genre' exactly.
	List _nodeList = this.domNode.selectNodes(_xPath);
	    

	List _resultList = new ArrayList();

	for (int i=0; i<_nodeList.size(); i=i+1) {
	    Node _n = (Node) _nodeList.get(i);
	    IDom4jNodeObject _nodeObject = 
		(IDom4jNodeObject)new GenreImpl();
	    _nodeObject.setDomNode(_n);	    

	    _resultList.add(_nodeObject);
	    }

	return (_resultList);
	}
    /**
     * Add Element Block: Genre
     */
    public Genre addGenre() {

	// The new Genre is added after the existing content, so its index equals the old count of
	// Genre children.
	Element _newNode = ((Element)domNode).addElement("Genre");

	IDom4jNodeObject _nodeObject = (IDom4jNodeObject)new GenreImpl();

	_nodeObject.setDomNode(_newNode);	

	return ((Genre)_nodeObject);
	}

    /**
     * Add Element Block: Genre (RelationType)
     */
    public Genre addGenreOfRelationType() {

	// Marks the new Genre with xsi:type="RelationType"; it is returned wrapped in a plain
	// GenreImpl, the same as addGenre.
	Element _newNode = ((Element)domNode).addElement("Genre");
	((Element)_newNode).addAttribute("xsi:type","RelationType");

	IDom4jNodeObject _nodeObject = (IDom4jNodeObject)new GenreImpl();

	_nodeObject.setDomNode(_newNode);	

	return ((Genre)_nodeObject);
	}

    /**
     * Remove Element Block: Genre
     */
    public void removeGenre(int index) {
	// Uses the same 0-based to 1-based mapping as getGenre; index 2 removes the third Genre. An
	// index that is out of range does nothing.
	String _xPath = "*[name()='Genre'][${index}+1]";
	_xPath = StringUtil.replace(_xPath, "${index}", String.valueOf(index));

	// 获取正确的Xpath
	String _updatedXPath = XPathBuilder.buildLocalPath(_xPath);
	Node _node = this.domNode.selectSingleNode(_xPath);
	    
	if (_node == null)
	    return ;
	    
	_node.detach();
	}
	
    /**
     * Remove All Element Block: Genre
     */
    public void removeAllGenre() {
	String _xPath = "*[name()='Genre']";

	// 获取正确的Xpath
	String _updatedXPath = XPathBuilder.buildLocalPath(_xPath);
	List _nodeList = this.domNode.selectNodes(_xPath);
	    

	for (int i=0; i<_nodeList.size(); i=i+1) {
	    Node _n = (Node) _nodeList.get(i);
	    // Each matched Genre is detached in turn, which leaves the element with no Genre children.
	    _n.detach();
	    }
	    

	}
    }
