/*
 * Menu element holding its items in a list and two inherit settings as the attributes
 * inherit-type-menu and inherit-tree-menu, which marshal writes in the order they went into the
 * map.
 */
package org.objectweb.util.browser.browserConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu element: its items.
 */
public abstract class MenuImpl extends ElementImpl {

    private List itemList = new ArrayList();

    public MenuImpl() {
        super("menu");
    }

    public void setInheritTypeMenu(String inheritTypeMenu) {
        setAttribute("inherit-type-menu", inheritTypeMenu);
    }

    public void setInheritTreeMenu(String inheritTreeMenu) {
        setAttribute("inherit-tree-menu", inheritTreeMenu);
    }

    /**
     * The live list: the beans add to it while reading.
     */
    public List getItemList() {
        return itemList;
    }

    /**
     * Replaces the list outright; later adds and removes act on the new one, not the old.
     */
    public void setItemList(List itemList) {
        this.itemList = itemList;
    }

    public void addItem(Item item) {
        itemList.add(item);
    }

    public void removeItem(Item item) {
        itemList.remove(item);
    }
}
