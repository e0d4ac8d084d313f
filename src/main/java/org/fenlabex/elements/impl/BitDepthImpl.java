/*
 * Wraps one dom4j element behind the BitDepth interface, reading and changing the XML tree
 * directly rather than keeping values of its own. Every method works from the shared domNode, so
 * setDomNode must be called before anything else. The generic XPath helpers resolve paths relative
 * to that node. For node results, they build a wrapper by reflection from the matched element's
 * name. Attribute accessors read and write id, eid, scheme, topicRef and qNameRef, while the Name,
 * Description and Facet groups list, index, append and detach child elements of those names,
 * wrapping each in its Impl class.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseTopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.BitDepth;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.dom4j.Node;

public class BitDepthImpl implements BitDepth, IDom4jNodeObject
{

	/**
	 * The element that all reads and writes go through; it is null until setDomNode is called, and
	 * the methods below dereference it without checking.
	 */
	private Node domNode;
	public Node getDomNode()
	{
		return domNode;
	}
	public void setDomNode(Node domNode)
	{
		this.domNode=domNode;
	}


	public BitDepthImpl()
	{
		super();

	}




	/**
	 * Helper views for the two schema types this element may declare; they are given this
	 * element's node rather than holding one of their own.
	 */
	TopicUseMetaTypeImpl topicUseMetaType=new TopicUseMetaTypeImpl();
	BaseTopicTypeImpl baseTopicType=new BaseTopicTypeImpl();

	public TopicUseMetaType getTopicUseMetaType(){
		// Binds the helper to this element's node on first access only; if setDomNode is later
		// given a different node, the helper keeps the one it got first.
		if(topicUseMetaType.getDomNode()==null){
		 topicUseMetaType.setDomNode(getDomNode());
		}
		return topicUseMetaType;
    }

	public BaseTopicType getBaseTopicType(){
		if(baseTopicType.getDomNode()==null){
		 baseTopicType.setDomNode(getDomNode());
		}
		return baseTopicType;
    }




	/**
	 * 通过从当前节点开始的相对路径来得到一个节点
	 */
	@Override
	public Object getNodeByXPath(String nodeXPath)
	{
		String xPath="";
		final String str_xPath="${nodeXPath}";
		{
			 	// The template holds only the placeholder, so after replacement xPath is exactly
			 	// the caller's path; a null argument becomes the text "null" through
			 	// String.valueOf.
			 	xPath=StringUtil.replace(str_xPath,"${nodeXPath}",String.valueOf(nodeXPath));

				xPath=XPathBuilder.buildLocalPath(xPath);

				// Only the first match in document order is used.
				Node node=domNode.selectSingleNode(xPath);

				if(node==null){
				  	return null;
				}

				String name=node.getName();
				if(name==null) return null;

				IDom4jNodeObject   object=null;
				try
				{
					// The wrapper class is found from the element name: a matched element named
					// Facet yields org.fenlabex.elements.impl.FacetImpl, built through its
					// no-argument constructor and then bound to the matched node.
					object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();

					object.setDomNode(node);
				}
				catch(Exception ex)
				{
			  	 	// A missing class, a failed instantiation or a class that is not an
			  	 	// IDom4jNodeObject all end here, so callers cannot tell them apart from no
			  	 	// match at all.
			  	 	return null;
				}

				return object;
		 }

	}

	/**
	 * 返回一系列特定的节点，	请先判断返回的节点是哪种类型的节点，然后再进行强制类型转换！！
	 */
	@Override
	public List getNodesByXPath(String nodeXPath)
	{
		String xPath="";
		final String str_xPath="${nodeXPath}";
		{
			 	xPath=StringUtil.replace(str_xPath,"${nodeXPath}",String.valueOf(nodeXPath));

				xPath=XPathBuilder.buildLocalPath(xPath);

				List  nodeList=domNode.selectNodes(xPath);

				if(nodeList==null){
				  	return null;
				}

				List   resultList=new ArrayList();

			 for(int i=0;i<nodeList.size();i++)
			{
				// Every match is wrapped the same way getNodeByXPath wraps a single one, in the
				// order selectNodes returns them.
				Node node=(Node) nodeList.get(i);
				IDom4jNodeObject object=null;
				try
				{
					String name=node.getName();
					if(name==null) return null;
					object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
					object.setDomNode(node);
					resultList.add(object);
				}
				catch(Exception ex)
				{
			  	 	// One node that cannot be wrapped makes the whole call return null, and the
			  	 	// wrappers already built for earlier nodes are dropped.
			  	 	return null;
				}


			}

				return resultList;
		 }
	}

	/**
	 * 通过从当前节点开始的相对路径来得到一个节点的文本
	 */
	@Override
	public String getValueByXPath(String nodeXPath)
	{
		String xPath="";
		final String str_xPath="${nodeXPath}";
		{
			 	xPath=StringUtil.replace(str_xPath,"${nodeXPath}",String.valueOf(nodeXPath));

				xPath=XPathBuilder.buildLocalPath(xPath);

				Node node=domNode.selectSingleNode(xPath);

				if(node==null){
				  	return null;
				}

				// dom4j returns the node's own text, not text inside nested elements; for an
				// attribute match it is the attribute value.
				String value=node.getText();

				return value;
		 }

	}


	/**
	 * 返回一系列特定节点的文本
	 */
	@Override
	public List getValuesByXPath(String nodeXPath)
	{
		String xPath="";
		final String str_xPath="${nodeXPath}";
		{
			 	xPath=StringUtil.replace(str_xPath,"${nodeXPath}",String.valueOf(nodeXPath));

				xPath=XPathBuilder.buildLocalPath(xPath);

				List  nodeList=domNode.selectNodes(xPath);

				if(nodeList==null){
				  	return null;
				}

				List   resultList=new ArrayList();
				for(int i=0;i<nodeList.size();i++)
			{
				Node oneNode=(Node)nodeList.get(i);

				try
				{

					// Any exception here discards the partial list and the call returns null
					// instead.
					resultList.add(oneNode.getText());
				}
				catch(Exception ex)
				{
			  	 	return null;
				}
			}

				return resultList;
		 }

	}



	@Override
	public String getXPath()
	{
		// The unique path is absolute from the document root and carries position predicates where
		// siblings share a name, unlike the relative paths the other methods accept.
		return domNode.getUniquePath();
	}

	@Override
	public void setValueByXPath(String nodeXPath,String  text) throws XMLException{

		String xPath="";
		final String str_xPath="${nodeXPath}";

			 	xPath=StringUtil.replace(str_xPath,"${nodeXPath}",String.valueOf(nodeXPath));

				xPath=XPathBuilder.buildLocalPath(xPath);

				Node node=domNode.selectSingleNode(xPath);

				if(node==null){
				  	 // Unlike the getters, a missing node is an error here rather than a null
				  	 // result.
				  	 throw new  NodeNotFoundException();
				}

				String name=node.getName();
			    if(name==null)  throw new  NodeNotFoundException();
				name=name.trim();

					// These four element names get their whole content replaced by a single CDATA
					// section, so markup characters in the text are written out unescaped; the
					// cast requires the match to be an element.
					if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent"))//需要cdata 编码
					{
					List contents=new ArrayList();
					org.dom4j.CDATA	contentNode=	org.dom4j.DocumentHelper.
							createCDATA(text==null?null:String.valueOf(text));
					contents.add(contentNode);

					((org.dom4j.Element)node).setContent(contents);
					}
					else
				{
					// Any other node has its text replaced with the given string.
					node.setText(text);
				}

	}






	@Override
	public String asXML()
	{
		String xPath="";
		final String str_xPath=".";

		{
			 	xPath=XPathBuilder.buildLocalPath(str_xPath);

				Node node=domNode.selectSingleNode(xPath);

				if(node==null){
				  	return null;
				}

				// Serializes the node including its own start and end tags and any children.
				return node.asXML();

		 }
	}


	@Override
	public String getText()
	{
		String xPath="";
		final String str_xPath=".";
		 	xPath=XPathBuilder.buildLocalPath(str_xPath);

				Node node=domNode.selectSingleNode(xPath);

				if(node==null){
				  	return null;
				}
				String value=node.getText();

				return value;
	}



	@Override
	public BitDepth setText(String text)
	{
		String xPath="";
		final String str_xPath=".";
		 xPath=XPathBuilder.buildLocalPath(str_xPath);
		 Node node=domNode.selectSingleNode(xPath);
		 if(node!=null){
		  // If the node cannot be found, nothing changes, yet this is still returned so calls can
		  // be chained.
		  node.setText(text==null?null:String.valueOf(text));
		 }

		return this;
	}


	@Override
	public boolean hasCDATA() throws XMLException
	{
		// Only the direct content list is scanned, so a CDATA section inside a nested child does
		// not count.
		org.dom4j.Element element=(org.dom4j.Element)domNode;
		   List contents=element.content();
		   for(int i=0;i<contents.size();i++){
			   org.dom4j.Node  child=( org.dom4j.Node)contents.get(i);
			   if(child.getNodeType()==org.dom4j.Node.CDATA_SECTION_NODE) return true;
		   }

		return false;

	}


	@Override
	public String getXML()
	{
		String xPath="";
		final String str_xPath=".";
		{
			 	xPath=XPathBuilder.buildLocalPath(str_xPath);

				Node node=domNode.selectSingleNode(xPath);

				if(node==null){
				  	return null;
				}

				// The full serialization, tags included, goes to StringUtil.removeOutsideTag and
				// its result is returned unchanged.
				return	org.fenlabex.StringUtil.removeOutsideTag(node.asXML());

		 }
	}

	@Override
	public String getXMLText()
	{
		String xPath="";
		final String str_xPath=".";
		{
			 	xPath=XPathBuilder.buildLocalPath(str_xPath);

				Node node=domNode.selectSingleNode(xPath);

				if(node==null){
				  	return null;
				}

				// The full serialization is passed through StringUtil.filterAllTag and that result
				// is returned.
				return	StringUtil.filterAllTag(node.asXML());

		 }
	}

	@Override
	public BitDepth setContentCDATA(String content)
	{
		   	// Any previous children, text or CDATA of this element are replaced by the one new
		   	// section.
		   	List contents=new ArrayList();

		    org.dom4j.CDATA	contentNode=	org.dom4j.DocumentHelper.
					createCDATA(content==null?null:String.valueOf(content));

		    contents.add(contentNode);

			((org.dom4j.Element)domNode).setContent(contents);

			return this;

	}


    @Override
	public BitDepth setContentXML(String domXML)  throws XMLException
    {

    	List contents=new ArrayList();
    	// Null is rejected before parsing, with the same message as unparsable input.
    	if(domXML==null){
    		throw new XMLException("输入的字符串不是合法的XML片段");
    	}

    	org.dom4j.Document doc=null;

    	try
    	{
			// Wrapping in a fragment root lets input with several top-level elements, or bare
			// text, parse as one document; for example "<a/><b/>" becomes
			// "<fragment><a/><b/></fragment>".
			String frag="<fragment>"+domXML+"</fragment>";

			doc=org.dom4j.DocumentHelper.parseText(frag);
    	}
    	catch(Exception ex)
    	{
    		// Every parse failure is reported the same way, and the element is left unchanged
    		// because its content is only set after parsing succeeds.
    		throw new XMLException("输入的字符串不是合法的XML片段");
    	}

		org.dom4j.Node  contentNode=doc.getRootElement();

		// All child nodes are kept, so text between them is kept too: "<a/>x<b/>" leaves
		// content [a, x, b].
		List eles=((org.dom4j.Element)contentNode).content();
		for(int i=0;i<eles.size();i++){

			contents.add(eles.get(i));

		}

		((org.dom4j.Element)domNode).setContent(contents);

		return this;

	}


	@Override
	public String getIdAttr()
	{
		String xPath="";
		// A missing attribute gives null rather than an exception.
		final String str_xPath="@id";
		 xPath=XPathBuilder.buildLocalPath(str_xPath);

				Node node=domNode.selectSingleNode(xPath);

				if(node==null){
				  	return null;
				}
				String value=node.getText();

				return value;
	}


	/**
	 * Passing null removes the id attribute, since dom4j's addAttribute drops an attribute given a
	 * null value; otherwise the value replaces any existing one.
	 */
	@Override
	public BitDepth setIdAttr(String id)
	{

		{
			((org.dom4j.Element)domNode).addAttribute("id",id==null?null:String.valueOf(id));
		}
		return this;

	}



	@Override
	public String getEidAttr()
	{
		String xPath="";
		final String str_xPath="@eid";
		 xPath=XPathBuilder.buildLocalPath(str_xPath);

				Node node=domNode.selectSingleNode(xPath);

				if(node==null){
				  	return null;
				}
				String value=node.getText();

				return value;
	}


	/**
	 * Follows the same rule as setIdAttr: a null eid removes the attribute.
	 */
	@Override
	public BitDepth setEidAttr(String eid)
	{

		{
			((org.dom4j.Element)domNode).addAttribute("eid",eid==null?null:String.valueOf(eid));
		}
		return this;

	}



	@Override
	public String getSchemeAttr()
	{
		String xPath="";
		final String str_xPath="@scheme";
		 xPath=XPathBuilder.buildLocalPath(str_xPath);

				Node node=domNode.selectSingleNode(xPath);

				if(node==null){
				  	return null;
				}
				String value=node.getText();

				return value;
	}


	/**
	 * A null scheme removes the attribute; any other value overwrites it.
	 */
	@Override
	public BitDepth setSchemeAttr(String scheme)
	{

		{
			((org.dom4j.Element)domNode).addAttribute("scheme",scheme==null?null:String.valueOf(scheme));
		}
		return this;

	}



	@Override
	public String getTopicRefAttr()
	{
		String xPath="";
		final String str_xPath="@topicRef";
		 xPath=XPathBuilder.buildLocalPath(str_xPath);

				Node node=domNode.selectSingleNode(xPath);

				if(node==null){
				  	return null;
				}
				String value=node.getText();

				return value;
	}


	/**
	 * A null topicRef removes the attribute, as with the other setters.
	 */
	@Override
	public BitDepth setTopicRefAttr(String topicRef)
	{

		{
			((org.dom4j.Element)domNode).addAttribute("topicRef",topicRef==null?null:String.valueOf(topicRef));
		}
		return this;

	}



	@Override
	public String getQNameRefAttr()
	{
		String xPath="";
		final String str_xPath="@qNameRef";
		 xPath=XPathBuilder.buildLocalPath(str_xPath);

				Node node=domNode.selectSingleNode(xPath);

				if(node==null){
				  	return null;
				}
				String value=node.getText();

				return value;
	}


	/**
	 * A null qNameRef removes the attribute, as with the other setters.
	 */
	@Override
	public BitDepth setQNameRefAttr(String qNameRef)
	{

		{
			((org.dom4j.Element)domNode).addAttribute("qNameRef",qNameRef==null?null:String.valueOf(qNameRef));
		}
		return this;

	}




	public void removeName()
	{
	    {
			// Detaches only the first Name child, and later ones stay; name() compares the
			// qualified name, so a prefixed element such as x:Name is not matched.
			final String str_xPath="*[name()='Name']";
			 XPathBuilder.buildLocalPath(str_xPath);

			  Node node=domNode.selectSingleNode(str_xPath);
			  if(node!=null){
				node.detach();
				}

		}

	}


	public Name getName(int   index)
	{
		{
			String xPath="";
			// The index is zero-based while XPath positions start at 1, so index 0 becomes
			// "*[name()='Name'][0+1]", the first Name child; a negative index, or one past the
			// last, matches nothing and gives null.
			final String str_xPath="*[name()='Name'][${index}+1]";
			 xPath=StringUtil.replace(str_xPath,"${index}",String.valueOf(index));
			 XPathBuilder.buildLocalPath(xPath);

			Node node=domNode.selectSingleNode(xPath);

			if(node==null){
			  	return null;
			}

			IDom4jNodeObject  object =new NameImpl();
			object.setDomNode(node);

			return	(Name)object;

		}
	}


	public String getNameText(int   index)
	{
		{
			String xPath="";
			// Takes the same zero-based index as getName and returns the matched Name's own text,
			// or null when there is no such child.
			final String str_xPath="Name[${index}+1]";
			 xPath=StringUtil.replace(str_xPath,"${index}",String.valueOf(index));
			 xPath=XPathBuilder.buildLocalPath(xPath);

			Node node=domNode.selectSingleNode(xPath);

			if(node==null){
			  	return null;
			}
			String value=node.getText();

			return value;
		}
	}


	public List getNameTextList()
	{
		final String str_xPath="*[name()='Name']";
		 XPathBuilder.buildLocalPath(str_xPath);

		List nodeList=domNode.selectNodes(str_xPath);
		List resultList=new ArrayList();

		 for(int i=0;i<nodeList.size();i++)
		{
			Node  oneNode=(Node) nodeList.get(i);


				// Each entry is the element's own text in document order; with no Name children
				// the result is an empty list, not null.
				String value=oneNode.getText();

				resultList.add(value);
			}
		return resultList;


	}


	public List getNameList()
	{
		final String str_xPath="*[name()='Name']";
		 XPathBuilder.buildLocalPath(str_xPath);

		List nodeList=domNode.selectNodes(str_xPath);

		List resultList=new ArrayList();

		 for(int i=0;i<nodeList.size();i++)
		{
			Node  oneNode=(Node) nodeList.get(i);
			IDom4jNodeObject object=null;


			// Each wrapper is a new NameImpl bound to the live node, so changes made through it
			// alter this document.
			object=new NameImpl();
			object.setDomNode(oneNode);

			resultList.add(object);
		}

			return resultList;
	}


	public Name addName()
	{
		// The new element is appended after all existing content, so it becomes the last Name
		// child and getName(getNameList().size()-1) returns it.
		org.dom4j.Element  newElement=((org.dom4j.Element)domNode).addElement("Name");

		IDom4jNodeObject  object =new NameImpl();
		object.setDomNode(newElement);

		return	(Name)object;
	}

	public Name addNameOfNameComponentType()
	{
		org.dom4j.Element  newElement=((org.dom4j.Element)domNode).addElement("Name");
		// The xsi:type attribute on the new child records which schema type it follows; getType
		// reads the same attribute, but on this element, not on its children.
		newElement.addAttribute("xsi:type","NameComponentType");

		IDom4jNodeObject  object =new NameImpl();
		object.setDomNode(newElement);

		return	(Name)object;
	}

	public Name addNameOfLocalStringMetaType()
	{
		org.dom4j.Element  newElement=((org.dom4j.Element)domNode).addElement("Name");
		newElement.addAttribute("xsi:type","LocalStringMetaType");

		IDom4jNodeObject  object =new NameImpl();
		object.setDomNode(newElement);

		return	(Name)object;
	}


	public Name addNameWithText(String text)
	{
		org.dom4j.Element  newElement=((org.dom4j.Element)domNode).addElement("Name");

		// The text goes into the new, otherwise empty element as its only content.
		newElement.addText(text==null?null:String.valueOf(text));

		IDom4jNodeObject  object =new NameImpl();
		object.setDomNode(newElement);

		return	(Name)object;
	}


	public void removeName(int   index)
	{

			String xPath="";
			final String str_xPath="*[name()='Name'][${index}+1]";
			 xPath=StringUtil.replace(str_xPath,"${index}",String.valueOf(index));
			 XPathBuilder.buildLocalPath(xPath);

			  // Detaching shifts the later Name children down, so calling this with index 0 twice
			  // removes the first two.
			  Node node=domNode.selectSingleNode(xPath);
			  if(node!=null){
				node.detach();
				}

	}

	public void removeAllName()
	{
		final String str_xPath="*[name()='Name']";
		 XPathBuilder.buildLocalPath(str_xPath);

		// selectNodes returns its own list of results, so detaching nodes inside the loop does not
		// change what is iterated.
		List nodeList=domNode.selectNodes(str_xPath);

		 for(int i=0;i<nodeList.size();i++)
		{
			Node  node=(Node) nodeList.get(i);

			node.detach();
		}

			return;
	}

