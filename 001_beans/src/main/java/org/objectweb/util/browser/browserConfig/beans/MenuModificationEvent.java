package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Event whose source is the menu bean that changed; notifyListeners sends it.
 */
public class MenuModificationEvent extends EventObject implements
    ModificationEvent {

  /**
   * Constructs a MenuModificationEvent.
   *
   * @param source
   *          The Bean on which the Event initially occurred.
   */
  public MenuModificationEvent(MenuBean source) {
    super(source);
  }

}
