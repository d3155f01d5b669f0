/*
 * The event a panel bean sends its listeners, with that bean as its source.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

public class PanelModificationEvent extends EventObject
	implements ModificationEvent {

	public PanelModificationEvent(PanelBean source) {
		super(source);		
	}

}
