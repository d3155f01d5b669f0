package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.util.browser.browserConfig.IconFile;

/**
 * The IconFile element as an editable bean.
 */
public interface IconFileBean extends Bean, IconFile {
}
