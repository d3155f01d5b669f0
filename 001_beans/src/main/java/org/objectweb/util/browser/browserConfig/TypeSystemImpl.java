/*
 * Type-system element: its id lives in the attribute map, its code child in a field.
 */
package org.objectweb.util.browser.browserConfig;

/**
 * The type-system element: an id and a code.
 */
public abstract class TypeSystemImpl extends ElementImpl {

    private Code code;

    public TypeSystemImpl() {
        super("type-system");
    }

    /**
     * Null until setId runs or the parsed element carries an id.
     */
    public String getId() {
        return getAttribute("id");
    }

    public void setId(String id) {
        setAttribute("id", id);
    }

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }
}
