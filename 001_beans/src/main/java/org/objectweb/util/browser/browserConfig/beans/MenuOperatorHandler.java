/*
 * Extension that lazily creates one MenuOperator bound to this handler and then reuses it.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Extension;

public class MenuOperatorHandler extends Extension {

  private MenuOperator _operator = null;

  public Object getInstance() {
    if (_operator == null) {
      _operator = new MenuOperator(this);
    }
    return _operator;
  }

  public String toString() {
    // MenuExtensionManager turns "beans.Operator" into beans.MenuOperatorHandler and matches it by
    // this suffix.
    return "beans.Operator";
  }

}
