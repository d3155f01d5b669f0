// Stand-in for the bean framework's IndexTable: a static register of beans by id.
package org.objectweb.apollon.framework;

import java.util.HashMap;
import java.util.Map;

public class IndexTable {

  private static final Map<String, Bean> beans = new HashMap<String, Bean>();

  /**
   * Registers the bean under the id; the kind names the element and is not needed to find it.
   */
  public static synchronized void feed(Bean bean, String id, String kind) {
    beans.put(id, bean);
  }

  public static synchronized void remove(String id) {
    beans.remove(id);
  }

  /**
   * The bean registered under the id, or null.
   */
  public static synchronized Bean lookup(String id) {
    return beans.get(id);
  }
}
