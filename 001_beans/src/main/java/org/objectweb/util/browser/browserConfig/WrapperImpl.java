/*
 * Wrapper element holding one code child; setCode only stores the reference and touches no
 * attribute.
 */
package org.objectweb.util.browser.browserConfig;

/**
 * The wrapper element: a code.
 */
public abstract class WrapperImpl extends ElementImpl {

    private Code code;

    public WrapperImpl() {
        super("wrapper");
    }

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }
}
