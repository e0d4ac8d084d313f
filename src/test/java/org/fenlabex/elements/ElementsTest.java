/*
 * Drives generated element wrappers through a factory. It covers creating and replacing children,
 * indexed adding and removing of repeated children, and attribute access. It also covers text,
 * CDATA and inline XML content, plus XPath lookups that return wrappers or text. Documents are
 * saved to a byte stream and parsed back to check that values survive the round trip.
 */
package org.fenlabex.elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import org.fenlabex.NodeNotFoundException;
import org.fenlabex.XMLAPIFactory;
import org.fenlabex.XMLException;
import org.fenlabex.elements.impl.AbstractImpl;
import org.fenlabex.elements.impl.TitlesImpl;
import org.junit.Test;

public class ElementsTest {

	XMLAPIFactory api = XMLAPIFactory.newInstance();

	@Test
	public void childrenChildTextAndAttributes() throws Exception {
		CNML cnml = (CNML) api.newObject(XMLAPIFactory.CNML);
		Envelop envelop = cnml.createEnvelop();
		// Setting the text twice overwrites the one TransmissionID child instead of adding
		// another, as the read through getTransmissionID shows.
		assertEquals("T-001", envelop.setTransmissionIDText("T-001").getTransmissionIDText());
		assertEquals("T-002", envelop.setTransmissionIDText("T-002").getTransmissionIDText());
		assertEquals("T-002", cnml.getEnvelop().getTransmissionID().getText());
		cnml.setTemplateAttr("news");
		assertEquals("news", cnml.getTemplateAttr());

		Items items = cnml.createItems();
		Item a = items.addItem().setIdAttr("a");
		Item b = items.addItem().setIdAttr("b");
		items.addItem().setIdAttr("c");
		assertEquals("b", items.getItem(1).getIdAttr());
		assertEquals(3, items.getItemList().size());
		// Removing by index shifts later items down: after index 1 goes, c moves from 2 to 1. The
		// no-argument removeItem then removes a, leaving c at index 0.
		items.removeItem(1);
		assertEquals("c", items.getItem(1).getIdAttr());
		items.removeItem();
		assertEquals("c", items.getItem(0).getIdAttr());
		items.removeAllItem();
		assertEquals(0, items.getItemList().size());

		MetaInfo metaInfo = (MetaInfo) api.newObject(XMLAPIFactory.METAINFO);
		Titles titles = metaInfo.createDescriptionMetaGroup().createTitles();
		titles.addHeadLineWithText("one");
		// setLangAttr is called on the headline returned by the add call, which is the one at
		// index 1.
		titles.addHeadLineWithText("two").setLangAttr("zh");
		assertEquals("two", titles.getHeadLineText(1));
		assertEquals("[one, two]", titles.getHeadLineTextList().toString());
		assertNull(titles.getHeadLine(1).getLangAttr());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		api.save(cnml, out);
		// Parsing the saved bytes gives a wrapper for the root element that can be cast back to
		// CNML.
		CNML back = (CNML) api.parse(new ByteArrayInputStream(out.toByteArray()));
		assertEquals("T-002", back.getEnvelop().getTransmissionIDText());
		out = new ByteArrayOutputStream();
		api.save(metaInfo, out);
		metaInfo = (MetaInfo) api.parse(new ByteArrayInputStream(out.toByteArray()));
		// After the round trip the second headline reads back the lang value set before saving.
		assertEquals("zh", metaInfo.getDescriptionMetaGroup().getTitles().getHeadLine(1).getLangAttr());
	}

