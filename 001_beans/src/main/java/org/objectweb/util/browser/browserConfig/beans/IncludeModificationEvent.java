package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Event whose source is the include bean that changed.
 */
public class IncludeModificationEvent extends EventObject
	implements ModificationEvent {

	public IncludeModificationEvent(IncludeBean source) {
		super(source);		
	}

}
