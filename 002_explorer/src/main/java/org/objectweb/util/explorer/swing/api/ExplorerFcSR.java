/*
 * Acts as a service reference for an Explorer: every Explorer method forwards its arguments
 * unchanged to the object returned by the inherited getService, and the getters return its results
 * as they are.
 */
package org.objectweb.util.explorer.swing.api;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.JTree;

import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

public class ExplorerFcSR
  extends ServiceReferenceImpl<Explorer>
  implements Explorer
{

  /**
   * Gives the business interface and the target to ServiceReferenceImpl, which the forwarding
   * methods later reach through getService.
   */
  public ExplorerFcSR(Class<Explorer> businessInterface, Explorer service)
  {
    super(businessInterface, service);
  }



   public void setCurrentRoles(java.lang.String[] roles)  {
    // The roles array is handed on as the same reference, with no copy or null check here.
    getService().setCurrentRoles(roles);
  }

   public boolean isPopupEnabled()  {
    return getService().isPopupEnabled();
  }

   public void setToolBar(JToolBar toolBar)  {
    getService().setToolBar(toolBar);
  }

   public void setMenuBar(JMenuBar menuBar)  {
    getService().setMenuBar(menuBar);
  }

   public boolean isDragAndDropEnabled()  {
    return getService().isDragAndDropEnabled();
  }

   public void setMultipleRoles(boolean multipleRoles)  {
    getService().setMultipleRoles(multipleRoles);
  }

   public void setDragAndDropEnabled(boolean dragAndDropEnabled)  {
    getService().setDragAndDropEnabled(dragAndDropEnabled);
  }

   public void setPopupEnabled(boolean popupEnabled)  {
    getService().setPopupEnabled(popupEnabled);
  }

   public JTree getTree()  {
    return getService().getTree();
  }

   public boolean isMultipleRoles()  {
    return getService().isMultipleRoles();
  }

}
