/*
 * The panel is handled only through the Bean calls idBean and getChildrenList, plus the listener
 * and operator it hands out. The same tree is printed before and after the edit, so the two
 * printouts show what the command changed. At least two arguments are needed: args[0] is read
 * before anything else and args[1] only at the end.
 */
package org.objectweb.util.browser.browserConfig.example;

import java.io.File;
import java.io.IOException;
import java.util.EventObject;
import java.util.Iterator;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.apollon.framework.ModificationEvent;
import org.objectweb.apollon.framework.Operator;
import org.objectweb.util.browser.browserConfig.beans.PanelBeanImpl;

/**
 * Reads the panel file named first, prints its bean tree, adds a table through the panel's
 * operator and writes the result to the file named second.
 */
public class BeansExample {

    public static void main(String[] args) throws IOException {
        PanelBeanImpl panel = (PanelBeanImpl) PanelBeanImpl.unmarshalBean(new File(args[0]));
        print(panel, "");

        // Registered before the operator runs so that any notification the command sends is
        // printed with the panel's new child count.
        panel.addPanelListener(new Listener() {
            public void refreshData(ModificationEvent event) {
                Bean source = (Bean) ((EventObject) event).getSource();
                System.out.println("changed: " + source.idBean() + " now has "
                        + source.getChildrenList().size() + " children");
            }
        });
        // getExtensionByName returns null when no handler answers to "beans.Operator", and
        // getInstance would then throw NullPointerException.
        Operator operator = (Operator) panel.getExtensionManager()
                .getExtensionByName("beans.Operator").getInstance();
        // addTable is given no target bean; the command itself picks what to add.
        operator.operate("addTable", null);
        print(panel, "");

        panel.marshalBean(new File(args[1]));
        System.out.println("written to " + args[1]);
    }

    /**
     * Depth-first, parent before children, two more spaces per level: a panel holding one table
     * prints "[Panel]" and then "  [Table]".
     */
    private static void print(Bean bean, String indent) {
        System.out.println(indent + bean.idBean());
        Iterator children = bean.getChildrenList().iterator();
        while (children.hasNext()) {
            print((Bean) children.next(), indent + "  ");
        }
    }
}
