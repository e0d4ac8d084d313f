/*
 * Wraps one dom4j element that holds characteristic metadata, and reads and edits its attributes
 * and child elements. Common children are found, created, retyped or detached directly on the
 * stored node with name()-based XPath. The text, image, key-frame, graph, multimedia, audio,
 * audio-visual and application fields are forwarded to one helper object per group, and each
 * helper is bound to this same node the first time it is used. Generic XPath methods turn matches
 * into text or into wrapper objects found by class name, and getType maps the xsi:type attribute
 * to a group number. setDomNode must run before anything else, because every lookup and edit
 * starts from the stored node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.AVCIMetaGroupType;
import org.fenlabex.datatypes.AppCIMetaGroupType;
import org.fenlabex.datatypes.AudioCIMetaGroupType;
import org.fenlabex.datatypes.CharacteristicMetaGroupType;
import org.fenlabex.datatypes.GraphCIMetaGroupType;
import org.fenlabex.datatypes.ImageCIMetaGroupType;
import org.fenlabex.datatypes.KeyFrameMetaGroupType;
import org.fenlabex.datatypes.MultimediaCIMetaGroupType;
import org.fenlabex.datatypes.TextCIMetaGroupType;
import org.fenlabex.datatypes.VideoCIMetaGroupType;
import org.fenlabex.datatypes.impl.AVCIMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.AppCIMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.AudioCIMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.CharacteristicMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.GraphCIMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.ImageCIMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.KeyFrameMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.MultimediaCIMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.TextCIMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.VideoCIMetaGroupTypeImpl;
import org.fenlabex.elements.AudioChannelContents;
import org.fenlabex.elements.AudioChannelFormat;
import org.fenlabex.elements.AudioChannelNumber;
import org.fenlabex.elements.AudioDuration;
import org.fenlabex.elements.AudioQuality;
import org.fenlabex.elements.AudioSamplingFrequency;
import org.fenlabex.elements.AudioStartingPoint;
import org.fenlabex.elements.BitDepth;
import org.fenlabex.elements.BitRate;
import org.fenlabex.elements.CameraAngles;
import org.fenlabex.elements.CameraMotions;
import org.fenlabex.elements.CharacteristicMetaGroup;
import org.fenlabex.elements.ColorType;
import org.fenlabex.elements.CreateTool;
import org.fenlabex.elements.DataRate;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.FilmNumber;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.FrameFilePath;
import org.fenlabex.elements.FrameHeight;
import org.fenlabex.elements.FrameWidth;
import org.fenlabex.elements.IsCDATA;
import org.fenlabex.elements.IsMonospaced;
import org.fenlabex.elements.LineCount;
import org.fenlabex.elements.LogContent;
import org.fenlabex.elements.LogTimePoint;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MaxWordsOfLine;
import org.fenlabex.elements.MediaFlag;
import org.fenlabex.elements.MediaNumber;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.Medium;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.NatureSound;
import org.fenlabex.elements.Orientation;
import org.fenlabex.elements.ParaMode;
import org.fenlabex.elements.PixelHeight;
import org.fenlabex.elements.PixelWidth;
import org.fenlabex.elements.Ratio;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.Resolution;
import org.fenlabex.elements.SceneRanges;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.StandardRate;
import org.fenlabex.elements.TimeCodes;
import org.fenlabex.elements.VideoAspectRatio;
import org.fenlabex.elements.VideoDuration;
import org.fenlabex.elements.VideoQuality;
import org.fenlabex.elements.VideoSamplingFormat;
import org.fenlabex.elements.VideoStartingPoint;
import org.fenlabex.elements.WordCount;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

/**
 * <p>Description: 特征元数据对象实现CharacteristicMetaGroup, 并继承所有特征元数据内容</p>
 */

