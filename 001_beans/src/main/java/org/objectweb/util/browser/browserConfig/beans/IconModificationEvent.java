/*
 * Event that an icon bean passes to its listeners, carrying that bean as its source.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

public class IconModificationEvent extends EventObject
    implements ModificationEvent
{
    public IconModificationEvent (IconBean source) 
    {
	super (source);
    }
}
