/*
 * Icon element whose icon-file and code children sit in plain fields, not in the attribute map, so
 * marshal writes them only if getChildrenList returns them.
 */
package org.objectweb.util.browser.browserConfig;

/**
 * The icon element: an icon file and a code.
 */
public abstract class IconImpl extends ElementImpl {

    private IconFile iconFile;
    private Code code;

    public IconImpl() {
        super("icon");
    }

    public IconFile getIconFile() {
        return iconFile;
    }

    public void setIconFile(IconFile iconFile) {
        this.iconFile = iconFile;
    }

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }
}
