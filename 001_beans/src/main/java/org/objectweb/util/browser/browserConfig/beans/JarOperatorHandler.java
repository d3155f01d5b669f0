/*
 * Extension that lazily creates one JarOperator bound to this handler and then reuses it.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Extension;

public class JarOperatorHandler extends Extension {

  private JarOperator _operator = null;

  public Object getInstance() {
    if (_operator == null) {
      _operator = new JarOperator(this);
    }
    return _operator;
  }

  public String toString() {
    // JarExtensionManager turns "beans.Operator" into beans.JarOperatorHandler, then finds it by
    // this suffix.
    return "beans.Operator";
  }

}
