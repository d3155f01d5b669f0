package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Event whose source is the jar bean that changed; notifyListeners sends it.
 */
public class JarModificationEvent extends EventObject implements
    ModificationEvent {

  /**
   * Constructs a JarModificationEvent.
   *
   * @param source
   *          The Bean on which the Event initially occurred.
   */
  public JarModificationEvent(JarBean source) {
    super(source);
  }

}
