/*
 * Checks editing through the beans' own setters and through their operators. The order of each
 * getChildrenList is checked after set, add, remove and whole-list replacement. Every operator
 * command of every kind is checked for the tree it leaves and for a notification whose source is
 * the bean. An extension name that loads nothing must give null. A removed listener must not be
 * called again, and roles and type systems must be found in IndexTable under their current id.
 */
package org.objectweb.util.browser.browserConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.List;

import org.junit.Test;
import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.IndexTable;
import org.objectweb.apollon.framework.ModificationEvent;
import org.objectweb.util.browser.browserConfig.beans.CodeBeanImpl;
import org.objectweb.util.browser.browserConfig.beans.ItemBeanImpl;
import org.objectweb.util.browser.browserConfig.beans.MenuBeanImpl;
import org.objectweb.util.browser.browserConfig.beans.NodeBeanImpl;
import org.objectweb.util.browser.browserConfig.beans.PanelBeanImpl;
import org.objectweb.util.browser.browserConfig.beans.PanelListener;
import org.objectweb.util.browser.browserConfig.beans.RoleBeanImpl;
import org.objectweb.util.browser.browserConfig.beans.TableBeanImpl;
import org.objectweb.util.browser.browserConfig.beans.TypeSystemBeanImpl;

public class EditTest {

  @Test
  public void childrenListKeepsTheOrderTheyWereSetOrAdded() {
    PanelBeanImpl panel = new PanelBeanImpl();
    TableBeanImpl table = new TableBeanImpl();
    CodeBeanImpl code = new CodeBeanImpl();
    PanelBeanImpl nested = new PanelBeanImpl();
    // The child list follows the order of the calls, not the kind of child: table, then code, then
    // nested panel.
    panel.addTable(table);
    panel.setCode(code);
    panel.addPanel(nested);
    assertEquals(Arrays.asList(table, code, nested), panel.getChildrenList());

    CodeBeanImpl second = new CodeBeanImpl();
    // Setting a second code drops the first and appends the new one, so the code moves behind the
    // nested panel.
    panel.setCode(second);
    assertEquals(Arrays.asList(table, nested, second), panel.getChildrenList());
    panel.removeTable(table);
    // A null code only removes the old one and adds nothing.
    panel.setCode(null);
    assertEquals(Arrays.asList(nested), panel.getChildrenList());

    TableBeanImpl other = new TableBeanImpl();
    // Whole-list setters replace that kind's children; the empty panel list drops the nested
    // panel.
    panel.setTableList(new ArrayList(Arrays.asList(other)));
    panel.setPanelList(new ArrayList());
    assertEquals(Arrays.asList(other), panel.getChildrenList());
    MenuBeanImpl menu = new MenuBeanImpl();
    ItemBeanImpl item = new ItemBeanImpl();
    menu.setItemList(new ArrayList(Arrays.asList(item)));
    assertEquals(Arrays.asList(item), menu.getChildrenList());
    RoleBeanImpl role = new RoleBeanImpl();
    NodeBeanImpl node = new NodeBeanImpl();
    role.setNodeList(new ArrayList(Arrays.asList(node)));
    assertEquals(Arrays.asList(node), role.getChildrenList());
  }

  /**
   * Kind, then each command with the tree it leaves; a remove command takes the last child.
   */
  private static final String[][] COMMANDS = {
    {"Icon", "setIconFile", "[Icon]([IconFile])", "setCode", "[Icon]([IconFile],[Code])",
        "unsetIconFile", "[Icon]([Code])", "unsetCode", "[Icon]"},
    {"Panel", "setCode", "[Panel]([Code])", "addTable", "[Panel]([Code],[Table])", "addPanel",
        "[Panel]([Code],[Table],[Panel])", "removePanel", "[Panel]([Code],[Table])",
        "removeTable", "[Panel]([Code])", "unsetCode", "[Panel]"},
    {"Role", "setRoot", "[Role] (id?)([Root])", "addNode", "[Role] (id?)([Root],[Node])",
        "removeNode", "[Role] (id?)([Root])", "unsetRoot", "[Role] (id?)"},
    {"Menu", "addItem", "[Menu]([Item])", "addItem", "[Menu]([Item],[Item])", "removeItem",
        "[Menu]([Item])"},
    {"Root", "setCode", "[Root]([Code])", "unsetCode", "[Root]"},
    {"Table", "setCode", "[Table]([Code])", "unsetCode", "[Table]"},
    {"TypeSystem", "setCode", "[TypeSystem] (id?)([Code])", "unsetCode", "[TypeSystem] (id?)"},
    {"Wrapper", "setCode", "[Wrapper]([Code])", "unsetCode", "[Wrapper]"},
    {"IconFile", "refresh", "[IconFile]"}, {"Include", "refresh", "[Include]"},
    {"Jar", "refresh", "[Jar]"}, {"Mnemonic", "refresh", "[Mnemonic]"},
    {"Zip", "refresh", "[Zip]"}, {"Code", "refresh", "[Code]"}, {"Item", "refresh", "[Item]"},
    {"Node", "refresh", "[Node]"},
  };

