/*
 * Reads each element kind from XML strings and checks the bean tree and one attribute of each
 * kind. Writing, reading back and writing again must give the same text. Further checks cover how
 * code text is escaped on output, that children keep document order across kinds and depths, that
 * unknown elements are skipped, and that a repeated code element replaces the first one. Broken or
 * invalid input must fail with an IOException whose message carries a fixed prefix.
 */
package org.objectweb.util.browser.browserConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.apollon.framework.Bean;
import org.objectweb.util.browser.browserConfig.beans.PanelBeanImpl;

public class ReadWriteTest {

  /**
   * TemporaryFolder gives each test fresh files and deletes them after the test.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /** Kind, document, tree read, then the path to one of its elements, an attribute and its value. */
  private static final String[][] DOCUMENTS = {
    {"Icon", "<icon><icon-file url='open.png'/><code>Icons.open()</code></icon>",
        "[Icon]([IconFile],[Code])", "0", "url", "open.png"},
    {"IconFile", "<icon-file url='close.png'/>", "[IconFile]", "", "url", "close.png"},
    {"Include", "<include url='more.xml'/>", "[Include]", "", "url", "more.xml"},
    {"Jar", "<jar url='lib/a.jar'/>", "[Jar]", "", "url", "lib/a.jar"},
    {"Menu", "<menu inherit-type-menu='yes' inherit-tree-menu='no'><item label='Open'/>"
        + "<item label='Close &amp; quit'/></menu>", "[Menu]([Item],[Item])", "1", "label",
        "Close & quit"},
    {"Mnemonic", "<mnemonic char='o'/>", "[Mnemonic]", "", "char", "o"},
    {"Panel", "<panel inherit-type-panel='no'><code kind='class'>a.Panel</code><table/>"
        + "<panel><table><code>b.Table</code></table></panel></panel>",
        "[Panel]([Code],[Table],[Panel]([Table]([Code])))", "", "inherit-type-panel", "no"},
    {"Role", "<role id='reader' kind='user' extends='guest'><root><code>c.Root</code></root>"
        + "<node name='n1'/><node name='n2'/></role>", "reader([Root]([Code]),[Node],[Node])", "2",
        "name", "n2"},
    {"Root", "<root><code>d.Root</code></root>", "[Root]([Code])", "", "id", null},
    {"Table", "<table><code>e.Table</code></table>", "[Table]([Code])", "", "id", null},
    {"TypeSystem", "<type-system id='java'><code>f.Types</code></type-system>", "java([Code])",
        "", "id", "java"},
    {"Wrapper", "<wrapper><code>g.Wrapper</code></wrapper>", "[Wrapper]([Code])", "", "id", null},
    {"Zip", "<zip url='h.zip'/>", "[Zip]", "", "url", "h.zip"},
  };

  /**
   * The path lists child indexes joined by dots: "1" in the Menu row is the second item, whose
   * label "Close &amp; quit" reads back as "Close & quit"; an empty path is the bean itself.
   */
  private static ElementImpl at(Bean bean, String path) {
    for (String index : path.isEmpty() ? new String[0] : path.split("\\.")) {
      bean = (Bean) bean.getChildrenList().get(Integer.parseInt(index));
    }
    return (ElementImpl) bean;
  }

  @Test
  public void eachKindReadsItsAttributesAndChildren() throws Exception {
    for (String[] document : DOCUMENTS) {
      // Validation is off because none of these snippets carries a DTD.
      Bean bean = Beans.read(document[0], document[1], false);
      assertEquals(document[2], Beans.tree(bean));
      // Root, Table and Wrapper set no id, so their "id" attribute is expected to be null.
      assertEquals(document[0], document[5], at(bean, document[3]).getAttribute(document[4]));
    }
  }

