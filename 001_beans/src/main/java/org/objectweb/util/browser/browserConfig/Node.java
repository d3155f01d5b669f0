package org.objectweb.util.browser.browserConfig;

/**
 * The type of the node element as a child of another element.
 */
public interface Node {
}
