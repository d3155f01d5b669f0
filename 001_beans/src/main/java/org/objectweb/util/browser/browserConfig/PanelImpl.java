package org.objectweb.util.browser.browserConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel element: a code, nested panels and tables.
 */
public abstract class PanelImpl extends ElementImpl implements Panel {

    private Code code;
    private List panelList = new ArrayList();
    private List tableList = new ArrayList();

    public PanelImpl() {
        super("panel");
    }

    public void setInheritTypePanel(String inheritTypePanel) {
        setAttribute("inherit-type-panel", inheritTypePanel);
    }

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    /**
     * The live list: the beans add to it while reading.
     */
    public List getPanelList() {
        return panelList;
    }

    public void setPanelList(List panelList) {
        this.panelList = panelList;
    }

    public void addPanel(Panel panel) {
        panelList.add(panel);
    }

    public void removePanel(Panel panel) {
        panelList.remove(panel);
    }

    /**
     * The live list: the beans add to it while reading.
     */
    public List getTableList() {
        return tableList;
    }

    public void setTableList(List tableList) {
        this.tableList = tableList;
    }

    public void addTable(Table table) {
        tableList.add(table);
    }

    public void removeTable(Table table) {
        tableList.remove(table);
    }
}
