package org.objectweb.util.browser.browserConfig;

/**
 * The type of the table element as a child of another element.
 */
public interface Table {
}
