package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Extension;

/**
 * Default Operator.
 */
public class TableOperatorHandler 
    extends Extension
{
    private TableOperator _operator=null;
    /**
     * Default constructor for TableOperatorHandler Extension.
     */
    public TableOperatorHandler() 
    {
    }
    /**
     * Return an instance of the Table Operator.
     */
    public Object getInstance() 
    {
        // Created on the first call and reused afterwards, so each handler has one operator.
        if (this._operator == null)
            this._operator = new TableOperator(this);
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
