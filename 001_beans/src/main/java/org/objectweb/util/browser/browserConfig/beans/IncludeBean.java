package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;

/**
 * The Include element as an editable bean.
 */
public interface IncludeBean extends Bean {
}
