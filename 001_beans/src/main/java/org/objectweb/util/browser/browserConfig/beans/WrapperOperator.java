/*
 * Runs edit commands on the Wrapper bean that owns this operator's extension manager, then
 * notifies that bean's listeners. The bean is reached through the handler, so the handler's
 * manager must be set before operate is called.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.Operator;
import org.objectweb.util.browser.browserConfig.Unmarshallable;

public class WrapperOperator implements Operator {

  private WrapperOperatorHandler _handler;

  public WrapperOperator(WrapperOperatorHandler handler) {
    this._handler = handler;
  }

  public void operate(String command, Bean target) {
    
    // Wrapper attribute(s).
        
    if(command.equals("unsetCode")) {
      ((WrapperBean)this.getManager().getSource()).setCode(null);
    }
        
    // Creates an empty code bean, stores it on the source bean, and sets the source as its parent
    // node. Any other command still ends in the notification below.
    if(command.equals("setCode")) {
      
      // Create bean.
      CodeBean child = new CodeBeanImpl();
    
      // Set as property.
      ((WrapperBean)this.getManager().getSource()).setCode(child);
    
      // Set parent UNode.
      ((Unmarshallable)child).setParentUNode(((Unmarshallable)this.getManager().getSource()));
    }
    
    // Notify listeners of modification
    // previously made on the source Bean.
    this.getManager().getSource().notifyListeners();
  }

  public ExtensionManager getManager() {
    return this._handler.getManager();
  }
}
