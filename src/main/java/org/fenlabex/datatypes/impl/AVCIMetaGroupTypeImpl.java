package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.AVCIMetaGroupType;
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
import org.fenlabex.elements.ColorType;
import org.fenlabex.elements.DataRate;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.FrameHeight;
import org.fenlabex.elements.FrameWidth;
import org.fenlabex.elements.LogContent;
import org.fenlabex.elements.LogTimePoint;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MediaNumber;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.Medium;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.NatureSound;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.SceneRanges;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.StandardRate;
import org.fenlabex.elements.VideoAspectRatio;
import org.fenlabex.elements.VideoDuration;
import org.fenlabex.elements.VideoQuality;
import org.fenlabex.elements.VideoSamplingFormat;
import org.fenlabex.elements.VideoStartingPoint;
import org.fenlabex.elements.WordCount;
import org.fenlabex.elements.impl.AudioChannelContentsImpl;
import org.fenlabex.elements.impl.AudioChannelFormatImpl;
import org.fenlabex.elements.impl.AudioChannelNumberImpl;
import org.fenlabex.elements.impl.AudioDurationImpl;
import org.fenlabex.elements.impl.AudioQualityImpl;
import org.fenlabex.elements.impl.AudioSamplingFrequencyImpl;
import org.fenlabex.elements.impl.AudioStartingPointImpl;
import org.fenlabex.elements.impl.BitDepthImpl;
import org.fenlabex.elements.impl.BitRateImpl;
import org.fenlabex.elements.impl.CameraAnglesImpl;
import org.fenlabex.elements.impl.CameraMotionsImpl;
import org.fenlabex.elements.impl.ColorTypeImpl;
import org.fenlabex.elements.impl.DataRateImpl;
import org.fenlabex.elements.impl.EncodingImpl;
import org.fenlabex.elements.impl.FormatImpl;
import org.fenlabex.elements.impl.FrameHeightImpl;
import org.fenlabex.elements.impl.FrameWidthImpl;
import org.fenlabex.elements.impl.LogContentImpl;
import org.fenlabex.elements.impl.LogTimePointImpl;
import org.fenlabex.elements.impl.MIMETypeImpl;
import org.fenlabex.elements.impl.MediaNumberImpl;
import org.fenlabex.elements.impl.MediaTypeImpl;
import org.fenlabex.elements.impl.MediumImpl;
import org.fenlabex.elements.impl.MetaItemNotesImpl;
import org.fenlabex.elements.impl.NatureSoundImpl;
import org.fenlabex.elements.impl.RenditionImpl;
import org.fenlabex.elements.impl.SceneRangesImpl;
import org.fenlabex.elements.impl.SizeInBytesImpl;
import org.fenlabex.elements.impl.StandardRateImpl;
import org.fenlabex.elements.impl.SystemImpl;
import org.fenlabex.elements.impl.VideoAspectRatioImpl;
import org.fenlabex.elements.impl.VideoDurationImpl;
import org.fenlabex.elements.impl.VideoQualityImpl;
import org.fenlabex.elements.impl.VideoSamplingFormatImpl;
import org.fenlabex.elements.impl.VideoStartingPointImpl;
import org.fenlabex.elements.impl.WordCountImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Wrapper over one dom4j element that holds no data of its own besides domNode. Every getter reads
 * the live tree and every add or remove changes it at once. domNode must be set before any other
 * method is called, or each of them fails with a NullPointerException.
 */
public class AVCIMetaGroupTypeImpl extends AudioCIMetaGroupTypeImpl implements AVCIMetaGroupType, IDom4jNodeObject {

	/** the underlying dom4j node */
	private Node domNode;

	/** Gets the underlying dom4j node */
	public Node getDomNode() {
		return domNode;
	}

	/** Sets the underlying dom4j node. */
	public void setDomNode(Node domNode) {
		// The node is not checked here. The set*Attr and add* methods cast it to Element, so it
		// must be an element for those. The getters accept any node.
		this.domNode = domNode;
	}

	/** Returns the value for the id attribute or null if it is absent */
	public String getIdAttr() {
		String relXPath = "@id";
		XPathBuilder.buildLocalPath(relXPath);
		// Evaluated relative to domNode, so only an id attribute on this element is found, never
		// one on a child.
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		return pick.getText();
	}

	/** Sets the value for the id attribute. May be null */
	public AVCIMetaGroupType setIdAttr(String id) {
		((Element) domNode).addAttribute("id", (id == null ? null : String.valueOf(id)));
		// dom4j removes the attribute when the value is null, so passing null clears id rather
		// than writing an empty one. The cast above fails unless domNode is an Element. Returning
		// this lets setters be chained.
		return this;
	}

	/** Returns the value for the eid attribute. May be null */
	public String getEidAttr() {
		String relXPath = "@eid";
		XPathBuilder.buildLocalPath(relXPath);
		// Same lookup as getIdAttr. Only an eid attribute on this element counts.
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		return pick.getText();
	}

