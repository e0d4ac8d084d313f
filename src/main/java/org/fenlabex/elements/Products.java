/*
 * Declares a container contract over a Dom4j node that holds an indexed collection of Product
 * children next to the shared XPath read and write methods. Products are fetched or removed by int
 * index, listed as a raw List, or appended with addProduct, which returns the new child.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Products 加上了Dom4j节点属性 </p>
 */
public interface Products extends IDom4jNodeObject {

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public List getValuesByXPath(String xpath);

    public String getXPath();

    public void setValueByXPath(String xpath, String value) throws
            org.fenlabex.XMLException;

    public String asXML();

    public void removeProduct();

    public Product getProduct(int index);

    public List getProductList();

    public Product addProduct();

    public void removeProduct(int index);

    public void removeAllProduct();

}
