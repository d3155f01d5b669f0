package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.Operator;
import org.objectweb.util.browser.browserConfig.Unmarshallable;

/**
 * Default specific beans Table Operator.
 */
public class TableOperator
    implements Operator
{
    private TableOperatorHandler _handler;

    public TableOperator(TableOperatorHandler handler) 
    {
        this._handler = handler;
    }
    /**
     * Does not ask for confirmation.
     */
    public void operate(String command, Bean target )
    {
    	// Commands are compared exactly. For any other command nothing changes, but listeners are
    	// still notified.
    	if ( command.equals("unsetCode") )
	        ((TableBean)this.getManager().
    		    getSource()).setCode(null);
    	if ( command.equals("setCode") ) {
            // The new child is set as code on the source bean, then linked back to it as parent.
            // Both steps finish before listeners are told.
            CodeBean child = new CodeBeanImpl();
            ((TableBean)this.getManager().
                getSource()).setCode(child);
            // We must link this child to its parent
            ((Unmarshallable)child).setParentUNode(
                (Unmarshallable)this.getManager().
                                getSource());
        }
        // Listeners of the source bean are notified on every call.
        this.getManager().getSource().notifyListeners();
    }
    /**
     * Returns the extension manager of the handler.
     */
    public ExtensionManager getManager()
    {
        return this._handler.getManager();
    }
}
