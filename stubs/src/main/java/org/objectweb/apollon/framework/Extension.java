// Stand-in for the bean framework's Extension: a named add-on of a bean, reached through its
// manager.
package org.objectweb.apollon.framework;

public abstract class Extension {

  private ExtensionManager manager;

  public void setManager(ExtensionManager manager) {
    this.manager = manager;
  }

  public ExtensionManager getManager() {
    return manager;
  }

  public abstract Object getInstance();
}
