/*
 * Table element with one code child held in a field; marshal writes it only if getChildrenList
 * returns it.
 */
package org.objectweb.util.browser.browserConfig;

/**
 * The table element: a code.
 */
public abstract class TableImpl extends ElementImpl implements Table {

    private Code code;

    public TableImpl() {
        super("table");
    }

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }
}
