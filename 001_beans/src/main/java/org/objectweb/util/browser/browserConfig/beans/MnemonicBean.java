package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;

/**
 * The Mnemonic element as an editable bean.
 */
public interface MnemonicBean extends Bean {
}
