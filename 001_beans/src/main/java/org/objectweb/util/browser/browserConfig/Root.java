package org.objectweb.util.browser.browserConfig;

/**
 * The type of the root element as a child of another element.
 */
public interface Root {
}
