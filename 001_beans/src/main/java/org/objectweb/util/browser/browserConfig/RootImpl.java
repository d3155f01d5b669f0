/*
 * Root element holding one code child in a field; the class is abstract, so subclasses supply
 * getChildrenList.
 */
package org.objectweb.util.browser.browserConfig;

/**
 * The root element: a code.
 */
public abstract class RootImpl extends ElementImpl implements Root {

    private Code code;

    public RootImpl() {
        super("root");
    }

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }
}
