package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Extension;

public class CodeOperatorHandler extends Extension {

  private CodeOperator _operator = null;

  public Object getInstance() {
    if (_operator == null) {
      _operator = new CodeOperator(this);
    }
    return _operator;
  }

  /**
   * Extension managers match extensions by the suffix of this string; "beans.Operator" maps to
   * CodeOperatorHandler.
   */
  public String toString() {
    return "beans.Operator";
  }

}
