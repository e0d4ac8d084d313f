/*
 * Wraps one dom4j element holding a metadata group and exposes it as a MetaGroup, reading and
 * changing that XML in place. The node arrives through setDomNode. Some methods then work on it
 * directly, through XPath lookups, text setters and content replacement. Most methods forward to
 * one of sixteen group helper objects, each pointed at the same node the first time it is needed.
 * Generic lookups turn matched nodes into wrapper objects chosen by reflection from the node's
 * name, and getType maps the xsi:type attribute to a code from 0 to 15 in the same order as the
 * helper fields.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.AVCIMetaGroupType;
import org.fenlabex.datatypes.AdministrationMetaGroupType;
import org.fenlabex.datatypes.AppCIMetaGroupType;
import org.fenlabex.datatypes.AudioCIMetaGroupType;
import org.fenlabex.datatypes.BaseMetaGroupType;
import org.fenlabex.datatypes.CharacteristicMetaGroupType;
import org.fenlabex.datatypes.DescriptionMetaGroupType;
import org.fenlabex.datatypes.GraphCIMetaGroupType;
import org.fenlabex.datatypes.ImageCIMetaGroupType;
import org.fenlabex.datatypes.KeyFrameMetaGroupType;
import org.fenlabex.datatypes.MultimediaCIMetaGroupType;
import org.fenlabex.datatypes.RightsMetaGroupType;
import org.fenlabex.datatypes.TextCIMetaGroupType;
import org.fenlabex.datatypes.VideoCIMetaGroupType;
import org.fenlabex.datatypes.XinhuaAdminstrativeMetaGroupType;
import org.fenlabex.datatypes.XinhuaCharacteristicMetaGroupType;
import org.fenlabex.datatypes.impl.AVCIMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.AdministrationMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.AppCIMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.AudioCIMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.BaseMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.CharacteristicMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.DescriptionMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.GraphCIMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.ImageCIMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.KeyFrameMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.MultimediaCIMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.RightsMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.TextCIMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.VideoCIMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.XinhuaAdminstrativeMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.XinhuaCharacteristicMetaGroupTypeImpl;
import org.fenlabex.elements.Abstract;
import org.fenlabex.elements.AudienceInfo;
import org.fenlabex.elements.AudioChannelContents;
import org.fenlabex.elements.AudioChannelFormat;
import org.fenlabex.elements.AudioChannelNumber;
import org.fenlabex.elements.AudioDuration;
import org.fenlabex.elements.AudioQuality;
import org.fenlabex.elements.AudioSamplingFrequency;
import org.fenlabex.elements.AudioStartingPoint;
import org.fenlabex.elements.AuthorizedUsageInfo;
import org.fenlabex.elements.BitDepth;
import org.fenlabex.elements.BitRate;
import org.fenlabex.elements.CameraAngles;
import org.fenlabex.elements.CameraMotions;
import org.fenlabex.elements.Characters;
import org.fenlabex.elements.ColorType;
import org.fenlabex.elements.Comment;
import org.fenlabex.elements.ConfidentialLevel;
import org.fenlabex.elements.Contributors;
import org.fenlabex.elements.CopyrightDeclaration;
import org.fenlabex.elements.CopyrightHolder;
import org.fenlabex.elements.CopyrightLevel;
import org.fenlabex.elements.Coverages;
import org.fenlabex.elements.CreateTool;
import org.fenlabex.elements.Creators;
import org.fenlabex.elements.CurrentRevisionTime;
import org.fenlabex.elements.DataRate;
import org.fenlabex.elements.DateTimes;
import org.fenlabex.elements.DocumentType;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Features;
import org.fenlabex.elements.FilmNumber;
import org.fenlabex.elements.FirstCreateTime;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.FrameFilePath;
import org.fenlabex.elements.FrameHeight;
import org.fenlabex.elements.FrameWidth;
import org.fenlabex.elements.Genres;
import org.fenlabex.elements.HasWaterMark;
import org.fenlabex.elements.ISRC;
import org.fenlabex.elements.Id;
import org.fenlabex.elements.Importance;
import org.fenlabex.elements.InvalidTime;
import org.fenlabex.elements.IsCDATA;
import org.fenlabex.elements.IsDirectSend;
import org.fenlabex.elements.IsMonospaced;
import org.fenlabex.elements.Keywords;
import org.fenlabex.elements.Language;
import org.fenlabex.elements.LineCount;
import org.fenlabex.elements.Locations;
import org.fenlabex.elements.LogContent;
import org.fenlabex.elements.LogTimePoint;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MaxWordsOfLine;
import org.fenlabex.elements.MediaFlag;
import org.fenlabex.elements.MediaNumber;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.Medium;
import org.fenlabex.elements.MetaGroup;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.NatureSound;
import org.fenlabex.elements.Orientation;
import org.fenlabex.elements.ParaMode;
import org.fenlabex.elements.PixelHeight;
import org.fenlabex.elements.PixelWidth;
import org.fenlabex.elements.ProcessPriority;
import org.fenlabex.elements.ProgramForm;
import org.fenlabex.elements.ProgramType;
import org.fenlabex.elements.Provider;
import org.fenlabex.elements.Ratio;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.Resolution;
import org.fenlabex.elements.RevisionRecords;
import org.fenlabex.elements.SceneRanges;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.SourceInfo;
import org.fenlabex.elements.StandardRate;
import org.fenlabex.elements.Status;
import org.fenlabex.elements.SubjectCodes;
import org.fenlabex.elements.SubtitleForm;
import org.fenlabex.elements.Subtitles;
import org.fenlabex.elements.TimeCodes;
import org.fenlabex.elements.Titles;
import org.fenlabex.elements.Urgency;
import org.fenlabex.elements.ValidTime;
import org.fenlabex.elements.VideoAspectRatio;
import org.fenlabex.elements.VideoDuration;
import org.fenlabex.elements.VideoQuality;
import org.fenlabex.elements.VideoSamplingFormat;
import org.fenlabex.elements.VideoStartingPoint;
import org.fenlabex.elements.WaterMarkPattern;
import org.fenlabex.elements.WaterMarkPosition;
import org.fenlabex.elements.WordCount;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * The class implements IDom4jNodeObject and has the default public no-argument constructor, so the
 * naming rule in getNodeByXPath maps an element named MetaGroup to this class. The object starts
 * with no node, so setDomNode has to run before any other method does useful work.
 */
