/*
 * Include element whose one attribute, url, lives in ElementImpl's attribute map.
 */
package org.objectweb.util.browser.browserConfig;

/**
 * The include element: a url.
 */
public abstract class IncludeImpl extends ElementImpl {

    public IncludeImpl() {
        super("include");
    }

    /**
     * A null url removes it.
     */
    public void setUrl(String url) {
        setAttribute("url", url);
    }
}
