/*
 * Wraps one dom4j element of an application metadata group and gives typed access to its id and
 * eid attributes and to its child elements. These children are MetaItemNotes, Format, Rendition,
 * MediaType, WordCount, SizeInBytes, Encoding, MIMEType and CreateTool. Each child has a getter
 * that wraps the first matching child, an add method that appends a new one and a remove method
 * that detaches the first. The generic XPath methods wrap any match reflectively, using the class
 * named after the node. setDomNode must run before anything else, because every method reads
 * domNode, and all wrappers share and edit the same tree.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.AppCIMetaGroupType;
import org.fenlabex.elements.CreateTool;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.WordCount;
import org.dom4j.Node;

public class AppCIMetaGroupTypeImpl extends CharacteristicMetaGroupTypeImpl implements AppCIMetaGroupType, IDom4jNodeObject
{
	/**
	 * Null until setDomNode runs, so every other method needs it set first or throws
	 * NullPointerException.
	 */
	private Node domNode;

	public Node getDomNode()
	{
		return domNode;
	}

	public void setDomNode(Node domNode)
	{
		this.domNode = domNode;
	}

	public String            getIdAttr ()
	{
		 
		// @id selects the attribute node of the wrapped element; getText returns its value, and an
		// element without the attribute gives null.
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return null;
		}
		String text = node.getText();
		return text;

	}

	 
	 

	/**
	 * Sets or replaces the id attribute and returns this for chaining; with null, dom4j's
	 * addAttribute removes any existing id. Throws ClassCastException if the wrapped node is not
	 * an element.
	 */
	public AppCIMetaGroupType setIdAttr (String id)
	{
		 
		((org.dom4j.Element )domNode).addAttribute( "id", id == null? null: (String.valueOf( id)));
		return this;

	}

	 
	 

	public String            getEidAttr ()
	{
		 
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return null;
		}
		String text = node.getText();
		return text;

	}

	 
	 

	/**
	 * Same as setIdAttr but for eid: a value replaces the current one, null removes it, and this
	 * is returned so calls can be chained.
	 */
	public AppCIMetaGroupType setEidAttr (String eid)
	{
		 
		((org.dom4j.Element )domNode).addAttribute( "eid", eid == null? null: (String.valueOf( eid)));
		return this;

	}

	 
	 

	/**
	 * The wrapper class is found from the matched node's name. For example, a matched Format
	 * element becomes org.fenlabex.elements.impl.FormatImpl. Any node without such a class, including
	 * attributes and text, yields null and gives no error.
	 */
	public Object            getNodeByXPath (String nodeXPath)
	{
		// The template has one placeholder, so the path equals the argument; a null argument
		// becomes the path null through String.valueOf and is evaluated as such.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf( nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if( node == null)
		{
			return null;
		}
		IDom4jNodeObject nodeObject = null;
		 String name = node.getName();
		 if( name == null)
		 {
			 return null;
		 }
		 try {
			 nodeObject = (IDom4jNodeObject ) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			 nodeObject.setDomNode(node);
			 return  nodeObject;
			} catch (Exception ex)
			{
			}
		return null;
	}

	 
	 

	/**
	 * Wraps every match in order, each through its own reflectively loaded class; no match gives
	 * an empty list, while one unnamed node or missing class makes the whole result null, not a
	 * partial list.
	 */
	public List              getNodesByXPath (String nodeXPath)
	{
		 
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf( nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if( nodes == null)
		{
			return null;
		}
		List resultList = new ArrayList();
		// Index order follows selectNodes, so list position i holds the wrapper for the i-th
		// matched node.
		for( int i = 0; i< nodes.size(); i++)
		{
			Node node = (Node ) nodes.get(i);
			IDom4jNodeObject nodeObject = null;
			try {
				 String name = node.getName();
				 if( name == null)
				 {
					 return null;
				 }
				 nodeObject = (IDom4jNodeObject ) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				 nodeObject.setDomNode(node);
				 resultList.add( nodeObject);
				} catch (Exception ex)
				{
					return null;
				}
		}
		return resultList;

	}

	 
	 

	public String            getValueByXPath (String nodeXPath)
	{
		 
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf( nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if( node == null)
		{
			return null;
		}
		// Only the first match is read: for an element this is its text content, for an attribute
		// such as @eid its value.
		String text = node.getText();
		return text;

	}

	 
	 

	public String            asXML ()
	{
		 
		// The path . selects the wrapped node itself, so the result is that node serialized with
		// all its children.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if( node == null)
		{
			return null;
		}
		return node.asXML();

	}

	 
	 

	public MetaItemNotes     getMetaItemNotes ()
	{
		 
		// name() compares the qualified name as written, so a prefixed x:MetaItemNotes does not
		// match; the first matching child is wrapped.
		String xPath = "*[name()='MetaItemNotes']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return null;
		}
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.MetaItemNotesImpl();
		nodeObject.setDomNode( node);
		return (MetaItemNotes ) nodeObject;

	}

	 
	 

	public void              removeMetaItemNotes()
		throws XMLException
	{
		 
		String xPath = "*[name()='MetaItemNotes']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return;
		}
		// Detaches only the first MetaItemNotes child, and the call does nothing when none exists;
		// wrappers made earlier keep a reference to the detached element.
		node.detach();

	}

	 
	 

	public MetaItemNotes     addMetaItemNotes()
	{
		 
			// Appends a new empty child on every call, even if one already exists; throws
			// ClassCastException if the wrapped node is not an element.
			org.dom4j.Element newElement = ((org.dom4j.Element )domNode).addElement( "MetaItemNotes");
			IDom4jNodeObject   nodeObject = new org.fenlabex.elements.impl.MetaItemNotesImpl();
			nodeObject.setDomNode( newElement);
			return (MetaItemNotes ) nodeObject;

	}

	 
	 

	public Format            getFormat ()
	{
		 
		// Worked case: after addFormat is called twice, the element has two Format children; this
		// returns the first, and removeFormat followed by getFormat then returns the second.
		String xPath = "*[name()='Format']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return null;
		}
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.FormatImpl();
		nodeObject.setDomNode( node);
		return (Format ) nodeObject;

	}

	 
	 

	public void              removeFormat()
		throws XMLException
	{
		 
		String xPath = "*[name()='Format']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return;
		}
		node.detach();

	}

	 
	 

	public Format            addFormat()
	{
		 
			org.dom4j.Element newElement = ((org.dom4j.Element )domNode).addElement( "Format");
			IDom4jNodeObject   nodeObject = new org.fenlabex.elements.impl.FormatImpl();
			nodeObject.setDomNode( newElement);
			return (Format ) nodeObject;

	}

	 
	 

	public Rendition         getRendition ()
	{
		 
		String xPath = "*[name()='Rendition']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return null;
		}
		// The wrapper class is named directly, so no reflection is used here, unlike the generic
		// lookup, which would load RenditionImpl from the node name.
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.RenditionImpl();
		nodeObject.setDomNode( node);
		return (Rendition ) nodeObject;

	}

	 
	 

	public void              removeRendition()
		throws XMLException
	{
		 
		String xPath = "*[name()='Rendition']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return;
		}
		node.detach();

	}

	 
	 

	public Rendition         addRendition()
	{
		 
			org.dom4j.Element newElement = ((org.dom4j.Element )domNode).addElement( "Rendition");
			IDom4jNodeObject   nodeObject = new org.fenlabex.elements.impl.RenditionImpl();
			nodeObject.setDomNode( newElement);
			return (Rendition ) nodeObject;

	}

	 
	 

	public MediaType         getMediaType ()
	{
		 
		String xPath = "*[name()='MediaType']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Returns the first MediaType child in document order; any later duplicates can be reached
		// only through getNodesByXPath.
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return null;
		}
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.MediaTypeImpl();
		nodeObject.setDomNode( node);
		return (MediaType ) nodeObject;

	}

	 
	 

	public void              removeMediaType()
		throws XMLException
	{
		 
		String xPath = "*[name()='MediaType']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return;
		}
		node.detach();

	}

	 
	 

	public MediaType         addMediaType()
	{
		 
			org.dom4j.Element newElement = ((org.dom4j.Element )domNode).addElement( "MediaType");
			IDom4jNodeObject   nodeObject = new org.fenlabex.elements.impl.MediaTypeImpl();
			nodeObject.setDomNode( newElement);
			return (MediaType ) nodeObject;

	}

	 
	 

	public WordCount         getWordCount ()
	{
		 
		String xPath = "*[name()='WordCount']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Each call builds a fresh wrapper over the same element, so two calls return distinct
		// objects that read and edit one node.
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return null;
		}
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.WordCountImpl();
		nodeObject.setDomNode( node);
		return (WordCount ) nodeObject;

	}

	 
	 

	public void              removeWordCount()
		throws XMLException
	{
		 
		String xPath = "*[name()='WordCount']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return;
		}
		node.detach();

	}

	 
	 

	public WordCount         addWordCount()
	{
		 
			// The returned wrapper points at a new empty element placed after the existing
			// children; its content must be set through that wrapper.
			org.dom4j.Element newElement = ((org.dom4j.Element )domNode).addElement( "WordCount");
			IDom4jNodeObject   nodeObject = new org.fenlabex.elements.impl.WordCountImpl();
			nodeObject.setDomNode( newElement);
			return (WordCount ) nodeObject;

	}

	 
	 

	public SizeInBytes       getSizeInBytes ()
	{
		 
		String xPath = "*[name()='SizeInBytes']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return null;
		}
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.SizeInBytesImpl();
		nodeObject.setDomNode( node);
		return (SizeInBytes ) nodeObject;

	}

	 
	 

	public void              removeSizeInBytes()
		throws XMLException
	{
		 
		String xPath = "*[name()='SizeInBytes']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return;
		}
		// When no SizeInBytes child exists, the method returns without change and without
		// throwing, even though XMLException is declared.
		node.detach();

	}

	 
	 

	public SizeInBytes       addSizeInBytes()
	{
		 
			org.dom4j.Element newElement = ((org.dom4j.Element )domNode).addElement( "SizeInBytes");
			IDom4jNodeObject   nodeObject = new org.fenlabex.elements.impl.SizeInBytesImpl();
			nodeObject.setDomNode( newElement);
			return (SizeInBytes ) nodeObject;

	}

	 
	 

	public Encoding          getEncoding ()
	{
		 
		String xPath = "*[name()='Encoding']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return null;
		}
		// The first Encoding child is wrapped as found; its content is not checked before the
		// wrapper is returned.
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.EncodingImpl();
		nodeObject.setDomNode( node);
		return (Encoding ) nodeObject;

	}

	 
	 

	public void              removeEncoding()
		throws XMLException
	{
		 
		String xPath = "*[name()='Encoding']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return;
		}
		node.detach();

	}

	 
	 

	public Encoding          addEncoding()
	{
		 
			org.dom4j.Element newElement = ((org.dom4j.Element )domNode).addElement( "Encoding");
			IDom4jNodeObject   nodeObject = new org.fenlabex.elements.impl.EncodingImpl();
			nodeObject.setDomNode( newElement);
			return (Encoding ) nodeObject;

	}

	 
	 

	public MIMEType          getMIMEType ()
	{
		 
		// The comparison is case-sensitive, so only an element named exactly MIMEType matches and
		// a MimeType child is ignored.
		String xPath = "*[name()='MIMEType']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return null;
		}
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.MIMETypeImpl();
		nodeObject.setDomNode( node);
		return (MIMEType ) nodeObject;

	}

	 
	 

	public void              removeMIMEType()
		throws XMLException
	{
		 
		String xPath = "*[name()='MIMEType']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return;
		}
		node.detach();

	}

	 
	 

	public MIMEType          addMIMEType()
	{
		 
			org.dom4j.Element newElement = ((org.dom4j.Element )domNode).addElement( "MIMEType");
			IDom4jNodeObject   nodeObject = new org.fenlabex.elements.impl.MIMETypeImpl();
			nodeObject.setDomNode( newElement);
			return (MIMEType ) nodeObject;

	}

	 
	 

	public CreateTool        getCreateTool ()
	{
		 
		String xPath = "*[name()='CreateTool']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return null;
		}
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.CreateToolImpl();
		nodeObject.setDomNode( node);
		return (CreateTool ) nodeObject;

	}

	 
	 

	public void              removeCreateTool()
		throws XMLException
	{
		 
		String xPath = "*[name()='CreateTool']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return;
		}
		// Detaching changes what getCreateTool returns next: with two CreateTool children, one
		// removal makes the second one the current one.
		node.detach();

	}

	 
	 

	public CreateTool        addCreateTool()
	{
		 
			// The new CreateTool goes after all existing children, so an earlier CreateTool still
			// wins in getCreateTool.
			org.dom4j.Element newElement = ((org.dom4j.Element )domNode).addElement( "CreateTool");
			IDom4jNodeObject   nodeObject = new org.fenlabex.elements.impl.CreateToolImpl();
			nodeObject.setDomNode( newElement);
			return (CreateTool ) nodeObject;

	}

	 

}
