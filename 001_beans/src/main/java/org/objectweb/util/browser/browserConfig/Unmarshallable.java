package org.objectweb.util.browser.browserConfig;

import org.xml.sax.ContentHandler;

/**
 * A node of the tree being read. It takes the SAX content callbacks, and passes them on to its
 * current node while one of its children is being read.
 */
public interface Unmarshallable extends ContentHandler {

    Unmarshallable getParentUNode();

    void setParentUNode(Unmarshallable parentUNode);

    Unmarshallable getCurrentUNode();

    void setCurrentUNode(Unmarshallable currentUNode);
}
