/*
 * Carries out named edits on the role bean served by its handler's manager: setting or clearing
 * the root and adding or removing nodes, then notifying the bean's listeners after every command,
 * known or not.
 */
package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.Operator;
import org.objectweb.util.browser.browserConfig.Node;
import org.objectweb.util.browser.browserConfig.Unmarshallable;

public class RoleOperator
    implements Operator {

    private RoleOperatorHandler _handler;

    public RoleOperator(RoleOperatorHandler handler) {
        _handler = handler;
    }

    /**
     * target matters only for removeNode, where it must be a Node; addNode and removeNode notify
     * once inside the bean and once more at the end.
     */
    public void operate(String command, Bean target) {
        if (command.equals("unsetRoot")) {
            ((RoleBean) getManager().getSource()).setRoot(null);
        }

        if (command.equals("removeNode")) {
            ((RoleBean) getManager().getSource()).removeNode((Node) target);
        }

        if (command.equals("setRoot")) {
            RootBean child = new RootBeanImpl();
            ((RoleBean) getManager().getSource()).setRoot(child);
			((Unmarshallable) child).setParentUNode((Unmarshallable) getManager().getSource());
        }

        if (command.equals("addNode")) {
            NodeBean child = new NodeBeanImpl();
            ((RoleBean) getManager().getSource()).addNode(child);
			((Unmarshallable) child).setParentUNode((Unmarshallable) getManager().getSource());
        }

        getManager().getSource().notifyListeners();
    }

    public ExtensionManager getManager() {        
        return _handler.getManager();
    }
}
