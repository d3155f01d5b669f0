package org.objectweb.util.browser.browserConfig.beans;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.apollon.framework.ModificationEvent;
import org.objectweb.util.browser.browserConfig.CodeImpl;

/**
 * Code bean, read as the child of another bean: CodeImpl keeps the attributes and the text found
 * in its element. It has no child beans.
 */
public class CodeBeanImpl extends CodeImpl implements CodeBean {

  private ArrayList codeListeners = new ArrayList();
  private ExtensionManager _extManager;

  public CodeBeanImpl() {
    _extManager = new CodeExtensionManager(this);
  }

  public synchronized void addCodeListener(Listener l) {
    codeListeners.add(l);
  }

  public synchronized void removeCodeListener(CodeListener l) {
    codeListeners.remove(l);
  }

  /**
   * Listeners run on a copy taken under the lock, as in the other beans.
   */
  public void notifyListeners() {
    ModificationEvent modifEvent = new CodeModificationEvent(this);
    ArrayList lv;
    synchronized (this) {
      lv = (ArrayList) codeListeners.clone();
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
    return "[Code]";
  }

}
