/*
 * Keeps the extensions attached to one icon bean and loads them on demand by reflection. A lookup
 * first scans the loaded extensions. On a miss, addExtension derives a handler class name from the
 * requested name, creates it, hands it this manager and appends it, and the lookup then runs again
 * to find it.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Extension;
import org.objectweb.apollon.framework.ExtensionManager;

public class IconExtensionManager 
    implements ExtensionManager
{
    private IconBean _source;
    private List     extensionList;

    public IconExtensionManager (IconBean source)
    {
	_source = source;
	extensionList = new LinkedList ();
    }

    public Bean getSource () {
	return _source;
    }

    /**
     * The match is on the suffix of each extension's toString. On a miss the extension is loaded
     * and the lookup repeated.
     * Null when nothing that answers to the name can be loaded.
     */
    public Extension getExtensionByName (String wantedExtension) {
        Extension extension = null;
	Iterator  i = extensionList.iterator ();

	while (i.hasNext ()) {
	    extension = (Extension) i.next ();

	    if (extension.toString ().endsWith (wantedExtension))
		return extension;
	}

        int count = extensionList.size ();
        // Any new extension lands at index count. Checking its suffix here keeps the repeat call
        // below from reloading the same class without end when the loaded handler answers to a
        // different name.
        addExtension (wantedExtension);
        if (extensionList.size () == count
                || !extensionList.get (count).toString ().endsWith (wantedExtension))
            return null;
	return (getExtensionByName (wantedExtension));
    }

    public void addExtension (String wantedExtensionClass) {
	try {
	    // For "beans.Operator", the part before the last dot, "beans", is kept as a package and
	    // the part after it becomes "IconOperatorHandler". The class loaded is therefore
	    // org.objectweb.util.browser.browserConfig.beans.IconOperatorHandler, whose toString is
	    // again "beans.Operator". A name with no dot makes substring throw. That exception, a
	    // missing class or a failed constructor are all caught below and leave the list unchanged.
	    Extension extension = 
	      (Extension) (Class.forName
			   ("org.objectweb.util.browser.browserConfig." + 
			    wantedExtensionClass.substring
			    (0, wantedExtensionClass.lastIndexOf ("."))
			    + ".Icon" + 
			    wantedExtensionClass.substring
			    (wantedExtensionClass.lastIndexOf (".") + 1) + 
			    "Handler")).newInstance ();
	
            extension.setManager (this);
	    extensionList.add (extension);
	} catch (Exception e) {
	    e.printStackTrace ();
	}
    }

}
