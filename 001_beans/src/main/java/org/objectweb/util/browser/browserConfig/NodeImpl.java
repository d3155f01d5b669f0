package org.objectweb.util.browser.browserConfig;

/**
 * The node element: it keeps the attributes found on it.
 */
public abstract class NodeImpl extends ElementImpl implements Node {

    public NodeImpl() {
        super("node");
    }
}
