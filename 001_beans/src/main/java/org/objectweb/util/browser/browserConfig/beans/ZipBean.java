package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;

/**
 * The Zip element as an editable bean.
 */
public interface ZipBean extends Bean {
}
