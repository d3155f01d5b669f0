package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.util.browser.browserConfig.Code;

/**
 * The Wrapper element as an editable bean, with what its operator calls on it.
 */
public interface WrapperBean extends Bean {

    void setCode(Code code);
}
