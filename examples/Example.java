/*
 * Command-line demo of a full round trip: parse the file named by the first argument, print the
 * envelope's transmission id and each item's id attribute and type, trim empty nodes, then save to
 * the file named by the second argument. Any other argument count prints usage and returns.
 */
import java.util.List;

import org.fenlabex.XMLAPIFactory;
import org.fenlabex.elements.CNML;
import org.fenlabex.elements.Envelop;
import org.fenlabex.elements.Item;
import org.fenlabex.elements.Items;

/**
 * Reads a CNML document, prints its transmission id and its items, drops the empty nodes and
 * saves it again.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		if (args.length != 2) {
			System.out.println("usage: java -cp <classpath> examples/Example.java in.xml out.xml");
			return;
		}
		XMLAPIFactory api = XMLAPIFactory.newInstance();
		CNML cnml = (CNML) api.parse(args[0]);
		Envelop envelop = cnml.getEnvelop();
		System.out.println("TransmissionID: " + (envelop == null ? null : envelop.getTransmissionIDText()));
		Items items = cnml.getItems();
		// The null checks here and on the envelope let a document without Envelop or Items print
		// null or no item lines instead of failing.
		List itemList = items == null ? null : items.getItemList();
		for (int i = 0; itemList != null && i < itemList.size(); i++) {
			Item item = (Item) itemList.get(i);
			System.out.println("Item " + item.getIdAttr() + " type " + item.getType());
		}
		api.trim(cnml);
		api.save(cnml, args[1]);
		System.out.println("saved " + args[1]);
	}
}
