package org.objectweb.util.browser.browserConfig;

/**
 * The type of the icon-file element as a child of another element.
 */
public interface IconFile {
}
