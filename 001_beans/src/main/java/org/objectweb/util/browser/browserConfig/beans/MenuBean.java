package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.util.browser.browserConfig.Item;

/**
 * The Menu element as an editable bean, with what its operator calls on it.
 */
public interface MenuBean extends Bean {

    void addItem(Item item);

    void removeItem(Item item);
}
