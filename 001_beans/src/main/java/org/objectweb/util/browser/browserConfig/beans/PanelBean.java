package org.objectweb.util.browser.browserConfig.beans;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.util.browser.browserConfig.Code;
import org.objectweb.util.browser.browserConfig.Panel;
import org.objectweb.util.browser.browserConfig.Table;

/**
 * The Panel element as an editable bean, with what its operator calls on it.
 */
public interface PanelBean extends Bean, Panel {

    void setCode(Code code);

    void addPanel(Panel panel);

    void removePanel(Panel panel);

    void addTable(Table table);

    void removeTable(Table table);
}
