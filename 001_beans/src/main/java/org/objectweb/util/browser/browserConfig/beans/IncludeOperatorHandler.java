package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Extension;

public class IncludeOperatorHandler extends Extension {

  private IncludeOperator _operator = null;

  public Object getInstance() {
    if (_operator == null) {
      _operator = new IncludeOperator(this);
    }
    return _operator;
  }

  /**
   * Extension managers match extensions by the suffix of this string; "beans.Operator" maps to
   * IncludeOperatorHandler.
   */
  public String toString() {
    return "beans.Operator";
  }

}
