package org.fenlabex.datatypes;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.elements.Email;
import org.fenlabex.elements.Fax;
import org.fenlabex.elements.Telephone;
import org.fenlabex.elements.URL;

/**
 * 电子地址类型
 * XML Type:
<complexType name="electronicAddressType">
<sequence>
 <element ref ="telephone" minOccurs="0" maxOccurs="unbounded" />
 <element ref ="fax" minOccurs="0" maxOccurs="unbounded" />
 <element ref ="email" minOccurs="0" maxOccurs="unbounded" />
 <element ref ="url" minOccurs="0" maxOccurs="unbounded" />
</sequence>

</complexType>

 */
public interface ElectronicAddressType
	extends IDom4jNodeObject 	
{
	/**
	 * Every child is optional and unbounded, so an empty address is valid and each kind is a list
	 * reached by index.
	 */
	public Object getNodeByXPath(String xpath);


	public java.util.List getNodesByXPath(String xpath);


	public String getValueByXPath(String xpath);


	public String asXML();


    public java.util.List getTelephoneList();
    public Telephone getTelephone(int index);
    public void removeTelephone(int index);
    public Telephone addTelephone();



    public java.util.List getFaxList();
    public Fax getFax(int index);
    public void removeFax(int index);
    public Fax addFax();



    public java.util.List getEmailList();
    public Email getEmail(int index);
    public void removeEmail(int index);
    public Email addEmail();



    /**
     * The schema names this element url, but the accessors spell it URL.
     */
    public java.util.List getURLList();
    public URL getURL(int index);
    public void removeURL(int index);
    public URL addURL();



}
