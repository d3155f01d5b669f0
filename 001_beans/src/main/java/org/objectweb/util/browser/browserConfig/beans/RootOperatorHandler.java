package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Extension;

/**
 * Default Operator.
 */
public class RootOperatorHandler 
    extends Extension
{
    private RootOperator _operator=null;
    /**
     * Default constructor for RootOperatorHandler Extension.
     */
    public RootOperatorHandler() 
    {
    }
    /**
     * Return an instance of the Root Operator.
     */
    public Object getInstance() 
    {
        // Created on the first call and reused afterwards, so each handler has one operator.
        if (this._operator == null)
            this._operator = new RootOperator(this);
        return this._operator;
    }
    /**
     * Returns a distinctive String ("beans.Operator").
     */
    public String toString()
    {
        // getExtensionByName matches on the end of this string. It must stay a dotted name that
        // addExtension maps back to this class.
        return "beans.Operator";
    }
}
