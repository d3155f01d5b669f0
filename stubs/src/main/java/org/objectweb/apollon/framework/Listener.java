// Stand-in for the bean framework's Listener: told when a bean changes.
package org.objectweb.apollon.framework;

public interface Listener {

  void refreshData(ModificationEvent event);
}