public class CharacteristicMetaGroupImpl implements CharacteristicMetaGroup
,IDom4jNodeObject
{
  /**
   * The element this object reads and edits. Every method except the two accessors dereferences
   * it, so calling any of them while it is still null ends in a NullPointerException rather than
   * an empty result.
   */
  private Node domNode;

  /**
   * Also the value the group helpers copy when they are bound lazily below, so whatever this
   * returns at that moment becomes their node too.
   */
  public Node getDomNode()
  {
    return domNode;
  }

  /**
   * Only replaces this object's own reference. A group helper that was bound earlier keeps its old
   * node, because the binding checks only whether the helper's node is null. To move a wrapper to
   * another element, call this before any group accessor or forwarding method.
   */
  public void setDomNode(Node domNode)
  {
    this.domNode = domNode;
  }

  /**
   * This helper and the nine below each start without a node. They are created eagerly with the
   * object but bound only when a getter or forwarding method first needs them. All of them then
   * share this object's element, so an edit made through one is seen by the others and by this
   * class.
   */
  CharacteristicMetaGroupTypeImpl characteristicMetaGroupType = new CharacteristicMetaGroupTypeImpl();
  TextCIMetaGroupTypeImpl textCIMetaGroupType = new TextCIMetaGroupTypeImpl();
  ImageCIMetaGroupTypeImpl imageCIMetaGroupType = new ImageCIMetaGroupTypeImpl();
  KeyFrameMetaGroupTypeImpl keyFrameMetaGroupType = new KeyFrameMetaGroupTypeImpl();
  GraphCIMetaGroupTypeImpl graphCIMetaGroupType = new GraphCIMetaGroupTypeImpl();
  MultimediaCIMetaGroupTypeImpl multimediaCIMetaGroupType = new MultimediaCIMetaGroupTypeImpl();
  AudioCIMetaGroupTypeImpl audioCIMetaGroupType = new AudioCIMetaGroupTypeImpl();
  AVCIMetaGroupTypeImpl aVCIMetaGroupType = new AVCIMetaGroupTypeImpl();
  /**
   * No forwarding method in this class uses this helper. Video-named fields such as VideoDuration
   * go to the audio-visual helper instead, so this one is reached only through
   * getVideoCIMetaGroupType.
   */
  VideoCIMetaGroupTypeImpl videoCIMetaGroupType = new VideoCIMetaGroupTypeImpl();
  AppCIMetaGroupTypeImpl appCIMetaGroupType = new AppCIMetaGroupTypeImpl();

  /**
   * Returns the shared helper itself, not a copy, so a caller working through it edits the same
   * XML as this wrapper.
   */
  public CharacteristicMetaGroupType
      getCharacteristicMetaGroupType()
  {
    // If this wrapper has no node yet, the helper gets null here and stays unbound. The check then
    // runs again on the next call, so a later setDomNode still reaches it.
    if(characteristicMetaGroupType.getDomNode() == null)
      characteristicMetaGroupType.setDomNode(getDomNode());

    return characteristicMetaGroupType;
  }

  /**
   * Same lazy binding as above, applied to the text helper that serves ParaMode, MaxWordsOfLine,
   * LineCount, IsCDATA and IsMonospaced.
   */
  public TextCIMetaGroupType getTextCIMetaGroupType()
  {
    if(textCIMetaGroupType.getDomNode() == null)
      textCIMetaGroupType.setDomNode(getDomNode());

    return textCIMetaGroupType;
  }

  public ImageCIMetaGroupType getImageCIMetaGroupType()
  {
    if(imageCIMetaGroupType.getDomNode() == null)
      imageCIMetaGroupType.setDomNode(getDomNode());

    return imageCIMetaGroupType;
  }

  /**
   * The key-frame helper is the one behind TimeCodes and FrameFilePath further down.
   */
  public KeyFrameMetaGroupType getKeyFrameMetaGroupType()
  {
    if(keyFrameMetaGroupType.getDomNode() == null)
      keyFrameMetaGroupType.setDomNode(getDomNode());

    return keyFrameMetaGroupType;
  }

  public GraphCIMetaGroupType getGraphCIMetaGroupType()
  {
    if(graphCIMetaGroupType.getDomNode() == null)
      graphCIMetaGroupType.setDomNode(getDomNode());

    return graphCIMetaGroupType;
  }

  public MultimediaCIMetaGroupType
      getMultimediaCIMetaGroupType()
  {
    if(multimediaCIMetaGroupType.getDomNode() == null)
      multimediaCIMetaGroupType.setDomNode(getDomNode());

    return multimediaCIMetaGroupType;
  }

  public AudioCIMetaGroupType getAudioCIMetaGroupType()
  {
    if(audioCIMetaGroupType.getDomNode() == null)
      audioCIMetaGroupType.setDomNode(getDomNode());

    return audioCIMetaGroupType;
  }

  /**
   * The audio-visual helper serves every Video-prefixed field and the camera, scene, system, rate
   * and nature-sound fields below.
   */
  public AVCIMetaGroupType getAVCIMetaGroupType()
  {
    if(aVCIMetaGroupType.getDomNode() == null)
      aVCIMetaGroupType.setDomNode(getDomNode());

    return aVCIMetaGroupType;
  }

  public VideoCIMetaGroupType getVideoCIMetaGroupType()
  {
    if(videoCIMetaGroupType.getDomNode() == null)
      videoCIMetaGroupType.setDomNode(getDomNode());

    return videoCIMetaGroupType;
  }

  public AppCIMetaGroupType getAppCIMetaGroupType()
  {
    if(appCIMetaGroupType.getDomNode() == null)
      appCIMetaGroupType.setDomNode(getDomNode());

    return appCIMetaGroupType;
  }

  /**
   * Resolves a relative XPath against this element and wraps the first match in its own element
   * class. Returns null when nothing matches, when the match has no name, or when no wrapper can
   * be built, so callers cannot tell these three cases apart.
   */
  public Object getNodeByXPath(String nodeXPath)
  {
    // The template is nothing but the placeholder, so after substitution the path is the
    // argument's own text. String.valueOf turns a null argument into the text null, which is then
    // searched for as a name instead of failing here.
    String xPath="${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",
                   String.valueOf(nodeXPath));

    // The same builder step is applied in each of the generic XPath methods, so a path passed to
    // any of them is interpreted the same way.
    String localPath = XPathBuilder.buildLocalPath(xPath);

    // Only the first match in document order is used. With two Format children, the path Format
    // yields the first one and ignores the second.
    Node node = domNode.selectSingleNode(localPath);
    if (node == null)
    {
      return null;
    }

    // Nodes without a name, such as text nodes matched by text(), cannot be mapped to a class and
    // end here with null.
    String name = node.getName();
    if (name == null)
      return null;

    IDom4jNodeObject object = null;
    try
    {
      // The wrapper class is found by naming convention: an element named Format becomes
      // org.fenlabex.elements.impl.FormatImpl. The matched element needs an Impl class of that name in
      // this package, with a public no-argument constructor, that implements IDom4jNodeObject. Any
      // failure here is caught and returned as null, which the caller sees the same way as no
      // match. An attribute such as id resolves to idImpl and so also ends in null.
      object = (IDom4jNodeObject) Class.forName(
      "org.fenlabex.elements.impl." + name +
      "Impl").newInstance();

      object.setDomNode(node);
    }
    catch (Exception ex)
    {
      return null;
    }

    return object;
  }

  /**
   * The list form of getNodeByXPath. It wraps every match in document order, and each wrapper is
   * built with the same naming rule, so a path matching Format and Encoding children yields a
   * FormatImpl and an EncodingImpl in the order they appear.
   */
  public List getNodesByXPath(String nodeXPath)
  {
    String xPath="${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",
                   String.valueOf(nodeXPath));

    String localPath = XPathBuilder.buildLocalPath(xPath);

    List nodeList = domNode.selectNodes(localPath);
    // No match gives an empty result list from the loop below rather than null; null comes only
    // from this check or from a failure inside the loop.
    if (nodeList == null)
    {
      return null;
    }

    List resultList = new ArrayList();
    // Any single failure stops the loop and discards what was already built. If three nodes match
    // and the second has no Impl class, the caller gets null, not a list of one.
    for (int i = 0; i < nodeList.size(); i++)
    {
      Node node = (Node) nodeList.get(i);

      IDom4jNodeObject object = null;
      try
      {
        String name = node.getName();
        // A nameless match, for example a text node, abandons the whole list in the same way as a
        // failed class lookup.
        if (name == null)
          return null;

        object = (IDom4jNodeObject) Class.forName(
        "org.fenlabex.elements.impl." + name +
        "Impl").newInstance();

        object.setDomNode(node);

        resultList.add(object);
      }
      catch (Exception ex)
      {
        return null;
      }
    }
    return resultList;
  }

  public String getValueByXPath(String nodeXPath)
  {
    String xPath="${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",
                   String.valueOf(nodeXPath));

    String localPath = XPathBuilder.buildLocalPath(xPath);

    Node node = domNode.selectSingleNode(localPath);
    if (node == null)
    {
      return null;
    }

    // getText on a dom4j element joins its direct text, so text inside nested child elements is
    // not part of this value.
    String value = node.getText();

    return value;
  }

  /**
   * Collects the text of every match in document order. Unlike getNodesByXPath, no class lookup is
   * involved, so any node kind can be returned, and an empty match gives an empty list.
   */
  public List getValuesByXPath(String nodeXPath)
  {
    String xPath="${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",
                   String.valueOf(nodeXPath));

    String localPath = XPathBuilder.buildLocalPath(xPath);

    List nodeList = domNode.selectNodes(localPath);
    if (nodeList == null)
    {
      return null;
    }

    List resultList = new ArrayList();

    // getText does not depend on the node kind, so the catch below covers only unexpected library
    // failures. When it fires, the partial list is dropped and null is returned.
    for (int i = 0; i < nodeList.size(); i++)
    {
      Node oneNode = (Node) nodeList.get(i);

      try
      {
        String value = oneNode.getText();

        resultList.add(value);
      }
      catch (Exception ex)
      {
        return null;
      }
    }
    return resultList;
  }

  /**
   * The unique path carries position indexes where needed, for example /Root/Group[2], so it can
   * pick this element out again even among siblings with the same name.
   */
  public String getXPath()
  {
    return domNode.getUniquePath();
  }

  /**
   * Writes text into the first node matching the path. Unlike the getters, a miss is reported as
   * NodeNotFoundException instead of being ignored, so callers must create the target first, for
   * example with a create method below.
   */
  public void setValueByXPath(String nodeXPath,String text)
      throws XMLException
  {
    String xPath="${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",
                   String.valueOf(nodeXPath));

    String localPath = XPathBuilder.buildLocalPath(xPath);

    Node node = domNode.selectSingleNode(localPath);
    if (node == null)
    {
      // Thrown both when nothing matches and when the match has no name, so a path ending in
      // text() always fails here.
      throw new NodeNotFoundException();
    }

    // Trimming makes the CDATA check below tolerant of stray spaces in a name. The name on the
    // node itself is not changed.
    String name = node.getName() == null ? null : node.getName().trim();
    if (name == null)
    {
      throw new NodeNotFoundException();
    }
    else if(name.equals("Abstract") ||
         name.equals("Comment")||
         name.equals("DataContent")||
         name.equals("LogContent"))
    {
      // Elements with these four names get their whole content replaced by a single CDATA section
      // holding the text. Existing child elements and text are dropped and attributes stay. For
      // example, LogContent set to a<b> is written as CDATA, so the angle bracket is kept as text
      // and not read as markup.
      List contents = new ArrayList();
      CDATA contentNode = DocumentHelper.createCDATA(text == null
                               ? null :
                                 String.
                                 valueOf(text));
      contents.add(contentNode);
      ((org.dom4j.Element) node).setContent(contents);
    }
    else
    {
      // Every other name goes through setText. An attribute match therefore gets a new attribute
      // value, and an element match gets new text.
      node.setText(text);
    }
  }

  /**
   * The path . selects this element itself, so the result is its full serialisation including its
   * own start and end tags. Null comes back only if that self-lookup finds nothing.
   */
  public String asXML()
  {
    String xPath=".";

    String localPath = XPathBuilder.buildLocalPath(xPath);

    Node node = domNode.selectSingleNode(localPath);
    if (node == null)
    {
      return null;
    }

    return node.asXML();
  }

  /**
   * Reads this element's own text content through the same self-lookup used by asXML.
   */
  public String getText()
  {
    String xPath=".";

    String localPath = XPathBuilder.buildLocalPath(xPath);

    Node node = domNode.selectSingleNode(localPath);
    if (node == null)
    {
      return null;
    }
    String value = node.getText();

    return value;
  }


  /**
   * Returns this wrapper so setters can be chained. If the self-lookup finds nothing, the call
   * changes nothing and still returns this.
   */
  public org.fenlabex.elements.CharacteristicMetaGroup setText(String _text)
  {
    String xPath=".";

    String localPath = XPathBuilder.buildLocalPath(xPath);

    Node node = domNode.selectSingleNode(localPath);
    if (node != null)
      node.setText(_text == null
                   ? null :
                   String.valueOf(_text));
    return this;
  }

  /**
   * Scans only the direct content of this element, so a CDATA section inside a child element is
   * not seen. An element with no content returns false.
   */
  public boolean hasCDATA()
      throws XMLException
  {
    // The stored node is cast to an element here, so this method and the content setters below
    // require domNode to be an element, not an attribute or text node.
    org.dom4j.Element node = (org.dom4j.Element)domNode;

    List contents = node.content();

    for(int i=0;i<contents.size();i++){
      Node child = (Node)contents.get(i);

      // 4 is dom4j's node-type code for a CDATA section. The first one found ends the scan with
      // true.
      if(child.getNodeType() == 4)
        return true;
    }

    return false;
  }

  /**
   * Serialises this element like asXML, then passes the string through StringUtil.removeOutsideTag
   * before returning it.
   */
  public String getXML(){
    String xPath=".";

    String localPath = XPathBuilder.buildLocalPath(xPath);

    Node node = domNode.selectSingleNode(localPath);
    if (node == null)
    {
     return null;
    }

    return StringUtil.removeOutsideTag(node.asXML());
  }

  /**
   * Serialises this element like asXML, then passes the string through StringUtil.filterAllTag
   * before returning it.
   */
  public String getXMLText()
  {
    String xPath=".";

    String localPath = XPathBuilder.buildLocalPath(xPath);

    Node node = domNode.selectSingleNode(localPath);
    if (node == null)
    {
      return null;
    }

    return StringUtil.filterAllTag(node.asXML());
  }

  /**
   * Replaces all content of this element with one CDATA section and keeps the attributes. For
   * example, <X a="1"><B/>t</X> with content v becomes <X a="1"><![CDATA[v]]></X>. Returns this
   * for chaining.
   */
  public CharacteristicMetaGroup setContentCDATA(String content){
    List contents = new ArrayList();
    CDATA contentNode = DocumentHelper.createCDATA(content == null
                               ? null :
                                 String.
                                 valueOf(content));
    contents.add(contentNode);
    ((org.dom4j.Element) domNode).setContent(contents);

    return this;
  }

  /**
   * Parses a markup fragment and makes its nodes the new content of this element. Nothing is
   * changed unless parsing succeeds, because the content is replaced only after the parse has
   * passed.
   */
  public CharacteristicMetaGroup setContentXML(String domXML)
  throws XMLException
  {
    List contents = new ArrayList();

    // A null fragment is rejected before parsing, with the same exception type and message as a
    // parse failure.
    if(domXML == null)
      throw new XMLException("输入的字符串不是合法的XML片段");

    //校验Xml
    Document doc = null;

    try{
      // Wrapping gives the parser a single root, so fragments with several top-level nodes or bare
      // text parse too. For example, <A/><B/> alone has two roots and is not a document, but
      // <fragment><A/><B/></fragment> is.
      String frag = "<fragment>"+domXML+"</fragment>";

      doc = DocumentHelper.parseText(frag);
    }
    catch(Exception ex){
      // Any parser error, whether from bad nesting, an undeclared prefix or an unescaped
      // ampersand, is turned into XMLException with the same message.
      throw new XMLException("输入的字符串不是合法的XML片段");
    }

    Node contentNode = doc.getRootElement();

    // All children of the fragment are kept. Text or comments between them are kept too,
    // so "x<A/>y" leaves x, <A/> and y. The kept nodes then replace all existing content of this
    // element, while its attributes stay as they are.
    List elements = ((org.dom4j.Element)contentNode).content();
    for(int i=0;i<elements.size();i++){
      contents.add(elements.get(i));
    }

    ((org.dom4j.Element) domNode).setContent(contents);

    return this;
  }

  /**
   * Reads the id attribute through the builder path. It returns null when the attribute is absent
   * and an empty string when it is present but empty.
   */
  public String getIdAttr()
  {
    String xPath="@id";

    String localPath = XPathBuilder.buildLocalPath(xPath);

    Node node = domNode.selectSingleNode(localPath);
    if (node == null)
      return null;
    String value = node.getText();

    return value;
  }

  /**
   * Sets the id attribute on this element, overwriting any existing value, and returns this so
   * calls can be chained.
   */
  public org.fenlabex.elements.CharacteristicMetaGroup setIdAttr(String _id)
  {
    ( (org.dom4j.Element) domNode).addAttribute("id",
        _id == null ? null : String.valueOf(_id));
    return
        this;
  }

  /**
   * Same lookup as getIdAttr, but for the eid attribute.
   */
  public String getEidAttr()
  {
    String xPath="@eid";

    String localPath = XPathBuilder.buildLocalPath(xPath);

    Node node = domNode.selectSingleNode(localPath);
    if (node == null)
      return null;
    String value = node.getText();

    return value;
  }

  /**
   * Writes the eid attribute in the same way setIdAttr writes id, and returns this for chaining.
   */
  public org.fenlabex.elements.CharacteristicMetaGroup setEidAttr(String _eid)
  {
    ( (org.dom4j.Element) domNode).addAttribute("eid",
        _eid == null ? null : String.valueOf(_eid));
    return
        this;
  }

  /**
   * Wraps the first MetaItemNotes child, or returns null if there is none. A new wrapper is built
   * on every call, but each one points at the same element, so edits through any of them land in
   * the same XML.
   */
  public org.fenlabex.elements.MetaItemNotes getMetaItemNotes()
  {
    // name() compares the qualified name, so this matches an unprefixed MetaItemNotes child
    // whatever its namespace, but not a prefixed one such as x:MetaItemNotes.
    String xPath="*[name()='MetaItemNotes']";

    String localPath = XPathBuilder.buildLocalPath(xPath);

    // The raw name() expression is evaluated directly against this element, which yields the first
    // matching child in document order.
    Node node = domNode.selectSingleNode(xPath);
    if (node == null)
    {
      return null;
    }

    // The wrapper class is chosen here at compile time, unlike the generic XPath methods that look
    // classes up by name.
    IDom4jNodeObject object = new MetaItemNotesImpl();
    object.setDomNode(node);

    return (MetaItemNotes)object;
  }

  /**
   * Always appends a new child at the end of this element, even if one already exists. Calling it
   * twice leaves two MetaItemNotes, and getMetaItemNotes then still returns the first.
   */
  public org.fenlabex.elements.MetaItemNotes createMetaItemNotes()
  {
    org.dom4j.Element newElement = ( (org.dom4j.Element)
                                domNode).addElement(
        "MetaItemNotes")
    ;

    IDom4jNodeObject object = new MetaItemNotesImpl();
    object.setDomNode(newElement);

    return (MetaItemNotes)object;
  }

  /**
   * Removes only the first MetaItemNotes child. With two present, one call leaves one, and a
   * second call is needed to clear both. With none present, it does nothing.
   */
  public void removeMetaItemNotes()
  {
    String xPath="*[name()='MetaItemNotes']";

    String localPath = XPathBuilder.buildLocalPath(xPath);

    Node node = domNode.selectSingleNode(xPath);
    if (node == null)
    {
      return;
    }

    // detach unlinks the node from this element. A wrapper obtained earlier still holds the
    // detached node, so edits through it no longer reach this document.
    node.detach();
    return;
  }

    /**
     * Same lookup and wrapping as getMetaItemNotes, but for the first Format child.
     */
    public org.fenlabex.elements.Format getFormat() {
        String xPath = "*[name()='Format']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }

        IDom4jNodeObject object = new FormatImpl();
        object.setDomNode(node);

        return (Format) object;
    }

    /**
     * Appends a plain Format child without any type attribute. Repeated calls add siblings rather
     * than replacing the existing one.
     */
    public org.fenlabex.elements.Format createFormat() {
        org.dom4j.Element newElement = ((org.dom4j.Element) domNode).addElement(
                "Format")
                        ;

        IDom4jNodeObject object = new FormatImpl();
        object.setDomNode(newElement);

        return (Format) object;
    }

    /**
     * Like createFormat, but the new child is marked with xsi:type RelationType. Any existing
     * Format children are left as they are.
     */
    public org.fenlabex.elements.Format addFormatOfRelationType() {
        org.dom4j.Element newElement = ((org.dom4j.Element) domNode).
                                     addElement(
                "Format")
                        ;

        // The attribute is added by its qualified name. This call does not declare the xsi prefix,
        // so whether it is declared depends on the enclosing document.
        newElement.addAttribute("xsi:type", "RelationType");

        IDom4jNodeObject object = new FormatImpl();
        object.setDomNode(newElement);

        return (Format) object;
    }

    /**
     * Detaches the first Format child, if any. Later Format siblings move up and become the one
     * that getFormat returns.
     */
    public void removeFormat() {
        String xPath = "*[name()='Format']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return;
        }

        node.detach();
        return;
    }

    /**
     * Wraps the first Rendition child, or returns null when there is none.
     */
    public org.fenlabex.elements.Rendition getRendition() {
        String xPath = "*[name()='Rendition']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }

        IDom4jNodeObject object = new RenditionImpl();
        object.setDomNode(node);

        return (Rendition) object;
    }

    /**
     * Returns the text of the first Rendition child without wrapping it. An empty <Rendition/>
     * gives an empty string, while a missing one gives null.
     */
    public String getRenditionText() {
        String xPath = "*[name()='Rendition']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }

        String value = node.getText();

        return value;
    }

    /**
     * Appends an empty Rendition child every time it is called.
     */
    public org.fenlabex.elements.Rendition createRendition() {
        org.dom4j.Element newElement = ((org.dom4j.Element) domNode).addElement(
                "Rendition")
                        ;

        IDom4jNodeObject object = new RenditionImpl();
        object.setDomNode(newElement);

        return (Rendition) object;
    }

    /**
     * Appends a Rendition child and fills it with the given text in one step. Like
     * createRendition, it adds a sibling even when one exists.
     */
    public org.fenlabex.elements.Rendition createRenditionWithText(String _rendition) {
        org.dom4j.Element newElement = ((org.dom4j.Element) domNode).addElement(
                "Rendition")
                        .addText(_rendition == null
                                 ? null : String.valueOf(_rendition));

        IDom4jNodeObject object = new RenditionImpl();
        object.setDomNode(newElement);

        return (Rendition) object;
    }

    /**
     * Upsert: it rewrites the text of the first Rendition if one exists, and otherwise creates
     * one. Calling it twice with r1 and then r2 leaves a single Rendition holding r2, unlike
     * createRenditionWithText, which would leave two.
     */
    public org.fenlabex.elements.CharacteristicMetaGroup setRenditionText(String _rendition) {
        Node node = domNode.selectSingleNode("*[name()='Rendition']");
        if (node == null) {
            org.dom4j.Element newElement = ((org.dom4j.Element) domNode).addElement(
                "Rendition");
            newElement.setText(_rendition == null
                         ? null : String.valueOf(_rendition));
        } else {
            // Only the first Rendition is rewritten. Any further Rendition siblings keep their old
            // text.
            node.setText(_rendition == null ? null : String.valueOf(_rendition));
        }
        return this;
    }

    /**
     * Detaches the first Rendition child only, or does nothing if there is none.
     */
    public void removeRendition() {
        String xPath = "*[name()='Rendition']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return;
        }

        node.detach();
        return;
    }

    /**
     * Wraps the first MediaType child, or returns null when none exists.
     */
    public org.fenlabex.elements.MediaType getMediaType() {
        String xPath = "*[name()='MediaType']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }

        IDom4jNodeObject object = new MediaTypeImpl();
        object.setDomNode(node);

        return (MediaType) object;
    }

    public org.fenlabex.elements.MediaType createMediaType() {
        org.dom4j.Element newElement = ((org.dom4j.Element) domNode).addElement(
                "MediaType")
                        ;

        IDom4jNodeObject object = new MediaTypeImpl();
        object.setDomNode(newElement);

        return (MediaType) object;
    }

    /**
     * Appends a MediaType child marked with xsi:type RelationType, the same way
     * addFormatOfRelationType does for Format.
     */
    public org.fenlabex.elements.MediaType addMediaTypeOfRelationType() {
        org.dom4j.Element newElement = ((org.dom4j.Element) domNode).
                                     addElement(
                "MediaType")
                        ;

        newElement.addAttribute("xsi:type", "RelationType");

        IDom4jNodeObject object = new MediaTypeImpl();
        object.setDomNode(newElement);

        return (MediaType) object;
    }

    /**
     * Detaches the first MediaType child. A second call is needed for each further MediaType
     * sibling.
     */
    public void removeMediaType() {
        String xPath = "*[name()='MediaType']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return;
        }

        node.detach();
        return;
    }

    /**
     * Wraps the first WordCount child, or returns null when there is none.
     */
    public org.fenlabex.elements.WordCount getWordCount() {
        String xPath = "*[name()='WordCount']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }

        IDom4jNodeObject object = new WordCountImpl();
        object.setDomNode(node);

        return (WordCount) object;
    }

    /**
     * Returns the count exactly as written, with no number parsing, so a value such as 12 words
     * comes back unchanged and an empty element gives an empty string.
     */
    public String getWordCountText() {
        String xPath = "*[name()='WordCount']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }

        String value = node.getText();

        return value;
    }

    public org.fenlabex.elements.WordCount createWordCount() {
        org.dom4j.Element newElement = ((org.dom4j.Element) domNode).addElement(
                "WordCount")
                        ;

        IDom4jNodeObject object = new WordCountImpl();
        object.setDomNode(newElement);

        return (WordCount) object;
    }

    /**
     * Appends a WordCount child that already holds the given text, even when another WordCount
     * exists.
     */
    public org.fenlabex.elements.WordCount createWordCountWithText(String _wordCount) {
        org.dom4j.Element newElement = ((org.dom4j.Element) domNode).addElement(
                "WordCount")
                        .addText(_wordCount == null
                                 ? null : String.valueOf(_wordCount));

        IDom4jNodeObject object = new WordCountImpl();
        object.setDomNode(newElement);

        return (WordCount) object;
    }

    /**
     * Same upsert rule as setRenditionText. With <WordCount>10</WordCount> present, passing 12
     * rewrites it in place, and with none present it adds <WordCount>12</WordCount>.
     */
    public org.fenlabex.elements.CharacteristicMetaGroup setWordCountText(String _wordCount) {
        Node node = domNode.selectSingleNode("*[name()='WordCount']");
        if (node == null) {
            org.dom4j.Element newElement = ((org.dom4j.Element) domNode).addElement(
                "WordCount");
            newElement.setText(_wordCount == null
                         ? null : String.valueOf(_wordCount));
        } else {
            node.setText(_wordCount == null ? null : String.valueOf(_wordCount));
        }
        return this;
    }

    public void removeWordCount() {
        String xPath = "*[name()='WordCount']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return;
        }

        node.detach();
        return;
    }

    /**
     * Wraps the first SizeInBytes child, or returns null when none exists.
     */
    public org.fenlabex.elements.SizeInBytes getSizeInBytes() {
        String xPath = "*[name()='SizeInBytes']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }

        IDom4jNodeObject object = new SizeInBytesImpl();
        object.setDomNode(node);

        return (SizeInBytes) object;
    }

    /**
     * Returns the raw text of the first SizeInBytes child, with no numeric check, so the caller
     * has to parse the size itself.
     */
    public String getSizeInBytesText() {
        String xPath = "*[name()='SizeInBytes']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }

        String value = node.getText();

        return value;
    }

    public org.fenlabex.elements.SizeInBytes createSizeInBytes() {
        org.dom4j.Element newElement = ((org.dom4j.Element) domNode).addElement(
                "SizeInBytes")
                        ;

        IDom4jNodeObject object = new SizeInBytesImpl();
        object.setDomNode(newElement);

        return (SizeInBytes) object;
    }

    public org.fenlabex.elements.SizeInBytes createSizeInBytesWithText(String _sizeInBytes) {
        org.dom4j.Element newElement = ((org.dom4j.Element) domNode).addElement(
                "SizeInBytes")
                        .addText(_sizeInBytes == null
                                 ? null : String.valueOf(_sizeInBytes));

        IDom4jNodeObject object = new SizeInBytesImpl();
        object.setDomNode(newElement);

        return (SizeInBytes) object;
    }

    /**
     * Rewrites the first SizeInBytes child, or creates it, with the given text, following the same
     * upsert rule as the other text setters.
     */
    public org.fenlabex.elements.CharacteristicMetaGroup setSizeInBytesText(String _sizeInBytes) {
        Node node = domNode.selectSingleNode("*[name()='SizeInBytes']");
        if (node == null) {
            org.dom4j.Element newElement = ((org.dom4j.Element) domNode).addElement(
                "SizeInBytes");
            newElement.setText(_sizeInBytes == null
                         ? null : String.valueOf(_sizeInBytes));
        } else {
            node.setText(_sizeInBytes == null ? null : String.valueOf(_sizeInBytes));
        }
        return this;
    }

    public void removeSizeInBytes() {
        String xPath = "*[name()='SizeInBytes']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return;
        }

        node.detach();
        return;
    }

    /**
     * Wraps the first Encoding child, or returns null when there is none.
     */
    public org.fenlabex.elements.Encoding getEncoding() {
        String xPath = "*[name()='Encoding']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }

        IDom4jNodeObject object = new EncodingImpl();
        object.setDomNode(node);

        return (Encoding) object;
    }

    public org.fenlabex.elements.Encoding createEncoding() {
        org.dom4j.Element newElement = ((org.dom4j.Element) domNode).addElement(
                "Encoding")
                        ;

        IDom4jNodeObject object = new EncodingImpl();
        object.setDomNode(newElement);

        return (Encoding) object;
    }

    /**
     * Appends an Encoding child marked with xsi:type RelationType and leaves existing Encoding
     * siblings untouched.
     */
    public org.fenlabex.elements.Encoding addEncodingOfRelationType() {
        org.dom4j.Element newElement = ((org.dom4j.Element) domNode).
                                     addElement(
                "Encoding")
                        ;

        newElement.addAttribute("xsi:type", "RelationType");

        IDom4jNodeObject object = new EncodingImpl();
        object.setDomNode(newElement);

        return (Encoding) object;
    }

    public void removeEncoding() {
        String xPath = "*[name()='Encoding']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return;
        }

        node.detach();
        return;
    }

    /**
     * Wraps the first MIMEType child, or returns null when none exists.
     */
    public org.fenlabex.elements.MIMEType getMIMEType() {
        String xPath = "*[name()='MIMEType']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }

        IDom4jNodeObject object = new MIMETypeImpl();
        object.setDomNode(node);

        return (MIMEType) object;
    }

    public org.fenlabex.elements.MIMEType createMIMEType() {
        org.dom4j.Element newElement = ((org.dom4j.Element) domNode).addElement(
                "MIMEType")
                        ;

        IDom4jNodeObject object = new MIMETypeImpl();
        object.setDomNode(newElement);

        return (MIMEType) object;
    }

    /**
     * Appends a MIMEType child marked with xsi:type RelationType, the same way the Format and
     * Encoding variants do.
     */
    public org.fenlabex.elements.MIMEType addMIMETypeOfRelationType() {
        org.dom4j.Element newElement = ((org.dom4j.Element) domNode).
                                     addElement(
                "MIMEType")
                        ;

        newElement.addAttribute("xsi:type", "RelationType");

        IDom4jNodeObject object = new MIMETypeImpl();
        object.setDomNode(newElement);

        return (MIMEType) object;
    }

    /**
     * Detaches the first MIMEType child, or does nothing when there is none.
     */
    public void removeMIMEType() {
        String xPath = "*[name()='MIMEType']";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return;
        }

        node.detach();
        return;
    }

    //添加元數據内容
    public MetaItemNotes addMetaItemNotes() {
        // The add methods from here to addMIMEType build their child through the characteristic
        // helper, not directly on the element as the create methods above do. The helper is bound
        // first so that its add acts on this same node.
        if (characteristicMetaGroupType.getDomNode() == null) {
            characteristicMetaGroupType.setDomNode(getDomNode());
        }

        return characteristicMetaGroupType.addMetaItemNotes();
    }

    /**
     * Bound on demand like addMetaItemNotes. The element it adds is produced by the helper's
     * addFormat, not by createFormat in this class.
     */
    public Format addFormat() {
        if (characteristicMetaGroupType.getDomNode() == null) {
            characteristicMetaGroupType.setDomNode(getDomNode());
        }

        return characteristicMetaGroupType.addFormat();
    }

    public Rendition addRendition() {
        if (characteristicMetaGroupType.getDomNode() == null) {
            characteristicMetaGroupType.setDomNode(getDomNode());
        }

        return characteristicMetaGroupType.addRendition();
    }

    public MediaType addMediaType() {
        if (characteristicMetaGroupType.getDomNode() == null) {
            characteristicMetaGroupType.setDomNode(getDomNode());
        }

        return characteristicMetaGroupType.addMediaType();
    }

    public WordCount addWordCount() {
        if (characteristicMetaGroupType.getDomNode() == null) {
            characteristicMetaGroupType.setDomNode(getDomNode());
        }

        return characteristicMetaGroupType.addWordCount();
    }

    public SizeInBytes addSizeInBytes() {
        if (characteristicMetaGroupType.getDomNode() == null) {
            characteristicMetaGroupType.setDomNode(getDomNode());
        }

        return characteristicMetaGroupType.addSizeInBytes();
    }

    public Encoding addEncoding() {
        if (characteristicMetaGroupType.getDomNode() == null) {
            characteristicMetaGroupType.setDomNode(getDomNode());
        }

        return characteristicMetaGroupType.addEncoding();
    }

    public MIMEType addMIMEType() {
        if (characteristicMetaGroupType.getDomNode() == null) {
            characteristicMetaGroupType.setDomNode(getDomNode());
        }

        return characteristicMetaGroupType.addMIMEType();
    }


    /**
     * The text-group fields from here to addIsMonospaced are forwarded to the text helper. None of
     * them checks getType, so they can be called whatever xsi:type this element carries.
     */
    public ParaMode getParaMode() {
        if (textCIMetaGroupType.getDomNode() == null) {
            textCIMetaGroupType.setDomNode(getDomNode());
        }

        return textCIMetaGroupType.getParaMode();
    }

    /**
     * Any XMLException comes from the helper's removal and is passed on to the caller unchanged.
     */
    public void removeParaMode() throws XMLException {
        if (textCIMetaGroupType.getDomNode() == null) {
            textCIMetaGroupType.setDomNode(getDomNode());
        }

        textCIMetaGroupType.removeParaMode();
    }

    /**
     * Binding happens on every call path, so whichever text method is called first attaches the
     * helper, and later calls skip the assignment.
     */
    public ParaMode addParaMode() {
        if (textCIMetaGroupType.getDomNode() == null) {
            textCIMetaGroupType.setDomNode(getDomNode());
        }

        return textCIMetaGroupType.addParaMode();
    }

    public MaxWordsOfLine getMaxWordsOfLine() {
        if (textCIMetaGroupType.getDomNode() == null) {
            textCIMetaGroupType.setDomNode(getDomNode());
        }

        return textCIMetaGroupType.getMaxWordsOfLine();
    }

    public void removeMaxWordsOfLine() throws XMLException {
        if (textCIMetaGroupType.getDomNode() == null) {
            textCIMetaGroupType.setDomNode(getDomNode());
        }

        textCIMetaGroupType.removeMaxWordsOfLine();
    }

    public MaxWordsOfLine addMaxWordsOfLine() {
        if (textCIMetaGroupType.getDomNode() == null) {
            textCIMetaGroupType.setDomNode(getDomNode());
        }

        return textCIMetaGroupType.addMaxWordsOfLine();
    }

    public LineCount getLineCount() {
        if (textCIMetaGroupType.getDomNode() == null) {
            textCIMetaGroupType.setDomNode(getDomNode());
        }

        return textCIMetaGroupType.getLineCount();
    }

    public void removeLineCount() throws XMLException {
        if (textCIMetaGroupType.getDomNode() == null) {
            textCIMetaGroupType.setDomNode(getDomNode());
        }

        textCIMetaGroupType.removeLineCount();
    }

    public LineCount addLineCount() {
        if (textCIMetaGroupType.getDomNode() == null) {
            textCIMetaGroupType.setDomNode(getDomNode());
        }

        return textCIMetaGroupType.addLineCount();
    }

    public IsCDATA getIsCDATA() {
        if (textCIMetaGroupType.getDomNode() == null) {
            textCIMetaGroupType.setDomNode(getDomNode());
        }

        return textCIMetaGroupType.getIsCDATA();
    }

    public void removeIsCDATA() throws XMLException {
        if (textCIMetaGroupType.getDomNode() == null) {
            textCIMetaGroupType.setDomNode(getDomNode());
        }

        textCIMetaGroupType.removeIsCDATA();
    }

    public IsCDATA addIsCDATA() {
        if (textCIMetaGroupType.getDomNode() == null) {
            textCIMetaGroupType.setDomNode(getDomNode());
        }

        return textCIMetaGroupType.addIsCDATA();
    }

    public IsMonospaced getIsMonospaced() {
        if (textCIMetaGroupType.getDomNode() == null) {
            textCIMetaGroupType.setDomNode(getDomNode());
        }

        return textCIMetaGroupType.getIsMonospaced();
    }

    public void removeIsMonospaced() throws XMLException {
        if (textCIMetaGroupType.getDomNode() == null) {
            textCIMetaGroupType.setDomNode(getDomNode());
        }

        textCIMetaGroupType.removeIsMonospaced();
    }

    public IsMonospaced addIsMonospaced() {
        if (textCIMetaGroupType.getDomNode() == null) {
            textCIMetaGroupType.setDomNode(getDomNode());
        }

        return textCIMetaGroupType.addIsMonospaced();
    }

    /**
     * ColorType, Orientation, PixelWidth, PixelHeight, Resolution and FilmNumber are forwarded to
     * the image helper, which is bound to this element on first use.
     */
    public ColorType getColorType() {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        return imageCIMetaGroupType.getColorType();
    }

    public void removeColorType() throws XMLException {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        imageCIMetaGroupType.removeColorType();
    }

    public ColorType addColorType() {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        return imageCIMetaGroupType.addColorType();
    }

    public Orientation getOrientation() {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        return imageCIMetaGroupType.getOrientation();
    }

    public void removeOrientation() throws XMLException {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        imageCIMetaGroupType.removeOrientation();
    }

    public Orientation addOrientation() {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        return imageCIMetaGroupType.addOrientation();
    }

    public PixelWidth getPixelWidth() {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        return imageCIMetaGroupType.getPixelWidth();
    }

    public void removePixelWidth() throws XMLException {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        imageCIMetaGroupType.removePixelWidth();
    }

    public PixelWidth addPixelWidth() {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        return imageCIMetaGroupType.addPixelWidth();
    }

    public PixelHeight getPixelHeight() {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        return imageCIMetaGroupType.getPixelHeight();
    }

    public void removePixelHeight() throws XMLException {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        imageCIMetaGroupType.removePixelHeight();
    }

    public PixelHeight addPixelHeight() {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        return imageCIMetaGroupType.addPixelHeight();
    }

    public Resolution getResolution() {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        return imageCIMetaGroupType.getResolution();
    }

    public void removeResolution() throws XMLException {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        imageCIMetaGroupType.removeResolution();
    }

    public Resolution addResolution() {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        return imageCIMetaGroupType.addResolution();
    }

    public FilmNumber getFilmNumber() {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        return imageCIMetaGroupType.getFilmNumber();
    }

    public void removeFilmNumber() throws XMLException {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        imageCIMetaGroupType.removeFilmNumber();
    }

    public FilmNumber addFilmNumber() {
        if (imageCIMetaGroupType.getDomNode() == null) {
            imageCIMetaGroupType.setDomNode(getDomNode());
        }

        return imageCIMetaGroupType.addFilmNumber();
    }

    /**
     * The key-frame fields TimeCodes and FrameFilePath go through the key-frame helper and share
     * the same lazy binding.
     */
    public TimeCodes getTimeCodes() {
        if (keyFrameMetaGroupType.getDomNode() == null) {
            keyFrameMetaGroupType.setDomNode(getDomNode());
        }

        return keyFrameMetaGroupType.getTimeCodes();
    }

    public void removeTimeCodes() throws XMLException {
        if (keyFrameMetaGroupType.getDomNode() == null) {
            keyFrameMetaGroupType.setDomNode(getDomNode());
        }

        keyFrameMetaGroupType.removeTimeCodes();
    }

    public TimeCodes addTimeCodes() {
        if (keyFrameMetaGroupType.getDomNode() == null) {
            keyFrameMetaGroupType.setDomNode(getDomNode());
        }

        return keyFrameMetaGroupType.addTimeCodes();
    }

    public FrameFilePath getFrameFilePath() {
        if (keyFrameMetaGroupType.getDomNode() == null) {
            keyFrameMetaGroupType.setDomNode(getDomNode());
        }

        return keyFrameMetaGroupType.getFrameFilePath();
    }

    public void removeFrameFilePath() throws XMLException {
        if (keyFrameMetaGroupType.getDomNode() == null) {
            keyFrameMetaGroupType.setDomNode(getDomNode());
        }

        keyFrameMetaGroupType.removeFrameFilePath();
    }

    public FrameFilePath addFrameFilePath() {
        if (keyFrameMetaGroupType.getDomNode() == null) {
            keyFrameMetaGroupType.setDomNode(getDomNode());
        }

        return keyFrameMetaGroupType.addFrameFilePath();
    }

    /**
     * Ratio is the only field forwarded to the graph helper.
     */
    public Ratio getRatio() {
        if (graphCIMetaGroupType.getDomNode() == null) {
            graphCIMetaGroupType.setDomNode(getDomNode());
        }

        return graphCIMetaGroupType.getRatio();
    }

    public void removeRatio() throws XMLException {
        if (graphCIMetaGroupType.getDomNode() == null) {
            graphCIMetaGroupType.setDomNode(getDomNode());
        }

        graphCIMetaGroupType.removeRatio();
    }

    public Ratio addRatio() {
        if (graphCIMetaGroupType.getDomNode() == null) {
            graphCIMetaGroupType.setDomNode(getDomNode());
        }

        return graphCIMetaGroupType.addRatio();
    }

    /**
     * MediaFlag is the only field forwarded to the multimedia helper.
     */
    public MediaFlag getMediaFlag() {
        if (multimediaCIMetaGroupType.getDomNode() == null) {
            multimediaCIMetaGroupType.setDomNode(getDomNode());
        }

        return multimediaCIMetaGroupType.getMediaFlag();
    }

    public void removeMediaFlag() throws XMLException {
        if (multimediaCIMetaGroupType.getDomNode() == null) {
            multimediaCIMetaGroupType.setDomNode(getDomNode());
        }

        multimediaCIMetaGroupType.removeMediaFlag();
    }

    public MediaFlag addMediaFlag() {
        if (multimediaCIMetaGroupType.getDomNode() == null) {
            multimediaCIMetaGroupType.setDomNode(getDomNode());
        }

        return multimediaCIMetaGroupType.addMediaFlag();
    }

    /**
     * MediaNumber and the audio and log fields that follow, through addLogTimePoint, are forwarded
     * to the audio helper.
     */
    public MediaNumber getMediaNumber() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.getMediaNumber();
    }

    public void removeMediaNumber() throws XMLException {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        audioCIMetaGroupType.removeMediaNumber();
    }

    public MediaNumber addMediaNumber() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.addMediaNumber();
    }

    public AudioStartingPoint getAudioStartingPoint() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.getAudioStartingPoint();
    }

    public void removeAudioStartingPoint() throws XMLException {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        audioCIMetaGroupType.removeAudioStartingPoint();
    }

    public AudioStartingPoint addAudioStartingPoint() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.addAudioStartingPoint();
    }

    public AudioDuration getAudioDuration() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.getAudioDuration();
    }

    public void removeAudioDuration() throws XMLException {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        audioCIMetaGroupType.removeAudioDuration();
    }

    public AudioDuration addAudioDuration() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.addAudioDuration();
    }

    public Medium getMedium() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.getMedium();
    }

    public void removeMedium() throws XMLException {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        audioCIMetaGroupType.removeMedium();
    }

    public Medium addMedium() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.addMedium();
    }

    public AudioSamplingFrequency getAudioSamplingFrequency() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.getAudioSamplingFrequency();
    }

    public void removeAudioSamplingFrequency() throws XMLException {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        audioCIMetaGroupType.removeAudioSamplingFrequency();
    }

    public AudioSamplingFrequency addAudioSamplingFrequency() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.addAudioSamplingFrequency();
    }

    public BitDepth getBitDepth() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.getBitDepth();
    }

    public void removeBitDepth() throws XMLException {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        audioCIMetaGroupType.removeBitDepth();
    }

    public BitDepth addBitDepth() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.addBitDepth();
    }

    public DataRate getDataRate() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.getDataRate();
    }

    public void removeDataRate() throws XMLException {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        audioCIMetaGroupType.removeDataRate();
    }

    public DataRate addDataRate() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.addDataRate();
    }

    public AudioQuality getAudioQuality() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.getAudioQuality();
    }

    public void removeAudioQuality() throws XMLException {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        audioCIMetaGroupType.removeAudioQuality();
    }

    public AudioQuality addAudioQuality() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.addAudioQuality();
    }

    public AudioChannelNumber getAudioChannelNumber() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.getAudioChannelNumber();
    }

    public void removeAudioChannelNumber() throws XMLException {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        audioCIMetaGroupType.removeAudioChannelNumber();
    }

    public AudioChannelNumber addAudioChannelNumber() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.addAudioChannelNumber();
    }

    public AudioChannelFormat getAudioChannelFormat() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.getAudioChannelFormat();
    }

    public void removeAudioChannelFormat() throws XMLException {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        audioCIMetaGroupType.removeAudioChannelFormat();
    }

    public AudioChannelFormat addAudioChannelFormat() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.addAudioChannelFormat();
    }

    public AudioChannelContents getAudioChannelContents() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.getAudioChannelContents();
    }

    public void removeAudioChannelContents() throws XMLException {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        audioCIMetaGroupType.removeAudioChannelContents();
    }

    public AudioChannelContents addAudioChannelContents() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.addAudioChannelContents();
    }

    /**
     * LogContent is also one of the four names that setValueByXPath writes as CDATA, so text
     * stored through that generic path ends up as a single CDATA section.
     */
    public LogContent getLogContent() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.getLogContent();
    }

    public void removeLogContent() throws XMLException {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        audioCIMetaGroupType.removeLogContent();
    }

    public LogContent addLogContent() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.addLogContent();
    }

    public LogTimePoint getLogTimePoint() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.getLogTimePoint();
    }

    public void removeLogTimePoint() throws XMLException {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        audioCIMetaGroupType.removeLogTimePoint();
    }

    public LogTimePoint addLogTimePoint() {
        if (audioCIMetaGroupType.getDomNode() == null) {
            audioCIMetaGroupType.setDomNode(getDomNode());
        }

        return audioCIMetaGroupType.addLogTimePoint();
    }

    /**
     * VideoStartingPoint and the remaining video, frame, rate, camera, scene, system and
     * nature-sound fields are forwarded to the audio-visual helper, not to videoCIMetaGroupType.
     */
    public VideoStartingPoint getVideoStartingPoint() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.getVideoStartingPoint();
    }

    public void removeVideoStartingPoint() throws XMLException {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        aVCIMetaGroupType.removeVideoStartingPoint();
    }

    public VideoStartingPoint addVideoStartingPoint() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.addVideoStartingPoint();
    }

    public VideoDuration getVideoDuration() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.getVideoDuration();
    }

    public void removeVideoDuration() throws XMLException {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        aVCIMetaGroupType.removeVideoDuration();
    }

    public VideoDuration addVideoDuration() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.addVideoDuration();
    }

    public BitRate getBitRate() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.getBitRate();
    }

    public void removeBitRate() throws XMLException {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        aVCIMetaGroupType.removeBitRate();
    }

    public BitRate addBitRate() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.addBitRate();
    }

    public FrameWidth getFrameWidth() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.getFrameWidth();
    }

    public void removeFrameWidth() throws XMLException {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        aVCIMetaGroupType.removeFrameWidth();
    }

    public FrameWidth addFrameWidth() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.addFrameWidth();
    }

    public FrameHeight getFrameHeight() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.getFrameHeight();
    }

    public void removeFrameHeight() throws XMLException {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        aVCIMetaGroupType.removeFrameHeight();
    }

    public FrameHeight addFrameHeight() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.addFrameHeight();
    }

    public VideoAspectRatio getVideoAspectRatio() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.getVideoAspectRatio();
    }

    public void removeVideoAspectRatio() throws XMLException {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        aVCIMetaGroupType.removeVideoAspectRatio();
    }

    public VideoAspectRatio addVideoAspectRatio() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.addVideoAspectRatio();
    }

    public VideoQuality getVideoQuality() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.getVideoQuality();
    }

    public void removeVideoQuality() throws XMLException {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        aVCIMetaGroupType.removeVideoQuality();
    }

    public VideoQuality addVideoQuality() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.addVideoQuality();
    }

    public VideoSamplingFormat getVideoSamplingFormat() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.getVideoSamplingFormat();
    }

    public void removeVideoSamplingFormat() throws XMLException {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        aVCIMetaGroupType.removeVideoSamplingFormat();
    }

    public VideoSamplingFormat addVideoSamplingFormat() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.addVideoSamplingFormat();
    }

    /**
     * The return type is fully qualified because the simple name System would refer to
     * java.lang.System in this file.
     */
    public org.fenlabex.elements.System getSystem() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.getSystem();
    }

    public void removeSystem() throws XMLException {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        aVCIMetaGroupType.removeSystem();
    }

    public org.fenlabex.elements.System addSystem() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.addSystem();
    }

    public StandardRate getStandardRate() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.getStandardRate();
    }

    public void removeStandardRate() throws XMLException {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        aVCIMetaGroupType.removeStandardRate();
    }

    public StandardRate addStandardRate() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.addStandardRate();
    }

    public CameraMotions getCameraMotions() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.getCameraMotions();
    }

    public void removeCameraMotions() throws XMLException {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        aVCIMetaGroupType.removeCameraMotions();
    }

    public CameraMotions addCameraMotions() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.addCameraMotions();
    }

    public SceneRanges getSceneRanges() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.getSceneRanges();
    }

    public void removeSceneRanges() throws XMLException {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        aVCIMetaGroupType.removeSceneRanges();
    }

    public SceneRanges addSceneRanges() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.addSceneRanges();
    }

    public CameraAngles getCameraAngles() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.getCameraAngles();
    }

    public void removeCameraAngles() throws XMLException {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        aVCIMetaGroupType.removeCameraAngles();
    }

    public CameraAngles addCameraAngles() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.addCameraAngles();
    }

    public NatureSound getNatureSound() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.getNatureSound();
    }

    public void removeNatureSound() throws XMLException {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        aVCIMetaGroupType.removeNatureSound();
    }

    public NatureSound addNatureSound() {
        if (aVCIMetaGroupType.getDomNode() == null) {
            aVCIMetaGroupType.setDomNode(getDomNode());
        }

        return aVCIMetaGroupType.addNatureSound();
    }

    /**
     * CreateTool is the only field forwarded to the application helper, and it is bound on first
     * use like the others.
     */
    public CreateTool getCreateTool() {
        if (appCIMetaGroupType.getDomNode() == null) {
            appCIMetaGroupType.setDomNode(getDomNode());
        }

        return appCIMetaGroupType.getCreateTool();
    }

    public void removeCreateTool() throws XMLException {
        if (appCIMetaGroupType.getDomNode() == null) {
            appCIMetaGroupType.setDomNode(getDomNode());
        }

        appCIMetaGroupType.removeCreateTool();
    }

    public CreateTool addCreateTool() {
        if (appCIMetaGroupType.getDomNode() == null) {
            appCIMetaGroupType.setDomNode(getDomNode());
        }

        return appCIMetaGroupType.addCreateTool();
    }

    /**
     * 根据xsi:type属性返回类型编号(0-9), 属性不存在或无法识别时返回-1
     * @return int
     */
    public int getType() {
        // Matches the attribute by its qualified name, so only the literal prefix xsi is found.
        // The same attribute written with another prefix gives -1.
        String xPath = "@*[name()='xsi:type']";

        // The expression is evaluated directly against this element, so only the element's own
        // xsi:type is read, not one on a child.
        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return -1;
        }

        String value = node.getText();
        // The comparison ignores case but covers the whole value. textcimetagrouptype gives 1,
        // while a prefixed value such as ns:TextCIMetaGroupType matches nothing and falls through
        // to -1.
        if (value.equalsIgnoreCase("CharacteristicMetaGroupType")) {
            return 0;
        } else if (value.equalsIgnoreCase("TextCIMetaGroupType")) {
            return 1;
        } else if (value.equalsIgnoreCase("ImageCIMetaGroupType")) {
            return 2;
        } else if (value.equalsIgnoreCase("KeyFrameMetaGroupType")) {
            return 3;
        } else if (value.equalsIgnoreCase("GraphCIMetaGroupType")) {
            return 4;
        } else if (value.equalsIgnoreCase("MultimediaCIMetaGroupType")) {
            return 5;
        } else if (value.equalsIgnoreCase("AudioCIMetaGroupType")) {
            return 6;
        } else if (value.equalsIgnoreCase("AVCIMetaGroupType")) {
            return 7;
        } else if (value.equalsIgnoreCase("VideoCIMetaGroupType")) {
            return 8;
        } else if (value.equalsIgnoreCase("AppCIMetaGroupType")) {
            return 9;
        } else {
            // Any other value, including RelationType or an empty string, is reported as -1, the
            // same as a missing attribute.
            return -1;
        }
    }
}