  @Test
  public void eachOperatorCommandChangesTheBeanAndNotifies() throws Exception {
    for (String[] commands : COMMANDS) {
      Bean bean = (Bean) Beans.beanClass(commands[0]).newInstance();
      List<ModificationEvent> events = Beans.listen(bean, commands[0]);
      // Commands and their expected trees come in pairs after the kind, hence the start at 1 and
      // the step of 2.
      for (int i = 1; i < commands.length; i += 2) {
        List children = bean.getChildrenList();
        // The last child is passed as the target so that a remove command removes the child added
        // just before: in the Panel row, removePanel gets the nested panel and leaves
        // "[Panel]([Code],[Table])".
        Bean last = children.isEmpty() ? null : (Bean) children.get(children.size() - 1);
        // Cleared before each command so that each step's notification is checked on its own.
        events.clear();
        // For leaf kinds such as Node the command is "refresh"; NodeOperator ignores the command
        // name and only notifies, which is all that is asserted.
        Beans.operator(bean).operate(commands[i], last);
        assertEquals(commands[i], commands[i + 1], Beans.tree(bean));
        assertTrue(commands[i], events.size() > 0);
        assertSame(bean, ((EventObject) events.get(0)).getSource());
      }
    }
  }

  @Test
  public void anExtensionThatCannotBeLoadedIsNull() throws Exception {
    for (String[] commands : COMMANDS) {
      Bean bean = (Bean) Beans.beanClass(commands[0]).newInstance();
      // "Operator" has no dot, so in managers such as NodeExtensionManager substring(0, -1)
      // throws, the exception is printed, nothing is added and the size check returns null.
      assertNull(commands[0], bean.getExtensionManager().getExtensionByName("Operator"));
    }
  }

  @Test
  public void listenersAreCalledUntilRemoved() {
    PanelBeanImpl panel = new PanelBeanImpl();
    final List<Object> sources = new ArrayList<Object>();
    PanelListener listener = new PanelListener() {
      public void refreshData(ModificationEvent event) {
        sources.add(((EventObject) event).getSource());
      }
    };
    panel.addPanelListener(listener);
    panel.notifyListeners();
    assertEquals(Arrays.asList(panel), sources);
    panel.removePanelListener(listener);
    // After removal this call reaches no one, so the single source recorded before stays the only
    // one.
    panel.notifyListeners();
    assertEquals(1, sources.size());
  }

  @Test
  public void rolesAndTypeSystemsAreFoundByIdUntilItChanges() throws Exception {
    // The id attribute read from the document becomes the role's idBean and its key in IndexTable.
    Bean role = Beans.read("Role", "<role id='editor'/>", false);
    assertEquals("editor", role.idBean());
    assertSame(role, IndexTable.lookup("editor"));
    ((RoleBeanImpl) role).setId("author");
    assertSame(role, IndexTable.lookup("author"));
    assertNull(IndexTable.lookup("editor"));
    assertEquals("author", role.idBean());

    TypeSystemBeanImpl types = new TypeSystemBeanImpl();
    // Without an id, idBean is the placeholder "[TypeSystem] (id?)" instead of an id.
    assertEquals("[TypeSystem] (id?)", types.idBean());
    types.setId("corba");
    assertSame(types, IndexTable.lookup("corba"));
  }
}
