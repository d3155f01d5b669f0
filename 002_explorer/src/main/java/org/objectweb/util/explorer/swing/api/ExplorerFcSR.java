package org.objectweb.util.explorer.swing.api;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.JTree;

import org.osoa.sca.ServiceReference;
import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/**
 * Service reference that implements Explorer by forwarding every call to the service returned by
 * getService(). It adds no intent handling of its own.
 */
public class ExplorerFcSR
  extends ServiceReferenceImpl<Explorer>
  implements Explorer
{

  public ExplorerFcSR(Class<Explorer> businessInterface, Explorer service)
  {
    super(businessInterface, service);
  }



   public void setCurrentRoles(java.lang.String[] roles)  {
    // The service is fetched on each call rather than kept in a field, so every method acts on
    // whatever getService() returns at that moment.
    Explorer impl = (Explorer) getService();
    ServiceReference<Explorer> sr = this;
    impl.setCurrentRoles(roles);
  }

   public boolean isPopupEnabled()  {
    Explorer impl = (Explorer) getService();
    ServiceReference<Explorer> sr = this;
    // Return values come back unchanged from the target service.
    boolean ret = impl.isPopupEnabled();
    return ret;
  }

   public void setToolBar(JToolBar toolBar)  {
    Explorer impl = (Explorer) getService();
    ServiceReference<Explorer> sr = this;
    impl.setToolBar(toolBar);
  }

   public void setMenuBar(JMenuBar menuBar)  {
    Explorer impl = (Explorer) getService();
    ServiceReference<Explorer> sr = this;
    impl.setMenuBar(menuBar);
  }

   public boolean isDragAndDropEnabled()  {
    Explorer impl = (Explorer) getService();
    ServiceReference<Explorer> sr = this;
    boolean ret = impl.isDragAndDropEnabled();
    return ret;
  }

   public void setMultipleRoles(boolean multipleRoles)  {
    Explorer impl = (Explorer) getService();
    ServiceReference<Explorer> sr = this;
    impl.setMultipleRoles(multipleRoles);
  }

   public void setDragAndDropEnabled(boolean dragAndDropEnabled)  {
    Explorer impl = (Explorer) getService();
    ServiceReference<Explorer> sr = this;
    impl.setDragAndDropEnabled(dragAndDropEnabled);
  }

   public void setPopupEnabled(boolean popupEnabled)  {
    Explorer impl = (Explorer) getService();
    ServiceReference<Explorer> sr = this;
    impl.setPopupEnabled(popupEnabled);
  }

   public JTree getTree()  {
    Explorer impl = (Explorer) getService();
    ServiceReference<Explorer> sr = this;
    JTree ret = impl.getTree();
    return ret;
  }

   public boolean isMultipleRoles()  {
    Explorer impl = (Explorer) getService();
    ServiceReference<Explorer> sr = this;
    boolean ret = impl.isMultipleRoles();
    return ret;
  }

}
