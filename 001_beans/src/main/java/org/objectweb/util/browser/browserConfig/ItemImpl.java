package org.objectweb.util.browser.browserConfig;

/**
 * The item element: it keeps the attributes found on it.
 */
public abstract class ItemImpl extends ElementImpl implements Item {

    public ItemImpl() {
        super("item");
    }
}
