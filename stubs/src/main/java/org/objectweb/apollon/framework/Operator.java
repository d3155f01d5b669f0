// Stand-in for the bean framework's Operator: runs editing commands on a bean.
package org.objectweb.apollon.framework;

public interface Operator {

  void operate(String command, Bean target);

  ExtensionManager getManager();
}
