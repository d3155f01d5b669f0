package org.objectweb.util.browser.browserConfig;

/**
 * The type of the item element as a child of another element.
 */
public interface Item {
}
