package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Event whose source is the item bean that changed.
 */
public class ItemModificationEvent extends EventObject
	implements ModificationEvent {

	public ItemModificationEvent(ItemBean source) {
		super(source);		
	}

}