public class MetaGroupImpl implements MetaGroup, IDom4jNodeObject {
	/**
	 * The one backing node shared by this object and, once bound, by every helper. No constructor
	 * sets it, so the methods below that call domNode directly throw NullPointerException while it
	 * is null. The methods that cast it to Element need it to be an element.
	 */
	private Node domNode;

	/**
	 * The helpers read the node through this getter at the moment they are first bound, not on
	 * every call.
	 */
	public Node getDomNode() {
		return domNode;
	}

	/**
	 * Replaces the node only for this object. Helpers already bound keep the node they got on
	 * first use; only helpers that are still unbound will pick up the new one. A caller that
	 * rebinds an instance after using group methods therefore ends up with mixed targets.
	 */
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Each of the sixteen helper fields starts out unbound and is created together with this
	 * object. The group getters and forwarding methods bind a helper to domNode the first time
	 * they touch it. The fields have package access, so code in the same package can reach a
	 * helper without going through that binding step.
	 */
	BaseMetaGroupTypeImpl baseMetaGroupType = new BaseMetaGroupTypeImpl();

	/**
	 * Serves the Id, Status, Provider, FirstCreateTime, CurrentRevisionTime, ProcessPriority,
	 * Urgency, Importance, ConfidentialLevel, ValidTime, InvalidTime and RevisionRecords methods.
	 * Its interface name is the xsi:type value that getType maps to 1.
	 */
	AdministrationMetaGroupTypeImpl administrationMetaGroupType = new AdministrationMetaGroupTypeImpl();

	/**
	 * Serves only the IsDirectSend and DocumentType methods; getType maps the matching xsi:type
	 * value to 2.
	 */
	XinhuaAdminstrativeMetaGroupTypeImpl xinhuaAdminstrativeMetaGroupType = new XinhuaAdminstrativeMetaGroupTypeImpl();

	/**
	 * The largest group here: Titles, Language, Creators, DateTimes, Abstract, SubjectCodes,
	 * Keywords, Genres, Features, Contributors, SourceInfo, Locations, AudienceInfo, SubtitleForm,
	 * Subtitles, ProgramType, ProgramForm, Coverages, Characters, ISRC and Comment all go through
	 * this helper. getType code 3.
	 */
	DescriptionMetaGroupTypeImpl descriptionMetaGroupType = new DescriptionMetaGroupTypeImpl();

	RightsMetaGroupTypeImpl rightsMetaGroupType = new RightsMetaGroupTypeImpl();

	/**
	 * Serves Format, Rendition, MediaType, WordCount, SizeInBytes, Encoding and MIMEType; getType
	 * code 5.
	 */
	CharacteristicMetaGroupTypeImpl characteristicMetaGroupType = new CharacteristicMetaGroupTypeImpl();

	/**
	 * Serves ParaMode, MaxWordsOfLine, LineCount, IsCDATA and IsMonospaced; getType code 6.
	 */
	TextCIMetaGroupTypeImpl textCIMetaGroupType = new TextCIMetaGroupTypeImpl();

	/**
	 * Serves ColorType, Orientation, PixelWidth, PixelHeight, Resolution and FilmNumber; getType
	 * code 7.
	 */
	ImageCIMetaGroupTypeImpl imageCIMetaGroupType = new ImageCIMetaGroupTypeImpl();

	/**
	 * Serves TimeCodes and FrameFilePath; getType code 8.
	 */
	KeyFrameMetaGroupTypeImpl keyFrameMetaGroupType = new KeyFrameMetaGroupTypeImpl();

	/**
	 * Serves only the Ratio methods; getType code 9.
	 */
	GraphCIMetaGroupTypeImpl graphCIMetaGroupType = new GraphCIMetaGroupTypeImpl();

	/**
	 * Serves only the MediaFlag methods; getType code 10.
	 */
	MultimediaCIMetaGroupTypeImpl multimediaCIMetaGroupType = new MultimediaCIMetaGroupTypeImpl();

	/**
	 * Serves MediaNumber and the audio timing, sampling, channel and log methods, LogContent and
	 * LogTimePoint included; getType code 11.
	 */
	AudioCIMetaGroupTypeImpl audioCIMetaGroupType = new AudioCIMetaGroupTypeImpl();

	/**
	 * Serves the video timing, rate, frame size, quality and camera methods, System and
	 * NatureSound included; getType code 12.
	 */
	AVCIMetaGroupTypeImpl aVCIMetaGroupType = new AVCIMetaGroupTypeImpl();

	/**
	 * Reached in this class only through getVideoCIMetaGroupType, so anything it offers must be
	 * called on the object that getter returns. getType code 13.
	 */
	VideoCIMetaGroupTypeImpl videoCIMetaGroupType = new VideoCIMetaGroupTypeImpl();

	/**
	 * Serves only the CreateTool methods; getType code 14.
	 */
	AppCIMetaGroupTypeImpl appCIMetaGroupType = new AppCIMetaGroupTypeImpl();

	/**
	 * Serves HasWaterMark, WaterMarkPosition and WaterMarkPattern; getType code 15, the highest
	 * code.
	 */
	XinhuaCharacteristicMetaGroupTypeImpl xinhuaCharacteristicMetaGroupType = new XinhuaCharacteristicMetaGroupTypeImpl();

	/**
	 * Binds the helper on first call and returns the same instance every time. State held in the
	 * helper is therefore shared between callers and with the forwarding methods below. If domNode
	 * is still null, the helper is given null, stays unbound and is tried again on the next call.
	 */
	public BaseMetaGroupType getBaseMetaGroupType() {
		if (baseMetaGroupType.getDomNode() == null) {
			baseMetaGroupType.setDomNode(getDomNode());
		}
		return baseMetaGroupType;
	}

