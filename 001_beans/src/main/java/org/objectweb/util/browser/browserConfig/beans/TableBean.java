package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.util.browser.browserConfig.Code;
import org.objectweb.util.browser.browserConfig.Table;

/**
 * The Table element as an editable bean, with what its operator calls on it.
 */
public interface TableBean extends Bean, Table {

    void setCode(Code code);
}
