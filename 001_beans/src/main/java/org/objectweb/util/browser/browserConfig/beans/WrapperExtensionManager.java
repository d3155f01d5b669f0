package org.objectweb.util.browser.browserConfig.beans;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Extension;
import org.objectweb.apollon.framework.ExtensionManager;

/**
 * Keeps the extensions of one Wrapper bean. Each is loaded on first request and then cached in
 * extensionList.
 */
public class WrapperExtensionManager implements ExtensionManager {

  private WrapperBean _source;
  private List extensionList;

  public WrapperExtensionManager(WrapperBean source) {
    this._source = source;
    this.extensionList = new LinkedList();
  }

  public Bean getSource() {
    return this._source;
  }

  /**
   * Matches on the suffix of toString(), so "beans.Operator" finds WrapperOperatorHandler. On a
   * miss it loads the class and searches again.
   * Null when nothing that answers to the name can be loaded.
   */
  public Extension getExtensionByName(String wantedExtension) {
    Extension extension = null;
    
    // We iterate until we find it or the iterator is empty.
    Iterator i = this.extensionList.iterator();
    while(i.hasNext()) {
      extension = (Extension)i.next();
      
      if(extension.toString().endsWith(wantedExtension)) {
        return extension;
      }     
    }
    
    // Now, we want to add such extension, and retry.
    int count = this.extensionList.size();
    this.addExtension(wantedExtension);
    if (this.extensionList.size() == count
            || !this.extensionList.get(count).toString().endsWith(wantedExtension)) {
      return null;
    }
    return this.getExtensionByName(wantedExtension);
  }

  /**
   * The name must contain a dot: "beans.Operator" loads
   * org.objectweb.util.browser.browserConfig.beans.WrapperOperatorHandler. Without a dot,
   * substring throws and the exception is only printed.
   */
  public void addExtension(String wantedExtensionClass) {
    try {
      // We construct the fully-qualified handler class name:
      // package part, then Wrapper + simple name + Handler.
      
      String stringExtension = 
        "org.objectweb.util.browser.browserConfig." + 
        wantedExtensionClass.substring(0, wantedExtensionClass.lastIndexOf(".")) + 
        ".Wrapper" + 
        wantedExtensionClass.substring(wantedExtensionClass.lastIndexOf(".") + 1) +
        "Handler" ;
      
      Extension extension = (Extension)(Class.forName(stringExtension).newInstance());        
      // WrapperOperator reaches its source bean through this manager.
      extension.setManager(this);
      
      // Add to list.
      this.extensionList.add(extension);
      
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
  
}
