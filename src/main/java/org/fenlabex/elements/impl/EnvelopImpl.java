/*
 * Wraps one dom4j element as an Envelop and gives typed access to its children: Notes,
 * TransmissionID, SystemId, TransferTime, ScheduleTime, SentFrom, SentTo, Priority, Services and
 * Products. Each child kind has a get method that finds the first child with that qualified name
 * and wraps it in the matching Impl class, a create method that appends a new child, and a remove
 * method that detaches the first match. The generic XPath helpers rewrite a path with
 * XPathBuilder.buildLocalPath, resolve it against the wrapped node, and return wrappers or text.
 * The add methods hand off to a lazily bound EnvelopTypeImpl that works on the same node.
 * setDomNode must be called before any other method, because each of them starts from that node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.EnvelopType;
import org.fenlabex.datatypes.impl.EnvelopTypeImpl;
import org.fenlabex.elements.Envelop;
import org.fenlabex.elements.Notes;
import org.fenlabex.elements.Priority;
import org.fenlabex.elements.Products;
import org.fenlabex.elements.ScheduleTime;
import org.fenlabex.elements.SentFrom;
import org.fenlabex.elements.SentTo;
import org.fenlabex.elements.Services;
import org.fenlabex.elements.SystemId;
import org.fenlabex.elements.TransferTime;
import org.fenlabex.elements.TransmissionID;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

public class EnvelopImpl implements Envelop, IDom4jNodeObject {
    /**
     * The element this wrapper reads and edits in place, so every change appears in the document
     * that owns the node.
     */
    private Node domNode;
    
    public Node getDomNode() {
        return domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    /**
     * Helper that holds the type-level add methods. It is created with the wrapper but gets its
     * node only on first use, from getEnvelopType or an add method. After that it keeps that first
     * node, even if setDomNode later points this wrapper somewhere else.
     */
    EnvelopTypeImpl envelopType = new EnvelopTypeImpl();
    
    /**
     * Binds the helper to the current node only if it is still unbound, then returns the same
     * helper instance on every call.
     */
    public EnvelopType getEnvelopType() {
        if (envelopType.getDomNode() == null) {
            envelopType.setDomNode(getDomNode());
        }
        return envelopType;
    }
    
    /**
     * Resolves the path against the wrapped node and wraps the first match in an Impl class chosen
     * from the match's name, so a match named Priority comes back as a PriorityImpl.
     */
    public Object getNodeByXPath(String nodeXPath) {
        // String.valueOf turns a null argument into the text null instead of failing at this
        // point, so a null path reaches the XPath engine as that word.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        
        // A matched node that has no name gives null rather than a wrapper, the same result as no
        // match.
        String name = node.getName();
        if (name == null) {
            return null;
        }
        
        IDom4jNodeObject nodeObject = null;
        
        try {
            // The wrapper class is found by naming convention: a matched element named Notes loads
            // org.fenlabex.elements.impl.NotesImpl. Any failure, such as no such class or a class that
            // is not an IDom4jNodeObject, is swallowed and gives null. So null can mean either no
            // match or no wrapper.
            nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
            nodeObject.setDomNode(node);
            return nodeObject;
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Works like getNodeByXPath but for all matches, in document order. If any one match has no
     * name or no loadable wrapper class, the whole call returns null and drops the wrappers
     * already built, so the caller never gets a partial list.
     */
    public List getNodesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(localPath);
        if (nodeList == null) {
            return null;
        }
        
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node node = (Node)nodeList.get(i);
            IDom4jNodeObject nodeObject = null;
            try {
                String name = node.getName();
                if (name == null) {
                    return null;
                }
                
                // The class name is built the same way as in getNodeByXPath, so every matched
                // element needs its own Impl class in this package.
                nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
                nodeObject.setDomNode(node);
                resultList.add(nodeObject);
            }
            catch (Exception ex) {
                return null;
            }
        }
        
        return resultList;
    }

    /**
     * Returns the text of the first match, or null when nothing matches. For an element, dom4j
     * getText reads only that element's own text children and does not descend into child
     * elements.
     */
    public String getValueByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        
        String text = node.getText();
        return text;
    }
    
    /**
     * Collects the text of each match in order, so a path that matches three elements gives a list
     * of three strings. An exception on any node discards the list and returns null.
     */
    public List getValuesByXPath(String nodeXPath)  {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(localPath);
        if (nodeList == null) {
            return null;
        }
    
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node node = (Node)nodeList.get(i);
            try {
                String text = node.getText();
                resultList.add(text);
            }
            catch (Exception ex) {
                return null;
            }
        }
    
        return resultList;
    }
    
    /**
     * 获取节点的XPath，此XPath是在文档中唯一的
     */    
    public String getXPath() {
        return domNode.getUniquePath();
    }
    
    
    /**
     * Writes text to the first match. It throws NodeNotFoundException when nothing matches or the
     * match has no name, where the getters return null instead.
     */
    public void setValueByXPath(String nodeXPath, String text) throws XMLException {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            throw new NodeNotFoundException();
        }
        
        String name = node.getName();
        if (name == null) {
            throw new NodeNotFoundException();
        }
        // Trimmed so that the fixed-name test below compares only the bare name.
        name = name.trim();
        
        // Elements named Abstract, Comment, DataContent or LogContent have their whole content
        // replaced by a single CDATA section, so markup characters in the text are written out
        // unescaped. All other nodes take plain text, which dom4j escapes on output.
        if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
            //add cdata 
            java.util.List contents = new java.util.ArrayList();
            CDATA cdata = org.dom4j.DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
            contents.add(cdata);
            ((Element)node).setContent(contents);
        }
        else {
            // For an element, setText replaces its existing text content with the new value.
            node.setText(text);
        }
    }
    
	/**
	 * Serialises the wrapped node together with its own start and end tags. The path "." refers to
	 * the node the search starts from.
	 */
	public String asXML() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        
        return node.asXML(); 
    }
	
    /**
     * 获取Element的Text值<p>
     * 
     * @return 返回Text值
     */    
    public String getText()
	{
	    // The path "." stands for the wrapped node, so null is returned only if its local form
	    // selects nothing.
	    String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		
		String text = node.getText();
		return text;
	}

	/**
	 * 设置Element的文本值<p>
	 * 
	 * @param _text 设置的值
	 * 
	 * @return 返回Element对象的引用
	 */	
	public Envelop setText(String _text)
	{
	    String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node != null) {
            // If nothing is selected the text is left as it was, and the method still returns this
            // so calls can be chained.
            node.setText((_text == null ? null : String.valueOf(_text)));
		}
		
		return this;
	}

	/**
	 * 判断元素的直接子节点中是否含有CDATA节点
	 * @return 包含返回true，否则返回false
	 */
	public boolean hasCDATA() throws XMLException
	{
	    // Only direct children are checked, so a CDATA section inside a child element gives false.
	    // The cast fails with ClassCastException if the wrapped node is not an element.
	    Element element = (Element)domNode;
	    List contents = element.content();
	    for (int i = 0; i < contents.size(); i++) {
	        Node childNode = (Node)contents.get(i);
	        if (childNode.getNodeType() == Node.CDATA_SECTION_NODE) {
	            return true;
	        }
	    }
	    
	    return false;
	}

	/**
	 * 得到元素的XML文本<p>
	 * 
	 * @return 元素的XML文本
	 */
	public String getXML()
	{
	    String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		
		// Takes the same serialisation as asXML and passes it through StringUtil.removeOutsideTag
		// before returning it.
		return StringUtil.removeOutsideTag(node.asXML());
	}

    /**
     * 得到元素中的XML文档，文档中的所有XML标签被过滤<p>
     * 
     * @return 返回XML文档内容
     */	
	public String getXMLText()
	{
	    String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		
		// Takes the same serialisation as asXML and passes it through StringUtil.filterAllTag,
		// which, as the method's doc says, removes the tags.
		return StringUtil.filterAllTag(node.asXML());
	}


	/**
	 * 将Element的内容替换为一个CDATA数据块<p>
	 * 
	 * @param content 要设置的数据
	 * 
	 * @return 返回当前Element对象的引用
	 */
	public Envelop setContentCDATA(String content)
	{
	    // setContent replaces all child content, elements and text alike, with this one CDATA
	    // section. Attributes are not part of dom4j content, so they stay.
	    java.util.List contents = new java.util.ArrayList();
	    CDATA cdata = org.dom4j.DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
	    contents.add(cdata);
	    ((Element)domNode).setContent(contents);
	    
		return this;
	}

	/**
	 * 修改DOM片段，将字符串生成XML的DOM，替换已存在DOM的当前节点的内容<p>
	 * 
	 * @param domXML 对象实例的DOM的文档字符串,本字符串为DOM片段，没有单独的Root节点
	 * 
	 * @return 返回当前Element对象的引用
	 */
    public Envelop setContentXML(String domXML) throws XMLException {
        java.util.List contents = new java.util.ArrayList();
        // A null input gets the same exception and message as input that fails to parse, so
        // callers cannot tell the two cases apart from the message.
        if (domXML == null) {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        
        Document doc = null;
        
        try {
            // The temporary root lets the input hold several sibling elements, which would not
            // parse as a document on their own. All children of that root are kept.
            // For "x<a/>y<b/>" the new content is x, a, y and b.
            String frag = "<fragment>" + domXML + "</fragment>";
            doc = org.dom4j.DocumentHelper.parseText(frag);
        }
        catch (Exception ex) {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        
        // Every top-level node of the fragment, text nodes included, becomes content of the
        // wrapped element in the same order and replaces everything it held before.
        Node rootElement = doc.getRootElement();
        java.util.List elements = ((Element)rootElement).content();
        for (int i = 0; i < elements.size(); i++) {
            contents.add(elements.get(i));
        }
        
        ((Element)domNode).setContent(contents);
        
        return this;
    }
    
    public Notes getNotes() {
        // The match uses name(), which compares the qualified name, so a prefixed child such as
        // x:Notes does not match. When there are several Notes children, only the first is
        // wrapped.
        String xPath = "*[name()='Notes']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node == null) {
            return null;
        }
        
        IDom4jNodeObject nodeObject = new NotesImpl();
        nodeObject.setDomNode(node);
        
        return (Notes)nodeObject;
    }

    /**
     * addElement always appends at the end, even when a Notes child already exists, so two calls
     * leave two Notes children.
     */
    public Notes createNotes() {
        Element newElement = ((Element)domNode).addElement("Notes");
        IDom4jNodeObject nodeObject = new NotesImpl();
        nodeObject.setDomNode(newElement);
        
        return (Notes)nodeObject;
    }
    
    /**
     * Detaches only the first Notes child. Any later Notes children stay, and the call does
     * nothing when none exists.
     */
    public void removeNotes() {
        String xPath = "*[name()='Notes']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node != null) {
            node.detach();
        }
    }

    /**
     * Returns null when there is no TransmissionID child, so callers have to check for null before
     * chaining.
     */
    public TransmissionID getTransmissionID() {
        String xPath = "*[name()='TransmissionID']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node == null) {
            return null;
        }
        
        IDom4jNodeObject nodeObject = new TransmissionIDImpl();
        nodeObject.setDomNode(node);
        
        return (TransmissionID)nodeObject;
    }

    /**
     * Returns the text of the first TransmissionID child without creating a wrapper, or null when
     * that child is absent.
     */
    public String getTransmissionIDText() {
        String xPath = "*[name()='TransmissionID']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        
        String text = node.getText();
        return text;
    }
    
    /**
     * Appends an empty TransmissionID child, even when one already exists.
     */
    public TransmissionID createTransmissionID() {
        Element newElement = ((Element)domNode).addElement("TransmissionID");
        IDom4jNodeObject nodeObject = new TransmissionIDImpl();
        nodeObject.setDomNode(newElement);
        
        return (TransmissionID)nodeObject;
    }

    /**
     * Appends a TransmissionID child that already holds the given text. Like createTransmissionID,
     * it does not check for an existing child.
     */
    public TransmissionID createTransmissionIDWithText(String _transmissionID) {
        Element newElement = ((Element)domNode).addElement("TransmissionID");
        newElement.addText((_transmissionID == null ? null : String.valueOf(_transmissionID)));
        IDom4jNodeObject nodeObject = new TransmissionIDImpl();
        nodeObject.setDomNode(newElement);
        
        return (TransmissionID)nodeObject;
    }

    /**
     * Updates the first TransmissionID child, or appends one if none exists. Two calls with "A"
     * and then "B" therefore leave a single child with text B, not two children.
     */
    public Envelop setTransmissionIDText(String _transmissionID) {
        Node node = domNode.selectSingleNode("*[name()='TransmissionID']");
        if (node == null) {
            Element newElement = ((Element)domNode).addElement("TransmissionID");
            newElement.setText((_transmissionID == null ? null : String.valueOf(_transmissionID)));
        }
        else {
            node.setText((_transmissionID == null ? null : String.valueOf(_transmissionID)));
        }
        
        return this;
    }
    
    /**
     * Detaches the first TransmissionID child if one is present and does nothing otherwise.
     */
    public void removeTransmissionID() {
        String xPath = "*[name()='TransmissionID']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node != null) {
            node.detach();
        }
    }

	/**
	 * Wraps the first SystemId child in a SystemIdImpl, or returns null when there is none.
	 */
	public SystemId getSystemId() {
        String xPath = "*[name()='SystemId']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node == null) {
            return null;
        }
        
        IDom4jNodeObject nodeObject = new SystemIdImpl();
        nodeObject.setDomNode(node);
        
        return (SystemId)nodeObject;
	}

	/**
	 * Appends a new, empty SystemId child at the end, whether or not one already exists.
	 */
	public SystemId createSystemId() {
        Element newElement = ((Element)domNode).addElement("SystemId");
        IDom4jNodeObject nodeObject = new SystemIdImpl();
        nodeObject.setDomNode(newElement);
        
        return (SystemId)nodeObject;
	}

	/**
	 * Same as createSystemId, except that the new child carries the attribute xsi:type with the
	 * value RelationType. Each call adds one more child.
	 */
	public SystemId addSystemIdOfRelationType() {
       Element newElement = ((Element)domNode).addElement("SystemId");
       newElement.addAttribute("xsi:type", "RelationType");
       IDom4jNodeObject nodeObject = new SystemIdImpl();
       nodeObject.setDomNode(newElement);
       
       return (SystemId)nodeObject;
	}

	/**
	 * Detaches the first SystemId child only.
	 */
	public void removeSystemId() {
        String xPath = "*[name()='SystemId']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node != null) {
            node.detach();
        }
	}

	/**
	 * Wraps the first TransferTime child, or returns null when there is none.
	 */
	public TransferTime getTransferTime() {
        String xPath = "*[name()='TransferTime']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node == null) {
            return null;
        }
        
        IDom4jNodeObject nodeObject = new TransferTimeImpl();
        nodeObject.setDomNode(node);
        
        return (TransferTime)nodeObject;
	}

	/**
	 * Appends an untyped TransferTime child with no xsi:type attribute.
	 */
	public TransferTime createTransferTime() {
        Element newElement = ((Element)domNode).addElement("TransferTime");
        IDom4jNodeObject nodeObject = new TransferTimeImpl();
        nodeObject.setDomNode(newElement);
        
        return (TransferTime)nodeObject;
	}

	/**
	 * Appends a TransferTime child with xsi:type set to DatetimeMetaType. The next method differs
	 * only in that value.
	 */
	public TransferTime addTransferTimeOfDatetimeMetaType() {
       Element newElement = ((Element)domNode).addElement("TransferTime");
       newElement.addAttribute("xsi:type", "DatetimeMetaType");
       IDom4jNodeObject nodeObject = new TransferTimeImpl();
       nodeObject.setDomNode(newElement);
       
       return (TransferTime)nodeObject;
	}

	/**
	 * Appends a TransferTime child with xsi:type set to DateTimeType. This value differs in case
	 * from DatetimeMetaType above, and the two are separate strings.
	 */
	public TransferTime addTransferTimeOfDateTimeType() {
       Element newElement = ((Element)domNode).addElement("TransferTime");
       newElement.addAttribute("xsi:type", "DateTimeType");
       IDom4jNodeObject nodeObject = new TransferTimeImpl();
       nodeObject.setDomNode(newElement);
       
       return (TransferTime)nodeObject;
	}
    
	/**
	 * Detaches the first TransferTime child, whichever xsi:type it carries.
	 */
	public void removeTransferTime() {
        String xPath = "*[name()='TransferTime']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node != null) {
            node.detach();
        }
	}

	/**
	 * Wraps the first ScheduleTime child, or returns null when there is none.
	 */
	public ScheduleTime getScheduleTime() {
        String xPath = "*[name()='ScheduleTime']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node == null) {
            return null;
        }
        
        IDom4jNodeObject nodeObject = new ScheduleTimeImpl();
        nodeObject.setDomNode(node);
        
        return (ScheduleTime)nodeObject;
	}

	/**
	 * Appends an untyped ScheduleTime child at the end.
	 */
	public ScheduleTime createScheduleTime() {
        Element newElement = ((Element)domNode).addElement("ScheduleTime");
        IDom4jNodeObject nodeObject = new ScheduleTimeImpl();
        nodeObject.setDomNode(newElement);
        
        return (ScheduleTime)nodeObject;
	}

	/**
	 * Appends a ScheduleTime child with xsi:type set to DatetimeMetaType, following the same
	 * pattern as the TransferTime variant.
	 */
	public ScheduleTime addScheduleTimeOfDatetimeMetaType() {
        Element newElement = ((Element)domNode).addElement("ScheduleTime");
        newElement.addAttribute("xsi:type", "DatetimeMetaType");
        IDom4jNodeObject nodeObject = new ScheduleTimeImpl();
        nodeObject.setDomNode(newElement);
       
        return (ScheduleTime)nodeObject;
	}

	/**
	 * Appends a ScheduleTime child with xsi:type set to DateTimeType.
	 */
	public ScheduleTime addScheduleTimeOfDateTimeType() {
        Element newElement = ((Element)domNode).addElement("ScheduleTime");
        newElement.addAttribute("xsi:type", "DateTimeType");
        IDom4jNodeObject nodeObject = new ScheduleTimeImpl();
        nodeObject.setDomNode(newElement);
       
        return (ScheduleTime)nodeObject;
	}

	/**
	 * Detaches the first ScheduleTime child only.
	 */
	public void removeScheduleTime() {
        String xPath = "*[name()='ScheduleTime']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node != null) {
            node.detach();
        }
	}

	/**
	 * Wraps the first SentFrom child, or returns null when there is none.
	 */
	public SentFrom getSentFrom() {
        String xPath = "*[name()='SentFrom']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node == null) {
            return null;
        }
        
        IDom4jNodeObject nodeObject = new SentFromImpl();
        nodeObject.setDomNode(node);
        
        return (SentFrom)nodeObject;
	}

	/**
	 * Appends an untyped SentFrom child at the end.
	 */
	public SentFrom createSentFrom() {
        Element newElement = ((Element)domNode).addElement("SentFrom");
        IDom4jNodeObject nodeObject = new SentFromImpl();
        nodeObject.setDomNode(newElement);
        
        return (SentFrom)nodeObject;
	}

	/**
	 * The three typed SentFrom creators differ only in the xsi:type value: PersonGroupType,
	 * PersonType or OrganizationType.
	 */
	public SentFrom addSentFromOfPersonGroupType() {
        Element newElement = ((Element)domNode).addElement("SentFrom");
        newElement.addAttribute("xsi:type", "PersonGroupType");
        IDom4jNodeObject nodeObject = new SentFromImpl();
        nodeObject.setDomNode(newElement);
       
        return (SentFrom)nodeObject;
	}

	public SentFrom addSentFromOfPersonType() {
        Element newElement = ((Element)domNode).addElement("SentFrom");
        newElement.addAttribute("xsi:type", "PersonType");
        IDom4jNodeObject nodeObject = new SentFromImpl();
        nodeObject.setDomNode(newElement);
       
        return (SentFrom)nodeObject;
	}

	public SentFrom addSentFromOfOrganizationType() {
        Element newElement = ((Element)domNode).addElement("SentFrom");
        newElement.addAttribute("xsi:type", "OrganizationType");
        IDom4jNodeObject nodeObject = new SentFromImpl();
        nodeObject.setDomNode(newElement);
       
        return (SentFrom)nodeObject;
	}
    
	/**
	 * Detaches the first SentFrom child, whatever its xsi:type.
	 */
	public void removeSentFrom() {
        String xPath = "*[name()='SentFrom']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node != null) {
            node.detach();
        }
	}

	/**
	 * Wraps the first SentTo child, or returns null when there is none.
	 */
	public SentTo getSentTo() {
        String xPath = "*[name()='SentTo']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node == null) {
            return null;
        }
        
        IDom4jNodeObject nodeObject = new SentToImpl();
        nodeObject.setDomNode(node);
        
        return (SentTo)nodeObject;
	}

	/**
	 * Appends an untyped SentTo child. This element has no typed creator here.
	 */
	public SentTo createSentTo() {
        Element newElement = ((Element)domNode).addElement("SentTo");
        IDom4jNodeObject nodeObject = new SentToImpl();
        nodeObject.setDomNode(newElement);
        
        return (SentTo)nodeObject;
	}

	/**
	 * Detaches the first SentTo child only.
	 */
	public void removeSentTo() {
        String xPath = "*[name()='SentTo']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node != null) {
            node.detach();
        }
	}

	/**
	 * Wraps the first Priority child, or returns null when there is none.
	 */
	public Priority getPriority() {
        String xPath = "*[name()='Priority']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node == null) {
            return null;
        }
        
        IDom4jNodeObject nodeObject = new PriorityImpl();
        nodeObject.setDomNode(node);
        
        return (Priority)nodeObject;
	}

	/**
	 * Appends an untyped Priority child at the end.
	 */
	public Priority createPriority() {
        Element newElement = ((Element)domNode).addElement("Priority");
        IDom4jNodeObject nodeObject = new PriorityImpl();
        nodeObject.setDomNode(newElement);
        
        return (Priority)nodeObject;
	}

	/**
	 * Appends a Priority child with xsi:type set to RelationType. Each call adds another child.
	 */
	public Priority addPriorityOfRelationType() {
       Element newElement = ((Element)domNode).addElement("Priority");
       newElement.addAttribute("xsi:type", "RelationType");
       IDom4jNodeObject nodeObject = new PriorityImpl();
       nodeObject.setDomNode(newElement);
       
       return (Priority)nodeObject;
	}

	/**
	 * Detaches the first Priority child only.
	 */
	public void removePriority() {
        String xPath = "*[name()='Priority']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node != null) {
            node.detach();
        }
	}

	/**
	 * Wraps the first Services child, or returns null when there is none.
	 */
	public Services getServices() {
        String xPath = "*[name()='Services']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node == null) {
            return null;
        }
        
        IDom4jNodeObject nodeObject = new ServicesImpl();
        nodeObject.setDomNode(node);
        
        return (Services)nodeObject;
	}

	/**
	 * Appends a new Services child, even when one already exists.
	 */
	public Services createServices() {
        Element newElement = ((Element)domNode).addElement("Services");
        IDom4jNodeObject nodeObject = new ServicesImpl();
        nodeObject.setDomNode(newElement);
        
        return (Services)nodeObject;
	}

	/**
	 * Detaches the first Services child only.
	 */
	public void removeServices() {
        String xPath = "*[name()='Services']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node != null) {
            node.detach();
        }
	}

	/**
	 * Wraps the first Products child, or returns null when there is none.
	 */
	public Products getProducts() {
        String xPath = "*[name()='Products']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node == null) {
            return null;
        }
        
        IDom4jNodeObject nodeObject = new ProductsImpl();
        nodeObject.setDomNode(node);
        
        return (Products)nodeObject;
	}

	/**
	 * Appends a new Products child, even when one already exists.
	 */
	public Products createProducts() {
        Element newElement = ((Element)domNode).addElement("Products");
        IDom4jNodeObject nodeObject = new ProductsImpl();
        nodeObject.setDomNode(newElement);
        
        return (Products)nodeObject;
	}

	/**
	 * Detaches the first Products child only.
	 */
	public void removeProducts() {
        String xPath = "*[name()='Products']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        
        if (node != null) {
            node.detach();
        }
	}

    /**
     * Binds the helper to this wrapper's node on first use, then lets EnvelopTypeImpl add the
     * Notes child. Where and how the child is added is decided in that class, not here.
     */
    public Notes addNotes() {
        if (envelopType.getDomNode() == null) {
            envelopType.setDomNode(getDomNode());
        }
        
        return envelopType.addNotes();
    }

    /**
     * The add methods from here on use the same lazy binding. If setDomNode is later called with a
     * different node, these methods still work on the node the helper was first bound to.
     */
    public TransmissionID addTransmissionID() {
        if (envelopType.getDomNode() == null) {
            envelopType.setDomNode(getDomNode());
        }
        
        return envelopType.addTransmissionID();
    }

    public SystemId addSystemId() {
        if (envelopType.getDomNode() == null) {
            envelopType.setDomNode(getDomNode());
        }
        
        return envelopType.addSystemId();
    }

    /**
     * Hands off to the helper's timePointType variant, which has no equivalent among the create
     * methods above.
     */
    public TransferTime addTransferTimeOftimePointType() {
        if (envelopType.getDomNode() == null) {
            envelopType.setDomNode(getDomNode());
        }
        
        return envelopType.addTransferTimeOftimePointType();
    }

    /**
     * Hands off to the helper; unlike createTransferTime, the new element is built by
     * EnvelopTypeImpl.
     */
    public TransferTime addTransferTime() {
        if (envelopType.getDomNode() == null) {
            envelopType.setDomNode(getDomNode());
        }
        
        return envelopType.addTransferTime();
    }

    public ScheduleTime addScheduleTime() {
        if (envelopType.getDomNode() == null) {
            envelopType.setDomNode(getDomNode());
        }
        
        return envelopType.addScheduleTime();
    }

    /**
     * Hands off to the helper to add a SentFrom child; the typed addSentFromOf methods above do
     * not go through the helper.
     */
    public SentFrom addSentFrom() {
        if (envelopType.getDomNode() == null) {
            envelopType.setDomNode(getDomNode());
        }
        
        return envelopType.addSentFrom();
    }

    public SentTo addSentTo() {
        if (envelopType.getDomNode() == null) {
            envelopType.setDomNode(getDomNode());
        }
        
        return envelopType.addSentTo();
    }

    public Priority addPriority() {
        if (envelopType.getDomNode() == null) {
            envelopType.setDomNode(getDomNode());
        }
        
        return envelopType.addPriority();
    }

    public Services addServices() {
        if (envelopType.getDomNode() == null) {
            envelopType.setDomNode(getDomNode());
        }
        
        return envelopType.addServices();
    }

    /**
     * Last of the delegating add methods; it binds the helper if needed and returns the Products
     * wrapper that the helper creates.
     */
    public Products addProducts() {
        if (envelopType.getDomNode() == null) {
            envelopType.setDomNode(getDomNode());
        }
        
        return envelopType.addProducts();
    }
}
