/*
 * Operator for an icon-file bean. It changes nothing and only asks the bean behind its handler's
 * manager to notify its listeners.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.Operator;

public class IconFileOperator 
    implements Operator
{
    private IconFileOperatorHandler _handler;

    public IconFileOperator (IconFileOperatorHandler handler) {
	_handler = handler;
    }

    public void operate (String command,
			 Bean target){

	// Both command and target are ignored here.
	getManager ().getSource ().notifyListeners ();

    }

    public ExtensionManager getManager () {
	return _handler.getManager ();
    }

}
