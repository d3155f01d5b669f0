/*
 * Icon-file element holding only a url attribute in ElementImpl's attribute map.
 */
package org.objectweb.util.browser.browserConfig;

/**
 * The icon-file element: a url.
 */
public abstract class IconFileImpl extends ElementImpl implements IconFile {

    public IconFileImpl() {
        super("icon-file");
    }

    /**
     * A null url removes the attribute entirely.
     */
    public void setUrl(String url) {
        setAttribute("url", url);
    }
}
