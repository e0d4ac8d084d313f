/*
 * Exercises typed views that wrap a single DOM node. Items and times created through a typed add
 * method write an xsi:type attribute and report a matching type constant. A view taken from the
 * implementation class shares its node with the element, so a write through either is read back
 * through the other. The second test binds time-point, path and date-time views to one bare dom4j
 * element and checks validateType on ordinary and malformed text.
 */
package org.fenlabex.datatypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.fenlabex.XMLAPIFactory;
import org.fenlabex.datatypes.impl.BaseTimePointTypeImpl;
import org.fenlabex.datatypes.impl.XPathTypeImpl;
import org.fenlabex.datatypes.impl.XinhuaMLDateTimeImpl;
import org.fenlabex.elements.CNML;
import org.fenlabex.elements.FirstCreateTime;
import org.fenlabex.elements.Item;
import org.fenlabex.elements.Items;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.impl.FirstCreateTimeImpl;
import org.fenlabex.elements.impl.ItemImpl;
import org.junit.Test;

public class TypedViewsTest {

	/**
	 * JUnit builds a fresh test instance for each test method, so each test gets its own factory
	 * for creating root objects.
	 */
	XMLAPIFactory api = XMLAPIFactory.newInstance();

	@Test
	public void typedChildrenWriteXsiTypeAndTheirViewsShareTheNode() throws Exception {
		Items items = ((CNML) api.newObject(XMLAPIFactory.CNML)).createItems();
		Item item = items.addItemOfNewsItemType();
		assertEquals("NewsItemType", ((Element) item.getDomNode()).attributeValue("xsi:type"));
		assertEquals(Item.NEWSITEMTYPE, item.getType());
		// An item added without a type reports -1, and so does one whose xsi:type value the code
		// does not match to a constant.
		assertEquals(-1, items.addItem().getType());
		Item other = items.addItem();
		((Element) other.getDomNode()).addAttribute("xsi:type", "OtherItemType");
		assertEquals(-1, other.getType());

		// The NewsItemType view wraps the same element as the item, so attributes set on one are
		// visible on the other.
		NewsItemType news = ((ItemImpl) item).getNewsItemType();
		news.setIdAttr("n1");
		assertEquals("n1", item.getIdAttr());
		item.setEidAttr("e1");
		assertEquals("e1", news.getEidAttr());

		MetaInfo metaInfo = (MetaInfo) api.newObject(XMLAPIFactory.METAINFO);
		FirstCreateTime time = metaInfo.createAdministrationMetaGroup().addFirstCreateTimeOfDatetimeMetaType();
		assertEquals(FirstCreateTime.DATETIMEMETATYPE, time.getType());
		DatetimeMetaType meta = ((FirstCreateTimeImpl) time).getDatetimeMetaType();
		// Text set through the view lands on the element. The unpadded date 2012-6-13, which has
		// no time part, fails validation through both the view and the element.
		meta.setText("2012-06-13T08:00:00+08:00");
		assertEquals("2012-06-13T08:00:00+08:00", time.getText());
		assertTrue(meta.validateType());
		time.setText("2012-6-13");
		assertFalse(meta.validateType());
		assertFalse(time.validateType());
	}

	@Test
	public void timePointPathAndDateTimeViewsValidateOrdinaryValues() throws Exception {
		Element value = DocumentHelper.createElement("Value");
		BaseTimePointTypeImpl time = new BaseTimePointTypeImpl();
		// Each view reads only the text of the element it is bound to. The same element is reused
		// by all three views below.
		time.setDomNode(value);
		value.setText("2004-05-17T12:30:00Z");
		assertTrue(time.validateType());
		value.setText("2004-5");
		assertFalse(time.validateType());

		XPathTypeImpl path = new XPathTypeImpl();
		path.setDomNode(value);
		// A slash-separated path with a positional index and a prefixed attribute passes. Two
		// words separated by a space fail.
		value.setText("Envelop/TransmissionID[1]/@xml:lang");
		assertTrue(path.validateType());
		value.setText("Envelop TransmissionID");
		assertFalse(path.validateType());

		XinhuaMLDateTimeImpl dateTime = new XinhuaMLDateTimeImpl();
		dateTime.setDomNode(value);
		// The compact form has no separators. The test expects an offset of +1200 to pass and
		// +1300 to fail.
		value.setText("20040517T123000+1200");
		assertTrue(dateTime.validateType());
		value.setText("20040517T123000+1300");
		assertFalse(dateTime.validateType());
	}
}
