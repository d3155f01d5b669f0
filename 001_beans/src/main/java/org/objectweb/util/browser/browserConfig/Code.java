package org.objectweb.util.browser.browserConfig;

/**
 * The type of the code element as a child of another element.
 */
public interface Code {
}
