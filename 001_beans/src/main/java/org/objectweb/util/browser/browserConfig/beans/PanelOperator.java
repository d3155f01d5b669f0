/*
 * Applies editing commands by name to the panel bean served by its handler's extension manager:
 * setting or clearing the code and adding or removing sub-panels and tables. The bean is always
 * reached through getManager, and every call ends by notifying its listeners.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.Operator;
import org.objectweb.util.browser.browserConfig.Panel;
import org.objectweb.util.browser.browserConfig.Table;
import org.objectweb.util.browser.browserConfig.Unmarshallable;

public class PanelOperator
    implements Operator {

    private PanelOperatorHandler _handler;

    public PanelOperator(PanelOperatorHandler handler) {
        _handler = handler;
    }

    /**
     * Each command is tested on its own; an unknown one changes nothing but still notifies. target
     * is read only by the remove commands and must then be a Panel or Table.
     */
    public void operate(String command, Bean target) {       	
        if (command.equals("unsetCode")) {
            ((PanelBean) getManager().getSource()).setCode(null);
        }        
        if (command.equals("removePanel")) {
            ((PanelBean) getManager().getSource()).removePanel((Panel) target);
        }        
        if (command.equals("removeTable")) {
            ((PanelBean) getManager().getSource()).removeTable((Table) target);
        }                
        if (command.equals("setCode")) {
            CodeBean child = new CodeBeanImpl();
            ((PanelBean) getManager().getSource()).setCode(child);
			((Unmarshallable) child).setParentUNode((Unmarshallable) getManager().getSource());
        }
        // addPanel already notifies, so this command notifies twice; the parent node is set after
        // the child is attached.
        if (command.equals("addPanel")) {
            PanelBean child = new PanelBeanImpl();
            ((PanelBean) getManager().getSource()).addPanel(child);
			((Unmarshallable) child).setParentUNode((Unmarshallable) getManager().getSource());
        }
        if (command.equals("addTable")) {
            TableBean child = new TableBeanImpl();
            ((PanelBean) getManager().getSource()).addTable(child);
			((Unmarshallable) child).setParentUNode((Unmarshallable) getManager().getSource());
        }        
        
        getManager().getSource().notifyListeners();
    }

    public ExtensionManager getManager() {        
        return _handler.getManager();
    }

}
