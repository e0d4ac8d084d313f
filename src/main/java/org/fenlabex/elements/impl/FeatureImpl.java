/*
 * Wraps one dom4j node as a Feature element, letting callers read, add, replace and detach its
 * child elements and its kind attribute through typed wrappers or plain text. Every query is
 * evaluated relative to the wrapped node, so setDomNode must be called before anything else. Child
 * elements are returned inside new wrapper objects (IdImpl, LineImpl, NumberImpl and so on) that
 * are bound to the matched node, so edits made through a wrapper change the shared document. The
 * generic XPath methods build their wrapper class from the matched element's name. The add*
 * methods at the end hand off to a FeatureTypeImpl view that is bound to the same node when it is
 * first used.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.FeatureType;
import org.fenlabex.datatypes.impl.FeatureTypeImpl;
import org.fenlabex.elements.Comment;
import org.fenlabex.elements.Feature;
import org.fenlabex.elements.FeatureColumns;
import org.fenlabex.elements.Id;
import org.fenlabex.elements.Line;
import org.fenlabex.elements.Total;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Holds no state of its own beyond the node reference and the lazily bound type view. Two wrappers
 * set to the same node see and change the same XML.
 */
public class FeatureImpl implements Feature, IDom4jNodeObject{

	/**
	 * Context node for every XPath query and every added child. It is null until setDomNode runs,
	 * and any method that dereferences it throws NullPointerException until then.
	 */
	private Node domNode;

	/**
	 * get DomNode.
	 */

	public Node getDomNode() {
		return domNode;
	}

	/**
	 * set DomNode.
	 */

	public void setDomNode(Node node) {
		this.domNode = node;
	}
	/**
	 * Created unbound, then bound to domNode on first use by getFeatureType or an add* delegate.
	 * Binding happens only while its node is null, so a later setDomNode on this object does not
	 * rebind the view.
	 */
	FeatureTypeImpl featureType = new FeatureTypeImpl();

	/*
	 * getFeatureType: the FeatureType view bound to this node
	 */

	public FeatureType getFeatureType(){
		// The null check means only the first call binds the view, and later calls reuse that
		// binding.
		if(featureType.getDomNode()==null) featureType.setDomNode(this.getDomNode());
		return featureType;
	}


	/*
	 * getNodeByXPath to get childNode 
	 * 
	 */

	public Object getNodeByXPath(String nodeXPath) {
		// The template substitution leaves the path text unchanged, except that a null argument
		// becomes the literal string "null" through String.valueOf.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		// A path with no match yields null rather than an exception.
		if(node==null) return null;
		String name = node.getName();
		// Document and other unnamed nodes cannot be mapped to a wrapper class, so they give null
		// as well.
		if(name==null) return null;
		IDom4jNodeObject nodeObject = null;
		try {
			// The wrapper class comes from the element's name. For example, a matched "Line"
			// element loads org.fenlabex.elements.impl.LineImpl. A missing class, a type that is not
			// IDom4jNodeObject or a failed construction all make the method return null.
			nodeObject =  (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		}catch (Exception ex) {
			return null;
		}
	}

	/*
	 * getNodesByXPath to get childNode List
	 * 
	 */

	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		// The matches are wrapped in document order, and a path with no match gives an empty list.
		List nodes = domNode.selectNodes(xPath);
		if(nodes==null) return null;
		java.util.List resultList = new java.util.ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject nodeObject = null;
			try {
				String name = node.getName();
				// One unnamed match, or one match whose wrapper class cannot be loaded, discards
				// the whole result and returns null instead of a partial list.
				if(name==null) return null;
				// The same name-to-class mapping as getNodeByXPath. For example, matches named
				// "Line" and "Total" become LineImpl and TotalImpl instances in the result.
				nodeObject =  (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			}catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * getValueByXPath
	 */

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node==null) return null;
		// getText gives the text content of the first matched node, whether it is an element, an
		// attribute or a text node.
		String value = node.getText();
		return value;
	}

