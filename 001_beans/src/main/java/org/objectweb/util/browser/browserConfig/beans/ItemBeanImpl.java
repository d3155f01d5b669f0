package org.objectweb.util.browser.browserConfig.beans;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.apollon.framework.ModificationEvent;
import org.objectweb.util.browser.browserConfig.ItemImpl;

/**
 * Item bean, read as the child of another bean: ItemImpl keeps the attributes found
 * in its element. It has no child beans.
 */
public class ItemBeanImpl extends ItemImpl implements ItemBean {

  private ArrayList itemListeners = new ArrayList();
  private ExtensionManager _extManager;

  public ItemBeanImpl() {
    _extManager = new ItemExtensionManager(this);
  }

  public synchronized void addItemListener(Listener l) {
    itemListeners.add(l);
  }

  public synchronized void removeItemListener(ItemListener l) {
    itemListeners.remove(l);
  }

  /**
   * Listeners run on a copy taken under the lock, as in the other beans.
   */
  public void notifyListeners() {
    ModificationEvent modifEvent = new ItemModificationEvent(this);
    ArrayList lv;
    synchronized (this) {
      lv = (ArrayList) itemListeners.clone();
    }
    for (int i = 0; i < lv.size(); i++) {
      ((Listener) lv.get(i)).refreshData(modifEvent);
    }
  }

  // Methods from Bean
  public ExtensionManager getExtensionManager() {
    return _extManager;
  }

  public List getChildrenList() {
    return new LinkedList();
  }

  public String idBean() {
    return "[Item]";
  }

}
