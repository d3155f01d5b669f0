package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Listener;

/**
 * Is told of the changes of a TableBean.
 */
public interface TableListener extends Listener {
}