	@Test
	public void textCdataAndXmlContent() throws Exception {
		MetaInfo metaInfo = (MetaInfo) api.newObject(XMLAPIFactory.METAINFO);
		Abstract abs = metaInfo.createDescriptionMetaGroup().addAbstract();
		assertEquals("plain", abs.setText("plain").getText());
		assertFalse(abs.hasCDATA());
		// Once content is set as CDATA, hasCDATA is true and getText returns the markup exactly as
		// written.
		abs.setContentCDATA("<b>bold</b>");
		assertTrue(abs.hasCDATA());
		assertEquals("<b>bold</b>", abs.getText());
		// XML content is parsed into child elements. getXML serializes them with an empty default
		// namespace declaration, and getXMLText joins their text. hasCDATA goes back to false.
		abs.setContentXML("<p>one</p><p>two</p>");
		assertFalse(abs.hasCDATA());
		assertEquals("<p xmlns=\"\">one</p><p xmlns=\"\">two</p>", abs.getXML());
		assertEquals("onetwo", abs.getXMLText());
		Kicker kicker = metaInfo.getDescriptionMetaGroup().createTitles().addKicker();
		// Loose text around an element keeps its order once the tags are dropped.
		kicker.setContentXML("Breaking: <em>quake</em> hits");
		assertEquals("Breaking: quake hits", kicker.getXMLText());
		try {
			// An unclosed fragment makes setContentXML throw XMLException.
			abs.setContentXML("<p>open");
			fail();
		} catch (XMLException e) {
		}
	}

	@Test
	public void xpathReadsWrapsAndWrites() throws Exception {
		MetaInfo metaInfo = (MetaInfo) api.newObject(XMLAPIFactory.METAINFO);
		DescriptionMetaGroup group = metaInfo.createDescriptionMetaGroup();
		group.addAbstractWithText("first").setIdAttr("a1");
		group.addAbstractWithText("second");
		group.createTitles();

		// A single-node lookup returns the wrapper class for the matched element. A multi-node
		// lookup returns wrappers in document order.
		assertTrue(metaInfo.getNodeByXPath("DescriptionMetaGroup/Titles") instanceof TitlesImpl);
		List abstracts = metaInfo.getNodesByXPath("DescriptionMetaGroup/Abstract");
		assertEquals(2, abstracts.size());
		assertTrue(abstracts.get(1) instanceof AbstractImpl);
		assertEquals("second", ((Abstract) abstracts.get(1)).getText());
		// getValueByXPath gives the text of the first match only, while getValuesByXPath lists
		// every match.
		assertEquals("first", metaInfo.getValueByXPath("DescriptionMetaGroup/Abstract"));
		assertEquals("[first, second]", metaInfo.getValuesByXPath("DescriptionMetaGroup/Abstract").toString());
		// A path with no match yields null rather than an exception.
		assertNull(metaInfo.getNodeByXPath("DescriptionMetaGroup/Keywords"));

		// A value containing markup is stored as CDATA. The wrapper list gathered earlier sees the
		// change because its wrappers share the nodes.
		metaInfo.setValueByXPath("DescriptionMetaGroup/Abstract[2]", "<i>x</i>");
		assertTrue(((Abstract) abstracts.get(1)).hasCDATA());
		// Resolved from the group, Abstract/@id writes the id of the first Abstract, replacing a1
		// with a2.
		group.setValueByXPath("Abstract/@id", "a2");
		assertEquals("a2", ((Abstract) abstracts.get(0)).getIdAttr());
		group.setValueByXPath("Titles", "t");
		assertTrue(group.getTitles().asXML().endsWith(">t</Titles>"));
		try {
			// Writing to a path with no matching node throws NodeNotFoundException instead of
			// creating the node.
			metaInfo.setValueByXPath("DescriptionMetaGroup/Keywords", "k");
			fail();
		} catch (NodeNotFoundException e) {
		}

		// getXPath builds an absolute path of name() predicates, adding the 1-based index [2] for
		// the second of the repeated Abstract elements.
		assertEquals("/*[name()='MetaInfo']/*[name()='DescriptionMetaGroup']/*[name()='Abstract'][2]",
				((Abstract) abstracts.get(1)).getXPath());
		assertTrue(((Abstract) abstracts.get(0)).asXML().endsWith(" id=\"a2\">first</Abstract>"));
	}
}
