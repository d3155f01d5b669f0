package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.util.browser.browserConfig.Node;
import org.objectweb.util.browser.browserConfig.Root;

/**
 * The Role element as an editable bean, with what its operator calls on it.
 */
public interface RoleBean extends Bean {

    void setRoot(Root root);

    void addNode(Node node);

    void removeNode(Node node);
}
