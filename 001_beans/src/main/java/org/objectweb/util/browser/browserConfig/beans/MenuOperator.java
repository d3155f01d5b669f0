/*
 * Operator that edits a Menu bean's items by command: "removeItem" drops the target item,
 * "addItem" appends a new empty ItemBeanImpl, and then the source bean notifies its listeners.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.Operator;
import org.objectweb.util.browser.browserConfig.Item;
import org.objectweb.util.browser.browserConfig.Unmarshallable;

public class MenuOperator implements Operator {

  private MenuOperatorHandler _handler;

  public MenuOperator(MenuOperatorHandler handler) {
    _handler = handler;
  }

  public void operate(String command, Bean target) {
    // The target is cast to Item, so it must be an item of this menu.
    if (command.equals("removeItem")) {
      MenuBean source = (MenuBean) getManager().getSource();
      source.removeItem((Item) target);
    }
    if (command.equals("addItem")) {
      ItemBean child;
      child = new ItemBeanImpl();
      MenuBean source = (MenuBean) getManager().getSource();
      source.addItem(child);
      ((Unmarshallable)child).setParentUNode((Unmarshallable)getManager().getSource());
    }
    // Runs for every command, including unknown ones; with a MenuBeanImpl source, add and remove
    // have already notified once.
    getManager().getSource().notifyListeners();
  }

  public ExtensionManager getManager() {
    return _handler.getManager();
  }

}
