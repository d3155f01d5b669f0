/*
 * Extension that creates a single IconOperator on first request. It is loaded under the name
 * "beans.Operator", which its toString returns so lookups can match it.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Extension;

public class IconOperatorHandler extends Extension {
    private IconOperator _operator = null;
    
    public IconOperatorHandler() {
    }
    
    public Object getInstance() {
	if (_operator == null)
	    _operator = new IconOperator(this);
	return _operator;
    }
    
    public String toString() {
	return "beans.Operator";
    }
}
