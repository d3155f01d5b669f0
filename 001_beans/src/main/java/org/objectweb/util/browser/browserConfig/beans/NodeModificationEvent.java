package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Event whose source is the node bean that changed.
 */
public class NodeModificationEvent extends EventObject
	implements ModificationEvent {

	public NodeModificationEvent(NodeBean source) {
		super(source);		
	}

}