  @Test
  public void eachKindReadsBackWhatItWrote() throws Exception {
    for (String[] document : DOCUMENTS) {
      File first = folder.newFile();
      File second = folder.newFile();
      // The first file holds what was read from the string; the second holds what was read back
      // from the first file.
      Beans.write(Beans.read(document[0], document[1], false), first);
      Bean again = Beans.read(document[0], first);
      assertEquals(document[2], Beans.tree(again));
      assertEquals(document[5], at(again, document[3]).getAttribute(document[4]));
      Beans.write(again, second);
      // Both files must match exactly once decoded as UTF-8, so writing must not depend on whether
      // the bean came from a string or a file.
      assertEquals(text(first), text(second));
    }
  }

  private static String text(File file) throws IOException {
    return new String(Files.readAllBytes(file.toPath()), "UTF-8");
  }

  @Test
  public void codeKeepsItsAttributesAndText() throws Exception {
    File file = folder.newFile();
    Beans.write(Beans.read("Table", "<table><code lang='java'>a &lt; b &amp;&amp; \"c\"</code>"
        + "</table>", false), file);
    // Only the end is compared, since text may come before the root element. The expected end
    // fixes a two-space indent, double-quoted attributes and escapes for <, & and the quote
    // character.
    assertTrue(text(file), text(file).endsWith(
        "<table>\n  <code lang=\"java\">a &lt; b &amp;&amp; &quot;c&quot;</code>\n</table>"));
  }

  @Test
  public void childrenOfSeveralKindsAndDepthsKeepDocumentOrder() throws Exception {
    // Mixed kinds at three depths must come out in document order, not grouped by kind.
    Bean panel = Beans.read("Panel", "<panel><table/><code/><panel><table><code/></table>"
        + "<panel><code/></panel><table/></panel><table/></panel>", false);
    assertEquals("[Panel]([Table],[Code],[Panel]([Table]([Code]),[Panel]([Code]),[Table]),[Table])",
        Beans.tree(panel));
  }

  @Test
  public void unknownElementsAreSkippedWithoutLosingTheNextOnes() throws Exception {
    // Unknown elements are skipped with all their content, both the nested <b> and the <note>
    // inside a table, and the table and code after them are still read.
    Bean panel = Beans.read("Panel", "<panel><note><b>text</b></note><table><note/></table>"
        + "<table/><code>last</code></panel>", false);
    assertEquals("[Panel]([Table],[Table],[Code])", Beans.tree(panel));
  }

  @Test
  public void aSecondCodeReplacesTheFirstAndMovesLast() throws Exception {
    // The second code replaces the first and is placed after the table, as setCode does in
    // EditTest.
    PanelBeanImpl panel = (PanelBeanImpl) Beans.read("Panel",
        "<panel><code>first</code><table/><code>second</code></panel>", false);
    List children = panel.getChildrenList();
    assertEquals("[Panel]([Table],[Code])", Beans.tree(panel));
    assertSame(panel.getCode(), children.get(1));
    File file = folder.newFile();
    panel.marshalBean(file);
    // The kept code is the second one, so its text is the one written.
    assertTrue(text(file).contains("<code>second</code>"));
  }

  @Test
  public void malformedOrInvalidDocumentsAreRefused() throws Exception {
    // The inline DTD makes url required, so "<jar/>" is refused only when validation is on.
    String dtd = "<!DOCTYPE jar [<!ELEMENT jar EMPTY><!ATTLIST jar url CDATA #REQUIRED>]>";
    assertEquals("[Jar]", Beans.read("Jar", dtd + "<jar url='a.jar'/>", true).idBean());
    assertEquals("[Jar]", Beans.read("Jar", dtd + "<jar/>", false).idBean());
    // The last two documents are not well formed (an unclosed jar and a mismatched end tag) and
    // are refused even without validation.
    String[][] refused = {{"Jar", dtd + "<jar/>", "true"}, {"Jar", "<jar url='a.jar'>", "false"},
        {"Panel", "<panel><table></panel>", "false"}};
    for (String[] document : refused) {
      try {
        Beans.read(document[0], document[1], Boolean.parseBoolean(document[2]));
        fail(document[1]);
      } catch (IOException e) {
        // Parse failures of both kinds reach the caller as IOException with this message prefix.
        assertTrue(e.getMessage(), e.getMessage().startsWith("Error parsing XML document: "));
      }
    }
  }
}
