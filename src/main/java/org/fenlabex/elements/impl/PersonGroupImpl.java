/*
 * Wraps one dom4j element and offers typed reads, appends and removals of its children and
 * attributes, each done by an XPath query relative to that element. Every query and edit goes
 * through the shared domNode field, so setDomNode must be called first, or those calls fail with a
 * NullPointerException. Child wrappers such as NameImpl or MemberImpl are built fresh on each call
 * and bound to the matched or newly appended node, so edits made through them change the same
 * document tree. The delegating add methods pass their work to a PersonGroupTypeImpl view that is
 * lazily bound to the same node. getType reports which of the three type views the element's
 * xsi:type attribute names.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ComplexMetaType;
import org.fenlabex.datatypes.PartyType;
import org.fenlabex.datatypes.PersonGroupType;
import org.fenlabex.datatypes.impl.ComplexMetaTypeImpl;
import org.fenlabex.datatypes.impl.PartyTypeImpl;
import org.fenlabex.datatypes.impl.PersonGroupTypeImpl;
import org.fenlabex.elements.Address;
import org.fenlabex.elements.AddressRef;
import org.fenlabex.elements.ElectronicAddress;
import org.fenlabex.elements.Jurisdiction;
import org.fenlabex.elements.JurisdictionRef;
import org.fenlabex.elements.Member;
import org.fenlabex.elements.MemberRef;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.NameTopic;
import org.fenlabex.elements.PersonGroup;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Implements both the element interface and the node-binding interface, so generic code can bind
 * an instance with setDomNode and callers then use the typed accessors.
 */
public class PersonGroupImpl implements PersonGroup,IDom4jNodeObject{
	/**
	 * The element that every query and edit is relative to; it is null until setDomNode runs.
	 * Setting a new node later does not rebind any of the three type views that have already bound
	 * themselves.
	 */
	private Node domNode = null;
	public Node getDomNode()
	{
		return domNode;
	}
	
	public void setDomNode(Node _domNode)
	{
		domNode = _domNode;
	}
	/**
	 * Three views of the same element under its possible schema types. Each starts unbound, is
	 * bound to domNode on first use by its getter or by a delegating add method, and then keeps
	 * that node.
	 */
	PersonGroupTypeImpl personGroupType = new PersonGroupTypeImpl();
	PartyTypeImpl partyType = new PartyTypeImpl();
	ComplexMetaTypeImpl complexMetaType = new ComplexMetaTypeImpl();
		
	/**
	 * Binds lazily so the view picks up whatever node was set before the first call. The same
	 * instance is returned every time; getPartyType and getComplexMetaType follow the same
	 * pattern.
	 */
	public PersonGroupType getPersonGroupType()
	{
		if(personGroupType.getDomNode()==null)
		{
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType;
	}
		
	public PartyType getPartyType()
	{
		if(partyType.getDomNode()==null)
		{
			partyType.setDomNode(getDomNode());
		}
		return partyType;
	}
		
	public ComplexMetaType getComplexMetaType()
	{
		if(complexMetaType.getDomNode()==null)
		{
			complexMetaType.setDomNode(getDomNode());
		}
		return complexMetaType;
	}

	/**
	 * Resolves a caller-supplied path against domNode and wraps the first match in the wrapper
	 * class named after the element. Returns null when nothing matches, when the matched node has
	 * no name, or when no wrapper can be built.
	 */
	public Object getNodeByXPath(String nodeXPath)
	{
			// The path is dropped into a one-token template. String.valueOf turns a null argument
			// into the literal text null, which is then used as the path.
			String xPath = "${nodeXPath}";
			xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);
			if(node == null)
			{
				return null;
			}
			else
			{

				String name = node.getName();
				if(name==null)
				{
					return null;
				}	
				IDom4jNodeObject nodeObject = null;
				try
				{
					// The element name picks the wrapper class by naming convention: a node named
					// Member becomes org.fenlabex.elements.impl.MemberImpl. Any failure to load,
					// create or cast that class ends in null, the same result as no match.
					nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
					nodeObject.setDomNode(node);
					return nodeObject;
				}catch(Exception ex)
				{
					return null;
				}
			}			
	}
	