	/** Sets the value for the eid attribute. May be null */
	public AVCIMetaGroupType setEidAttr(String eid) {
		((Element) domNode).addAttribute("eid", (eid == null ? null : String.valueOf(eid)));
		// As with setIdAttr, a null value removes eid from the element, and returning this allows
		// chaining.
		return this;
	}

	/**
	 * Returns the node pointed to by the given XPath. Null is returned if no
	 * node matches the XPath.
	 * 
	 * @param nodeXPath
	 *            The xPath addressing the node of interest
	 * @return the found node or null
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String relXPath = "${nodeXPath}";
		// The template consists only of the placeholder, so relXPath ends up equal to the
		// argument's text. A null argument becomes the path "null".
		relXPath = StringUtil.replace(relXPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localXPath = XPathBuilder.buildLocalPath(relXPath);
		// The path is evaluated with domNode as context, so a relative path starts at this
		// element. Only the first match in document order is used, even when the path matches
		// several nodes.
		Node pick = domNode.selectSingleNode(localXPath);
		if (pick == null) {
			return null;
		}
		String nodeName = pick.getName();
		// Nodes without a name cannot be mapped to a wrapper class, so they give the same null as
		// an empty match.
		if (nodeName == null) {
			return null;
		}
		IDom4jNodeObject newNodeObj = null;
		try {
			// The wrapper class is chosen by the node's name: a matched Format element becomes an
			// org.fenlabex.elements.impl.FormatImpl. Any failure here returns null instead of
			// throwing. That includes a node name with no Impl class of that name, a class that is
			// not an IDom4jNodeObject, or one that cannot be built with a no-argument constructor.
			// So null does not tell "no match" apart from "cannot wrap".
			newNodeObj = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
			newNodeObj.setDomNode(pick);
			return newNodeObj;
		}
		catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Returns the list of nodes pointed to by the given XPath. Null is returned
	 * if one of the found nodes can't be wrapped in a node object.
	 * 
	 * @param nodeXPath
	 *            The xPath addressing the node of interest
	 * @return the found nodes or null
	 */
	public List getNodesByXPath(String nodeXPath) {
		String relXPath = "${nodeXPath}";
		relXPath = StringUtil.replace(relXPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localXPath = XPathBuilder.buildLocalPath(relXPath);
		List picks = domNode.selectNodes(localXPath);
		if (picks == null) {
			return null;
		}

		// A path that matches nothing yields an empty list, not null. Results keep the order in
		// which the nodes were matched.
		List results = new ArrayList();
		for (int i = 0; i < picks.size(); i++) {
			Node pick = (Node) picks.get(i);
			IDom4jNodeObject newNodeObj = null;
			try {
				String nodeName = pick.getName();
				if (nodeName == null) {
					// All-or-nothing: one match that cannot be wrapped makes the whole call return
					// null. Wrappers already built for earlier matches are dropped.
					return null;
				}
				newNodeObj = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
				newNodeObj.setDomNode(pick);
				results.add(newNodeObj);
			}
			catch (Exception ex) {
				return null;
			}
		}
		return results;
	}

	/**
	 * Returns the value of the node pointed to by the given xPath. Null is
	 * returned if no node matches the XPath.
	 * 
	 * @param nodeXPath
	 *            The xPath addressing the node of interest above the value
	 * @return The value of the found node or null
	 */
	public String getValueByXPath(String nodeXPath) {
		String relXPath = "${nodeXPath}";
		relXPath = StringUtil.replace(relXPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localXPath = XPathBuilder.buildLocalPath(relXPath);
		// Unlike getNodeByXPath, nothing is wrapped, so this also works for attributes and for
		// elements that have no Impl class. For example, "@id" gives the same value as getIdAttr.
		Node pick = domNode.selectSingleNode(localXPath);
		if (pick == null) {
			return null;
		}
		// Null means no node matched. A matched node with no text still returns a string, so the
		// two cases stay distinct.
		return pick.getText();
	}

	/**
	 * Converts this node object to its XML presentation.
	 * 
	 * @return The XML presentation of this node object or null.
	 */
	public String asXML() {
		String relXPath = ".";
		String localXPath = XPathBuilder.buildLocalPath(relXPath);
		// "." selects domNode itself, so the output covers this element with all its attributes
		// and children.
		Node pick = domNode.selectSingleNode(localXPath);
		if (pick == null) {
			return null;
		}
		return pick.asXML();
	}

	/** Returns the MetaItemNotes child or null */
	public MetaItemNotes getMetaItemNotes() {
		String relXPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(relXPath);
		// name() compares the qualified name as written, so a child written with a prefix, such as
		// pre:MetaItemNotes, does not match. The namespace itself is never compared. Only direct
		// children are searched, and only the first match is returned. Each call builds a new
		// wrapper over the same node, so two wrappers see each other's changes.
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new MetaItemNotesImpl();
		nodeObj.setDomNode(pick);
		return (MetaItemNotes) (nodeObj);
	}

	/** Removes the MetaItemNotes child */
	public void removeMetaItemNotes() throws XMLException {
		String relXPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(relXPath);
		// Only the first matching child is detached. If several exist, the next one becomes what
		// getMetaItemNotes returns. When none exists, this does nothing. Wrappers obtained earlier
		// still point to the detached node, so edits through them no longer reach this tree.
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the MetaItemNotes child and returns it */
	public MetaItemNotes addMetaItemNotes() {
		// A new child is always appended after all existing content, even when one is already
		// present. getMetaItemNotes keeps returning the first one. The order of add calls
		// therefore sets the order of children in the output.
		org.dom4j.Node newNode = ((Element) domNode).addElement("MetaItemNotes");
		IDom4jNodeObject nodeObj = new MetaItemNotesImpl();
		nodeObj.setDomNode(newNode);
		return (MetaItemNotes) (nodeObj);
	}

	/** Returns the Format child or null */
	public Format getFormat() {
		String relXPath = "*[name()='Format']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new FormatImpl();
		nodeObj.setDomNode(pick);
		return (Format) (nodeObj);
	}

	/** Removes the Format child */
	public void removeFormat() throws XMLException {
		String relXPath = "*[name()='Format']";
		XPathBuilder.buildLocalPath(relXPath);
		// Detaches only the first Format. With duplicates present, getFormat then returns the next
		// one.
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the Format child and returns it */
	public Format addFormat() {
		// A second Format is appended if one already exists. To replace the value, call
		// removeFormat first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("Format");
		IDom4jNodeObject nodeObj = new FormatImpl();
		nodeObj.setDomNode(newNode);
		return (Format) (nodeObj);
	}

	/** Returns the Rendition child or null */
	public Rendition getRendition() {
		String relXPath = "*[name()='Rendition']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new RenditionImpl();
		nodeObj.setDomNode(pick);
		return (Rendition) (nodeObj);
	}

	/** Removes the Rendition child */
	public void removeRendition() throws XMLException {
		String relXPath = "*[name()='Rendition']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the Rendition child and returns it */
	public Rendition addRendition() {
		// Appends another Rendition even when one exists, and getRendition keeps returning the
		// earliest.
		org.dom4j.Node newNode = ((Element) domNode).addElement("Rendition");
		IDom4jNodeObject nodeObj = new RenditionImpl();
		nodeObj.setDomNode(newNode);
		return (Rendition) (nodeObj);
	}

	/** Returns the MediaType child or null */
	public MediaType getMediaType() {
		String relXPath = "*[name()='MediaType']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new MediaTypeImpl();
		nodeObj.setDomNode(pick);
		return (MediaType) (nodeObj);
	}

	/** Removes the MediaType child */
	public void removeMediaType() throws XMLException {
		String relXPath = "*[name()='MediaType']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the MediaType child and returns it */
	public MediaType addMediaType() {
		// Appends a new MediaType after existing children. An existing MediaType is left in place.
		org.dom4j.Node newNode = ((Element) domNode).addElement("MediaType");
		IDom4jNodeObject nodeObj = new MediaTypeImpl();
		nodeObj.setDomNode(newNode);
		return (MediaType) (nodeObj);
	}

	/** Returns the WordCount child or null */
	public WordCount getWordCount() {
		String relXPath = "*[name()='WordCount']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new WordCountImpl();
		nodeObj.setDomNode(pick);
		return (WordCount) (nodeObj);
	}

	/** Removes the WordCount child */
	public void removeWordCount() throws XMLException {
		String relXPath = "*[name()='WordCount']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the WordCount child and returns it */
	public WordCount addWordCount() {
		// Appends another WordCount even when one exists. Call removeWordCount first to replace
		// it.
		org.dom4j.Node newNode = ((Element) domNode).addElement("WordCount");
		IDom4jNodeObject nodeObj = new WordCountImpl();
		nodeObj.setDomNode(newNode);
		return (WordCount) (nodeObj);
	}

	/** Returns the SizeInBytes child or null */
	public SizeInBytes getSizeInBytes() {
		String relXPath = "*[name()='SizeInBytes']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new SizeInBytesImpl();
		nodeObj.setDomNode(pick);
		return (SizeInBytes) (nodeObj);
	}

	/** Removes the SizeInBytes child */
	public void removeSizeInBytes() throws XMLException {
		String relXPath = "*[name()='SizeInBytes']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the SizeInBytes child and returns it */
	public SizeInBytes addSizeInBytes() {
		// Appends another SizeInBytes even when one exists, and getSizeInBytes keeps returning the
		// first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("SizeInBytes");
		IDom4jNodeObject nodeObj = new SizeInBytesImpl();
		nodeObj.setDomNode(newNode);
		return (SizeInBytes) (nodeObj);
	}

	/** Returns the Encoding child or null */
	public Encoding getEncoding() {
		String relXPath = "*[name()='Encoding']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new EncodingImpl();
		nodeObj.setDomNode(pick);
		return (Encoding) (nodeObj);
	}

	/** Removes the Encoding child */
	public void removeEncoding() throws XMLException {
		String relXPath = "*[name()='Encoding']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the Encoding child and returns it */
	public Encoding addEncoding() {
		// Appends another Encoding after existing children. Any earlier Encoding stays and is
		// still the one returned by getEncoding.
		org.dom4j.Node newNode = ((Element) domNode).addElement("Encoding");
		IDom4jNodeObject nodeObj = new EncodingImpl();
		nodeObj.setDomNode(newNode);
		return (Encoding) (nodeObj);
	}

	/** Returns the MIMEType child or null */
	public MIMEType getMIMEType() {
		String relXPath = "*[name()='MIMEType']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new MIMETypeImpl();
		nodeObj.setDomNode(pick);
		return (MIMEType) (nodeObj);
	}

	/** Removes the MIMEType child */
	public void removeMIMEType() throws XMLException {
		String relXPath = "*[name()='MIMEType']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the MIMEType child and returns it */
	public MIMEType addMIMEType() {
		// Appends another MIMEType even when one exists. Remove the old one first to replace it.
		org.dom4j.Node newNode = ((Element) domNode).addElement("MIMEType");
		IDom4jNodeObject nodeObj = new MIMETypeImpl();
		nodeObj.setDomNode(newNode);
		return (MIMEType) (nodeObj);
	}

	/** Returns the MediaNumber child or null */
	public MediaNumber getMediaNumber() {
		String relXPath = "*[name()='MediaNumber']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new MediaNumberImpl();
		nodeObj.setDomNode(pick);
		return (MediaNumber) (nodeObj);
	}

	/** Removes the MediaNumber child */
	public void removeMediaNumber() throws XMLException {
		String relXPath = "*[name()='MediaNumber']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the MediaNumber child and returns it */
	public MediaNumber addMediaNumber() {
		// Appends another MediaNumber even when one exists, and getMediaNumber keeps returning the
		// first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("MediaNumber");
		IDom4jNodeObject nodeObj = new MediaNumberImpl();
		nodeObj.setDomNode(newNode);
		return (MediaNumber) (nodeObj);
	}

	/** Returns the AudioStartingPoint child or null */
	public AudioStartingPoint getAudioStartingPoint() {
		String relXPath = "*[name()='AudioStartingPoint']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new AudioStartingPointImpl();
		nodeObj.setDomNode(pick);
		return (AudioStartingPoint) (nodeObj);
	}

	/** Removes the AudioStartingPoint child */
	public void removeAudioStartingPoint() throws XMLException {
		String relXPath = "*[name()='AudioStartingPoint']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the AudioStartingPoint child and returns it */
	public AudioStartingPoint addAudioStartingPoint() {
		// Appends another AudioStartingPoint after existing children. Remove the old one first to
		// replace it.
		org.dom4j.Node newNode = ((Element) domNode).addElement("AudioStartingPoint");
		IDom4jNodeObject nodeObj = new AudioStartingPointImpl();
		nodeObj.setDomNode(newNode);
		return (AudioStartingPoint) (nodeObj);
	}

	/** Returns the AudioDuration child or null */
	public AudioDuration getAudioDuration() {
		String relXPath = "*[name()='AudioDuration']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new AudioDurationImpl();
		nodeObj.setDomNode(pick);
		return (AudioDuration) (nodeObj);
	}

	/** Removes the AudioDuration child */
	public void removeAudioDuration() throws XMLException {
		String relXPath = "*[name()='AudioDuration']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the AudioDuration child and returns it */
	public AudioDuration addAudioDuration() {
		// Appends another AudioDuration even when one exists, and getAudioDuration keeps returning
		// the first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("AudioDuration");
		IDom4jNodeObject nodeObj = new AudioDurationImpl();
		nodeObj.setDomNode(newNode);
		return (AudioDuration) (nodeObj);
	}

	/** Returns the Medium child or null */
	public Medium getMedium() {
		String relXPath = "*[name()='Medium']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new MediumImpl();
		nodeObj.setDomNode(pick);
		return (Medium) (nodeObj);
	}

	/** Removes the Medium child */
	public void removeMedium() throws XMLException {
		String relXPath = "*[name()='Medium']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the Medium child and returns it */
	public Medium addMedium() {
		// Appends another Medium even when one exists. Remove the old one first to replace it.
		org.dom4j.Node newNode = ((Element) domNode).addElement("Medium");
		IDom4jNodeObject nodeObj = new MediumImpl();
		nodeObj.setDomNode(newNode);
		return (Medium) (nodeObj);
	}

	/** Returns the AudioSamplingFrequency child or null */
	public AudioSamplingFrequency getAudioSamplingFrequency() {
		String relXPath = "*[name()='AudioSamplingFrequency']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new AudioSamplingFrequencyImpl();
		nodeObj.setDomNode(pick);
		return (AudioSamplingFrequency) (nodeObj);
	}

	/** Removes the AudioSamplingFrequency child */
	public void removeAudioSamplingFrequency() throws XMLException {
		String relXPath = "*[name()='AudioSamplingFrequency']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the AudioSamplingFrequency child and returns it */
	public AudioSamplingFrequency addAudioSamplingFrequency() {
		// Appends another AudioSamplingFrequency after existing children, and
		// getAudioSamplingFrequency keeps returning the first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("AudioSamplingFrequency");
		IDom4jNodeObject nodeObj = new AudioSamplingFrequencyImpl();
		nodeObj.setDomNode(newNode);
		return (AudioSamplingFrequency) (nodeObj);
	}

	/** Returns the BitDepth child or null */
	public BitDepth getBitDepth() {
		String relXPath = "*[name()='BitDepth']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new BitDepthImpl();
		nodeObj.setDomNode(pick);
		return (BitDepth) (nodeObj);
	}

	/** Removes the BitDepth child */
	public void removeBitDepth() throws XMLException {
		String relXPath = "*[name()='BitDepth']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the BitDepth child and returns it */
	public BitDepth addBitDepth() {
		// Appends another BitDepth even when one exists. Remove the old one first to replace it.
		org.dom4j.Node newNode = ((Element) domNode).addElement("BitDepth");
		IDom4jNodeObject nodeObj = new BitDepthImpl();
		nodeObj.setDomNode(newNode);
		return (BitDepth) (nodeObj);
	}

	/** Returns the DataRate child or null */
	public DataRate getDataRate() {
		String relXPath = "*[name()='DataRate']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new DataRateImpl();
		nodeObj.setDomNode(pick);
		return (DataRate) (nodeObj);
	}

	/** Removes the DataRate child */
	public void removeDataRate() throws XMLException {
		String relXPath = "*[name()='DataRate']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the DataRate child and returns it */
	public DataRate addDataRate() {
		// Appends another DataRate even when one exists, and getDataRate keeps returning the
		// first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("DataRate");
		IDom4jNodeObject nodeObj = new DataRateImpl();
		nodeObj.setDomNode(newNode);
		return (DataRate) (nodeObj);
	}

	/** Returns the AudioQuality child or null */
	public AudioQuality getAudioQuality() {
		String relXPath = "*[name()='AudioQuality']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new AudioQualityImpl();
		nodeObj.setDomNode(pick);
		return (AudioQuality) (nodeObj);
	}

	/** Removes the AudioQuality child */
	public void removeAudioQuality() throws XMLException {
		String relXPath = "*[name()='AudioQuality']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the AudioQuality child and returns it */
	public AudioQuality addAudioQuality() {
		// Appends another AudioQuality after existing children. Remove the old one first to
		// replace it.
		org.dom4j.Node newNode = ((Element) domNode).addElement("AudioQuality");
		IDom4jNodeObject nodeObj = new AudioQualityImpl();
		nodeObj.setDomNode(newNode);
		return (AudioQuality) (nodeObj);
	}

	/** Returns the AudioChannelNumber child or null */
	public AudioChannelNumber getAudioChannelNumber() {
		String relXPath = "*[name()='AudioChannelNumber']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new AudioChannelNumberImpl();
		nodeObj.setDomNode(pick);
		return (AudioChannelNumber) (nodeObj);
	}

	/** Removes the AudioChannelNumber child */
	public void removeAudioChannelNumber() throws XMLException {
		String relXPath = "*[name()='AudioChannelNumber']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the AudioChannelNumber child and returns it */
	public AudioChannelNumber addAudioChannelNumber() {
		// Appends another AudioChannelNumber even when one exists, and getAudioChannelNumber keeps
		// returning the first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("AudioChannelNumber");
		IDom4jNodeObject nodeObj = new AudioChannelNumberImpl();
		nodeObj.setDomNode(newNode);
		return (AudioChannelNumber) (nodeObj);
	}

	/** Returns the AudioChannelFormat child or null */
	public AudioChannelFormat getAudioChannelFormat() {
		String relXPath = "*[name()='AudioChannelFormat']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new AudioChannelFormatImpl();
		nodeObj.setDomNode(pick);
		return (AudioChannelFormat) (nodeObj);
	}

	/** Removes the AudioChannelFormat child */
	public void removeAudioChannelFormat() throws XMLException {
		String relXPath = "*[name()='AudioChannelFormat']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the AudioChannelFormat child and returns it */
	public AudioChannelFormat addAudioChannelFormat() {
		// Appends another AudioChannelFormat even when one exists. Remove the old one first to
		// replace it.
		org.dom4j.Node newNode = ((Element) domNode).addElement("AudioChannelFormat");
		IDom4jNodeObject nodeObj = new AudioChannelFormatImpl();
		nodeObj.setDomNode(newNode);
		return (AudioChannelFormat) (nodeObj);
	}

	/** Returns the AudioChannelContents child or null */
	public AudioChannelContents getAudioChannelContents() {
		String relXPath = "*[name()='AudioChannelContents']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new AudioChannelContentsImpl();
		nodeObj.setDomNode(pick);
		return (AudioChannelContents) (nodeObj);
	}

	/** Removes the AudioChannelContents child */
	public void removeAudioChannelContents() throws XMLException {
		String relXPath = "*[name()='AudioChannelContents']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the AudioChannelContents child and returns it */
	public AudioChannelContents addAudioChannelContents() {
		// Appends another AudioChannelContents after existing children, and
		// getAudioChannelContents keeps returning the first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("AudioChannelContents");
		IDom4jNodeObject nodeObj = new AudioChannelContentsImpl();
		nodeObj.setDomNode(newNode);
		return (AudioChannelContents) (nodeObj);
	}

	/** Returns the LogContent child or null */
	public LogContent getLogContent() {
		String relXPath = "*[name()='LogContent']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new LogContentImpl();
		nodeObj.setDomNode(pick);
		return (LogContent) (nodeObj);
	}

	/** Removes the LogContent child */
	public void removeLogContent() throws XMLException {
		String relXPath = "*[name()='LogContent']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the LogContent child and returns it */
	public LogContent addLogContent() {
		// Appends another LogContent even when one exists. Remove the old one first to replace it.
		org.dom4j.Node newNode = ((Element) domNode).addElement("LogContent");
		IDom4jNodeObject nodeObj = new LogContentImpl();
		nodeObj.setDomNode(newNode);
		return (LogContent) (nodeObj);
	}

	/** Returns the LogTimePoint child or null */
	public LogTimePoint getLogTimePoint() {
		String relXPath = "*[name()='LogTimePoint']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new LogTimePointImpl();
		nodeObj.setDomNode(pick);
		return (LogTimePoint) (nodeObj);
	}

	/** Removes the LogTimePoint child */
	public void removeLogTimePoint() throws XMLException {
		String relXPath = "*[name()='LogTimePoint']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the LogTimePoint child and returns it */
	public LogTimePoint addLogTimePoint() {
		// Appends another LogTimePoint even when one exists, and getLogTimePoint keeps returning
		// the first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("LogTimePoint");
		IDom4jNodeObject nodeObj = new LogTimePointImpl();
		nodeObj.setDomNode(newNode);
		return (LogTimePoint) (nodeObj);
	}

	/** Returns the VideoStartingPoint child or null */
	public VideoStartingPoint getVideoStartingPoint() {
		String relXPath = "*[name()='VideoStartingPoint']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new VideoStartingPointImpl();
		nodeObj.setDomNode(pick);
		return (VideoStartingPoint) (nodeObj);
	}

	/** Removes the VideoStartingPoint child */
	public void removeVideoStartingPoint() throws XMLException {
		String relXPath = "*[name()='VideoStartingPoint']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the VideoStartingPoint child and returns it */
	public VideoStartingPoint addVideoStartingPoint() {
		// Appends another VideoStartingPoint after existing children. Remove the old one first to
		// replace it.
		org.dom4j.Node newNode = ((Element) domNode).addElement("VideoStartingPoint");
		IDom4jNodeObject nodeObj = new VideoStartingPointImpl();
		nodeObj.setDomNode(newNode);
		return (VideoStartingPoint) (nodeObj);
	}

	/** Returns the VideoDuration child or null */
	public VideoDuration getVideoDuration() {
		String relXPath = "*[name()='VideoDuration']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new VideoDurationImpl();
		nodeObj.setDomNode(pick);
		return (VideoDuration) (nodeObj);
	}

	/** Removes the VideoDuration child */
	public void removeVideoDuration() throws XMLException {
		String relXPath = "*[name()='VideoDuration']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the VideoDuration child and returns it */
	public VideoDuration addVideoDuration() {
		// Appends another VideoDuration even when one exists, and getVideoDuration keeps returning
		// the first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("VideoDuration");
		IDom4jNodeObject nodeObj = new VideoDurationImpl();
		nodeObj.setDomNode(newNode);
		return (VideoDuration) (nodeObj);
	}

	/** Returns the BitRate child or null */
	public BitRate getBitRate() {
		String relXPath = "*[name()='BitRate']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new BitRateImpl();
		nodeObj.setDomNode(pick);
		return (BitRate) (nodeObj);
	}

	/** Removes the BitRate child */
	public void removeBitRate() throws XMLException {
		String relXPath = "*[name()='BitRate']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the BitRate child and returns it */
	public BitRate addBitRate() {
		// Appends another BitRate even when one exists. Remove the old one first to replace it.
		org.dom4j.Node newNode = ((Element) domNode).addElement("BitRate");
		IDom4jNodeObject nodeObj = new BitRateImpl();
		nodeObj.setDomNode(newNode);
		return (BitRate) (nodeObj);
	}

	/** Returns the FrameWidth child or null */
	public FrameWidth getFrameWidth() {
		String relXPath = "*[name()='FrameWidth']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new FrameWidthImpl();
		nodeObj.setDomNode(pick);
		return (FrameWidth) (nodeObj);
	}

	/** Removes the FrameWidth child */
	public void removeFrameWidth() throws XMLException {
		String relXPath = "*[name()='FrameWidth']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the FrameWidth child and returns it */
	public FrameWidth addFrameWidth() {
		// Appends another FrameWidth after existing children, and getFrameWidth keeps returning
		// the first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("FrameWidth");
		IDom4jNodeObject nodeObj = new FrameWidthImpl();
		nodeObj.setDomNode(newNode);
		return (FrameWidth) (nodeObj);
	}

	/** Returns the FrameHeight child or null */
	public FrameHeight getFrameHeight() {
		String relXPath = "*[name()='FrameHeight']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new FrameHeightImpl();
		nodeObj.setDomNode(pick);
		return (FrameHeight) (nodeObj);
	}

	/** Removes the FrameHeight child */
	public void removeFrameHeight() throws XMLException {
		String relXPath = "*[name()='FrameHeight']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the FrameHeight child and returns it */
	public FrameHeight addFrameHeight() {
		// Appends another FrameHeight even when one exists. Remove the old one first to replace
		// it.
		org.dom4j.Node newNode = ((Element) domNode).addElement("FrameHeight");
		IDom4jNodeObject nodeObj = new FrameHeightImpl();
		nodeObj.setDomNode(newNode);
		return (FrameHeight) (nodeObj);
	}

	/** Returns the ColorType child or null */
	public ColorType getColorType() {
		String relXPath = "*[name()='ColorType']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new ColorTypeImpl();
		nodeObj.setDomNode(pick);
		return (ColorType) (nodeObj);
	}

	/** Removes the ColorType child */
	public void removeColorType() throws XMLException {
		String relXPath = "*[name()='ColorType']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the ColorType child and returns it */
	public ColorType addColorType() {
		// Appends another ColorType even when one exists, and getColorType keeps returning the
		// first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("ColorType");
		IDom4jNodeObject nodeObj = new ColorTypeImpl();
		nodeObj.setDomNode(newNode);
		return (ColorType) (nodeObj);
	}

	/** Returns the VideoAspectRatio child or null */
	public VideoAspectRatio getVideoAspectRatio() {
		String relXPath = "*[name()='VideoAspectRatio']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new VideoAspectRatioImpl();
		nodeObj.setDomNode(pick);
		return (VideoAspectRatio) (nodeObj);
	}

	/** Removes the VideoAspectRatio child */
	public void removeVideoAspectRatio() throws XMLException {
		String relXPath = "*[name()='VideoAspectRatio']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the VideoAspectRatio child and returns it */
	public VideoAspectRatio addVideoAspectRatio() {
		// Appends another VideoAspectRatio after existing children. Remove the old one first to
		// replace it.
		org.dom4j.Node newNode = ((Element) domNode).addElement("VideoAspectRatio");
		IDom4jNodeObject nodeObj = new VideoAspectRatioImpl();
		nodeObj.setDomNode(newNode);
		return (VideoAspectRatio) (nodeObj);
	}

	/** Returns the VideoQuality child or null */
	public VideoQuality getVideoQuality() {
		String relXPath = "*[name()='VideoQuality']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new VideoQualityImpl();
		nodeObj.setDomNode(pick);
		return (VideoQuality) (nodeObj);
	}

	/** Removes the VideoQuality child */
	public void removeVideoQuality() throws XMLException {
		String relXPath = "*[name()='VideoQuality']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the VideoQuality child and returns it */
	public VideoQuality addVideoQuality() {
		// Appends another VideoQuality even when one exists, and getVideoQuality keeps returning
		// the first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("VideoQuality");
		IDom4jNodeObject nodeObj = new VideoQualityImpl();
		nodeObj.setDomNode(newNode);
		return (VideoQuality) (nodeObj);
	}

	/** Returns the VideoSamplingFormat child or null */
	public VideoSamplingFormat getVideoSamplingFormat() {
		String relXPath = "*[name()='VideoSamplingFormat']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new VideoSamplingFormatImpl();
		nodeObj.setDomNode(pick);
		return (VideoSamplingFormat) (nodeObj);
	}

	/** Removes the VideoSamplingFormat child */
	public void removeVideoSamplingFormat() throws XMLException {
		String relXPath = "*[name()='VideoSamplingFormat']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the VideoSamplingFormat child and returns it */
	public VideoSamplingFormat addVideoSamplingFormat() {
		// Appends another VideoSamplingFormat even when one exists. Remove the old one first to
		// replace it.
		org.dom4j.Node newNode = ((Element) domNode).addElement("VideoSamplingFormat");
		IDom4jNodeObject nodeObj = new VideoSamplingFormatImpl();
		nodeObj.setDomNode(newNode);
		return (VideoSamplingFormat) (nodeObj);
	}

	/** Returns the System child or null */
	public org.fenlabex.elements.System getSystem() {
		String relXPath = "*[name()='System']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		// The fully qualified type is needed because a bare System in this file would resolve to
		// java.lang.System.
		IDom4jNodeObject nodeObj = new SystemImpl();
		nodeObj.setDomNode(pick);
		return (org.fenlabex.elements.System) (nodeObj);
	}

	/** Removes the System child */
	public void removeSystem() throws XMLException {
		String relXPath = "*[name()='System']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the System child and returns it */
	public org.fenlabex.elements.System addSystem() {
		// Appends another System child each time it is called. Call removeSystem first to replace
		// one rather than add a second.
		org.dom4j.Node newNode = ((Element) domNode).addElement("System");
		IDom4jNodeObject nodeObj = new SystemImpl();
		nodeObj.setDomNode(newNode);
		return (org.fenlabex.elements.System) (nodeObj);
	}

	/** Returns the StandardRate child or null */
	public StandardRate getStandardRate() {
		String relXPath = "*[name()='StandardRate']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new StandardRateImpl();
		nodeObj.setDomNode(pick);
		return (StandardRate) (nodeObj);
	}

	/** Removes the StandardRate child */
	public void removeStandardRate() throws XMLException {
		String relXPath = "*[name()='StandardRate']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the StandardRate child and returns it */
	public StandardRate addStandardRate() {
		// Appends another StandardRate after existing children, and getStandardRate keeps
		// returning the first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("StandardRate");
		IDom4jNodeObject nodeObj = new StandardRateImpl();
		nodeObj.setDomNode(newNode);
		return (StandardRate) (nodeObj);
	}

	/** Returns the CameraMotions child or null */
	public CameraMotions getCameraMotions() {
		String relXPath = "*[name()='CameraMotions']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new CameraMotionsImpl();
		nodeObj.setDomNode(pick);
		return (CameraMotions) (nodeObj);
	}

	/** Removes the CameraMotions child */
	public void removeCameraMotions() throws XMLException {
		String relXPath = "*[name()='CameraMotions']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the CameraMotions child and returns it */
	public CameraMotions addCameraMotions() {
		// Appends another CameraMotions even when one exists. Remove the old one first to replace
		// it.
		org.dom4j.Node newNode = ((Element) domNode).addElement("CameraMotions");
		IDom4jNodeObject nodeObj = new CameraMotionsImpl();
		nodeObj.setDomNode(newNode);
		return (CameraMotions) (nodeObj);
	}

	/** Returns the SceneRanges child or null */
	public SceneRanges getSceneRanges() {
		String relXPath = "*[name()='SceneRanges']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new SceneRangesImpl();
		nodeObj.setDomNode(pick);
		return (SceneRanges) (nodeObj);
	}

	/** Removes the SceneRanges child */
	public void removeSceneRanges() throws XMLException {
		String relXPath = "*[name()='SceneRanges']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the SceneRanges child and returns it */
	public SceneRanges addSceneRanges() {
		// Appends another SceneRanges even when one exists, and getSceneRanges keeps returning the
		// first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("SceneRanges");
		IDom4jNodeObject nodeObj = new SceneRangesImpl();
		nodeObj.setDomNode(newNode);
		return (SceneRanges) (nodeObj);
	}

	/** Returns the CameraAngles child or null */
	public CameraAngles getCameraAngles() {
		String relXPath = "*[name()='CameraAngles']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new CameraAnglesImpl();
		nodeObj.setDomNode(pick);
		return (CameraAngles) (nodeObj);
	}

	/** Removes the CameraAngles child */
	public void removeCameraAngles() throws XMLException {
		String relXPath = "*[name()='CameraAngles']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the CameraAngles child and returns it */
	public CameraAngles addCameraAngles() {
		// Appends another CameraAngles after existing children. Remove the old one first to
		// replace it.
		org.dom4j.Node newNode = ((Element) domNode).addElement("CameraAngles");
		IDom4jNodeObject nodeObj = new CameraAnglesImpl();
		nodeObj.setDomNode(newNode);
		return (CameraAngles) (nodeObj);
	}

	/** Returns the NatureSound child or null */
	public NatureSound getNatureSound() {
		String relXPath = "*[name()='NatureSound']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = new NatureSoundImpl();
		nodeObj.setDomNode(pick);
		return (NatureSound) (nodeObj);
	}

	/** Removes the NatureSound child */
	public void removeNatureSound() throws XMLException {
		String relXPath = "*[name()='NatureSound']";
		XPathBuilder.buildLocalPath(relXPath);
		Node pick = domNode.selectSingleNode(relXPath);
		if (pick == null) {
			return;
		}
		pick.detach();
	}

	/** Adds the NatureSound child and returns it */
	public NatureSound addNatureSound() {
		// Appends another NatureSound even when one exists, and getNatureSound keeps returning the
		// first.
		org.dom4j.Node newNode = ((Element) domNode).addElement("NatureSound");
		IDom4jNodeObject nodeObj = new NatureSoundImpl();
		nodeObj.setDomNode(newNode);
		return (NatureSound) (nodeObj);
	}
}
