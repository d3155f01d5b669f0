// Stand-in for the bean framework's ExtensionManager: finds a bean's extensions by name.
package org.objectweb.apollon.framework;

public interface ExtensionManager {

  Bean getSource();

  Extension getExtensionByName(String wantedExtension);

  void addExtension(String wantedExtensionClass);
}
