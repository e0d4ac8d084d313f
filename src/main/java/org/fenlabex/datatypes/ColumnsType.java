package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.Column;
import org.fenlabex.elements.Notes;

/**
 * 特征数据中关于一个或多个数据列的信息
 * XML Type:
<complexType name="columnsType">
<sequence>
 <element ref ="notes" minOccurs="0" maxOccurs="1" />
 <element ref ="column" minOccurs="1" maxOccurs="unbounded" />
</sequence>

</complexType>

 */
public interface ColumnsType
	extends IDom4jNodeObject 	
{
	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    /**
     * notes is optional and single, and the column elements that follow it must appear at least
     * once.
     */
    public Notes getNotes();
    public void removeNotes() throws XMLException;
    public Notes addNotes();



    /**
     * Removing the only column leaves fewer than the one column the schema requires.
     */
    public java.util.List getColumnList();
    public Column getColumn(int index);
    public void removeColumn(int index);
    public Column addColumn();



}
