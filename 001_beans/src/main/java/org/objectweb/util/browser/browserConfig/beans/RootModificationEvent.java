package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * The ModificationEvent of a Root bean, when code is added, removed, etc.
 */
public class RootModificationEvent
    extends EventObject
    implements ModificationEvent
{
    /**
     * The bean given here is what listeners get back from getSource().
     */
    public RootModificationEvent(RootBean source)
    {
    	super(source);
    }
}
