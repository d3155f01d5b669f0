package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.util.browser.browserConfig.Code;

/**
 * The Code element as an editable bean.
 */
public interface CodeBean extends Bean, Code {
}
