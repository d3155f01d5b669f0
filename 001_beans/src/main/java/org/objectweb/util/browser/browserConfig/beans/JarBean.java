package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;

/**
 * The Jar element as an editable bean.
 */
public interface JarBean extends Bean {
}
