package org.objectweb.util.browser.browserConfig.beans;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.apollon.framework.ModificationEvent;
import org.objectweb.util.browser.browserConfig.NodeImpl;

/**
 * Node bean, read as the child of another bean: NodeImpl keeps the attributes found
 * in its element. It has no child beans.
 */
public class NodeBeanImpl extends NodeImpl implements NodeBean {

  private ArrayList nodeListeners = new ArrayList();
  private ExtensionManager _extManager;

  public NodeBeanImpl() {
    _extManager = new NodeExtensionManager(this);
  }

  public synchronized void addNodeListener(Listener l) {
    nodeListeners.add(l);
  }

  public synchronized void removeNodeListener(NodeListener l) {
    nodeListeners.remove(l);
  }

  /**
   * Listeners run on a copy taken under the lock, as in the other beans.
   */
  public void notifyListeners() {
    ModificationEvent modifEvent = new NodeModificationEvent(this);
    ArrayList lv;
    synchronized (this) {
      lv = (ArrayList) nodeListeners.clone();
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
    return "[Node]";
  }

}
