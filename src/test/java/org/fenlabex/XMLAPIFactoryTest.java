/*
 * Exercises XMLAPIFactory end to end: creating typed roots by name, parsing from a path, File or
 * stream, saving with encodings and indentation, trimming empty nodes, reordering siblings with
 * moveBefore, and converting to and from a W3C DOM. JUnit 4 recreates the factory and temporary
 * folder fields for each test method, so no state carries over between tests.
 */
package org.fenlabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.fenlabex.elements.CNML;
import org.fenlabex.elements.Envelop;
import org.fenlabex.elements.Items;
import org.fenlabex.elements.Item;
import org.fenlabex.elements.impl.CNMLImpl;
import org.fenlabex.elements.impl.CatalogImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;

public class XMLAPIFactoryTest {

	/**
	 * Every root from newObject must carry this namespace, and the GBK samples declare it as their
	 * default namespace.
	 */
	static final String NS = "http://www.news-standards.org/2012/CNMLSchema";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	XMLAPIFactory api = XMLAPIFactory.newInstance();

	@Test
	public void newObjectCreatesEveryTopLevelElementInTheCNMLNamespace() throws Exception {
		// Each name must map to a class named after it plus Impl, whose DOM node is a root element
		// of that local name in NS.
		String[] names = { "ProcessStatus", "ProcessRecord", "ProcessRecordItem", "Processor", "Organization",
				"Property", "Person", "Operation", "DateTime", "ProcessMetadata", "Notes", "MetaInfo", "Principal",
				"Role", "ColorType", "CNML", "Catalog" };
		for (int i = 0; i < names.length; i++) {
			IDom4jNodeObject obj = (IDom4jNodeObject) api.newObject(names[i]);
			assertEquals(names[i] + "Impl", obj.getClass().getSimpleName());
			Element root = (Element) obj.getDomNode();
			assertTrue(root.isRootElement());
			assertEquals(names[i], root.getName());
			assertEquals(NS, root.getNamespaceURI());
		}
		// newObject must reject Items with XMLException; fail() is reached only if no exception is
		// thrown.
		try {
			api.newObject("Items");
			fail();
		} catch (XMLException e) {
		}
	}

	@Test
	public void parseReadsPathFileAndStreamAndRemembersTheEncoding() throws Exception {
		// The bytes are GBK-encoded with a matching declaration, so reading the non-ASCII text
		// back depends on parse honouring the declared encoding.
		byte[] gbk = ("<?xml version=\"1.0\" encoding=\"GBK\"?><CNML xmlns=\"" + NS
				+ "\"><Envelop><TransmissionID>新华</TransmissionID></Envelop></CNML>").getBytes("GBK");
		File file = tmp.newFile("in.xml");
		Files.write(file.toPath(), gbk);
		assertTrue(api.parse(file.getPath()) instanceof CNMLImpl);
		assertTrue(api.parse(file) instanceof CNMLImpl);
		CNML cnml = (CNML) api.parse(new ByteArrayInputStream(gbk));
		assertEquals("新华", cnml.getValueByXPath("Envelop/TransmissionID"));
		// Saving with no encoding argument must write a GBK declaration again, which shows that
		// the encoding read at parse time is kept for save.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		api.save(cnml, out);
		String saved = out.toString("GBK");
		assertTrue(saved, saved.startsWith("<?xml version=\"1.0\" encoding=\"GBK\"?>"));
		assertTrue(saved.contains("新华"));
		assertTrue(api.parse(new ByteArrayInputStream("<Catalog/>".getBytes("utf-8"))) instanceof CatalogImpl);
	}

	@Test
	public void parseRejectsAForeignRootAndMalformedXml() throws Exception {
		// The first input is well-formed but its root is refused; the second is malformed because
		// Envelop is never closed. Both must surface as XMLException.
		String[] bad = { "<Items/>", "<CNML><Envelop></CNML>" };
		for (int i = 0; i < bad.length; i++) {
			try {
				api.parse(new ByteArrayInputStream(bad[i].getBytes("utf-8")));
				fail(bad[i]);
			} catch (XMLException e) {
			}
		}
	}

