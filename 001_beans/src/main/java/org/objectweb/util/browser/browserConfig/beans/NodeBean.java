package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.util.browser.browserConfig.Node;

/**
 * The Node element as an editable bean.
 */
public interface NodeBean extends Bean, Node {
}