	/**
	 * Same first-use binding as getBaseMetaGroupType. The object returned is the same one the Id
	 * through RevisionRecords forwarding methods use, so a change made through either path lands
	 * on the same node.
	 */
	public AdministrationMetaGroupType getAdministrationMetaGroupType() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType;
	}

	/**
	 * Returns the helper from the third field, bound on first use; it is the same object the
	 * IsDirectSend and DocumentType methods below use.
	 */
	public XinhuaAdminstrativeMetaGroupType getXinhuaAdminstrativeMetaGroupType() {
		if (xinhuaAdminstrativeMetaGroupType.getDomNode() == null) {
			xinhuaAdminstrativeMetaGroupType.setDomNode(getDomNode());
		}
		return xinhuaAdminstrativeMetaGroupType;
	}

	/**
	 * Returns the description helper, bound on first use. Calling getTitles on this object and
	 * getTitles on the returned helper reach the same helper, and so the same node.
	 */
	public DescriptionMetaGroupType getDescriptionMetaGroupType() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType;
	}

	public RightsMetaGroupType getRightsMetaGroupType() {
		if (rightsMetaGroupType.getDomNode() == null) {
			rightsMetaGroupType.setDomNode(getDomNode());
		}
		return rightsMetaGroupType;
	}

	/**
	 * Same lazy binding for the helper behind Format through MIMEType.
	 */
	public CharacteristicMetaGroupType getCharacteristicMetaGroupType() {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		return characteristicMetaGroupType;
	}

	/**
	 * Same lazy binding for the text helper behind ParaMode through IsMonospaced.
	 */
	public TextCIMetaGroupType getTextCIMetaGroupType() {
		if (textCIMetaGroupType.getDomNode() == null) {
			textCIMetaGroupType.setDomNode(getDomNode());
		}
		return textCIMetaGroupType;
	}

	/**
	 * Same lazy binding for the image helper behind ColorType through FilmNumber.
	 */
	public ImageCIMetaGroupType getImageCIMetaGroupType() {
		if (imageCIMetaGroupType.getDomNode() == null) {
			imageCIMetaGroupType.setDomNode(getDomNode());
		}
		return imageCIMetaGroupType;
	}

	/**
	 * Same lazy binding for the key-frame helper behind TimeCodes and FrameFilePath.
	 */
	public KeyFrameMetaGroupType getKeyFrameMetaGroupType() {
		if (keyFrameMetaGroupType.getDomNode() == null) {
			keyFrameMetaGroupType.setDomNode(getDomNode());
		}
		return keyFrameMetaGroupType;
	}

	/**
	 * Same lazy binding for the helper behind Ratio.
	 */
	public GraphCIMetaGroupType getGraphCIMetaGroupType() {
		if (graphCIMetaGroupType.getDomNode() == null) {
			graphCIMetaGroupType.setDomNode(getDomNode());
		}
		return graphCIMetaGroupType;
	}

	/**
	 * Same lazy binding for the helper behind MediaFlag.
	 */
	public MultimediaCIMetaGroupType getMultimediaCIMetaGroupType() {
		if (multimediaCIMetaGroupType.getDomNode() == null) {
			multimediaCIMetaGroupType.setDomNode(getDomNode());
		}
		return multimediaCIMetaGroupType;
	}

	/**
	 * Same lazy binding for the audio helper behind MediaNumber through LogTimePoint.
	 */
	public AudioCIMetaGroupType getAudioCIMetaGroupType() {
		if (audioCIMetaGroupType.getDomNode() == null) {
			audioCIMetaGroupType.setDomNode(getDomNode());
		}
		return audioCIMetaGroupType;
	}

	/**
	 * Same lazy binding for the helper behind VideoStartingPoint through NatureSound.
	 */
	public AVCIMetaGroupType getAVCIMetaGroupType() {
		if (aVCIMetaGroupType.getDomNode() == null) {
			aVCIMetaGroupType.setDomNode(getDomNode());
		}
		return aVCIMetaGroupType;
	}

	/**
	 * The only way this class hands out the video helper, since no forwarding method below uses
	 * it; it is bound on first call like the others.
	 */
	public VideoCIMetaGroupType getVideoCIMetaGroupType() {
		if (videoCIMetaGroupType.getDomNode() == null) {
			videoCIMetaGroupType.setDomNode(getDomNode());
		}
		return videoCIMetaGroupType;
	}

	/**
	 * Same lazy binding for the helper behind CreateTool.
	 */
	public AppCIMetaGroupType getAppCIMetaGroupType() {
		if (appCIMetaGroupType.getDomNode() == null) {
			appCIMetaGroupType.setDomNode(getDomNode());
		}
		return appCIMetaGroupType;
	}

	/**
	 * Same lazy binding for the helper in the last field, shared with the three watermark methods
	 * below.
	 */
	public XinhuaCharacteristicMetaGroupType getXinhuaCharacteristicMetaGroupType() {
		if (xinhuaCharacteristicMetaGroupType.getDomNode() == null) {
			xinhuaCharacteristicMetaGroupType.setDomNode(getDomNode());
		}
		return xinhuaCharacteristicMetaGroupType;
	}

	// 根据XPath返回一个标准的节点对象。
	public Object getNodeByXPath(String nodeXPath) {
		// The argument is substituted into a template that consists only of the ${nodeXPath}
		// placeholder. String.valueOf turns a null argument into the text null before
		// substitution, so null is looked up as a path rather than rejected.
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}",
				String.valueOf(nodeXPath));
		// dom4j evaluates the path returned by XPathBuilder, not the caller's text, with domNode
		// as the context node. selectSingleNode keeps only the first match in document order.
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		// No match gives null. A match that cannot be wrapped below gives null too, so the return
		// value alone does not tell the two cases apart.
		if (node == null) {
			return null;
		}
		// Nodes without a name, such as text nodes, cannot be mapped to a wrapper class and give
		// null. An attribute does have a name: @id would look for org.fenlabex.elements.impl.idImpl.
		String name = node.getName();
		if (name == null) {
			return null;
		}
		IDom4jNodeObject nodeObject = null;
		try {
			// The element name picks the wrapper class by convention, so an element named Titles
			// becomes org.fenlabex.elements.impl.TitlesImpl. Every failure is swallowed and yields
			// null, the same result as no match. That covers a missing class, a class that cannot
			// be instantiated, and one that is not an IDom4jNodeObject.
			nodeObject = (IDom4jNodeObject) Class.forName(
					new StringBuilder(
							"org.fenlabex.elements.impl.").append(
							name).append("Impl")
							.toString()).newInstance();
			// setDomNode runs inside the same try, so an exception thrown while binding also
			// becomes a null result instead of escaping to the caller.
			nodeObject.setDomNode(node);
		} catch (Exception ex) {
			return null;
		}
		// Each call builds a new wrapper. Two lookups of the same node give two distinct objects
		// over one DOM node, so compare them by getDomNode, not by identity.
		return nodeObject;
	}

	// 根据XPath返回满足条件的所有节点对象。
	public List getNodesByXPath(String nodeXPath) {
		// Uses the same template and path rewriting as getNodeByXPath, but keeps every match, in
		// the order selectNodes returns them.
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}",
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		// A search with no matches gives dom4j's empty list, so the loop does not run and an empty
		// list comes back. A null result here therefore comes from the checks inside the loop.
		if (nodeList == null) {
			return null;
		}
		// Raw list whose entries are IDom4jNodeObject wrappers; callers must cast each entry to
		// the interface they expect.
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
			try {
				String name = node.getName();
				// A single nameless match, such as a text node picked by text(), makes the whole
				// call return null, and wrappers already built for earlier matches are dropped.
				// For example, a path matching one element and then one text node returns null,
				// not a list of one.
				if (name == null) {
					return null;
				}
				// The class is chosen by the same name plus Impl rule as in getNodeByXPath, so an
				// element whose name has no matching class fails here.
				nodeObject = (IDom4jNodeObject) Class.forName(
						new StringBuilder("org.fenlabex.elements.impl.")
								.append(name).append("Impl").toString()).newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			} catch (Exception ex) {
				// A reflection or binding failure on any one node also throws away the whole
				// result instead of skipping that node.
				return null;
			}
		}
		return resultList;
	}

	//根据XPath返回目标节点的文本内容，节点不存在时返回null。
	public String getValueByXPath(String nodeXPath) {
		// Returns dom4j's getText of the first match: the value for an attribute, the text content
		// for an element. An empty element gives an empty string, which is distinct from the null
		// returned when nothing matches.
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}",
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.getText();
	}

	/**
	 * Collects getText of every match in selection order. For example, two matched elements
	 * holding a and b give the list [a, b].
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}",
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		// Reached only if selectNodes itself yields null; an ordinary empty match still gives an
		// empty list.
		if (nodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			try {
				// An exception from any one node replaces the whole result with null; no partial
				// list is returned.
				resultList.add(oneNode.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	// 返回此节点的定位XPath，标准XPath。
	public String getXPath() {
		// Returns dom4j's unique path for the node. It is absolute, counted from the document
		// root, and adds position predicates where siblings share a name, for example
		// /root/MetaGroup[2]. It does not depend on any path passed to the other methods.
		return domNode.getUniquePath();
	}

	//设置由目标XPath确定的目标节点文本内容，如果节点不存在则抛错。
	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		// Finds the target the same way as getValueByXPath but treats a missing target as an
		// error. NodeNotFoundException is thrown and no node is created, so the target must
		// already exist.
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}",
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		// A selected node without a name, such as a text node, is reported with the same exception
		// as no match.
		if (name == null) {
			throw new NodeNotFoundException();
		}
		// Trimming makes the four-name comparison below ignore whitespace around the name.
		name = name.trim();
		// 这些元素的内容以CDATA形式写入
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			// For these four names, every existing child of the element, text and child elements
			// alike, is replaced by one CDATA section. For example, setting <Comment>old</Comment>
			// to a<b gives <Comment><![CDATA[a<b]]></Comment>, with the markup character kept
			// literally. The match must be an element for the cast to succeed.
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper
					.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			// Any other node gets plain text through dom4j, which escapes markup characters when
			// the XML is written out. For an attribute this sets the attribute's value.
			node.setText(text);
		}
	}

	//输出此节点的XML。
	public String asXML() {
		// Serialises the node reached by the built form of '.' from domNode, including its own
		// start and end tags. Returns null if that path finds nothing.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.asXML();
	}

	//获取此对象的文本内容。
	public String getText() {
		// Reads dom4j's getText of the same node, so only its text content comes back and no
		// markup; null only when the path finds nothing.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.getText();
	}

	//设置此对象的文本内容。
	public MetaGroup setText(String _text) {
		// If the path finds nothing the call does nothing and raises no error. It returns this in
		// both cases, so calls can be chained, and a null argument is passed through as null.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node != null) {
			node.setText(_text == null ? null : String.valueOf(_text));
		}
		return this;
	}

	//是否存在CDATA对象
	public boolean hasCDATA() throws XMLException {
		// Casts domNode to Element without a check, so the node must be an element. Only direct
		// children are inspected: a CDATA section nested inside a child element is not seen, and
		// an element with no content gives false.
		Element element = (Element) domNode;
		List contents = element.content();
		for (int i = 0; i < contents.size(); i++) {
			Node childNode = (Node) contents.get(i);
			// The test is on the node type code, not the text, so a CDATA section holding an empty
			// string still counts.
			if (childNode.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false;
	}

	//输出节点的XML，去掉最外层标签。
	public String getXML() {
		// Starts from the same serialised form as asXML and passes it to
		// StringUtil.removeOutsideTag; null when the path finds nothing.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return org.fenlabex.StringUtil.removeOutsideTag(node.asXML());
	}

	//输出节点及其子节点的纯文本内容，如果包含XML标签，则移除。
	public String getXMLText() {
		// Unlike getText, which reads the DOM directly, this starts from the asXML output and
		// relies on StringUtil.filterAllTag to strip the tags; null when the path finds nothing.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return org.fenlabex.StringUtil.filterAllTag(node.asXML());
	}

	public MetaGroup setContentCDATA(String content) {
		// Replaces every child of the element, child elements included, with one CDATA section,
		// whatever the element's name. setValueByXPath does this only for four names. A null
		// argument reaches createCDATA as null, and the cast requires domNode to be an element.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper
				.createCDATA(content == null ? null : String.valueOf(content));
		contents.add(contentNode);
		((Element) domNode).setContent(contents);
		return this;
	}

	public MetaGroup setContentXML(String domXML) throws XMLException {
		// Nothing in the element changes until parsing has succeeded, so bad input leaves the old
		// content in place.
		List contents = new ArrayList();
		if (domXML == null) {
			// Null is rejected with the same message as input that does not parse.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}

		Document doc = null;
		try {
			// The wrapper gives the parser a single root element, so input with several top-level
			// nodes or with leading text still parses. For example, <A/>x<B/> becomes
			// <fragment><A/>x<B/></fragment>.
			String frag = new StringBuilder("<fragment>").append(domXML)
					.append("</fragment>").toString();
			doc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			// Any parse error becomes an XMLException with a fixed message; the parser's own
			// message and cause are not kept.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node contentNode = doc.getRootElement();
		// All child nodes of the wrapper are kept. In the example above the result is A, x and
		// B; the text x is kept, and so are comments and processing instructions. Input holding
		// only text, such as "abc", sets the node's content to that text.
		List eles = ((Element) contentNode).content();
		// Copying into a new list means setContent receives a list that is separate from the
		// wrapper's own content list.
		for (int i = 0; i < eles.size(); i++) {
			contents.add(eles.get(i));
		}
		((Element) domNode).setContent(contents);
		// By now the node's whole previous content, text and child elements alike, has been
		// replaced by the parsed nodes.
		return this;
	}

	// batin id Attribute
	public String getIdAttr() {
		// Reads this node's id attribute through the same path rewriting as the other lookups.
		// Returns null when the attribute is absent and an empty string when it is present but
		// empty.
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.getText();
	}

	/**
	 * dom4j's addAttribute adds the attribute or overwrites its value, so repeated calls never
	 * create a second id, and null removes an existing id. The cast requires domNode to be an
	 * element.
	 */
	public MetaGroup setIdAttr(String _id) {
		((Element) domNode).addAttribute("id",
				_id == null ? null : String.valueOf(_id));
		return this;
	}

	// batin eid Attribute
	public String getEidAttr() {
		// Reads the eid attribute the same way getIdAttr reads id.
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.getText();
	}

	/**
	 * Same add-or-overwrite rule as setIdAttr, applied to eid; null removes it.
	 */
	public MetaGroup setEidAttr(String _eid) {
		((Element) domNode).addAttribute("eid",
				_eid == null ? null : String.valueOf(_eid));
		return this;
	}

	// MetaItemNotes properties
	public MetaItemNotes getMetaItemNotes() {
		// name() compares the qualified name, so only a child written exactly as MetaItemNotes
		// matches; a prefixed form such as x:MetaItemNotes does not. selectSingleNode receives
		// this literal expression, relative to domNode.
		String xPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);

		if (node == null) {
			return null;
		}
		// The wrapper class is named directly here instead of found by reflection. Only the first
		// matching child is returned, even when there are several.
		IDom4jNodeObject nodeObject = new MetaItemNotesImpl();
		nodeObject.setDomNode(node);
		return (MetaItemNotes) (nodeObject);
	}

	public MetaItemNotes createMetaItemNotes() {
		// addElement always appends a new child at the end, even when a MetaItemNotes child
		// already exists. After two calls, getMetaItemNotes still returns the first of the two.
		Element newElement = ((Element) domNode).addElement("MetaItemNotes");
		IDom4jNodeObject nodeObject = new MetaItemNotesImpl();
		nodeObject.setDomNode(newElement);
		return (MetaItemNotes) (nodeObject);
	}

	public void removeMetaItemNotes() {
		String xPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		// Only the first matching child is detached, and any further MetaItemNotes children stay;
		// with none present, the call does nothing.
		if (node != null) {
			node.detach();
		}
	}

	// batin BaseMetaGroupType
	public MetaItemNotes addMetaItemNotes() {
		// Unlike createMetaItemNotes, which builds the element right here, this goes through the
		// base group helper after binding it the way the group getter does.
		if (baseMetaGroupType.getDomNode() == null) {
			baseMetaGroupType.setDomNode(getDomNode());
		}
		return baseMetaGroupType.addMetaItemNotes();
	}

	// batin AdministrationMetaGroupType
	public Id getId() {
		// Each forwarding method below repeats the bind-on-first-use check for its own helper
		// before delegating, so any of them can be the first call on a fresh object. What a method
		// returns or throws comes entirely from the helper.
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.getId();
	}

	public Id addId() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.addId();
	}

	/**
	 * Forwards to the administration helper's method of the same name. How this variant differs
	 * from addId and addIdOfstring is decided in that helper, not here.
	 */
	public Id addIdOfStringMetaType() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.addIdOfStringMetaType();
	}

	/**
	 * Another Id variant with the same forwarding; the lowercase spelling in its name is part of
	 * the shared interface.
	 */
	public Id addIdOfstring() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.addIdOfstring();
	}

	public Status getStatus() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.getStatus();
	}

	public Status addStatus() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.addStatus();
	}

	/**
	 * Forwards to the helper's method of the same name, the Status counterpart of
	 * addIdOfStringMetaType.
	 */
	public Status addStatusOfStringMetaType() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.addStatusOfStringMetaType();
	}

	public Provider getProvider() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.getProvider();
	}

	/**
	 * The remove methods declare XMLException and pass on whatever the helper throws; nothing is
	 * caught or translated here.
	 */
	public void removeProvider() throws XMLException {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		administrationMetaGroupType.removeProvider();
	}

	/**
	 * The add methods return the helper's new wrapper directly; whether an existing element is
	 * reused or a second one appended is up to the helper.
	 */
	public Provider addProvider() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.addProvider();
	}

	public FirstCreateTime getFirstCreateTime() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.getFirstCreateTime();
	}

	public void removeFirstCreateTime() throws XMLException {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		administrationMetaGroupType.removeFirstCreateTime();
	}

	public FirstCreateTime addFirstCreateTime() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.addFirstCreateTime();
	}

	public CurrentRevisionTime getCurrentRevisionTime() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.getCurrentRevisionTime();
	}

	public void removeCurrentRevisionTime() throws XMLException {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		administrationMetaGroupType.removeCurrentRevisionTime();
	}

	public CurrentRevisionTime addCurrentRevisionTime() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.addCurrentRevisionTime();
	}

	public ProcessPriority getProcessPriority() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.getProcessPriority();
	}

	public void removeProcessPriority() throws XMLException {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		administrationMetaGroupType.removeProcessPriority();
	}

	public ProcessPriority addProcessPriority() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.addProcessPriority();
	}

	public Urgency getUrgency() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.getUrgency();
	}

	public void removeUrgency() throws XMLException {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		administrationMetaGroupType.removeUrgency();
	}

	public Urgency addUrgency() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.addUrgency();
	}

	public Importance getImportance() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.getImportance();
	}

	public void removeImportance() throws XMLException {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		administrationMetaGroupType.removeImportance();
	}

	public Importance addImportance() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.addImportance();
	}

	public ConfidentialLevel getConfidentialLevel() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.getConfidentialLevel();
	}

	public void removeConfidentialLevel() throws XMLException {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		administrationMetaGroupType.removeConfidentialLevel();
	}

	public ConfidentialLevel addConfidentialLevel() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.addConfidentialLevel();
	}

	public ValidTime getValidTime() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.getValidTime();
	}

	public void removeValidTime() throws XMLException {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		administrationMetaGroupType.removeValidTime();
	}

	public ValidTime addValidTime() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.addValidTime();
	}

	public InvalidTime getInvalidTime() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.getInvalidTime();
	}

	public void removeInvalidTime() throws XMLException {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		administrationMetaGroupType.removeInvalidTime();
	}

	public InvalidTime addInvalidTime() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.addInvalidTime();
	}

	/**
	 * RevisionRecords is the last member handled by the administration helper in this class.
	 */
	public RevisionRecords getRevisionRecords() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.getRevisionRecords();
	}

	public void removeRevisionRecords() throws XMLException {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		administrationMetaGroupType.removeRevisionRecords();
	}

	public RevisionRecords addRevisionRecords() {
		if (administrationMetaGroupType.getDomNode() == null) {
			administrationMetaGroupType.setDomNode(getDomNode());
		}
		return administrationMetaGroupType.addRevisionRecords();
	}

	// batin XinhuaAdminstrativeMetaGroupType
	public IsDirectSend getIsDirectSend() {
		if (xinhuaAdminstrativeMetaGroupType.getDomNode() == null) {
			xinhuaAdminstrativeMetaGroupType.setDomNode(getDomNode());
		}
		return xinhuaAdminstrativeMetaGroupType.getIsDirectSend();
	}

	public void removeIsDirectSend() throws XMLException {
		if (xinhuaAdminstrativeMetaGroupType.getDomNode() == null) {
			xinhuaAdminstrativeMetaGroupType.setDomNode(getDomNode());
		}
		xinhuaAdminstrativeMetaGroupType.removeIsDirectSend();
	}

	public IsDirectSend addIsDirectSend() {
		if (xinhuaAdminstrativeMetaGroupType.getDomNode() == null) {
			xinhuaAdminstrativeMetaGroupType.setDomNode(getDomNode());
		}
		return xinhuaAdminstrativeMetaGroupType.addIsDirectSend();
	}

	public DocumentType getDocumentType() {
		if (xinhuaAdminstrativeMetaGroupType.getDomNode() == null) {
			xinhuaAdminstrativeMetaGroupType.setDomNode(getDomNode());
		}
		return xinhuaAdminstrativeMetaGroupType.getDocumentType();
	}

	public void removeDocumentType() throws XMLException {
		if (xinhuaAdminstrativeMetaGroupType.getDomNode() == null) {
			xinhuaAdminstrativeMetaGroupType.setDomNode(getDomNode());
		}
		xinhuaAdminstrativeMetaGroupType.removeDocumentType();
	}

	public DocumentType addDocumentType() {
		if (xinhuaAdminstrativeMetaGroupType.getDomNode() == null) {
			xinhuaAdminstrativeMetaGroupType.setDomNode(getDomNode());
		}
		return xinhuaAdminstrativeMetaGroupType.addDocumentType();
	}

	// batin DescriptionMetaGroupType
	public Titles getTitles() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getTitles();
	}

	public void removeTitles() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeTitles();
	}

	public Titles addTitles() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addTitles();
	}

	public Language getLanguage() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getLanguage();
	}

	public void removeLanguage() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeLanguage();
	}

	public Language addLanguage() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addLanguage();
	}

	public Creators getCreators() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getCreators();
	}

	public void removeCreators() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeCreators();
	}

	public Creators addCreators() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addCreators();
	}

	public DateTimes getDateTimes() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getDateTimes();
	}

	public void removeDateTimes() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeDateTimes();
	}

	public DateTimes addDateTimes() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addDateTimes();
	}

	/**
	 * Abstract and Comment can repeat, so they get a list getter plus index-based get and remove
	 * instead of a single remove. Index rules and out-of-range behaviour come from the helper.
	 */
	public List getAbstractList() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getAbstractList();
	}

	/**
	 * Passes the index through unchanged; no range check happens in this class.
	 */
	public Abstract getAbstract(int index) {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getAbstract(index);
	}

	public void removeAbstract(int index) {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeAbstract(index);
	}

	/**
	 * Abstract elements are also among the four names that setValueByXPath writes as CDATA, so
	 * text set through that method replaces any child markup.
	 */
	public Abstract addAbstract() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addAbstract();
	}

	/**
	 * Two typed variants of addAbstract follow; they differ only in which helper method they
	 * reach.
	 */
	public Abstract addAbstractOfNameComponentType() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addAbstractOfNameComponentType();
	}

	public Abstract addAbstractOfLocalStringMetaType() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addAbstractOfLocalStringMetaType();
	}

	public SubjectCodes getSubjectCodes() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getSubjectCodes();
	}

	public void removeSubjectCodes() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeSubjectCodes();
	}

	public SubjectCodes addSubjectCodes() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addSubjectCodes();
	}

	public Keywords getKeywords() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getKeywords();
	}

	public void removeKeywords() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeKeywords();
	}

	public Keywords addKeywords() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addKeywords();
	}

	public Genres getGenres() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getGenres();
	}

	public void removeGenres() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeGenres();
	}

	public Genres addGenres() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addGenres();
	}

	public Features getFeatures() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getFeatures();
	}

	public void removeFeatures() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeFeatures();
	}

	public Features addFeatures() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addFeatures();
	}

	public Contributors getContributors() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getContributors();
	}

	public void removeContributors() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeContributors();
	}

	public Contributors addContributors() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addContributors();
	}

	public SourceInfo getSourceInfo() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getSourceInfo();
	}

	public void removeSourceInfo() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeSourceInfo();
	}

	public SourceInfo addSourceInfo() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addSourceInfo();
	}

	public Locations getLocations() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getLocations();
	}

	public void removeLocations() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeLocations();
	}

	public Locations addLocations() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addLocations();
	}

	public AudienceInfo getAudienceInfo() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getAudienceInfo();
	}

	public void removeAudienceInfo() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeAudienceInfo();
	}

	public AudienceInfo addAudienceInfo() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addAudienceInfo();
	}

	public SubtitleForm getSubtitleForm() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getSubtitleForm();
	}

	public void removeSubtitleForm() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeSubtitleForm();
	}

	public SubtitleForm addSubtitleForm() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addSubtitleForm();
	}

	public Subtitles getSubtitles() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getSubtitles();
	}

	public void removeSubtitles() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeSubtitles();
	}

	public Subtitles addSubtitles() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addSubtitles();
	}

	public ProgramType getProgramType() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getProgramType();
	}

	public void removeProgramType() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeProgramType();
	}

	public ProgramType addProgramType() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addProgramType();
	}

	public ProgramForm getProgramForm() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getProgramForm();
	}

	public void removeProgramForm() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeProgramForm();
	}

	public ProgramForm addProgramForm() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addProgramForm();
	}

	public Coverages getCoverages() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getCoverages();
	}

	public void removeCoverages() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeCoverages();
	}

	public Coverages addCoverages() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addCoverages();
	}

	public Characters getCharacters() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getCharacters();
	}

	public void removeCharacters() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeCharacters();
	}

	public Characters addCharacters() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addCharacters();
	}

	public ISRC getISRC() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getISRC();
	}

	public void removeISRC() throws XMLException {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeISRC();
	}

	public ISRC addISRC() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addISRC();
	}

	/**
	 * Same list, index and typed-add pattern as Abstract, and Comment is also one of the four
	 * names that setValueByXPath writes as CDATA.
	 */
	public List getCommentList() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getCommentList();
	}

	public Comment getComment(int index) {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.getComment(index);
	}

	public void removeComment(int index) {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		descriptionMetaGroupType.removeComment(index);
	}

	public Comment addComment() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addComment();
	}

	public Comment addCommentOfNameComponentType() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addCommentOfNameComponentType();
	}

	public Comment addCommentOfLocalStringMetaType() {
		if (descriptionMetaGroupType.getDomNode() == null) {
			descriptionMetaGroupType.setDomNode(getDomNode());
		}
		return descriptionMetaGroupType.addCommentOfLocalStringMetaType();
	}

	// batin RightsMetaGroupType
	public CopyrightHolder getCopyrightHolder() {
		if (rightsMetaGroupType.getDomNode() == null) {
			rightsMetaGroupType.setDomNode(getDomNode());
		}
		return rightsMetaGroupType.getCopyrightHolder();
	}

	public void removeCopyrightHolder() throws XMLException {
		if (rightsMetaGroupType.getDomNode() == null) {
			rightsMetaGroupType.setDomNode(getDomNode());
		}
		rightsMetaGroupType.removeCopyrightHolder();
	}

	public CopyrightHolder addCopyrightHolder() {
		if (rightsMetaGroupType.getDomNode() == null) {
			rightsMetaGroupType.setDomNode(getDomNode());
		}
		return rightsMetaGroupType.addCopyrightHolder();
	}

	public CopyrightLevel getCopyrightLevel() {
		if (rightsMetaGroupType.getDomNode() == null) {
			rightsMetaGroupType.setDomNode(getDomNode());
		}
		return rightsMetaGroupType.getCopyrightLevel();
	}

	public void removeCopyrightLevel() throws XMLException {
		if (rightsMetaGroupType.getDomNode() == null) {
			rightsMetaGroupType.setDomNode(getDomNode());
		}
		rightsMetaGroupType.removeCopyrightLevel();
	}

	public CopyrightLevel addCopyrightLevel() {
		if (rightsMetaGroupType.getDomNode() == null) {
			rightsMetaGroupType.setDomNode(getDomNode());
		}
		return rightsMetaGroupType.addCopyrightLevel();
	}

	public CopyrightDeclaration getCopyrightDeclaration() {
		if (rightsMetaGroupType.getDomNode() == null) {
			rightsMetaGroupType.setDomNode(getDomNode());
		}
		return rightsMetaGroupType.getCopyrightDeclaration();
	}

	public void removeCopyrightDeclaration() throws XMLException {
		if (rightsMetaGroupType.getDomNode() == null) {
			rightsMetaGroupType.setDomNode(getDomNode());
		}
		rightsMetaGroupType.removeCopyrightDeclaration();
	}

	public CopyrightDeclaration addCopyrightDeclaration() {
		if (rightsMetaGroupType.getDomNode() == null) {
			rightsMetaGroupType.setDomNode(getDomNode());
		}
		return rightsMetaGroupType.addCopyrightDeclaration();
	}

	public AuthorizedUsageInfo getAuthorizedUsageInfo() {
		if (rightsMetaGroupType.getDomNode() == null) {
			rightsMetaGroupType.setDomNode(getDomNode());
		}
		return rightsMetaGroupType.getAuthorizedUsageInfo();
	}

	public void removeAuthorizedUsageInfo() throws XMLException {
		if (rightsMetaGroupType.getDomNode() == null) {
			rightsMetaGroupType.setDomNode(getDomNode());
		}
		rightsMetaGroupType.removeAuthorizedUsageInfo();
	}

	public AuthorizedUsageInfo addAuthorizedUsageInfo() {
		if (rightsMetaGroupType.getDomNode() == null) {
			rightsMetaGroupType.setDomNode(getDomNode());
		}
		return rightsMetaGroupType.addAuthorizedUsageInfo();
	}

	// batin CharacteristicMetaGroupType
	public Format getFormat() {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		return characteristicMetaGroupType.getFormat();
	}

	public void removeFormat() throws XMLException {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		characteristicMetaGroupType.removeFormat();
	}

	public Format addFormat() {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		return characteristicMetaGroupType.addFormat();
	}

	public Rendition getRendition() {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		return characteristicMetaGroupType.getRendition();
	}

	public void removeRendition() throws XMLException {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		characteristicMetaGroupType.removeRendition();
	}

	public Rendition addRendition() {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		return characteristicMetaGroupType.addRendition();
	}

	public MediaType getMediaType() {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		return characteristicMetaGroupType.getMediaType();
	}

	public void removeMediaType() throws XMLException {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		characteristicMetaGroupType.removeMediaType();
	}

	public MediaType addMediaType() {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		return characteristicMetaGroupType.addMediaType();
	}

	public WordCount getWordCount() {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		return characteristicMetaGroupType.getWordCount();
	}

	public void removeWordCount() throws XMLException {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		characteristicMetaGroupType.removeWordCount();
	}

	public WordCount addWordCount() {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		return characteristicMetaGroupType.addWordCount();
	}

	public SizeInBytes getSizeInBytes() {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		return characteristicMetaGroupType.getSizeInBytes();
	}

	public void removeSizeInBytes() throws XMLException {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		characteristicMetaGroupType.removeSizeInBytes();
	}

	public SizeInBytes addSizeInBytes() {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		return characteristicMetaGroupType.addSizeInBytes();
	}

	public Encoding getEncoding() {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		return characteristicMetaGroupType.getEncoding();
	}

	public void removeEncoding() throws XMLException {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		characteristicMetaGroupType.removeEncoding();
	}

	public Encoding addEncoding() {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		return characteristicMetaGroupType.addEncoding();
	}

	public MIMEType getMIMEType() {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		return characteristicMetaGroupType.getMIMEType();
	}

	public void removeMIMEType() throws XMLException {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		characteristicMetaGroupType.removeMIMEType();
	}

	public MIMEType addMIMEType() {
		if (characteristicMetaGroupType.getDomNode() == null) {
			characteristicMetaGroupType.setDomNode(getDomNode());
		}
		return characteristicMetaGroupType.addMIMEType();
	}

	// batin TextCIMetaGroupType
	public ParaMode getParaMode() {
		if (textCIMetaGroupType.getDomNode() == null) {
			textCIMetaGroupType.setDomNode(getDomNode());
		}
		return textCIMetaGroupType.getParaMode();
	}

	public void removeParaMode() throws XMLException {
		if (textCIMetaGroupType.getDomNode() == null) {
			textCIMetaGroupType.setDomNode(getDomNode());
		}
		textCIMetaGroupType.removeParaMode();
	}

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

	/**
	 * IsCDATA is a child element handled by the text helper. hasCDATA above does not read it and
	 * instead looks at this node's direct children.
	 */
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

	// batin ImageCIMetaGroupType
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

	// batin KeyFrameMetaGroupType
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

	// batin GraphCIMetaGroupType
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

	// batin MultimediaCIMetaGroupType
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

	// batin AudioCIMetaGroupType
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
	 * LogContent is also one of the four names that setValueByXPath writes as CDATA.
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

	// batin AVCIMetaGroupType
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
	 * The fully qualified name avoids a clash with java.lang.System, which every Java file imports
	 * implicitly.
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

	/**
	 * Uses the same qualified return type as getSystem, for the same reason.
	 */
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

	// batin AppCIMetaGroupType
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

	// batin XinhuaCharacteristicMetaGroupType
	public HasWaterMark getHasWaterMark() {
		if (xinhuaCharacteristicMetaGroupType.getDomNode() == null) {
			xinhuaCharacteristicMetaGroupType.setDomNode(getDomNode());
		}
		return xinhuaCharacteristicMetaGroupType.getHasWaterMark();
	}

	public void removeHasWaterMark() throws XMLException {
		if (xinhuaCharacteristicMetaGroupType.getDomNode() == null) {
			xinhuaCharacteristicMetaGroupType.setDomNode(getDomNode());
		}
		xinhuaCharacteristicMetaGroupType.removeHasWaterMark();
	}

	public HasWaterMark addHasWaterMark() {
		if (xinhuaCharacteristicMetaGroupType.getDomNode() == null) {
			xinhuaCharacteristicMetaGroupType.setDomNode(getDomNode());
		}
		return xinhuaCharacteristicMetaGroupType.addHasWaterMark();
	}

	public WaterMarkPosition getWaterMarkPosition() {
		if (xinhuaCharacteristicMetaGroupType.getDomNode() == null) {
			xinhuaCharacteristicMetaGroupType.setDomNode(getDomNode());
		}
		return xinhuaCharacteristicMetaGroupType.getWaterMarkPosition();
	}

	public void removeWaterMarkPosition() throws XMLException {
		if (xinhuaCharacteristicMetaGroupType.getDomNode() == null) {
			xinhuaCharacteristicMetaGroupType.setDomNode(getDomNode());
		}
		xinhuaCharacteristicMetaGroupType.removeWaterMarkPosition();
	}

	public WaterMarkPosition addWaterMarkPosition() {
		if (xinhuaCharacteristicMetaGroupType.getDomNode() == null) {
			xinhuaCharacteristicMetaGroupType.setDomNode(getDomNode());
		}
		return xinhuaCharacteristicMetaGroupType.addWaterMarkPosition();
	}

	public WaterMarkPattern getWaterMarkPattern() {
		if (xinhuaCharacteristicMetaGroupType.getDomNode() == null) {
			xinhuaCharacteristicMetaGroupType.setDomNode(getDomNode());
		}
		return xinhuaCharacteristicMetaGroupType.getWaterMarkPattern();
	}

	public void removeWaterMarkPattern() throws XMLException {
		if (xinhuaCharacteristicMetaGroupType.getDomNode() == null) {
			xinhuaCharacteristicMetaGroupType.setDomNode(getDomNode());
		}
		xinhuaCharacteristicMetaGroupType.removeWaterMarkPattern();
	}

	public WaterMarkPattern addWaterMarkPattern() {
		if (xinhuaCharacteristicMetaGroupType.getDomNode() == null) {
			xinhuaCharacteristicMetaGroupType.setDomNode(getDomNode());
		}
		return xinhuaCharacteristicMetaGroupType.addWaterMarkPattern();
	}

	// 根据xsi:type属性返回元数据组类型编号，未知类型返回-1
	public int getType() {
		// name() must equal xsi:type literally, so the attribute is found only when it is written
		// with the xsi prefix; another prefix bound to the same namespace gives -1. getType only
		// reports a code and does not limit which forwarding methods work.
		String xPath = "@*[name()='xsi:type']";
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null) {
			return -1;
		}
		// The whole attribute text is compared, ignoring case but not prefixes or spaces.
		// textcimetagrouptype gives 6, while ns:TextCIMetaGroupType, or a value with a trailing
		// space, falls through to -1.
		String value = node.getText();
		if (value.equalsIgnoreCase("BaseMetaGroupType")) {
			// Each accepted value is the interface name of one helper type, and the codes run in
			// the same order as the helper fields, starting at 0 for the base group.
			return 0;
		}
		if (value.equalsIgnoreCase("AdministrationMetaGroupType")) {
			return 1;
		}
		if (value.equalsIgnoreCase("XinhuaAdminstrativeMetaGroupType")) {
			return 2;
		}
		if (value.equalsIgnoreCase("DescriptionMetaGroupType")) {
			return 3;
		}
		if (value.equalsIgnoreCase("RightsMetaGroupType")) {
			return 4;
		}
		if (value.equalsIgnoreCase("CharacteristicMetaGroupType")) {
			return 5;
		}
		if (value.equalsIgnoreCase("TextCIMetaGroupType")) {
			return 6;
		}
		if (value.equalsIgnoreCase("ImageCIMetaGroupType")) {
			return 7;
		}
		if (value.equalsIgnoreCase("KeyFrameMetaGroupType")) {
			return 8;
		}
		if (value.equalsIgnoreCase("GraphCIMetaGroupType")) {
			return 9;
		}
		if (value.equalsIgnoreCase("MultimediaCIMetaGroupType")) {
			return 10;
		}
		if (value.equalsIgnoreCase("AudioCIMetaGroupType")) {
			return 11;
		}
		if (value.equalsIgnoreCase("AVCIMetaGroupType")) {
			return 12;
		}
		if (value.equalsIgnoreCase("VideoCIMetaGroupType")) {
			// Code 13 is the group whose helper this class reaches only through its getter.
			return 13;
		}
		if (value.equalsIgnoreCase("AppCIMetaGroupType")) {
			return 14;
		}
		if (value.equalsIgnoreCase("XinhuaCharacteristicMetaGroupType")) {
			return 15;
		}
		// A missing attribute and an unlisted value both give -1, so the code alone does not tell
		// them apart.
		return -1;
	}
}
