package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.util.browser.browserConfig.Code;

/**
 * The TypeSystem element as an editable bean, with what its operator calls on it.
 */
public interface TypeSystemBean extends Bean {

    void setCode(Code code);
}
