// Stand-in for the bean framework's Bean: an editable element with children and listeners.
package org.objectweb.apollon.framework;

import java.util.List;

public interface Bean {

  ExtensionManager getExtensionManager();

  List getChildrenList();

  void notifyListeners();

  String idBean();
}
