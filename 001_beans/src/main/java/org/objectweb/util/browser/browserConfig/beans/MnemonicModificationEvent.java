package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * Event whose source is the mnemonic bean that changed.
 */
public class MnemonicModificationEvent extends EventObject
	implements ModificationEvent {

	public MnemonicModificationEvent(MnemonicBean source) {
		super(source);		
	}

}
