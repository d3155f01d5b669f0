/*
 * Event handed to an icon-file bean's listeners on change, with that bean as its source.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.EventObject;

import org.objectweb.apollon.framework.ModificationEvent;

public class IconFileModificationEvent extends EventObject
    implements ModificationEvent
{
    public IconFileModificationEvent (IconFileBean source) 
    {
	super (source);
    }
}
