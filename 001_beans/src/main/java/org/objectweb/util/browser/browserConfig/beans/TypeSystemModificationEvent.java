package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * A ModificationEvent for Bean TypeSystem.
 */
public class TypeSystemModificationEvent extends EventObject implements ModificationEvent {

  /**
   * Constructor.
   * @param source Bean whose modification triggers this event.
   */
  public TypeSystemModificationEvent(TypeSystemBean source) {
    // EventObject throws IllegalArgumentException on a null source, so a bean must be given.
    super(source);
  }
}
