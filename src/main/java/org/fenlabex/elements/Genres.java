/*
 * Describes an element wrapped as an IDom4jNodeObject that holds a repeating list of Genre
 * children plus two attributes. Genre entries are read by int index or as a whole List, added
 * plainly or with a typed variant, and removed singly or all together.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Genres extends IDom4jNodeObject {


	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getIdAttr();
	public Genres setIdAttr(String value);

	public String getEidAttr();
	public Genres setEidAttr(String value);

	public void removeGenre();
	public Genre getGenre(int index);
	public List getGenreList();
	public Genre addGenre();
	public Genre addGenreOfRelationType();
	public void removeGenre(int index);
	public void removeAllGenre();
	
}
