/*
 * Extension that builds one IconFileOperator on first request and then returns that same instance.
 * Managers match it through the name "beans.Operator".
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Extension;

public class IconFileOperatorHandler extends Extension {
    private IconFileOperator _operator = null;
    
    public IconFileOperatorHandler() {
    }
    
    public Object getInstance() {
	if (_operator == null)
	    _operator = new IconFileOperator(this);
	return _operator;
    }
    
    public String toString() {
	return "beans.Operator";
    }
}
