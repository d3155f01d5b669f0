package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.util.browser.browserConfig.Code;
import org.objectweb.util.browser.browserConfig.IconFile;

/**
 * The Icon element as an editable bean, with what its operator calls on it.
 */
public interface IconBean extends Bean {

    void setIconFile(IconFile iconFile);

    void setCode(Code code);
}
