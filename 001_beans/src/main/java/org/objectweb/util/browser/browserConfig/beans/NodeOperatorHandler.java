package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Extension;

public class NodeOperatorHandler extends Extension {

  private NodeOperator _operator = null;

  public Object getInstance() {
    if (_operator == null) {
      _operator = new NodeOperator(this);
    }
    return _operator;
  }

  /**
   * Extension managers match extensions by the suffix of this string; "beans.Operator" maps to
   * NodeOperatorHandler.
   */
  public String toString() {
    return "beans.Operator";
  }

}
