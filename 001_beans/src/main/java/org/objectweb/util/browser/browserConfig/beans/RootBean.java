package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.util.browser.browserConfig.Code;
import org.objectweb.util.browser.browserConfig.Root;

/**
 * The Root element as an editable bean, with what its operator calls on it.
 */
public interface RootBean extends Bean, Root {

    void setCode(Code code);
}
