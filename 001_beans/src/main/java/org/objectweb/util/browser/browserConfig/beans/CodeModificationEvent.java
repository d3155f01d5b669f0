package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Event whose source is the code bean that changed.
 */
public class CodeModificationEvent extends EventObject
	implements ModificationEvent {

	public CodeModificationEvent(CodeBean source) {
		super(source);		
	}

}
