package org.objectweb.util.browser.browserConfig;

/**
 * The jar element: a url.
 */
public abstract class JarImpl extends ElementImpl {

    public JarImpl() {
        super("jar");
    }

    public void setUrl(String url) {
        setAttribute("url", url);
    }
}
