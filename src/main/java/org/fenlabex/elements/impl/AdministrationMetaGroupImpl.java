/*
 * Wraps one dom4j element holding an administration metadata group and reads or edits it in place.
 * Every getter selects a child or attribute of the wrapped node, and every set, create, add or
 * remove call changes that same tree, so the changes show up in any other wrapper over the
 * document. Child elements come back wrapped in their own element classes, each bound through
 * setDomNode to the matched or newly appended node. The add methods hand off to an
 * AdministrationMetaGroupTypeImpl helper that is bound to the same node the first time it is used.
 * setDomNode must be called first, because nearly every method dereferences the node and many cast
 * it to Element.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.AdministrationMetaGroupType;
import org.fenlabex.datatypes.BaseMetaGroupType;
import org.fenlabex.datatypes.impl.AdministrationMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.BaseMetaGroupTypeImpl;
import org.fenlabex.elements.AdministrationMetaGroup;
import org.fenlabex.elements.ConfidentialLevel;
import org.fenlabex.elements.CurrentRevisionTime;
import org.fenlabex.elements.FirstCreateTime;
import org.fenlabex.elements.Id;
import org.fenlabex.elements.Importance;
import org.fenlabex.elements.InvalidTime;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.ProcessPriority;
import org.fenlabex.elements.Provider;
import org.fenlabex.elements.RevisionRecords;
import org.fenlabex.elements.Status;
import org.fenlabex.elements.Urgency;
import org.fenlabex.elements.ValidTime;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Because it is also an IDom4jNodeObject with a no-argument constructor, the reflective lookup in
 * getNodeByXPath can build this class for a child element named AdministrationMetaGroup.
 */