	/**
	 * getValuesByXPath
	 */

	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		if(nodes==null) return null;
		java.util.List resultList = new java.util.ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node oneNode = (Node)nodes.get(i);
			try {
				// Each match contributes its text, so three matched Line elements give three
				// strings in document order.
				resultList.add(oneNode.getText());
			}catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * getXPath
	 */

	public String getXPath() {
		// dom4j builds this absolute path from the node's position in its document, so it reflects
		// where the node sits now, not the path used to find it.
		return domNode.getUniquePath();
	}

	/**
	 * setValueByXPath
	 */

	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = domNode.selectSingleNode(xPath);
		// Unlike the getters, a missing target is reported with NodeNotFoundException instead of
		// being ignored.
		if(node==null) throw new NodeNotFoundException();
		String name = node.getName();
		if(name==null) throw new NodeNotFoundException();
		// Trimming before the comparison lets a name with surrounding spaces still match one of
		// the four content elements.
		name = name.trim();
		// These four element names get their value as CDATA. For example,
		// setValueByXPath("Comment", "a<b") stores <![CDATA[a<b]]>, so markup characters survive
		// without escaping, and all earlier children and text of that element are replaced.
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")){
			List contents = new ArrayList();
			// The whole content list is swapped for a single-item list holding the new CDATA node.
			CDATA contentNode = DocumentHelper.createCDATA( text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}else{
			// Every other node gets plain text, which dom4j escapes when the document is written
			// out.
			node.setText( text);
		}
		
	}

	/**
	 * asXML()
	 */

	public String asXML() {
		// "." selects the wrapped node itself, so the result is the serialized form of this
		// Feature element including its children.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node==null) return null;
		return node.asXML();
	}

	/**
	 * getXml:kind
	 *
	 */

	public String getKindAttr() {
		String xPath = "@kind";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node==null) return null;
		// The attribute's value, or null when the element has no kind attribute.
		String value = node.getText();
		return value;
	}

	/**
	 * setAttr:kind
	 * @param kind String
	 */

	public Feature setKindAttr(String kind){
		((Element)domNode).addAttribute("kind", kind == null ? null : String.valueOf(kind));
		// Returning this allows chained setter calls on the same Feature.
		return this;
	}

	/**
	 * getNode:Id
	 */

	public Id getId() {
		String xPath = "*[name()='Id']";
		XPathBuilder.buildLocalPath(xPath);
		// Only the first Id child is returned if there are several.
		Node node = domNode.selectSingleNode(xPath);
		if(node==null) return null;
		IDom4jNodeObject nodeObject = new IdImpl();
		nodeObject.setDomNode(node);
		return (Id) nodeObject;
	}

	/**
	 * getXml:?Id/text()
	 *
	 */

	public String getIdText() {
		String xPath = "*[name()='Id']";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node==null) return null;
		// Text of the first Id child, or null when there is none.
		String value = node.getText();
		return value;
	}

	/**
	 * createNode:<Id/>
	 */

	public Id createId() {
		// Appends a new element after any existing children, even if an Id already exists, so
		// repeated calls create several Id elements.
		Element newElement = ((Element)domNode).addElement("Id");
		IDom4jNodeObject nodeObject = new IdImpl();
		nodeObject.setDomNode(newElement);
		return (Id)nodeObject;
	}

	/**
	 * createNode:<Id>id</Id>
	 */

	public Id createIdWithText(String id) {
		Element newElement = ((Element)domNode).addElement("Id");
		// The id text is added to the new element before it is wrapped, so the returned Id already
		// carries its value.
		newElement.addText(id == null ? null : String.valueOf(id));
		IDom4jNodeObject nodeObject = new IdImpl();
		nodeObject.setDomNode(newElement);
		return (Id)nodeObject;
	}

	/**
	 * setText
	 * setXml:<Id>id</Id>
	 * @param id String
	 */

	public Feature setIdText(String id){
		// Upsert rule: if an Id child exists, the first one has its text replaced; otherwise a new
		// Id is appended with the text.
		Node node = domNode.selectSingleNode("*[name()='Id']");
		if (node == null) {
			Element newElement = ((Element)domNode).addElement("Id");
			newElement.setText(id == null ? null : String.valueOf(id));
		}
		else node.setText(id == null ? null : String.valueOf(id));
		return this;
	}

	/**
	 * remove node:<Id></>
	 *
	 */

	public void removeId() {
		String xPath = "*[name()='Id']";
		XPathBuilder.buildLocalPath(xPath);
		// Only the first matching Id is detached, and calling this with no Id present does
		// nothing.
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * remove node:<Line></>
	 *
	 */

	public void removeLine() {
		String xPath = "*[name()='Line']";
		XPathBuilder.buildLocalPath(xPath);
		// Removes just the first Line. removeAllLine clears every Line, and removeLine(int)
		// removes the one at a given position.
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}
	/**
	 * getXmls:?Line
	 * 
	 */

	public Line getLine(int index) {
		// The index is zero-based and turned into XPath's one-based position. For example, index 0
		// becomes "*[name()='Line'][0+1]" and selects the first Line.
		String xPath = "*[name()='Line'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode( xPath);
		// A negative index or one past the last Line matches nothing and returns null.
		if(node==null) return null;
		IDom4jNodeObject nodeObject = new LineImpl();
		nodeObject.setDomNode(node);
		return (Line)nodeObject;
	}

	/**
	 * getXmls:?Line/text()
	 * 
	 */

	public String getLineText(int index) {
		// Same zero-based indexing as getLine, so index 2 becomes "Line[2+1]", the third Line.
		// Here the step is a plain name test rather than a name() comparison.
		String xPath = "Line[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node==null) return null;
		String value = node.getText();
		return value;
	}

	/**
	 * getXmls:?*[name()='Line']/text()
	 */

	public java.util.List getLineTextList() {
		String xPath = "*[name()='Line']";
		XPathBuilder.buildLocalPath(xPath);
		// The result follows document order, so position i in the list matches getLine(i).
		java.util.List nodeList = domNode.selectNodes(xPath);
		java.util.List resultList = new java.util.ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
		// No Line children give an empty list, never null.
		return resultList;
	}

	/**
	 * getNodes:Line
	 */

	public java.util.List getLineList() {
		String xPath = "*[name()='Line']";
		XPathBuilder.buildLocalPath(xPath);
		// Each matched node gets its own new LineImpl, so the wrappers are not cached between
		// calls.
		java.util.List nodeList = domNode.selectNodes(xPath);
		java.util.List resultList = new java.util.ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = new LineImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
	}

	/**
	 * addNode:<Line></>
	 * @return Line
	 */

	public Line addLine() {
		// The new Line is appended last, so its index for getLine equals the number of Lines that
		// existed before the call.
		Element newElement = ((Element)domNode).addElement("Line");
		IDom4jNodeObject nodeObject = new LineImpl();
		nodeObject.setDomNode(newElement);
		return (Line)nodeObject;
	}

	/**
	 * addNode:<Line xsi:type="NameComponentType"></>
	 * @return Line
	 */

	public Line addLineOfNameComponentType() {
		Element newElement = ((Element)domNode).addElement("Line");
		// The type marker is written as an attribute on the new element, and the caller then fills
		// in the content.
		newElement.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject nodeObject = new LineImpl();
		nodeObject.setDomNode(newElement);
		return (Line)nodeObject;
	}

	/**
	 * addNode:<Line xsi:type="LocalStringMetaType"></>
	 * @return Line
	 */

	public Line addLineOfLocalStringMetaType() {
		Element newElement = ((Element)domNode).addElement("Line");
		// Same as addLineOfNameComponentType except for the xsi:type value written.
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject nodeObject = new LineImpl();
		nodeObject.setDomNode(newElement);
		return (Line)nodeObject;
	}

	/**
	 * addNode:<Line>line</Line>
	 * @param line String
	 * @return Line
	 */

	public Line addLineWithText(String line) {
		Element newElement = ((Element)domNode).addElement("Line");
		// The text is attached before wrapping, so the returned Line is already filled.
		newElement.addText(line == null ? null : String.valueOf(line));
		IDom4jNodeObject nodeObject = new LineImpl();
		nodeObject.setDomNode(newElement);
		return (Line)nodeObject;
	}

	/**
	 * remove node:<Line></>
	 *
	 */

	public void removeLine(int index) {
		// Zero-based index as in getLine, and an index that matches nothing leaves the document
		// unchanged.
		String xPath = "*[name()='Line'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode( xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * remove all node:<Line></>
	 *
	 */

	public void removeAllLine() {
		String xPath = "*[name()='Line']";
		XPathBuilder.buildLocalPath(xPath);
		// All matches are collected before any is detached, so removing one does not shift the
		// list being walked.
		java.util.List nodes = domNode.selectNodes(xPath);
		Node node;
		for(int i = 0; i < nodes.size(); i++){
			node = (Node)nodes.get(i);
			node.detach();
		}
	}

	/**
	 * getNode:Number
	 */

	public org.fenlabex.elements.Number getNumber() {
		String xPath = "*[name()='Number']";
		XPathBuilder.buildLocalPath(xPath);
		// Only the first Number child is wrapped.
		Node node = domNode.selectSingleNode(xPath);
		if(node==null) return null;
		IDom4jNodeObject nodeObject = new NumberImpl();
		nodeObject.setDomNode(node);
		return (org.fenlabex.elements.Number) nodeObject;
	}

	/**
	 * getXml:?Number/text()
	 *
	 */

	public String getNumberText() {
		String xPath = "*[name()='Number']";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node==null) return null;
		String value = node.getText();
		return value;
	}

	/**
	 * createNode:<Number/>
	 */

	public org.fenlabex.elements.Number createNumber() {
		// No check for an existing Number, so repeated calls append more Number elements.
		Element newElement = ((Element)domNode).addElement("Number");
		IDom4jNodeObject nodeObject = new NumberImpl();
		nodeObject.setDomNode(newElement);
		return (org.fenlabex.elements.Number)nodeObject;
	}

	/**
	 * createNode:<Number>number</Number>
	 */

	public org.fenlabex.elements.Number createNumberWithText(String number) {
		Element newElement = ((Element)domNode).addElement("Number");
		newElement.addText(number == null ? null : String.valueOf(number));
		IDom4jNodeObject nodeObject = new NumberImpl();
		nodeObject.setDomNode(newElement);
		return (org.fenlabex.elements.Number)nodeObject;
	}

	/**
	 * setText
	 * setXml:<Number>number</Number>
	 * @param number String
	 */

	public Feature setNumberText(String number){
		// Upsert like setIdText: the first Number's text is replaced, or a new Number is appended
		// with it.
		Node node = domNode.selectSingleNode("*[name()='Number']");
		if (node == null) {
			Element newElement = ((Element)domNode).addElement("Number");
			newElement.setText(number == null ? null : String.valueOf(number));
		}
		else node.setText(number == null ? null : String.valueOf(number));
		return this;
	}

	/**
	 * remove node:<Number></>
	 *
	 */

	public void removeNumber() {
		String xPath = "*[name()='Number']";
		XPathBuilder.buildLocalPath(xPath);
		// Detaches the first Number only, and does nothing when none exists.
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * getNode:Total
	 */

	public Total getTotal() {
		String xPath = "*[name()='Total']";
		XPathBuilder.buildLocalPath(xPath);
		// Only the first Total child is wrapped, or null is returned when there is none.
		Node node = domNode.selectSingleNode(xPath);
		if(node==null) return null;
		IDom4jNodeObject nodeObject = new TotalImpl();
		nodeObject.setDomNode(node);
		return (Total) nodeObject;
	}

	/**
	 * getXml:?Total/text()
	 *
	 */

	public String getTotalText() {
		String xPath = "*[name()='Total']";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node==null) return null;
		String value = node.getText();
		return value;
	}

	/**
	 * createNode:<Total/>
	 */

	public Total createTotal() {
		// Appends unconditionally, so a second call gives two Total elements.
		Element newElement = ((Element)domNode).addElement("Total");
		IDom4jNodeObject nodeObject = new TotalImpl();
		nodeObject.setDomNode(newElement);
		return (Total)nodeObject;
	}

	/**
	 * createNode:<Total>total</Total>
	 */

	public Total createTotalWithText(String total) {
		Element newElement = ((Element)domNode).addElement("Total");
		newElement.addText(total == null ? null : String.valueOf(total));
		IDom4jNodeObject nodeObject = new TotalImpl();
		nodeObject.setDomNode(newElement);
		return (Total)nodeObject;
	}

	/**
	 * setText
	 * setXml:<Total>total</Total>
	 * @param total String
	 */

	public Feature setTotalText(String total){
		// Upsert like setIdText: the first Total's text is replaced, or a new Total is appended
		// with it.
		Node node = domNode.selectSingleNode("*[name()='Total']");
		if (node == null) {
			Element newElement = ((Element)domNode).addElement("Total");
			newElement.setText(total == null ? null : String.valueOf(total));
		}
		else node.setText(total == null ? null : String.valueOf(total));
		return this;
	}

	/**
	 * remove node:<Total></>
	 *
	 */

	public void removeTotal() {
		String xPath = "*[name()='Total']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * getNode:FeatureColumns
	 */

	public FeatureColumns getFeatureColumns() {
		String xPath = "*[name()='FeatureColumns']";
		XPathBuilder.buildLocalPath(xPath);
		// Returns the first FeatureColumns child wrapped, or null when there is none.
		Node node = domNode.selectSingleNode(xPath);
		if(node==null) return null;
		IDom4jNodeObject nodeObject = new FeatureColumnsImpl();
		nodeObject.setDomNode(node);
		return (FeatureColumns) nodeObject;
	}

	/**
	 * createNode:<FeatureColumns/>
	 */

	public FeatureColumns createFeatureColumns() {
		// An empty FeatureColumns element is appended, and the caller fills it through the
		// returned wrapper.
		Element newElement = ((Element)domNode).addElement("FeatureColumns");
		IDom4jNodeObject nodeObject = new FeatureColumnsImpl();
		nodeObject.setDomNode(newElement);
		return (FeatureColumns)nodeObject;
	}

	/**
	 * remove node:<FeatureColumns></>
	 *
	 */

	public void removeFeatureColumns() {
		String xPath = "*[name()='FeatureColumns']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * getNode:Comment
	 */

	public Comment getComment() {
		String xPath = "*[name()='Comment']";
		XPathBuilder.buildLocalPath(xPath);
		// Only the first Comment child is wrapped.
		Node node = domNode.selectSingleNode(xPath);
		if(node==null) return null;
		IDom4jNodeObject nodeObject = new CommentImpl();
		nodeObject.setDomNode(node);
		return (Comment) nodeObject;
	}

	/**
	 * getXml:?Comment/text()
	 *
	 */

	public String getCommentText() {
		String xPath = "*[name()='Comment']";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node==null) return null;
		// getText returns the text content, including any CDATA sections written by
		// setValueByXPath.
		String value = node.getText();
		return value;
	}

	/**
	 * createNode:<Comment/>
	 */

	public Comment createComment() {
		Element newElement = ((Element)domNode).addElement("Comment");
		IDom4jNodeObject nodeObject = new CommentImpl();
		nodeObject.setDomNode(newElement);
		return (Comment)nodeObject;
	}

	/**
	 * createNode:<Comment>comment</Comment>
	 */

	public Comment createCommentWithText(String comment) {
		Element newElement = ((Element)domNode).addElement("Comment");
		// Plain text here, so markup characters are escaped on output rather than kept in CDATA as
		// setValueByXPath does for Comment.
		newElement.addText(comment == null ? null : String.valueOf(comment));
		IDom4jNodeObject nodeObject = new CommentImpl();
		nodeObject.setDomNode(newElement);
		return (Comment)nodeObject;
	}

	/**
	 * setText
	 * setXml:<Comment>comment</Comment>
	 * @param comment String
	 */

	public Feature setCommentText(String comment){
		// Upsert: replaces the text of the first Comment or appends a new one. It uses setText,
		// not the CDATA path of setValueByXPath.
		Node node = domNode.selectSingleNode("*[name()='Comment']");
		if (node == null) {
			Element newElement = ((Element)domNode).addElement("Comment");
			newElement.setText(comment == null ? null : String.valueOf(comment));
		}
		else node.setText(comment == null ? null : String.valueOf(comment));
		return this;
	}

	/**
	 * addNode:<Comment xsi:type="NameComponentType"></>
	 * @return Comment
	 */

	public Comment addCommentOfNameComponentType() {
		Element newElement = ((Element)domNode).addElement("Comment");
		// Appends a new Comment marked with this xsi:type. Any existing Comment children are kept.
		newElement.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject nodeObject = new CommentImpl();
		nodeObject.setDomNode(newElement);
		return (Comment)nodeObject;
	}

	/**
	 * addNode:<Comment xsi:type="LocalStringMetaType"></>
	 * @return Comment
	 */

	public Comment addCommentOfLocalStringMetaType() {
		Element newElement = ((Element)domNode).addElement("Comment");
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject nodeObject = new CommentImpl();
		nodeObject.setDomNode(newElement);
		return (Comment)nodeObject;
	}

	/**
	 * remove node:<Comment></>
	 *
	 */

	public void removeComment() {
		String xPath = "*[name()='Comment']";
		XPathBuilder.buildLocalPath(xPath);
		// Only the first Comment is detached.
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}
	/**
	 * Delegate to the FeatureType view, binding it to this node first.
	 */

	public Id addId(){
		// Binds the shared view on first use, the same way getFeatureType does, before the call is
		// handed on.
		if(featureType.getDomNode()==null) featureType.setDomNode(this.getDomNode());
		return featureType.addId();
	}

	/**
	 * Same lazy binding, then FeatureTypeImpl builds the Id.
	 */
	public Id addIdOfStringMetaType(){
		if(featureType.getDomNode()==null) featureType.setDomNode(this.getDomNode());
		return featureType.addIdOfStringMetaType();
	}

	/**
	 * Same lazy binding, then FeatureTypeImpl builds the Id.
	 */
	public Id addIdOfstring(){
		if(featureType.getDomNode()==null) featureType.setDomNode(this.getDomNode());
		return featureType.addIdOfstring();
	}

	/**
	 * Same lazy binding before handing off. The return type is fully qualified to avoid
	 * java.lang.Number.
	 */
	public org.fenlabex.elements.Number addNumber(){
		if(featureType.getDomNode()==null) featureType.setDomNode(this.getDomNode());
		return featureType.addNumber();
	}

	/**
	 * Same lazy binding, then FeatureTypeImpl adds the Total.
	 */
	public Total addTotal(){
		if(featureType.getDomNode()==null) featureType.setDomNode(this.getDomNode());
		return featureType.addTotal();
	}

	/**
	 * Same lazy binding, then FeatureTypeImpl adds the FeatureColumns.
	 */
	public FeatureColumns addFeatureColumns(){
		if(featureType.getDomNode()==null) featureType.setDomNode(this.getDomNode());
		return featureType.addFeatureColumns();
	}

	/**
	 * Same lazy binding, then FeatureTypeImpl adds the Comment. What the Comment holds is decided
	 * there, not by createComment.
	 */
	public Comment addComment(){
		if(featureType.getDomNode()==null) featureType.setDomNode(this.getDomNode());
		return featureType.addComment();
	}



}
