package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.util.browser.browserConfig.Item;

/**
 * The Item element as an editable bean.
 */
public interface ItemBean extends Bean, Item {
}
