/*
 * Mnemonic element storing its character under the XML attribute name char.
 */
package org.objectweb.util.browser.browserConfig;

/**
 * The mnemonic element: a char.
 */
public abstract class MnemonicImpl extends ElementImpl {

    public MnemonicImpl() {
        super("mnemonic");
    }

    /**
     * A null value removes char.
     */
    public void setXmlchar(String xmlchar) {
        setAttribute("char", xmlchar);
    }
}
