/*
 * The event a role bean sends to its listeners, carrying that bean as source.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

public class RoleModificationEvent extends EventObject
	implements ModificationEvent {

	public RoleModificationEvent(RoleBean source) {
		super(source);		
	}

}