public void removeDescription()
	{
	    {
			// Follows the same first-match rule as removeName(), here for Description children.
			final String str_xPath="*[name()='Description']";
			 XPathBuilder.buildLocalPath(str_xPath);

			  Node node=domNode.selectSingleNode(str_xPath);
			  if(node!=null){
				node.detach();
				}

		}

	}


	public Description getDescription(int   index)
	{
		{
			String xPath="";
			// Zero-based as with getName: index 2 becomes position 3, the third Description child,
			// or null if there are fewer.
			final String str_xPath="*[name()='Description'][${index}+1]";
			 xPath=StringUtil.replace(str_xPath,"${index}",String.valueOf(index));
			 XPathBuilder.buildLocalPath(xPath);

			Node node=domNode.selectSingleNode(xPath);

			if(node==null){
			  	return null;
			}

			IDom4jNodeObject  object =new DescriptionImpl();
			object.setDomNode(node);

			return	(Description)object;

		}
	}


	public String getDescriptionText(int   index)
	{
		{
			String xPath="";
			final String str_xPath="Description[${index}+1]";
			 xPath=StringUtil.replace(str_xPath,"${index}",String.valueOf(index));
			 xPath=XPathBuilder.buildLocalPath(xPath);

			Node node=domNode.selectSingleNode(xPath);

			if(node==null){
			  	return null;
			}
			String value=node.getText();

			return value;
		}
	}


	public List getDescriptionTextList()
	{
		final String str_xPath="*[name()='Description']";
		 XPathBuilder.buildLocalPath(str_xPath);

		List nodeList=domNode.selectNodes(str_xPath);
		List resultList=new ArrayList();

		 for(int i=0;i<nodeList.size();i++)
		{
			Node  oneNode=(Node) nodeList.get(i);


				// Each Description's own text is collected in document order; the list is empty
				// when there are none.
				String value=oneNode.getText();

				resultList.add(value);
			}
		return resultList;


	}


	public List getDescriptionList()
	{
		final String str_xPath="*[name()='Description']";
		 XPathBuilder.buildLocalPath(str_xPath);

		List nodeList=domNode.selectNodes(str_xPath);

		List resultList=new ArrayList();

		 for(int i=0;i<nodeList.size();i++)
		{
			Node  oneNode=(Node) nodeList.get(i);
			IDom4jNodeObject object=null;


			// Each wrapper is a new DescriptionImpl sharing the live node.
			object=new DescriptionImpl();
			object.setDomNode(oneNode);

			resultList.add(object);
		}

			return resultList;
	}


	public Description addDescription()
	{
		// The new Description is appended as the last child of this element.
		org.dom4j.Element  newElement=((org.dom4j.Element)domNode).addElement("Description");

		IDom4jNodeObject  object =new DescriptionImpl();
		object.setDomNode(newElement);

		return	(Description)object;
	}

	public Description addDescriptionOfNameComponentType()
	{
		org.dom4j.Element  newElement=((org.dom4j.Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type","NameComponentType");

		IDom4jNodeObject  object =new DescriptionImpl();
		object.setDomNode(newElement);

		return	(Description)object;
	}

	public Description addDescriptionOfLocalStringMetaType()
	{
		// The same xsi:type values as the Name variants, placed on a new Description child.
		org.dom4j.Element  newElement=((org.dom4j.Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type","LocalStringMetaType");

		IDom4jNodeObject  object =new DescriptionImpl();
		object.setDomNode(newElement);

		return	(Description)object;
	}


	public Description addDescriptionWithText(String text)
	{
		org.dom4j.Element  newElement=((org.dom4j.Element)domNode).addElement("Description");

		newElement.addText(text==null?null:String.valueOf(text));

		IDom4jNodeObject  object =new DescriptionImpl();
		object.setDomNode(newElement);

		return	(Description)object;
	}


	public void removeDescription(int   index)
	{

			String xPath="";
			// Only the one matched Description is detached; the later ones move down one index.
			final String str_xPath="*[name()='Description'][${index}+1]";
			 xPath=StringUtil.replace(str_xPath,"${index}",String.valueOf(index));
			 XPathBuilder.buildLocalPath(xPath);

			  Node node=domNode.selectSingleNode(xPath);
			  if(node!=null){
				node.detach();
				}

	}

	public void removeAllDescription()
	{
		final String str_xPath="*[name()='Description']";
		 XPathBuilder.buildLocalPath(str_xPath);

		// The result list is separate from the element's content, so detaching during the loop
		// removes every match.
		List nodeList=domNode.selectNodes(str_xPath);

		 for(int i=0;i<nodeList.size();i++)
		{
			Node  node=(Node) nodeList.get(i);

			node.detach();
		}

			return;
	}

public void removeFacet()
	{
	    {
			// Detaches only the first Facet child, matched by qualified name.
			final String str_xPath="*[name()='Facet']";
			 XPathBuilder.buildLocalPath(str_xPath);

			  Node node=domNode.selectSingleNode(str_xPath);
			  if(node!=null){
				node.detach();
				}

		}

	}


	public Facet getFacet(int   index)
	{
		{
			String xPath="";
			// Index 0 selects the first Facet child; an index out of range gives null.
			final String str_xPath="*[name()='Facet'][${index}+1]";
			 xPath=StringUtil.replace(str_xPath,"${index}",String.valueOf(index));
			 XPathBuilder.buildLocalPath(xPath);

			Node node=domNode.selectSingleNode(xPath);

			if(node==null){
			  	return null;
			}

			IDom4jNodeObject  object =new FacetImpl();
			object.setDomNode(node);

			return	(Facet)object;

		}
	}


	public List getFacetList()
	{
		final String str_xPath="*[name()='Facet']";
		 XPathBuilder.buildLocalPath(str_xPath);

		List nodeList=domNode.selectNodes(str_xPath);

		List resultList=new ArrayList();

		 for(int i=0;i<nodeList.size();i++)
		{
			Node  oneNode=(Node) nodeList.get(i);
			IDom4jNodeObject object=null;


			// Each entry wraps the live Facet node in a new FacetImpl.
			object=new FacetImpl();
			object.setDomNode(oneNode);

			resultList.add(object);
		}

			return resultList;
	}


	public Facet addFacet()
	{
		// The new Facet starts empty and is appended after all existing content.
		org.dom4j.Element  newElement=((org.dom4j.Element)domNode).addElement("Facet");

		IDom4jNodeObject  object =new FacetImpl();
		object.setDomNode(newElement);

		return	(Facet)object;
	}


	public void removeFacet(int   index)
	{

			String xPath="";
			final String str_xPath="*[name()='Facet'][${index}+1]";
			 xPath=StringUtil.replace(str_xPath,"${index}",String.valueOf(index));
			 // Later Facet children shift down one index after the detach.
			 XPathBuilder.buildLocalPath(xPath);

			  Node node=domNode.selectSingleNode(xPath);
			  if(node!=null){
				node.detach();
				}

	}

	public void removeAllFacet()
	{
		final String str_xPath="*[name()='Facet']";
		 XPathBuilder.buildLocalPath(str_xPath);

		// Collects every Facet child first, then detaches each one, so none is skipped.
		List nodeList=domNode.selectNodes(str_xPath);

		 for(int i=0;i<nodeList.size();i++)
		{
			Node  node=(Node) nodeList.get(i);

			node.detach();
		}

			return;
	}


	public int getType()
	{
		// Matches the attribute by its qualified name, so only an attribute literally named
		// xsi:type on this element counts.
		final String str_xPath="@*[name()='xsi:type']";


		Node node=domNode.selectSingleNode(str_xPath);

		if(node==null){
		  	return -1;
		}

		String type=node.getText();

		// The comparison ignores case: "basetopictype" gives 1, while a value such as
		// NameComponentType gives -1, the same as a missing attribute.
		if(type.equalsIgnoreCase("TopicUseMetaType")) return 0;
		if(type.equalsIgnoreCase("BaseTopicType")) return 1;

		return -1;

	}

}
