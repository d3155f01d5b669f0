package org.objectweb.util.browser.browserConfig.beans;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Extension;
import org.objectweb.apollon.framework.ExtensionManager;

public class JarExtensionManager implements ExtensionManager {

  private JarBean _source; // The Bean this manager references
  private List extensionList;

  public JarExtensionManager(JarBean source) {
    _source = source;
    extensionList = new LinkedList();
  }

  public Bean getSource() {
    return _source;
  }

  /**
   * Returns the first extension whose toString ends with the requested name. If none matches, it
   * creates one through addExtension and searches again.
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

  public void addExtension(String wantedExtensionClass) {
    try {
      Extension extension;
      // The class name is built from the requested name, so "beans.Operator" loads
      // org.objectweb.util.browser.browserConfig.beans.JarOperatorHandler. A name without a dot,
      // or a load failure, is only printed and nothing is added.
      extension = (Extension) (Class.forName("org.objectweb.util.browser.browserConfig."
          + wantedExtensionClass.substring(
              0,
              wantedExtensionClass.lastIndexOf("."))
          + ".Jar"
          + wantedExtensionClass.substring(wantedExtensionClass
              .lastIndexOf(".") + 1) + "Handler").newInstance());
      extension.setManager(this);
      extensionList.add(extension);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

}
