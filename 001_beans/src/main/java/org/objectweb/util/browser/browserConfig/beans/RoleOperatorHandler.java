/*
 * Extension that builds one RoleOperator on first request and reuses it; its toString is the name
 * that extension managers match.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Extension;

public class RoleOperatorHandler extends Extension {

    private RoleOperator _operator = null;

    public Object getInstance() {
        if (_operator == null) {
            _operator = new RoleOperator(this);
        }

        return _operator;
    }
    
    public String toString() {
        return "beans.Operator";
    }
}
