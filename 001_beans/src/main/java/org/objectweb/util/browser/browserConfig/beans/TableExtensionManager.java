package org.objectweb.util.browser.browserConfig.beans;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Extension;
import org.objectweb.apollon.framework.ExtensionManager;

/**
 * Default extension manager, no fancy wizarding going on here.
 */
public class TableExtensionManager 
    implements ExtensionManager
{
    private TableBean _source;
    private List extensionList;

    /**
     * Default constructor, nothing special.
     */
    public TableExtensionManager(TableBean source)
    {
        this._source = source;
        this.extensionList = new LinkedList();
    }
    /**
     * Returns the source of the TableExtensionManager
     */
    public Bean getSource()
    {
        return this._source;
    }
    /**
     * Returns an instance of the wanted extension. If the extension needed is
     * not here, add it.
     * @param wantedExtension Extension to be returned.
     * @return A valid instance of the wanted extension, or null when none that answers
     * to the name can be loaded.
     */
    public Extension getExtensionByName(String wantedExtension) {
        // Matches on the end of each extension's toString(). For example, "beans.Operator" or just
        // "Operator" both find the loaded handler whose toString is "beans.Operator". If none
        // matches, the extension is loaded and the search runs again.
        Extension extension = null;
        for (Iterator i = this.extensionList.iterator(); i.hasNext(); ) {
            extension = (Extension) i.next();
            if ( (extension.toString()).endsWith(wantedExtension) )
                return extension;
        }
        // We got here, so that means that the extension is not in our register...
        // Let's add it and recursively request whatever was initially asked...
        int count = this.extensionList.size();
        this.addExtension(wantedExtension);
        if (this.extensionList.size() == count
                || !this.extensionList.get(count).toString().endsWith(wantedExtension)) {
            return null;
        }
        return this.getExtensionByName(wantedExtension);
    }
    /**
     * Adds an extension when needed.
     * @param wantedExtensionClass extension to be added.
     */
    public void addExtension(String wantedExtensionClass)
    {
        try {
        // The class name is built from the dotted name. "beans.Operator" becomes
        // org.objectweb.util.browser.browserConfig.beans.TableOperatorHandler. The class needs a
        // public no-argument constructor. On any exception the stack trace is printed and nothing
        // is registered.
        Extension extension = (Extension) (Class.forName( 
                    "org.objectweb.util.browser.browserConfig."+
                    wantedExtensionClass.substring(0,wantedExtensionClass.lastIndexOf(".")) +
                    ".Table"+wantedExtensionClass.substring(wantedExtensionClass.lastIndexOf(".")+1)+
                    "Handler").newInstance());
        // The manager is set before the extension becomes findable in the list.
        extension.setManager(this);
        this.extensionList.add(extension);
        } catch (Exception e) { e.printStackTrace(); }
    }
}
