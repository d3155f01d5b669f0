/*
 * Extension that lazily creates one ItemOperator bound to this handler and returns that same
 * operator on every later request.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Extension;

public class ItemOperatorHandler extends Extension {

  private ItemOperator _operator = null;

  public Object getInstance() {
    if (_operator == null) {
      _operator = new ItemOperator(this);
    }
    return _operator;
  }

  public String toString() {
    return "beans.Operator";
  }

}