public class AdministrationMetaGroupImpl
implements org.fenlabex.elements.AdministrationMetaGroup,IDom4jNodeObject
{
	/**
	 * The wrapped node stays null until setDomNode is called, and nothing here checks for that, so
	 * any lookup made before then throws NullPointerException.
	 */
	private Node domNode;
	public Node getDomNode()
	{
		return this.domNode;
	}
	/**
	 * Rebinds only this wrapper; the two helper fields below keep whatever node they were first
	 * given, so set the node before any add call or type getter.
	 */
	public void setDomNode( Node _node )
	{
		this.domNode = _node;
	}
	/**
	 * Helper behind the add methods; it starts unbound and receives this object's node on first
	 * use through getAdministrationMetaGroupType or any add method.
	 */
	AdministrationMetaGroupTypeImpl administrationMetaGroupType =new
	AdministrationMetaGroupTypeImpl();
	/**
	 * Second helper, bound the same lazy way, but only getBaseMetaGroupType ever touches it.
	 */
	BaseMetaGroupTypeImpl baseMetaGroupType =new
	BaseMetaGroupTypeImpl();
	public AdministrationMetaGroupType getAdministrationMetaGroupType()
	{
		// Binds the helper only while it has no node, so once set it stays on that node even if
		// this wrapper is later rebound.
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		return administrationMetaGroupType;
	}
	public BaseMetaGroupType getBaseMetaGroupType()
	{
		if (this.baseMetaGroupType.getDomNode() ==null)
		{
			this.baseMetaGroupType.setDomNode(this.getDomNode());
		}
		return baseMetaGroupType;
	}
	public Object getNodeByXPath(String nodeXPath)
	{
		// The template is filled with String.valueOf, so a null argument becomes the literal path
		// text "null" here instead of failing.
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath	= XPathBuilder.buildLocalPath(xPath);
		// The path is evaluated relative to the wrapped node, and only the first match in document
		// order is used.
		Node node = this.domNode.selectSingleNode(localPath);
		if (null == node)
		{
			return null;
		}
		String name = node.getName();
		// Text and other nameless nodes have no wrapper class, so such a match yields null instead
		// of an object.
		if ( name == null )
		{
			return null;
		}
		IDom4jNodeObject object = null;
		try
		{
			// The wrapper class is found by convention as org.fenlabex.elements.impl.<name>Impl and
			// needs a public no-argument constructor. For example, a matched Status element is
			// wrapped as StatusImpl.
			object = (IDom4jNodeObject)
			Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			// The wrapper shares the matched node, so edits made through it change this document
			// directly.
			object.setDomNode(node);
		}
		catch (Exception ex)
		{
			// Any failure, whether no class for that name, no usable constructor, or a class that
			// is not an IDom4jNodeObject, ends as null.
			return null;
		}
		return object;
	}
	public List getNodesByXPath(String nodeXPath)
	{
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath	= XPathBuilder.buildLocalPath(xPath);
		// Every match is wrapped, in the order selectNodes returns them; no matches give an empty
		// list.
		List nodeList = this.domNode.selectNodes(localPath);
		if (null == nodeList)
		{
			return null;
		}
		List resultList = new ArrayList();
		for( int i=0; i < nodeList.size(); i++ )
		{
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject object = null;
			try
			{
				String name = node.getName();
				if ( name == null )
				{
					// One nameless match aborts the whole call, and wrappers already built are
					// dropped instead of being returned as a partial list.
					return null;
				}
				object = (IDom4jNodeObject)
				Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				object.setDomNode(node);
				resultList.add(object);
			}
			catch (Exception ex)
			{
				// Likewise, if the second of three matches has no Impl class, the result is null,
				// not the one wrapper built so far.
				return null;
			}
		}
		return resultList;
	}
	public String getValueByXPath(String nodeXPath)
	{
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath	= XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (null == node)
		{
			return null;
		}
		// For an element this is its text content; for an attribute match it is the attribute
		// value, so a path such as @id works here too.
		String value = node.getText();
		return value;
	}
	public List getValuesByXPath(String nodeXPath)
	{
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath	= XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(localPath);
		if (null == nodeList)
		{
			return null;
		}
		List resultList = new ArrayList();
		for(int i=0; i<nodeList.size(); i++ )
		{
			Node oneNode = (Node) nodeList.get(i);
			try
			{
				// Text is collected in match order; an empty match list gives an empty list, not
				// null.
				resultList.add(oneNode.getText());
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		return resultList;
	}
	public String getXPath()
	{
		// dom4j builds an absolute path from the document root and adds position indexes where
		// sibling names repeat.
		return this.domNode.getUniquePath();
	}
	public void setValueByXPath(String nodeXPath,String text)
	throws XMLException
	{
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath	= XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (null == node)
		{
			// Unlike the getters, a missing target throws NodeNotFoundException instead of
			// returning null, so there is no silent write to a node that is absent.
			throw new NodeNotFoundException();			}
		// The name is trimmed before the comparisons below, and a nameless match counts as not
		// found.
		String name = node.getName() == null ? null : node.getName().trim();
		if ( null == name )
		{
			throw new NodeNotFoundException();
		}
		// Elements named Abstract, Comment, DataContent or LogContent get their value as a single
		// CDATA section, so markup characters stay literal; any other node goes through setText.
		if (
		name.equals("Abstract")==false
		&& name.equals("Comment")==false
		&& name.equals("DataContent")==false
		&& name.equals("LogContent")==false
		)
		{
			node.setText(text);
		}
		else
		{
			// setContent replaces all existing children, child elements included, with the one
			// CDATA node, and the cast requires the match to be an Element.
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			contents.add( contentNode );
			((Element)node).setContent(contents);
		}
	}
	public String asXML()
	{
		// The . path resolves to the wrapped node itself, so this serializes the whole element,
		// including its own start and end tags.
		String xPath=".";
		String localPath	= XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (null == node)
		{
			return null;
		}
		return node.asXML();
	}
	public String getText()
	{
		String xPath=".";
		String localPath	= XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (null == node)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	public AdministrationMetaGroup setText(String _text)
	{
		String xPath=".";
		String localPath	= XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if ( node != null )
		{
			// If the . lookup finds nothing, the call does nothing, and the wrapper is still
			// returned for chaining.
			node.setText(_text==null?null:String.valueOf(_text));
		}
		return this;
	}
	public boolean hasCDATA()
	throws XMLException
	{
		// Only direct children are checked, so CDATA nested inside a child element is not counted;
		// the cast also requires the wrapped node to be an Element.
		Element element = (Element) this.domNode;
		List contents = element.content();
		for( int i=0; i < contents.size(); i ++ )
		{
			Node child = (Node)contents.get(i);
			if ( child.getNodeType() == Node.CDATA_SECTION_NODE )
			{
				return true;
			}
		}
		return false;
	}
	public String getXML()
	{
		String xPath=".";
		String localPath	= XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (null == node)
		{
			return null;
		}
		return StringUtil.removeOutsideTag(node.asXML());
	}
	public String getXMLText()
	{
		String xPath=".";
		String localPath	= XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (null == node)
		{
			return null;
		}
		return StringUtil.filterAllTag(node.asXML());
	}
	public AdministrationMetaGroup setContentCDATA(String content)
	{
		// Replaces every current child, elements included, with one CDATA section; setValueByXPath
		// does this only for a few element names.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add( contentNode );
		((Element)this.domNode).setContent(contents);
		return this;
	}
	public AdministrationMetaGroup setContentXML(String domXML)
	throws XMLException
	{
		List contents = new ArrayList();
		// Null input is rejected with the same exception and message as unparseable input, so
		// callers can't tell the two apart.
		if ( domXML == null )
		{
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc = null;
		try
		{
			// The fragment root lets the input hold several top-level nodes or bare text;
			// "<a/><b/>" alone is not a well-formed document, but wrapped it parses into one root
			// with two children.
			String frag = "<fragment>"+domXML+"</fragment>";
			doc = DocumentHelper.parseText(frag);
		}
		catch (Exception ex )
		{
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		// The fragment element itself is discarded; only its children become the new content of
		// the wrapped node.
		Node contentNode = (Node)doc.getRootElement();
		// content() returns all child nodes, so text, CDATA and comments between them are
		// kept. For example, "x<a/>y" keeps x, <a/> and y.
		List children = ((Element)contentNode).content();
		for( int i=0; i < children.size(); i ++ )
		{
			contents.add(children.get(i));
		}
		((Element)this.domNode).setContent(contents);
		return this;
	}
	public String getIdAttr()
	{
		// Reads the id attribute of the wrapped element and gives null when that attribute is
		// absent.
		String xPath="@id";
		String localPath	= XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (null == node)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	/**
	 * Adds the id attribute, or overwrites it if present, on the wrapped node, which must be an
	 * Element.
	 */
	public AdministrationMetaGroup setIdAttr(String _id )
	{
		((Element)this.domNode).addAttribute("id",_id==null?null:String.valueOf(_id));
		return this;
	}
	public String getEidAttr()
	{
		// Same lookup as getIdAttr, for the eid attribute.
		String xPath="@eid";
		String localPath	= XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (null == node)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	public AdministrationMetaGroup setEidAttr(String _eid )
	{
		((Element)this.domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
		return this;
	}
	public MetaItemNotes getMetaItemNotes()
	{
		// name() compares the full qualified name, so a child written with a namespace prefix
		// would not match; when several children match, the first in document order is wrapped.
		String xPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new MetaItemNotesImpl();
		object.setDomNode(node);
		return (MetaItemNotes)object;
	}
	public MetaItemNotes createMetaItemNotes()
	{
		// addElement always appends a new last child, even when one already exists; after two
		// calls, getMetaItemNotes still returns the first.
		Element newElement = ((Element)this.domNode).addElement("MetaItemNotes");
		IDom4jNodeObject object = new MetaItemNotesImpl();
		object.setDomNode(newElement);
		return (MetaItemNotes)object;
	}
	public void removeMetaItemNotes()
	{
		String xPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node != null )
		{
			// Only the first matching child is detached; any later children with the same name
			// remain in the tree.
			node.detach();
		}
	}
	public Id getId()
	{
		String xPath = "*[name()='Id']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new IdImpl();
		object.setDomNode(node);
		return (Id)object;
	}
	public String getIdText()
	{
		String xPath = "*[name()='Id']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Returns the text of the first Id child, or null when there is none, so an absent Id can
		// be told apart from an empty one.
		Node node = this.domNode.selectSingleNode(localPath);
		if ( node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	public Id createId()
	{
		Element newElement = ((Element)this.domNode).addElement("Id");
		IDom4jNodeObject object = new IdImpl();
		object.setDomNode(newElement);
		return (Id)object;
	}
	public Id createIdWithText(String _id)
	{
		Element newElement = ((Element)this.domNode).addElement("Id");
		// The value goes into the fresh element as a text node, so the new Id holds exactly the
		// given string.
		newElement.addText(_id==null?null:String.valueOf(_id));
		IDom4jNodeObject object = new IdImpl();
		object.setDomNode(newElement);
		return (Id)object;
	}
	public AdministrationMetaGroup setIdText( String _id )
	{
		// Upsert: the first existing Id child has its text replaced, and a new one is appended
		// only when none exists, so repeated calls never add duplicates.
		Node node = this.domNode.selectSingleNode("*[name()='Id']");
		if (node == null)
		{
			Element newElement = ((Element)this.domNode).addElement("Id");
			newElement.setText(_id==null?null:String.valueOf(_id));
		}
		else
		{
			node.setText(_id==null?null:String.valueOf(_id));
		}
		return this;
	}
	public void removeId()
	{
		String xPath = "*[name()='Id']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node != null )
		{
			node.detach();
		}
	}
	public Status getStatus()
	{
		String xPath = "*[name()='Status']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new StatusImpl();
		object.setDomNode(node);
		return (Status)object;
	}
	public String getStatusText()
	{
		String xPath = "*[name()='Status']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if ( node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	public Status createStatus()
	{
		Element newElement = ((Element)this.domNode).addElement("Status");
		IDom4jNodeObject object = new StatusImpl();
		object.setDomNode(newElement);
		return (Status)object;
	}
	public Status createStatusWithText(String _status)
	{
		Element newElement = ((Element)this.domNode).addElement("Status");
		newElement.addText(_status==null?null:String.valueOf(_status));
		IDom4jNodeObject object = new StatusImpl();
		object.setDomNode(newElement);
		return (Status)object;
	}
	public AdministrationMetaGroup setStatusText( String _status )
	{
		// Same upsert as setIdText, applied to Status; a Status that already exists keeps its
		// attributes, because only its text changes.
		Node node = this.domNode.selectSingleNode("*[name()='Status']");
		if (node == null)
		{
			Element newElement = ((Element)this.domNode).addElement("Status");
			newElement.setText(_status==null?null:String.valueOf(_status));
		}
		else
		{
			node.setText(_status==null?null:String.valueOf(_status));
		}
		return this;
	}
	public void removeStatus()
	{
		String xPath = "*[name()='Status']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node != null )
		{
			node.detach();
		}
	}
	public Provider getProvider()
	{
		String xPath = "*[name()='Provider']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new ProviderImpl();
		object.setDomNode(node);
		return (Provider)object;
	}
	public Provider createProvider()
	{
		Element newElement = ((Element)this.domNode).addElement("Provider");
		IDom4jNodeObject object = new ProviderImpl();
		object.setDomNode(newElement);
		return (Provider)object;
	}
	/**
	 * Each addProviderOf variant appends a new Provider carrying an xsi:type attribute with the
	 * given type name; none of them reuses a Provider that already exists.
	 */
	public Provider addProviderOfPersonGroupType()
	{
		Element newElement = ((Element)this.domNode).addElement("Provider");
		// The attribute is written under the literal name xsi:type, so its value must match a type
		// the schema in use accepts.
		newElement.addAttribute("xsi:type","PersonGroupType");
		IDom4jNodeObject object = new ProviderImpl();
		object.setDomNode(newElement);
		return (Provider)object;
	}
	public Provider addProviderOfPersonType()
	{
		Element newElement = ((Element)this.domNode).addElement("Provider");
		newElement.addAttribute("xsi:type","PersonType");
		IDom4jNodeObject object = new ProviderImpl();
		object.setDomNode(newElement);
		return (Provider)object;
	}
	public Provider addProviderOfOrganizationType()
	{
		Element newElement = ((Element)this.domNode).addElement("Provider");
		newElement.addAttribute("xsi:type","OrganizationType");
		IDom4jNodeObject object = new ProviderImpl();
		object.setDomNode(newElement);
		return (Provider)object;
	}
	public void removeProvider()
	{
		String xPath = "*[name()='Provider']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node != null )
		{
			node.detach();
		}
	}
	public FirstCreateTime getFirstCreateTime()
	{
		String xPath = "*[name()='FirstCreateTime']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new FirstCreateTimeImpl();
		object.setDomNode(node);
		return (FirstCreateTime)object;
	}
	public String getFirstCreateTimeText()
	{
		String xPath = "*[name()='FirstCreateTime']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if ( node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	public FirstCreateTime createFirstCreateTime()
	{
		Element newElement = ((Element)this.domNode).addElement("FirstCreateTime");
		IDom4jNodeObject object = new FirstCreateTimeImpl();
		object.setDomNode(newElement);
		return (FirstCreateTime)object;
	}
	public FirstCreateTime createFirstCreateTimeWithText(String _firstCreateTime)
	{
		Element newElement = ((Element)this.domNode).addElement("FirstCreateTime");
		newElement.addText(_firstCreateTime==null?null:String.valueOf(_firstCreateTime));
		IDom4jNodeObject object = new FirstCreateTimeImpl();
		object.setDomNode(newElement);
		return (FirstCreateTime)object;
	}
	public AdministrationMetaGroup setFirstCreateTimeText( String _firstCreateTime )
	{
		// An existing FirstCreateTime, including one made with a typed variant below, keeps its
		// xsi:type attribute, because only its text is replaced.
		Node node = this.domNode.selectSingleNode("*[name()='FirstCreateTime']");
		if (node == null)
		{
			Element newElement = ((Element)this.domNode).addElement("FirstCreateTime");
			newElement.setText(_firstCreateTime==null?null:String.valueOf(_firstCreateTime));
		}
		else
		{
			node.setText(_firstCreateTime==null?null:String.valueOf(_firstCreateTime));
		}
		return this;
	}
	/**
	 * Two typed variants exist for this and the other time elements, writing DatetimeMetaType or
	 * DateTimeType exactly as spelled.
	 */
	public FirstCreateTime addFirstCreateTimeOfDatetimeMetaType()
	{
		Element newElement = ((Element)this.domNode).addElement("FirstCreateTime");
		newElement.addAttribute("xsi:type","DatetimeMetaType");
		IDom4jNodeObject object = new FirstCreateTimeImpl();
		object.setDomNode(newElement);
		return (FirstCreateTime)object;
	}
	public FirstCreateTime addFirstCreateTimeOfDateTimeType()
	{
		Element newElement = ((Element)this.domNode).addElement("FirstCreateTime");
		newElement.addAttribute("xsi:type","DateTimeType");
		IDom4jNodeObject object = new FirstCreateTimeImpl();
		object.setDomNode(newElement);
		return (FirstCreateTime)object;
	}
	public void removeFirstCreateTime()
	{
		String xPath = "*[name()='FirstCreateTime']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node != null )
		{
			node.detach();
		}
	}
	public CurrentRevisionTime getCurrentRevisionTime()
	{
		String xPath = "*[name()='CurrentRevisionTime']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new CurrentRevisionTimeImpl();
		object.setDomNode(node);
		return (CurrentRevisionTime)object;
	}
	public String getCurrentRevisionTimeText()
	{
		String xPath = "*[name()='CurrentRevisionTime']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if ( node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	public CurrentRevisionTime createCurrentRevisionTime()
	{
		Element newElement = ((Element)this.domNode).addElement("CurrentRevisionTime");
		IDom4jNodeObject object = new CurrentRevisionTimeImpl();
		object.setDomNode(newElement);
		return (CurrentRevisionTime)object;
	}
	public CurrentRevisionTime createCurrentRevisionTimeWithText(String _currentRevisionTime)
	{
		Element newElement = ((Element)this.domNode).addElement("CurrentRevisionTime");
		newElement.addText(_currentRevisionTime==null?null:String.valueOf(_currentRevisionTime));
		IDom4jNodeObject object = new CurrentRevisionTimeImpl();
		object.setDomNode(newElement);
		return (CurrentRevisionTime)object;
	}
	public AdministrationMetaGroup setCurrentRevisionTimeText( String _currentRevisionTime )
	{
		// Same upsert as the other text setters: the first match is rewritten, or one new
		// CurrentRevisionTime is appended.
		Node node = this.domNode.selectSingleNode("*[name()='CurrentRevisionTime']");
		if (node == null)
		{
			Element newElement = ((Element)this.domNode).addElement("CurrentRevisionTime");
			newElement.setText(_currentRevisionTime==null?null:String.valueOf(_currentRevisionTime));
		}
		else
		{
			node.setText(_currentRevisionTime==null?null:String.valueOf(_currentRevisionTime));
		}
		return this;
	}
	public CurrentRevisionTime addCurrentRevisionTimeOfDatetimeMetaType()
	{
		Element newElement = ((Element)this.domNode).addElement("CurrentRevisionTime");
		newElement.addAttribute("xsi:type","DatetimeMetaType");
		IDom4jNodeObject object = new CurrentRevisionTimeImpl();
		object.setDomNode(newElement);
		return (CurrentRevisionTime)object;
	}
	public CurrentRevisionTime addCurrentRevisionTimeOfDateTimeType()
	{
		Element newElement = ((Element)this.domNode).addElement("CurrentRevisionTime");
		newElement.addAttribute("xsi:type","DateTimeType");
		IDom4jNodeObject object = new CurrentRevisionTimeImpl();
		object.setDomNode(newElement);
		return (CurrentRevisionTime)object;
	}
	public void removeCurrentRevisionTime()
	{
		String xPath = "*[name()='CurrentRevisionTime']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node != null )
		{
			node.detach();
		}
	}
	public ProcessPriority getProcessPriority()
	{
		String xPath = "*[name()='ProcessPriority']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new ProcessPriorityImpl();
		object.setDomNode(node);
		return (ProcessPriority)object;
	}
	public ProcessPriority createProcessPriority()
	{
		Element newElement = ((Element)this.domNode).addElement("ProcessPriority");
		IDom4jNodeObject object = new ProcessPriorityImpl();
		object.setDomNode(newElement);
		return (ProcessPriority)object;
	}
	public ProcessPriority addProcessPriorityOfRelationType()
	{
		// ProcessPriority, Urgency, Importance and ConfidentialLevel offer only this RelationType
		// variant and have no text getter or setter.
		Element newElement = ((Element)this.domNode).addElement("ProcessPriority");
		newElement.addAttribute("xsi:type","RelationType");
		IDom4jNodeObject object = new ProcessPriorityImpl();
		object.setDomNode(newElement);
		return (ProcessPriority)object;
	}
	public void removeProcessPriority()
	{
		String xPath = "*[name()='ProcessPriority']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node != null )
		{
			node.detach();
		}
	}
	public Urgency getUrgency()
	{
		String xPath = "*[name()='Urgency']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new UrgencyImpl();
		object.setDomNode(node);
		return (Urgency)object;
	}
	public Urgency createUrgency()
	{
		Element newElement = ((Element)this.domNode).addElement("Urgency");
		IDom4jNodeObject object = new UrgencyImpl();
		object.setDomNode(newElement);
		return (Urgency)object;
	}
	public Urgency addUrgencyOfRelationType()
	{
		// Appends a second Urgency if one is already present; getUrgency will keep returning the
		// earlier one.
		Element newElement = ((Element)this.domNode).addElement("Urgency");
		newElement.addAttribute("xsi:type","RelationType");
		IDom4jNodeObject object = new UrgencyImpl();
		object.setDomNode(newElement);
		return (Urgency)object;
	}
	public void removeUrgency()
	{
		String xPath = "*[name()='Urgency']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node != null )
		{
			node.detach();
		}
	}
	public Importance getImportance()
	{
		String xPath = "*[name()='Importance']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new ImportanceImpl();
		object.setDomNode(node);
		return (Importance)object;
	}
	public Importance createImportance()
	{
		Element newElement = ((Element)this.domNode).addElement("Importance");
		IDom4jNodeObject object = new ImportanceImpl();
		object.setDomNode(newElement);
		return (Importance)object;
	}
	public Importance addImportanceOfRelationType()
	{
		// As with Urgency, nothing here stops the tree from holding several Importance children.
		Element newElement = ((Element)this.domNode).addElement("Importance");
		newElement.addAttribute("xsi:type","RelationType");
		IDom4jNodeObject object = new ImportanceImpl();
		object.setDomNode(newElement);
		return (Importance)object;
	}
	public void removeImportance()
	{
		String xPath = "*[name()='Importance']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node != null )
		{
			node.detach();
		}
	}
	public ConfidentialLevel getConfidentialLevel()
	{
		String xPath = "*[name()='ConfidentialLevel']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new ConfidentialLevelImpl();
		object.setDomNode(node);
		return (ConfidentialLevel)object;
	}
	public ConfidentialLevel createConfidentialLevel()
	{
		Element newElement = ((Element)this.domNode).addElement("ConfidentialLevel");
		IDom4jNodeObject object = new ConfidentialLevelImpl();
		object.setDomNode(newElement);
		return (ConfidentialLevel)object;
	}
	public ConfidentialLevel addConfidentialLevelOfRelationType()
	{
		// Appends a new ConfidentialLevel typed as RelationType; remove the old one first if only
		// one is wanted.
		Element newElement = ((Element)this.domNode).addElement("ConfidentialLevel");
		newElement.addAttribute("xsi:type","RelationType");
		IDom4jNodeObject object = new ConfidentialLevelImpl();
		object.setDomNode(newElement);
		return (ConfidentialLevel)object;
	}
	public void removeConfidentialLevel()
	{
		String xPath = "*[name()='ConfidentialLevel']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node != null )
		{
			node.detach();
		}
	}
	public ValidTime getValidTime()
	{
		String xPath = "*[name()='ValidTime']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new ValidTimeImpl();
		object.setDomNode(node);
		return (ValidTime)object;
	}
	public String getValidTimeText()
	{
		String xPath = "*[name()='ValidTime']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if ( node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	public ValidTime createValidTime()
	{
		Element newElement = ((Element)this.domNode).addElement("ValidTime");
		IDom4jNodeObject object = new ValidTimeImpl();
		object.setDomNode(newElement);
		return (ValidTime)object;
	}
	public ValidTime createValidTimeWithText(String _validTime)
	{
		Element newElement = ((Element)this.domNode).addElement("ValidTime");
		newElement.addText(_validTime==null?null:String.valueOf(_validTime));
		IDom4jNodeObject object = new ValidTimeImpl();
		object.setDomNode(newElement);
		return (ValidTime)object;
	}
	public AdministrationMetaGroup setValidTimeText( String _validTime )
	{
		// The first ValidTime is rewritten, or one is appended when none exists.
		Node node = this.domNode.selectSingleNode("*[name()='ValidTime']");
		if (node == null)
		{
			Element newElement = ((Element)this.domNode).addElement("ValidTime");
			newElement.setText(_validTime==null?null:String.valueOf(_validTime));
		}
		else
		{
			node.setText(_validTime==null?null:String.valueOf(_validTime));
		}
		return this;
	}
	public ValidTime addValidTimeOfDatetimeMetaType()
	{
		Element newElement = ((Element)this.domNode).addElement("ValidTime");
		newElement.addAttribute("xsi:type","DatetimeMetaType");
		IDom4jNodeObject object = new ValidTimeImpl();
		object.setDomNode(newElement);
		return (ValidTime)object;
	}
	public ValidTime addValidTimeOfDateTimeType()
	{
		Element newElement = ((Element)this.domNode).addElement("ValidTime");
		newElement.addAttribute("xsi:type","DateTimeType");
		IDom4jNodeObject object = new ValidTimeImpl();
		object.setDomNode(newElement);
		return (ValidTime)object;
	}
	public void removeValidTime()
	{
		String xPath = "*[name()='ValidTime']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node != null )
		{
			node.detach();
		}
	}
	public InvalidTime getInvalidTime()
	{
		String xPath = "*[name()='InvalidTime']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new InvalidTimeImpl();
		object.setDomNode(node);
		return (InvalidTime)object;
	}
	public String getInvalidTimeText()
	{
		String xPath = "*[name()='InvalidTime']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if ( node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	public InvalidTime createInvalidTime()
	{
		Element newElement = ((Element)this.domNode).addElement("InvalidTime");
		IDom4jNodeObject object = new InvalidTimeImpl();
		object.setDomNode(newElement);
		return (InvalidTime)object;
	}
	public InvalidTime createInvalidTimeWithText(String _invalidTime)
	{
		Element newElement = ((Element)this.domNode).addElement("InvalidTime");
		newElement.addText(_invalidTime==null?null:String.valueOf(_invalidTime));
		IDom4jNodeObject object = new InvalidTimeImpl();
		object.setDomNode(newElement);
		return (InvalidTime)object;
	}
	public AdministrationMetaGroup setInvalidTimeText( String _invalidTime )
	{
		// Same upsert for InvalidTime; ValidTime and InvalidTime are independent children, and
		// nothing here checks one against the other.
		Node node = this.domNode.selectSingleNode("*[name()='InvalidTime']");
		if (node == null)
		{
			Element newElement = ((Element)this.domNode).addElement("InvalidTime");
			newElement.setText(_invalidTime==null?null:String.valueOf(_invalidTime));
		}
		else
		{
			node.setText(_invalidTime==null?null:String.valueOf(_invalidTime));
		}
		return this;
	}
	public InvalidTime addInvalidTimeOfDatetimeMetaType()
	{
		Element newElement = ((Element)this.domNode).addElement("InvalidTime");
		newElement.addAttribute("xsi:type","DatetimeMetaType");
		IDom4jNodeObject object = new InvalidTimeImpl();
		object.setDomNode(newElement);
		return (InvalidTime)object;
	}
	public InvalidTime addInvalidTimeOfDateTimeType()
	{
		Element newElement = ((Element)this.domNode).addElement("InvalidTime");
		newElement.addAttribute("xsi:type","DateTimeType");
		IDom4jNodeObject object = new InvalidTimeImpl();
		object.setDomNode(newElement);
		return (InvalidTime)object;
	}
	public void removeInvalidTime()
	{
		String xPath = "*[name()='InvalidTime']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node != null )
		{
			node.detach();
		}
	}
	public RevisionRecords getRevisionRecords()
	{
		String xPath = "*[name()='RevisionRecords']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new RevisionRecordsImpl();
		object.setDomNode(node);
		return (RevisionRecords)object;
	}
	public RevisionRecords createRevisionRecords()
	{
		// RevisionRecords has only get, create and remove here, with no text accessors or typed
		// variants.
		Element newElement = ((Element)this.domNode).addElement("RevisionRecords");
		IDom4jNodeObject object = new RevisionRecordsImpl();
		object.setDomNode(newElement);
		return (RevisionRecords)object;
	}
	public void removeRevisionRecords()
	{
		String xPath = "*[name()='RevisionRecords']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if ( node != null )
		{
			node.detach();
		}
	}
	public MetaItemNotes addMetaItemNotes()
	{
		// Binds the shared helper to this node on first use and then lets it build the child, so
		// where and how the element is added is decided by the helper.
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		return this.administrationMetaGroupType.addMetaItemNotes();
	}
	public Id addId()
	{
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		// Same lazy binding followed by delegation; the Id variants below differ only in which
		// helper method they call.
		return this.administrationMetaGroupType.addId();
	}
	public Id addIdOfStringMetaType()
	{
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		return this.administrationMetaGroupType.addIdOfStringMetaType();
	}
	public Id addIdOfstring()
	{
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		return this.administrationMetaGroupType.addIdOfstring();
	}
	public Status addStatus()
	{
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		// Delegates like the other add methods; unlike createStatus, the element is built by the
		// helper.
		return this.administrationMetaGroupType.addStatus();
	}
	public Status addStatusOfStringMetaType()
	{
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		return this.administrationMetaGroupType.addStatusOfStringMetaType();
	}
	public Provider addProvider()
	{
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		// Delegates to the helper without setting any xsi:type; use the addProviderOf variants
		// above for a typed Provider.
		return this.administrationMetaGroupType.addProvider();
	}
	public FirstCreateTime addFirstCreateTime()
	{
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		return this.administrationMetaGroupType.addFirstCreateTime();
	}
	public CurrentRevisionTime addCurrentRevisionTime()
	{
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		return this.administrationMetaGroupType.addCurrentRevisionTime();
	}
	public ProcessPriority addProcessPriority()
	{
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		return this.administrationMetaGroupType.addProcessPriority();
	}
	public Urgency addUrgency()
	{
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		return this.administrationMetaGroupType.addUrgency();
	}
	public Importance addImportance()
	{
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		return this.administrationMetaGroupType.addImportance();
	}
	public ConfidentialLevel addConfidentialLevel()
	{
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		return this.administrationMetaGroupType.addConfidentialLevel();
	}
	public ValidTime addValidTime()
	{
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		return this.administrationMetaGroupType.addValidTime();
	}
	public InvalidTime addInvalidTime()
	{
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		return this.administrationMetaGroupType.addInvalidTime();
	}
	public RevisionRecords addRevisionRecords()
	{
		if (this.administrationMetaGroupType.getDomNode() ==null)
		{
			this.administrationMetaGroupType.setDomNode(this.getDomNode());
		}
		// Last delegating add; all of them share the rule that the helper keeps the first node it
		// was given.
		return this.administrationMetaGroupType.addRevisionRecords();
	}
	public int getType()
	{
		// name() matches the attribute's qualified name as written, so only an attribute spelled
		// with the xsi prefix is found.
		String xPath	= "@*[name()='xsi:type']";
		Node node	= this.domNode.selectSingleNode(xPath);
		if ( node == null )
		{
			return -1;
		}
		String value	= node.getText();
		// The value is matched ignoring case: basemetagrouptype gives 1,
		// AdministrationMetaGroupType gives 0, and a missing attribute or any other value gives
		// -1.
		if ( value.equalsIgnoreCase("AdministrationMetaGroupType") )
		{
			return 0;
		}
		if ( value.equalsIgnoreCase("BaseMetaGroupType") )
		{
			return 1;
		}
		return -1;
	}
}