	@Test
	public void saveWritesAFourSpaceIndentInTheGivenEncoding() throws Exception {
		CNML cnml = (CNML) api.newObject(XMLAPIFactory.CNML);
		cnml.createEnvelop().setTransmissionIDText("T-001");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		api.save(cnml, out);
		String saved = out.toString("utf-8");
		assertTrue(saved, saved.startsWith("<?xml version=\"1.0\" encoding=\"utf-8\"?>"));
		// Indentation is a newline plus four spaces per depth: Envelop at depth one gets four
		// spaces, TransmissionID at depth two gets eight.
		assertTrue(saved, saved.contains("\n    <Envelop>\n        <TransmissionID>T-001</TransmissionID>"));

		File file = tmp.newFile("out.xml");
		api.save(cnml, file, "ISO-8859-1");
		assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").contains("encoding=\"ISO-8859-1\""));
		api.save(cnml, file.getPath());
		CNML back = (CNML) api.parse(file);
		assertEquals("T-001", back.getValueByXPath("Envelop/TransmissionID"));
	}

	@Test
	public void saveRejectsANonNodeAndANodeOutsideTheTable() throws Exception {
		try {
			api.save("CNML", new ByteArrayOutputStream());
			fail();
		} catch (IllegalArgumentException e) {
		}
		// An Envelop is a node wrapper but not one that save accepts, so this case must raise
		// XMLException rather than IllegalArgumentException.
		Envelop envelop = ((CNML) api.newObject(XMLAPIFactory.CNML)).createEnvelop();
		try {
			api.save(envelop, tmp.newFile().getPath(), "utf-8");
			fail();
		} catch (XMLException e) {
		}
	}

	@Test
	public void trimRemovesEmptyNodesBottomUpButKeepsTheRoot() throws Exception {
		CNML cnml = (CNML) api.newObject(XMLAPIFactory.CNML);
		// A whitespace-only attribute counts as empty, so trim must drop Template, as asserted
		// below.
		cnml.setTemplateAttr(" ");
		// This Envelop, SentTo and SingleRecipient chain has no content; removing the empty leaf
		// leaves its parent empty, and so on up the chain, until no Envelop remains.
		cnml.createEnvelop().createSentTo().addSingleRecipient();
		cnml.createItems().addItem().setIdAttr("i1");
		api.trim(cnml);
		Element root = (Element) cnml.getDomNode();
		assertNull(root.attribute("Template"));
		assertNull(root.element("Envelop"));
		assertEquals("i1", cnml.getValueByXPath("Items/Item/@id"));

		// Trace: Notes holds only a space and goes, leaving Envelop empty, so it goes too; Items
		// loses its empty id attribute and then goes as an empty element; x keeps its text. All
		// three overloads must give <CNML><x>1</x></CNML>.
		String doc = "<CNML><Envelop><Notes> </Notes></Envelop><Items id=\"\"/><x>1</x></CNML>";
		File file = tmp.newFile("trim.xml");
		Files.write(file.toPath(), doc.getBytes("utf-8"));
		Document[] cleaned = { XMLTrimmer.cleanEmptyNode(file.getPath()), XMLTrimmer.cleanEmptyNode(file),
				XMLTrimmer.cleanEmptyNode(new InputSource(new ByteArrayInputStream(doc.getBytes("utf-8")))) };
		for (int i = 0; i < cleaned.length; i++) {
			assertEquals("<CNML><x>1</x></CNML>", cleaned[i].getRootElement().asXML());
		}
		// The root is kept even when everything under it goes. Its empty attribute and empty Items
		// child are removed in place, leaving <CNML/>.
		Element empty = DocumentHelper.parseText("<CNML a=\"\"><Items/></CNML>").getRootElement();
		XMLTrimmer.cleanEmptyNode(empty);
		assertEquals("<CNML/>", empty.asXML());
	}

	@Test
	public void moveBeforePutsTheTargetBeforeASiblingOrAtTheEnd() throws Exception {
		CNML cnml = (CNML) api.newObject(XMLAPIFactory.CNML);
		Items items = cnml.createItems();
		Item a = items.addItem().setIdAttr("a");
		Item b = items.addItem().setIdAttr("b");
		Item c = items.addItem().setIdAttr("c");
		Item d = items.addItem().setIdAttr("d");
		// Starting from [a, b, c, d], moving d before b gives [a, d, b, c].
		api.moveBefore(d, b);
		assertEquals("[a, d, b, c]", items.getValuesByXPath("Item/@id").toString());
		// A null reference appends the target at the end, giving [d, b, c, a].
		api.moveBefore(a, null);
		assertEquals("[d, b, c, a]", items.getValuesByXPath("Item/@id").toString());
		// Envelop sits under CNML, not beside c inside Items, so the Item order must stay [d, b,
		// c, a].
		api.moveBefore(c, cnml.createEnvelop());
		assertEquals("[d, b, c, a]", items.getValuesByXPath("Item/@id").toString());
		try {
			api.moveBefore("a", b);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void standardDomRoundTrip() throws Exception {
		CNML cnml = (CNML) api.newObject(XMLAPIFactory.CNML);
		cnml.createEnvelop().setTransmissionIDText("T-001");
		org.w3c.dom.Element dom = api.getStandardDOM(cnml);
		assertEquals("CNML", dom.getTagName());
		assertEquals("T-001", dom.getElementsByTagName("TransmissionID").item(0).getTextContent());
		CNML back = (CNML) api.parseStandardDOM(dom);
		assertNotNull(back.getEnvelop());
		assertEquals("T-001", back.getValueByXPath("Envelop/TransmissionID"));

		byte[] gbk = ("<?xml version=\"1.0\" encoding=\"GBK\"?><CNML xmlns=\"" + NS
				+ "\"><Envelop><TransmissionID>新华</TransmissionID></Envelop></CNML>").getBytes("GBK");
		// Converting a GBK-parsed document must keep its non-ASCII text intact in the W3C tree.
		dom = api.getStandardDOM(api.parse(new ByteArrayInputStream(gbk)));
		assertEquals("新华", dom.getElementsByTagName("TransmissionID").item(0).getTextContent());
	}
}
