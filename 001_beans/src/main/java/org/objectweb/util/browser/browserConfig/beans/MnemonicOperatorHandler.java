package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Extension;

public class MnemonicOperatorHandler extends Extension {

  private MnemonicOperator _operator = null;

  public Object getInstance() {
    if (_operator == null) {
      _operator = new MnemonicOperator(this);
    }
    return _operator;
  }

  /**
   * Extension managers match extensions by the suffix of this string; "beans.Operator" maps to
   * MnemonicOperatorHandler.
   */
  public String toString() {
    return "beans.Operator";
  }

}
