/*
 * Checks that TreeFcSR and ExplorerFcSR, each built from an interface class and a service, pass
 * every method of that interface to the service with the same arguments and return its result
 * unchanged.
 */
package org.objectweb.util.explorer;

import org.junit.Test;
import org.objectweb.util.explorer.api.Tree;
import org.objectweb.util.explorer.api.TreeFcSR;
import org.objectweb.util.explorer.swing.api.Explorer;
import org.objectweb.util.explorer.swing.api.ExplorerFcSR;

public class ServiceReferenceTest {

  @Test
  public void treeReferenceForwardsEveryCall() throws Exception {
    Calls.assertForwardsEveryCall(Tree.class, new Calls.Front<Tree>() {
      public Tree around(Tree service) {
        return new TreeFcSR(Tree.class, service);
      }
    });
  }

  @Test
  public void explorerReferenceForwardsEveryCall() throws Exception {
    Calls.assertForwardsEveryCall(Explorer.class, new Calls.Front<Explorer>() {
      public Explorer around(Explorer service) {
        return new ExplorerFcSR(Explorer.class, service);
      }
    });
  }
}
