/*
 * Edits the two children of an icon bean by command name. The unset commands clear the icon file
 * or the code. The set commands store a new empty child and point its parent node back at the
 * bean.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.Operator;
import org.objectweb.util.browser.browserConfig.Unmarshallable;

public class IconOperator 
    implements Operator
{
    private IconOperatorHandler _handler;

    public IconOperator (IconOperatorHandler handler) {
	_handler = handler;
    }

    public void operate (String command,
			 Bean target){

	// Each test runs independently, but a command string can equal at most one of the names.
	if (command.equals ("unsetIconFile"))
	    ((IconBean) getManager ().getSource ()).setIconFile (null);

	if (command.equals ("unsetCode"))
	    ((IconBean) getManager ().getSource ()).setCode (null);

	if (command.equals ("setIconFile")) {
	    IconFileBean  child = new IconFileBeanImpl ();
	    ((IconBean) getManager ().getSource ()).setIconFile (child);
	    ((Unmarshallable) child).setParentUNode
		((Unmarshallable) getManager ().getSource ());
	}

	if (command.equals ("setCode")) {
	    CodeBean  child = new CodeBeanImpl ();
	    ((IconBean) getManager ().getSource ()).setCode (child);
	    ((Unmarshallable) child).setParentUNode
		((Unmarshallable) getManager ().getSource ());
	}

	// Runs after every command, including unknown ones, so listeners are refreshed even when
	// nothing changed.
	getManager ().getSource ().notifyListeners ();

    }

    public ExtensionManager getManager () {
	return _handler.getManager ();
    }

}
