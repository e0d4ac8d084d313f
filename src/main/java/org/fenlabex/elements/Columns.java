package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * 表格列定义元素 表格列定义用于构造表格，与表格头(表头)一起可完成表格组件的构造
 * 对应的Schema元素：/c:cnml/c:set/c:block/c:table/c:columns
 * 定义的类型为 columnsContentType
 */
public interface Columns extends IDom4jNodeObject {

  /**
   * Only type code declared for columns, matching the columnsContentType named in the class
   * comment. Columns declares no getType, so nothing in this interface returns it.
   */
  public final static int COLUMNSTYPE = 0;

  /**
   * 基本节点索引
   *
   * @param xpath columns的XPath表达式
   * @return 返回指定的columns节点
   */
  Object getNodeByXPath(String xpath);

  /**
   * 基本节点索引
   *
   * @param xpath columns的XPath表达式
   * @return 返回指定的columns节点列表
   */
  List getNodesByXPath(String xpath);

  /**
   * 基本文本节点索引
   *
   * @param xpath columns的XPath表达式
   * @return 返回指定columns节点下的文本节点内容
   */
  String getValueByXPath(String xpath);

  /**
   * 基本文本节点列表索引
   *
   * @param xpath columns的XPath表达式
   * @return 返回指定columns节点列表下的文本节点内容列表
   */
  List getValuesByXPath(String xpath);

  /**
   * 返回columns的XPath表达式
   *
   * @return columns的XPath表达式
   */
  String getXPath();

  /**
   * 基本文本节点赋值
   *
   * @param xpath columns的XPath表达式
   * @param value 要设置的文本内容
   * @throws XMLException
   */
  void setValueByXPath(String xpath, String value) throws XMLException;

  /**
   * 以字符串的形式返回节点内容
   *
   * @return 以字符串的形式返回columns节点
   */
  String asXML();

  /** columns子元素：notes */
  Notes getNotes();

  /** columns子元素：notes */
  Notes createNotes();

  /** columns子元素：notes */
  void removeNotes();

  /** columns子元素：column */
  void removeColumn();

  /** columns子元素：column */
  Column getColumn(int index);

  /** columns子元素：column */
  List getColumnList();

  /** columns子元素：column */
  Column addColumn();

  /** columns子元素：column */
  void removeColumn(int index);

  /** columns子元素：column */
  void removeAllColumn();

  /**
   * Returns a notes child, as createNotes above does. getNotes takes no index, so notes is a
   * single child here; do not expect calling both methods to yield two notes elements.
   */
  Notes addNotes();
}
