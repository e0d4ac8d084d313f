/*
 * Checks by exact string match how XPathBuilder turns each named step into a name() predicate. It
 * keeps '.', '*', '//', attribute steps and positional indexes as they are. The second test covers
 * StringUtil tag stripping and substring replacement.
 */
package org.fenlabex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XPathBuilderTest {

	@Test
	public void buildsLocalStepAndGlobalPaths() {
		assertEquals("*[name()='a']/*[name()='b'][2]/@id", XPathBuilder.buildLocalPath("a/b[2]/@id"));
		assertEquals(".", XPathBuilder.buildLocalPath("."));
		assertEquals("//*[name()='a']/*/*[name()='c'][1]", XPathBuilder.buildLocalPath("//a/*/c[1]"));
		assertEquals("*[name()='a']/*", XPathBuilder.buildLocalPath("a/*"));
		// A step already written as a name() predicate comes back unchanged rather than being
		// wrapped a second time.
		assertEquals("*[name()='TransmissionID']", XPathBuilder.buildLocalPath("*[name()='TransmissionID']"));
		assertEquals("*[name()='Name'][2]", XPathBuilder.buildLocalPath("Name[2]"));
		// Unlike buildLocalPath, the step variant wraps even the '.' step in a name() predicate.
		assertEquals("*[name()='.']/*[name()='b'][1]", XPathBuilder.buildStepLocalPath("./b[1]"));
		assertEquals("//*[name()='a']/*[name()='b']", XPathBuilder.buildStepGlobalPath("a/b"));
		assertEquals("//*[attribute::id]", XPathBuilder.getAttributeXPath("id"));
	}

	@Test
	public void stringUtilStripsTagsAndReplaces() {
		assertEquals("x <b>y</b>", StringUtil.removeOutsideTag("<a> x <b>y</b> </a>"));
		// A self-closing element and a null input both give an empty string.
		assertEquals("", StringUtil.removeOutsideTag("<a/>"));
		assertEquals("", StringUtil.removeOutsideTag(null));
		assertEquals("ab", StringUtil.filterAllTag(" <p>a<b>b</b></p> "));
		assertEquals("a/b/c", StringUtil.replace("a.b.c", ".", "/"));
		// An empty search string leaves the input unchanged.
		assertEquals("abc", StringUtil.replace("abc", "", "/"));
	}
}
