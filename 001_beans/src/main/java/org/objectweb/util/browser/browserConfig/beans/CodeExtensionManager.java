package org.objectweb.util.browser.browserConfig.beans;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Extension;
import org.objectweb.apollon.framework.ExtensionManager;

public class CodeExtensionManager
    implements ExtensionManager {

    private CodeBean _source;
    private List extensionList;

    public CodeExtensionManager(CodeBean source) {
        _source = source;
        
        extensionList = new LinkedList();
    }

    public Bean getSource() {
        return _source;
    }

    /**
     * Extensions are matched by the end of their toString, so "beans.Operator" finds
     * CodeOperatorHandler. If none matches, one is created and the search runs again.
     * Null when nothing that answers to the name can be loaded.
     */
    public Extension getExtensionByName(String wantedExtension) {
        Extension extension = null;
        Iterator i = extensionList.iterator();
        while (i.hasNext()) {
            extension = (Extension) i.next();
            if (extension.toString().endsWith(wantedExtension)) {
                return extension;
            }
        }
                        
        int count = extensionList.size();
        addExtension(wantedExtension);
        if (extensionList.size() == count
                || !extensionList.get(count).toString().endsWith(wantedExtension)) {
            return null;
        }
        return getExtensionByName(wantedExtension);
    }
    
    /**
     * The name needs a dot: "beans.Operator" loads
     * org.objectweb.util.browser.browserConfig.beans.CodeOperatorHandler through its no-argument
     * constructor. Failures are only printed, and nothing is added.
     */
    public void addExtension(String wantedExtensionClass) {
            // Generating a new Extension.
            try {                
                Extension extension = (Extension) Class.forName("org.objectweb.util.browser.browserConfig." + wantedExtensionClass.substring(0, wantedExtensionClass.lastIndexOf(".")) + ".Code" + wantedExtensionClass.substring(wantedExtensionClass.lastIndexOf(".") + 1) + "Handler").newInstance();
                extension.setManager(this);
                extensionList.add(extension);
            } catch (Exception e) {
                e.printStackTrace();
            }

    }

}
