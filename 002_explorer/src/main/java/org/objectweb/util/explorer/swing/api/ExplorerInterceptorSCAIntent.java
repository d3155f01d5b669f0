/*
 * Routes every Explorer call through intent handlers before it reaches the inherited impl target.
 * A static table of reflected interface methods is registered with the inherited intent-handler
 * map in initFcController. Each business method then fetches its handler list by a fixed index
 * into that table. With no handlers the call goes directly to impl. Otherwise an
 * IntentJoinPointImpl is built from the handlers, the component context, the interface, the
 * target, the method and the boxed arguments, and proceed runs the chain. Its result is cast back
 * for getters. Non-runtime failures are wrapped in TinfiRuntimeException.
 */
package org.objectweb.util.explorer.swing.api;

import java.lang.reflect.Method;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.JTree;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

public class ExplorerInterceptorSCAIntent
  extends TinfiComponentInterceptor<Explorer>
  implements Explorer, Interceptor
{
  /**
   * Each business method reads a hard-coded index into this array, for example setCurrentRoles
   * reads 5 and isDragAndDropEnabled reads 9. Reordering entries would pair methods with the wrong
   * handler lists, so new entries belong at the end.
   */
  private static Method[] METHODS;

  static
  {
    try
    {
      METHODS = new Method[]
      {
        Explorer.class.getMethod("getTree"),
        Explorer.class.getMethod("setMenuBar", JMenuBar.class),
        Explorer.class.getMethod("setToolBar", JToolBar.class),
        Explorer.class.getMethod("setMultipleRoles", boolean.class),
        Explorer.class.getMethod("isMultipleRoles"),
        Explorer.class.getMethod("setCurrentRoles", String[].class),
        Explorer.class.getMethod("setPopupEnabled", boolean.class),
        Explorer.class.getMethod("isPopupEnabled"),
        Explorer.class.getMethod("setDragAndDropEnabled", boolean.class),
        Explorer.class.getMethod("isDragAndDropEnabled")
      };
    }
    catch(NoSuchMethodException nsme)
    {
      // If Explorer lacks any listed signature, class initialization fails with this exception
      // inside an ExceptionInInitializerError.
      throw new TinfiRuntimeException(nsme);
    }
  }

  public ExplorerInterceptorSCAIntent() { }

  /**
   * Only clone calls this, so the copy is built around the current delegate.
   */
  private ExplorerInterceptorSCAIntent(Object obj)
  {
    setFcItfDelegate( obj );
  }

  @Override
  public void initFcController( InitializationContext instantiationContext )
      throws org.objectweb.fractal.api.factory.InstantiationException
  {
    super.initFcController( instantiationContext );
    // The handler lists looked up by the business methods are keyed by these Method objects, so
    // this must run before any Explorer call.
    initIntentHandlersMap(METHODS);
  }

  @Override
  public Object clone()
  {
    // The copy is created around the current delegate and then passed to initFcClone before it is
    // returned.
    ExplorerInterceptorSCAIntent result =
        new ExplorerInterceptorSCAIntent( getFcItfDelegate() );
    initFcClone( result );
    return result;
  }

  

  public void setCurrentRoles(java.lang.String[] roles)
  {
    // Entry 5 is setCurrentRoles(String[]).
    final List<IntentHandler> handlers = intentHandlersMap.get(METHODS[5]);
    try
    {
      // An empty handler list means no join point is created and the target is called directly.
      if (handlers.size() == 0)
      {
        impl.setCurrentRoles(roles);
      }
      else
      {
        IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
        ijp.init(
          handlers,
          getFcCompCtxCtrlItf(),
          getFcItf(),
          impl, 
          METHODS[5],
          new Object[]{
            roles
          });
        ijp.proceed();
      }
    }
    catch (Throwable t)
    {
      // RuntimeExceptions are rethrown unchanged. Checked exceptions and Errors are wrapped,
      // because the interface method declares no checked exceptions.
      if (t instanceof RuntimeException)
      {
        throw (RuntimeException) t;
      }
      throw new TinfiRuntimeException(t);
    }
  }

  public boolean isMultipleRoles()
  {
    // Entry 4 is isMultipleRoles().
    final List<IntentHandler> handlers = intentHandlersMap.get(METHODS[4]);
    try
    {
      if (handlers.size() == 0)
      {
        return impl.isMultipleRoles();
      }
      else
      {
        IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
        ijp.init(
          handlers,
          getFcCompCtxCtrlItf(),
          getFcItf(),
          impl, 
          METHODS[4],
          new Object[]{
            
          });
        Object proceed = ijp.proceed();
        // A null result from the chain becomes false. A Boolean is unboxed, so Boolean.TRUE yields
        // true. Any other type would throw ClassCastException, which is rethrown unchanged below.
        return (proceed == null) ? false : ((Boolean) proceed).booleanValue();
      }
    }
    catch (Throwable t)
    {
      if (t instanceof RuntimeException)
      {
        throw (RuntimeException) t;
      }
      throw new TinfiRuntimeException(t);
    }
  }

  public boolean isPopupEnabled()
  {
    // Entry 7 is isPopupEnabled(). Its result conversion matches isMultipleRoles: null becomes
    // false.
    final List<IntentHandler> handlers = intentHandlersMap.get(METHODS[7]);
    try
    {
      if (handlers.size() == 0)
      {
        return impl.isPopupEnabled();
      }
      else
      {
        IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
        ijp.init(
          handlers,
          getFcCompCtxCtrlItf(),
          getFcItf(),
          impl, 
          METHODS[7],
          new Object[]{
            
          });
        Object proceed = ijp.proceed();
        return (proceed == null) ? false : ((Boolean) proceed).booleanValue();
      }
    }
    catch (Throwable t)
    {
      if (t instanceof RuntimeException)
      {
        throw (RuntimeException) t;
      }
      throw new TinfiRuntimeException(t);
    }
  }

  public boolean isDragAndDropEnabled()
  {
    // Entry 9 is isDragAndDropEnabled(), the last slot in the table.
    final List<IntentHandler> handlers = intentHandlersMap.get(METHODS[9]);
    try
    {
      if (handlers.size() == 0)
      {
        return impl.isDragAndDropEnabled();
      }
      else
      {
        IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
        ijp.init(
          handlers,
          getFcCompCtxCtrlItf(),
          getFcItf(),
          impl, 
          METHODS[9],
          new Object[]{
            
          });
        Object proceed = ijp.proceed();
        return (proceed == null) ? false : ((Boolean) proceed).booleanValue();
      }
    }
    catch (Throwable t)
    {
      if (t instanceof RuntimeException)
      {
        throw (RuntimeException) t;
      }
      throw new TinfiRuntimeException(t);
    }
  }

  public void setMultipleRoles(boolean multipleRoles)
  {
    // Entry 3 is setMultipleRoles(boolean).
    final List<IntentHandler> handlers = intentHandlersMap.get(METHODS[3]);
    try
    {
      if (handlers.size() == 0)
      {
        impl.setMultipleRoles(multipleRoles);
      }
      else
      {
        IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
        ijp.init(
          handlers,
          getFcCompCtxCtrlItf(),
          getFcItf(),
          impl, 
          METHODS[3],
          new Object[]{
            multipleRoles
          });
        ijp.proceed();
      }
    }
    catch (Throwable t)
    {
      if (t instanceof RuntimeException)
      {
        throw (RuntimeException) t;
      }
      throw new TinfiRuntimeException(t);
    }
  }

  public void setPopupEnabled(boolean popupEnabled)
  {
    // Entry 6 is setPopupEnabled(boolean).
    final List<IntentHandler> handlers = intentHandlersMap.get(METHODS[6]);
    try
    {
      if (handlers.size() == 0)
      {
        impl.setPopupEnabled(popupEnabled);
      }
      else
      {
        IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
        ijp.init(
          handlers,
          getFcCompCtxCtrlItf(),
          getFcItf(),
          impl, 
          METHODS[6],
          new Object[]{
            popupEnabled
          });
        ijp.proceed();
      }
    }
    catch (Throwable t)
    {
      if (t instanceof RuntimeException)
      {
        throw (RuntimeException) t;
      }
      throw new TinfiRuntimeException(t);
    }
  }

  public javax.swing.JTree getTree()
  {
    // Entry 0 is getTree().
    final List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
    try
    {
      if (handlers.size() == 0)
      {
        return impl.getTree();
      }
      else
      {
        IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
        ijp.init(
          handlers,
          getFcCompCtxCtrlItf(),
          getFcItf(),
          impl, 
          METHODS[0],
          new Object[]{
            
          });
        // Unlike the boolean getters, a null result is returned as null. A non-JTree result throws
        // ClassCastException, which the catch block rethrows as it is.
        return (JTree) ijp.proceed();
      }
    }
    catch (Throwable t)
    {
      if (t instanceof RuntimeException)
      {
        throw (RuntimeException) t;
      }
      throw new TinfiRuntimeException(t);
    }
  }

  public void setMenuBar(javax.swing.JMenuBar menuBar)
  {
    // Entry 1 is setMenuBar(JMenuBar).
    final List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
    try
    {
      if (handlers.size() == 0)
      {
        impl.setMenuBar(menuBar);
      }
      else
      {
        IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
        ijp.init(
          handlers,
          getFcCompCtxCtrlItf(),
          getFcItf(),
          impl, 
          METHODS[1],
          new Object[]{
            menuBar
          });
        ijp.proceed();
      }
    }
    catch (Throwable t)
    {
      if (t instanceof RuntimeException)
      {
        throw (RuntimeException) t;
      }
      throw new TinfiRuntimeException(t);
    }
  }

  public void setToolBar(javax.swing.JToolBar toolBar)
  {
    // Entry 2 is setToolBar(JToolBar).
    final List<IntentHandler> handlers = intentHandlersMap.get(METHODS[2]);
    try
    {
      if (handlers.size() == 0)
      {
        impl.setToolBar(toolBar);
      }
      else
      {
        IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
        ijp.init(
          handlers,
          getFcCompCtxCtrlItf(),
          getFcItf(),
          impl, 
          METHODS[2],
          new Object[]{
            toolBar
          });
        ijp.proceed();
      }
    }
    catch (Throwable t)
    {
      if (t instanceof RuntimeException)
      {
        throw (RuntimeException) t;
      }
      throw new TinfiRuntimeException(t);
    }
  }

  public void setDragAndDropEnabled(boolean dragAndDropEnabled)
  {
    // Entry 8 is setDragAndDropEnabled(boolean).
    final List<IntentHandler> handlers = intentHandlersMap.get(METHODS[8]);
    try
    {
      if (handlers.size() == 0)
      {
        impl.setDragAndDropEnabled(dragAndDropEnabled);
      }
      else
      {
        IntentJoinPointImpl<Explorer> ijp = new IntentJoinPointImpl<Explorer>();
        ijp.init(
          handlers,
          getFcCompCtxCtrlItf(),
          getFcItf(),
          impl, 
          METHODS[8],
          new Object[]{
            dragAndDropEnabled
          });
        // The chain's return value is discarded, because the method is void.
        ijp.proceed();
      }
    }
    catch (Throwable t)
    {
      if (t instanceof RuntimeException)
      {
        throw (RuntimeException) t;
      }
      throw new TinfiRuntimeException(t);
    }
  }
}
