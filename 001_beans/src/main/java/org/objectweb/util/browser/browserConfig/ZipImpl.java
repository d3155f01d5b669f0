package org.objectweb.util.browser.browserConfig;

/**
 * The zip element: a url.
 */
public abstract class ZipImpl extends ElementImpl {

    public ZipImpl() {
        super("zip");
    }

    public void setUrl(String url) {
        setAttribute("url", url);
    }
}
