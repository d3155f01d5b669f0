package org.objectweb.util.browser.browserConfig;

/**
 * The type of the panel element as a child of another element.
 */
public interface Panel {
}