	/**
	 * Like getNodeByXPath, but wraps every match. This is all or nothing: if any matched node has
	 * no name or its wrapper cannot be built, the whole call returns null and the wrappers already
	 * built are dropped. A path with no matches gives an empty list.
	 */
	public List getNodesByXPath(String nodeXPath)
	{
			String xPath = "${nodeXPath}";
			xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
			String localPath = XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(localPath);
			if(nodeList == null)
			{
				return null;
			}
			List resultList = new ArrayList();
			for(int i=0;i<nodeList.size();i++)
			{
				Node node = (Node)nodeList.get(i);
				IDom4jNodeObject nodeObject = null;
				try
				{
					String name = node.getName();
					if(name==null)
					{
						return null;
					}	
					nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
					nodeObject.setDomNode(node);
					resultList.add(nodeObject);
				}catch(Exception ex)
				{
					return null;
				}
	
			}
			return resultList;
	}
	
	public String getValueByXPath(String nodeXPath)
	{
			String xPath = "${nodeXPath}";
			xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);
			if(node == null)
			{
				return null;
			}
			String value = node.getText();
			return value;				
	}
	
	/**
	 * Collects the text of every match. No matches give an empty list, and an exception on any
	 * node discards the values already collected and returns null.
	 */
	public List getValuesByXPath(String nodeXPath)
	{
			String xPath = "${nodeXPath}";
			xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
			String localPath = XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(localPath);
			if(nodeList == null)
			{
				return null;
			}
			List resultList = new ArrayList();
			for(int i=0;i<nodeList.size();i++)
			{
				Node oneNode = (Node)nodeList.get(i);
				try
				{
					resultList.add(oneNode.getText());
				}catch(Exception ex)
				{
					return null;
				}
	
			}
			return resultList;
	}
	
	/**
	 * dom4j's unique path from the document root down to domNode. It adds position predicates
	 * where siblings share a name, so the string can locate this same element again.
	 */
	public String getXPath()
	{
			return domNode.getUniquePath();
	}
	
	/**
	 * Writes a value into the first node matched by the path. Unlike the getters, a missing or
	 * nameless match is an error: NodeNotFoundException is thrown and nothing is changed.
	 */
	public void setValueByXPath(String nodeXPath,String value) throws XMLException
	{
			String xPath = "${nodeXPath}";
			xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);
			if(node == null)
			{
				throw new NodeNotFoundException();
			}
			String name = node.getName();
			if(name==null)
			{
				throw new NodeNotFoundException();
			}
			name = name.trim();
			// The name is trimmed before this test. These four element names get their value
			// stored as a single CDATA section, and setContent replaces every existing child of
			// the element with it. Any other node is written through setText.
			if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent"))
			{
				List contents = new ArrayList();
				CDATA contentNode = DocumentHelper.createCDATA(value==null?null:String.valueOf(value));		
				contents.add(contentNode);
				((Element)node).setContent(contents);
			}else
			{
				node.setText(value);	
			}				
	}
	
	/**
	 * The path . selects domNode itself, so this serializes the whole element together with its
	 * attributes and descendants.
	 */
	public String asXML()
	{
			String xPath = ".";
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);
			if(node == null)
			{
				return null;
			}
			return node.asXML();
	}
	
	/**
	 * Returns the id attribute's value, or null when the element has no id attribute; getEidAttr
	 * and getKindAttr work the same way for their attributes.
	 */
	public String getIdAttr()
	{
			String xPath = "@id";
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);
			if(node == null)
			{
				return null;
			}
			String value = node.getText();
			return value;
	}

	/**
	 * addAttribute replaces an existing id in place, and in dom4j a null value removes the
	 * attribute. Returning this lets the id, eid and kind setters be chained.
	 */
	public PersonGroup setIdAttr(String _id)
	{
			((Element)domNode).addAttribute("id",_id==null?null:String.valueOf(_id));
			return this;
	}
	
	public String getEidAttr()
	{
			String xPath = "@eid";
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);
			if(node == null)
			{
				return null;
			}
			String value = node.getText();
			return value;
	}

	public PersonGroup setEidAttr(String _eid)
	{
			((Element)domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
			return this;
	}
	
	public String getKindAttr()
	{
			String xPath = "@kind";
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);
			if(node == null)
			{
				return null;
			}
			String value = node.getText();
			return value;
	}

	public PersonGroup setKindAttr(String _kind)
	{
			((Element)domNode).addAttribute("kind",_kind==null?null:String.valueOf(_kind));
			return this;
	}
	
	/**
	 * Detaches only the first Name child and leaves any later ones; removeAllName clears them all.
	 */
	public void removeName()
	{
			String xPath = "*[name()='Name']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node != null)
			{
				node.detach();
			}
	}
	
	public Name getName(int index)
	{
			// Turns the zero-based index into XPath's one-based position. Index 0 yields
			// *[name()='Name'][0+1], the first Name child, and index 2 yields the third. A
			// negative index or one past the end matches nothing, so null is returned.
			String xPath = "*[name()='Name'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node == null)
			{
				return null;
			}
			// A new wrapper is made on each call, so two calls with the same index give distinct
			// objects over one node.
			IDom4jNodeObject nodeObject = new NameImpl();
			nodeObject.setDomNode(node);
			return (Name)nodeObject;
	}
	
	/**
	 * Selects with the plain Name step instead of the name() test used by getName. Returns only
	 * the text, or null when no child sits at that position.
	 */
	public String getNameText(int index)
	{
			String xPath = "Name[${index}+1]";
			xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);
			if(node == null)
			{
				return null;
			}
			String value = node.getText();
			return value;				
	}
	
	/**
	 * One text entry per Name child. An element without any Name children gives an empty list,
	 * never null.
	 */
	public List getNameTextList()
	{
			String xPath = "*[name()='Name']";
			XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(xPath);
			List resultList = new ArrayList();
			for(int i=0;i<nodeList.size();i++)
			{
				Node oneNode = (Node)nodeList.get(i);
				String value = oneNode.getText();
				resultList.add(value);
			}
			return resultList;
	}
	
	/**
	 * The returned ArrayList is new, so adding to or removing from it leaves the document
	 * unchanged, while edits made through its wrappers do change the tree.
	 */
	public List getNameList()
	{
			String xPath = "*[name()='Name']";
			XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(xPath);
			List resultList = new ArrayList();
			for(int i=0;i<nodeList.size();i++)
			{
				Node oneNode = (Node)nodeList.get(i);
				IDom4jNodeObject nodeObject = new NameImpl();
				nodeObject.setDomNode(oneNode);
				resultList.add(nodeObject);
			}
			return resultList;
	}

	/**
	 * addElement appends after all existing children, so the new Name becomes the highest index
	 * seen by getName.
	 */
	public Name addName()
	{
			Element newElement = ((Element)domNode).addElement("Name");
			IDom4jNodeObject nodeObject = new NameImpl();
			nodeObject.setDomNode(newElement);
			return (Name)nodeObject;
	}

	/**
	 * Same as addName, but the new element also gets an xsi:type attribute with the given prefixed
	 * name and schema type value; addNameOfLocalStringMetaType differs only in that value.
	 */
	public Name addNameOfNameComponentType()
	{
			Element newElement = ((Element)domNode).addElement("Name");
			newElement.addAttribute("xsi:type","NameComponentType");
			IDom4jNodeObject nodeObject = new NameImpl();
			nodeObject.setDomNode(newElement);
			return (Name)nodeObject;
	}

	public Name addNameOfLocalStringMetaType()
	{
			Element newElement = ((Element)domNode).addElement("Name");
			newElement.addAttribute("xsi:type","LocalStringMetaType");
			IDom4jNodeObject nodeObject = new NameImpl();
			nodeObject.setDomNode(newElement);
			return (Name)nodeObject;
	}

	/**
	 * Appends a Name whose text is set when it is created; the returned wrapper points at that new
	 * element.
	 */
	public Name addNameWithText(String value)
	{
			Element newElement = ((Element)domNode).addElement("Name");
			newElement.addText(value==null?null:String.valueOf(value));
			IDom4jNodeObject nodeObject = new NameImpl();
			nodeObject.setDomNode(newElement);
			return (Name)nodeObject;
	}

	/**
	 * Removes the child at a zero-based index, counted as in getName; an index with no match is
	 * ignored. Each removal shifts later Name children down by one, so removing index 0 and then
	 * index 1 removes the first and third of the original children.
	 */
	public void removeName(int index)
	{
			String xPath = "*[name()='Name'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node != null)
			{
				node.detach();
			}
	}
	
	/**
	 * selectNodes returns a separate result list, so detaching each node from its parent does not
	 * shorten the list this loop walks, and every matched Name is removed.
	 */
	public void removeAllName()
	{
			String xPath = "*[name()='Name']";
			XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(xPath);
			for(int i=0;i<nodeList.size();i++)
			{
				Node node = (Node)nodeList.get(i);
				node.detach();
			}
	}
	
	/**
	 * NameTopic children follow the same rules as Name: the no-argument removal drops only the
	 * first one, indices are zero-based, and the add methods append at the end.
	 */
	public void removeNameTopic()
	{
			String xPath = "*[name()='NameTopic']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node != null)
			{
				node.detach();
			}
	}
	
	public NameTopic getNameTopic(int index)
	{
			String xPath = "*[name()='NameTopic'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node == null)
			{
				return null;
			}
			IDom4jNodeObject nodeObject = new NameTopicImpl();
			nodeObject.setDomNode(node);
			return (NameTopic)nodeObject;
	}
	
	public List getNameTopicList()
	{
			String xPath = "*[name()='NameTopic']";
			XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(xPath);
			List resultList = new ArrayList();
			for(int i=0;i<nodeList.size();i++)
			{
				Node oneNode = (Node)nodeList.get(i);
				IDom4jNodeObject nodeObject = new NameTopicImpl();
				nodeObject.setDomNode(oneNode);
				resultList.add(nodeObject);
			}
			return resultList;
	}

	public NameTopic addNameTopic()
	{
			Element newElement = ((Element)domNode).addElement("NameTopic");
			IDom4jNodeObject nodeObject = new NameTopicImpl();
			nodeObject.setDomNode(newElement);
			return (NameTopic)nodeObject;
	}

	/**
	 * Appends a NameTopic that carries an xsi:type attribute; addNameTopic appends one with no
	 * type attribute.
	 */
	public NameTopic addNameTopicOfRelationType()
	{
			Element newElement = ((Element)domNode).addElement("NameTopic");
			newElement.addAttribute("xsi:type","RelationType");
			IDom4jNodeObject nodeObject = new NameTopicImpl();
			nodeObject.setDomNode(newElement);
			return (NameTopic)nodeObject;
	}

	public void removeNameTopic(int index)
	{
			String xPath = "*[name()='NameTopic'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node != null)
			{
				node.detach();
			}
	}
	
	public void removeAllNameTopic()
	{
			String xPath = "*[name()='NameTopic']";
			XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(xPath);
			for(int i=0;i<nodeList.size();i++)
			{
				Node node = (Node)nodeList.get(i);
				node.detach();
			}
	}
	
	/**
	 * Detaches only the first Member child.
	 */
	public void removeMember()
	{
			String xPath = "*[name()='Member']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node != null)
			{
				node.detach();
			}
	}
	
	/**
	 * Zero-based, like getName: index 1 selects the second Member child, and an out-of-range index
	 * returns null.
	 */
	public Member getMember(int index)
	{
			String xPath = "*[name()='Member'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node == null)
			{
				return null;
			}
			IDom4jNodeObject nodeObject = new MemberImpl();
			nodeObject.setDomNode(node);
			return (Member)nodeObject;
	}
	
	/**
	 * One MemberImpl per Member child; the list is empty when there are none.
	 */
	public List getMemberList()
	{
			String xPath = "*[name()='Member']";
			XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(xPath);
			List resultList = new ArrayList();
			for(int i=0;i<nodeList.size();i++)
			{
				Node oneNode = (Node)nodeList.get(i);
				IDom4jNodeObject nodeObject = new MemberImpl();
				nodeObject.setDomNode(oneNode);
				resultList.add(nodeObject);
			}
			return resultList;
	}

	public Member addMember()
	{
			Element newElement = ((Element)domNode).addElement("Member");
			IDom4jNodeObject nodeObject = new MemberImpl();
			nodeObject.setDomNode(newElement);
			return (Member)nodeObject;
	}

	/**
	 * Later Member children move down by one after each removal, so a stored index can point at a
	 * different member afterwards.
	 */
	public void removeMember(int index)
	{
			String xPath = "*[name()='Member'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node != null)
			{
				node.detach();
			}
	}
	
	public void removeAllMember()
	{
			String xPath = "*[name()='Member']";
			XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(xPath);
			for(int i=0;i<nodeList.size();i++)
			{
				Node node = (Node)nodeList.get(i);
				node.detach();
			}
	}
	
	/**
	 * MemberRef children are handled like Name: indexed wrappers, a text list, a wrapper list,
	 * appends, and first-only, indexed or full removal.
	 */
	public void removeMemberRef()
	{
			String xPath = "*[name()='MemberRef']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node != null)
			{
				node.detach();
			}
	}
	
	public MemberRef getMemberRef(int index)
	{
			String xPath = "*[name()='MemberRef'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node == null)
			{
				return null;
			}
			IDom4jNodeObject nodeObject = new MemberRefImpl();
			nodeObject.setDomNode(node);
			return (MemberRef)nodeObject;
	}
	
	/**
	 * Index 1 becomes MemberRef[1+1], the second reference; returns its text, or null if there is
	 * no such child.
	 */
	public String getMemberRefText(int index)
	{
			String xPath = "MemberRef[${index}+1]";
			xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);
			if(node == null)
			{
				return null;
			}
			String value = node.getText();
			return value;				
	}
	
	public List getMemberRefTextList()
	{
			String xPath = "*[name()='MemberRef']";
			XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(xPath);
			List resultList = new ArrayList();
			for(int i=0;i<nodeList.size();i++)
			{
				Node oneNode = (Node)nodeList.get(i);
				String value = oneNode.getText();
				resultList.add(value);
			}
			return resultList;
	}
	
	public List getMemberRefList()
	{
			String xPath = "*[name()='MemberRef']";
			XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(xPath);
			List resultList = new ArrayList();
			for(int i=0;i<nodeList.size();i++)
			{
				Node oneNode = (Node)nodeList.get(i);
				IDom4jNodeObject nodeObject = new MemberRefImpl();
				nodeObject.setDomNode(oneNode);
				resultList.add(nodeObject);
			}
			return resultList;
	}

	public MemberRef addMemberRef()
	{
			Element newElement = ((Element)domNode).addElement("MemberRef");
			IDom4jNodeObject nodeObject = new MemberRefImpl();
			nodeObject.setDomNode(newElement);
			return (MemberRef)nodeObject;
	}

	/**
	 * Appends a new MemberRef holding the given text. Existing references are left as they are, so
	 * calling twice with the same value creates two matching elements.
	 */
	public MemberRef addMemberRefWithText(String value)
	{
			Element newElement = ((Element)domNode).addElement("MemberRef");
			newElement.addText(value==null?null:String.valueOf(value));
			IDom4jNodeObject nodeObject = new MemberRefImpl();
			nodeObject.setDomNode(newElement);
			return (MemberRef)nodeObject;
	}

	public void removeMemberRef(int index)
	{
			String xPath = "*[name()='MemberRef'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node != null)
			{
				node.detach();
			}
	}
	
	public void removeAllMemberRef()
	{
			String xPath = "*[name()='MemberRef']";
			XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(xPath);
			for(int i=0;i<nodeList.size();i++)
			{
				Node node = (Node)nodeList.get(i);
				node.detach();
			}
	}
	
	/**
	 * Treats Jurisdiction as single-valued: only the first Jurisdiction child is wrapped, and null
	 * means the element has none.
	 */
	public Jurisdiction getJurisdiction()
	{
			String xPath = "*[name()='Jurisdiction']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node == null)
			{
				return null;
			}
			IDom4jNodeObject nodeObject = new JurisdictionImpl();
			nodeObject.setDomNode(node);
			return (Jurisdiction)nodeObject;
	}
	
	/**
	 * Always appends, even when a Jurisdiction already exists, and getJurisdiction keeps returning
	 * the earlier one.
	 */
	public Jurisdiction createJurisdiction()
	{
			Element newElement = ((Element) domNode).addElement("Jurisdiction");
			IDom4jNodeObject nodeObject = new JurisdictionImpl();
			nodeObject.setDomNode(newElement);
			return (Jurisdiction)nodeObject;
	}
	
	/**
	 * Removes only the first Jurisdiction child, the same one that getJurisdiction returns.
	 */
	public void removeJurisdiction()
	{
			String xPath = "*[name()='Jurisdiction']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node != null)
			{
				node.detach();
			}
	}

	/**
	 * Wraps the first JurisdictionRef child, or returns null when there is none.
	 */
	public JurisdictionRef getJurisdictionRef()
	{
			String xPath = "*[name()='JurisdictionRef']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node == null)
			{
				return null;
			}
			IDom4jNodeObject nodeObject = new JurisdictionRefImpl();
			nodeObject.setDomNode(node);
			return (JurisdictionRef)nodeObject;
	}
	
	/**
	 * Text of the first JurisdictionRef, or null when it is absent.
	 */
	public String getJurisdictionRefText()
	{
			String xPath = "*[name()='JurisdictionRef']";
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);
			if(node == null)
			{
				return null;
			}
			String value = node.getText();
			return value;				
	}
	
	public JurisdictionRef createJurisdictionRef()
	{
			Element newElement = ((Element) domNode).addElement("JurisdictionRef");
			IDom4jNodeObject nodeObject = new JurisdictionRefImpl();
			nodeObject.setDomNode(newElement);
			return (JurisdictionRef)nodeObject;
	}

	/**
	 * Always appends a new JurisdictionRef with the given text, even when one already exists.
	 */
	public JurisdictionRef createJurisdictionRefWithText(String _jurisdictionRef)
	{
			Element newElement = ((Element) domNode).addElement("JurisdictionRef");
			newElement.addText(_jurisdictionRef==null?null:String.valueOf(_jurisdictionRef));
			IDom4jNodeObject nodeObject = new JurisdictionRefImpl();
			nodeObject.setDomNode(newElement);
			return (JurisdictionRef)nodeObject;
	}
	
	/**
	 * Sets the reference text and creates the JurisdictionRef element only when none exists, so
	 * repeated calls update the first one instead of adding more. Returns this for chaining.
	 */
	public PersonGroup setJurisdictionRefText(String _jurisdictionRef)
	{
			Node node = domNode.selectSingleNode("*[name()='JurisdictionRef']");
			if(node==null)
			{
				Element newElement = ((Element) domNode).addElement("JurisdictionRef");
				newElement.setText(_jurisdictionRef==null?null:String.valueOf(_jurisdictionRef));
			}else
			{
				node.setText(_jurisdictionRef==null?null:String.valueOf(_jurisdictionRef));
			}
			return this;
	}
	
	public void removeJurisdictionRef()
	{
			String xPath = "*[name()='JurisdictionRef']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node != null)
			{
				node.detach();
			}
	}
	
	/**
	 * Address, AddressRef and ElectronicAddress use the same single-valued rules as Jurisdiction:
	 * the getter wraps the first child or returns null, create always appends, and remove drops
	 * only the first child.
	 */
	public Address getAddress()
	{
			String xPath = "*[name()='Address']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node == null)
			{
				return null;
			}
			IDom4jNodeObject nodeObject = new AddressImpl();
			nodeObject.setDomNode(node);
			return (Address)nodeObject;
	}
	
	public Address createAddress()
	{
			Element newElement = ((Element) domNode).addElement("Address");
			IDom4jNodeObject nodeObject = new AddressImpl();
			nodeObject.setDomNode(newElement);
			return (Address)nodeObject;
	}
	
	public void removeAddress()
	{
			String xPath = "*[name()='Address']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node != null)
			{
				node.detach();
			}
	}

	public AddressRef getAddressRef()
	{
			String xPath = "*[name()='AddressRef']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node == null)
			{
				return null;
			}
			IDom4jNodeObject nodeObject = new AddressRefImpl();
			nodeObject.setDomNode(node);
			return (AddressRef)nodeObject;
	}
	
	/**
	 * Text of the first AddressRef, or null when there is none.
	 */
	public String getAddressRefText()
	{
			String xPath = "*[name()='AddressRef']";
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);
			if(node == null)
			{
				return null;
			}
			String value = node.getText();
			return value;				
	}
	
	public AddressRef createAddressRef()
	{
			Element newElement = ((Element) domNode).addElement("AddressRef");
			IDom4jNodeObject nodeObject = new AddressRefImpl();
			nodeObject.setDomNode(newElement);
			return (AddressRef)nodeObject;
	}

	public AddressRef createAddressRefWithText(String _addressRef)
	{
			Element newElement = ((Element) domNode).addElement("AddressRef");
			newElement.addText(_addressRef==null?null:String.valueOf(_addressRef));
			IDom4jNodeObject nodeObject = new AddressRefImpl();
			nodeObject.setDomNode(newElement);
			return (AddressRef)nodeObject;
	}
	
	/**
	 * The same update-or-create step as setJurisdictionRefText, applied to AddressRef.
	 */
	public PersonGroup setAddressRefText(String _addressRef)
	{
			Node node = domNode.selectSingleNode("*[name()='AddressRef']");
			if(node==null)
			{
				Element newElement = ((Element) domNode).addElement("AddressRef");
				newElement.setText(_addressRef==null?null:String.valueOf(_addressRef));
			}else
			{
				node.setText(_addressRef==null?null:String.valueOf(_addressRef));
			}
			return this;
	}
	
	public void removeAddressRef()
	{
			String xPath = "*[name()='AddressRef']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node != null)
			{
				node.detach();
			}
	}
	
	public ElectronicAddress getElectronicAddress()
	{
			String xPath = "*[name()='ElectronicAddress']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node == null)
			{
				return null;
			}
			IDom4jNodeObject nodeObject = new ElectronicAddressImpl();
			nodeObject.setDomNode(node);
			return (ElectronicAddress)nodeObject;
	}
	
	public ElectronicAddress createElectronicAddress()
	{
			Element newElement = ((Element) domNode).addElement("ElectronicAddress");
			IDom4jNodeObject nodeObject = new ElectronicAddressImpl();
			nodeObject.setDomNode(newElement);
			return (ElectronicAddress)nodeObject;
	}
	
	public void removeElectronicAddress()
	{
			String xPath = "*[name()='ElectronicAddress']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(xPath);
			if(node != null)
			{
				node.detach();
			}
	}


	/**
	 * Delegates to the PersonGroupType view after binding it to domNode, so the view works on this
	 * same element. Each delegating method below repeats the bind check because any of them may be
	 * the view's first use.
	 */
	public Jurisdiction addJurisdictionOfPlaceType()
	{
		if(personGroupType.getDomNode()==null)
		{
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addJurisdictionOfPlaceType();
	}

	public Jurisdiction addJurisdiction()
	{
		if(personGroupType.getDomNode()==null)
		{
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addJurisdiction();
	}

	public JurisdictionRef addJurisdictionRefOfReferenceType()
	{
		if(personGroupType.getDomNode()==null)
		{
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addJurisdictionRefOfReferenceType();
	}

	public JurisdictionRef addJurisdictionRef()
	{
		if(personGroupType.getDomNode()==null)
		{
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addJurisdictionRef();
	}

	public Address addAddressOfPlaceType()
	{
		if(personGroupType.getDomNode()==null)
		{
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addAddressOfPlaceType();
	}

	public Address addAddress()
	{
		if(personGroupType.getDomNode()==null)
		{
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addAddress();
	}

	public AddressRef addAddressRefOfReferenceType()
	{
		if(personGroupType.getDomNode()==null)
		{
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addAddressRefOfReferenceType();
	}

	public AddressRef addAddressRef()
	{
		if(personGroupType.getDomNode()==null)
		{
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addAddressRef();
	}

	public ElectronicAddress addElectronicAddress()
	{
		if(personGroupType.getDomNode()==null)
		{
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addElectronicAddress();
	}

	/**
	 * Maps the xsi:type attribute to a code for the type views: PersonGroupType gives 0, PartyType
	 * 1 and ComplexMetaType 2, while a missing attribute or any other value gives -1. The
	 * attribute is found by its literal prefixed name xsi:type.
	 */
	public int getType()
	{
			String xPath = "@*[name()='xsi:type']";
			Node node = domNode.selectSingleNode(xPath);
			if(node == null)
			{
				return -1;
			}
			String value = node.getText();
			// The comparisons ignore case, so xsi:type="partytype" still returns 1.
			if(value.equalsIgnoreCase("PersonGroupType"))
			{
				return 0;
			}else
			if(value.equalsIgnoreCase("PartyType"))
			{
				return 1;
			}else
			if(value.equalsIgnoreCase("ComplexMetaType"))
			{
				return 2;
			}
			return -1;
	}
}
