package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.Operator;

/**
 * Has no set/unset commands: every call to operate only notifies the Zip bean's listeners,
 * whatever the command.
 */
public class ZipOperator implements Operator {

  private ZipOperatorHandler _handler;

  public ZipOperator(ZipOperatorHandler handler) {
    this._handler = handler;
  }

  public void operate(String command, Bean target) {
    
    // Zip has no child bean(s) to set or unset.
        
    // Notify listeners of modification
    // previously made on the source Bean.
    this.getManager().getSource().notifyListeners();
  }

  public ExtensionManager getManager() {
    return this._handler.getManager();
  }
}
