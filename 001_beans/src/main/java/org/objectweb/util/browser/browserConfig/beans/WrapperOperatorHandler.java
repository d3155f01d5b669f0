/*
 * Extension that creates one WrapperOperator on first request and reuses it after that. A manager
 * finds it by matching the suffix of its name, "beans.Operator".
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Extension;

public class WrapperOperatorHandler extends Extension {
  
  private WrapperOperator _operator = null;
  
  public Object getInstance() {
    if(this._operator == null) {
      this._operator = new WrapperOperator(this);
    }
    return this._operator;
  }
  
  public String toString() {
    return "beans.Operator";
  }
}
