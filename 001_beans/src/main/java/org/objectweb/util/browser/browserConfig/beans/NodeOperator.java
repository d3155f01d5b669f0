/*
 * Node bean operator that, whatever the command, has the bean owning its handler's extension
 * manager notify its listeners.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.Operator;

public class NodeOperator implements Operator {

  private NodeOperatorHandler _handler;

  public NodeOperator(NodeOperatorHandler handler) {
    _handler = handler;
  }

  public void operate(String command, Bean target) {
    // Command and target are ignored; the handler needs a manager set first, as
    // NodeExtensionManager.addExtension does.
    getManager().getSource().notifyListeners();
  }

  public ExtensionManager getManager() {
    return _handler.getManager();
  }

}
