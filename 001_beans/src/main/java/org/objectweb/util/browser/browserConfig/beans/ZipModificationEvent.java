package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * A ModificationEvent for Bean Zip.
 */
public class ZipModificationEvent extends EventObject implements ModificationEvent {

  /**
   * Constructor.
   * @param source Bean whose modification triggers this event.
   */
  public ZipModificationEvent(ZipBean source) {
    // EventObject throws IllegalArgumentException on a null source.
    super(source);
  }
}
