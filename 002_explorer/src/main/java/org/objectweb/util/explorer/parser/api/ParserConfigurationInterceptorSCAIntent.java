/*
 * Routes calls on a ParserConfiguration through intent handlers before they reach the inherited
 * impl target. A static table holds the reflected interface methods. initFcController registers
 * that table with the inherited intent-handler map, and each business method looks up its handler
 * list by its own table entry. When the list is empty the call goes straight to impl. Otherwise an
 * IntentJoinPointImpl is built from the handlers, the component context, the interface, the
 * target, the method and its arguments, and proceed runs the chain.
 */
package org.objectweb.util.explorer.parser.api;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

public class ParserConfigurationInterceptorSCAIntent
  extends TinfiComponentInterceptor<ParserConfiguration>
  implements ParserConfiguration, Interceptor
{
  /**
   * Index order is a contract: parse uses entry 0 and addPropertyFile uses entry 1, so any new
   * entry must be appended and its index matched in the method that reads it.
   */
  private static Method[] METHODS;

  static
  {
    try
    {
      METHODS = new Method[]
      {
        ParserConfiguration.class.getMethod("parse"),
        ParserConfiguration.class.getMethod("addPropertyFile", String.class)
      };
    }
    catch(NoSuchMethodException nsme)
    {
      // A missing interface method fails class initialization; Java surfaces this exception
      // wrapped in an ExceptionInInitializerError.
      throw new TinfiRuntimeException(nsme);
    }
  }

  public ParserConfigurationInterceptorSCAIntent() { }

  /**
   * Used only by clone, so the copy starts with the same delegate as the original.
   */
  private ParserConfigurationInterceptorSCAIntent(Object obj)
  {
    setFcItfDelegate( obj );
  }

  @Override
  public void initFcController( InitializationContext instantiationContext )
      throws org.objectweb.fractal.api.factory.InstantiationException
  {
    super.initFcController( instantiationContext );
    // Business methods read handler lists keyed by these Method objects, so this must run before
    // parse or addPropertyFile is called.
    initIntentHandlersMap(METHODS);
  }

  @Override
  public Object clone()
  {
    ParserConfigurationInterceptorSCAIntent result =
        new ParserConfigurationInterceptorSCAIntent( getFcItfDelegate() );
    initFcClone( result );
    return result;
  }

  

  public void parse()
  {
    final List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
    try
    {
      // An empty list skips building a join point and calls the target directly.
      if (handlers.size() == 0)
      {
        impl.parse();
      }
      else
      {
        IntentJoinPointImpl<ParserConfiguration> ijp = new IntentJoinPointImpl<ParserConfiguration>();
        // parse takes no arguments, so the argument array is empty.
        ijp.init(
          handlers,
          getFcCompCtxCtrlItf(),
          getFcItf(),
          impl, 
          METHODS[0],
          new Object[]{
            
          });
        ijp.proceed();
      }
    }
    catch (Throwable t)
    {
      // RuntimeExceptions pass through unchanged; checked exceptions and Errors thrown by handlers
      // or the target are wrapped in TinfiRuntimeException, since parse declares no checked
      // exceptions.
      if (t instanceof RuntimeException)
      {
        throw (RuntimeException) t;
      }
      throw new TinfiRuntimeException(t);
    }
  }

  public void addPropertyFile(String propertyFile)
  {
    final List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
    try
    {
      if (handlers.size() == 0)
      {
        impl.addPropertyFile(propertyFile);
      }
      else
      {
        IntentJoinPointImpl<ParserConfiguration> ijp = new IntentJoinPointImpl<ParserConfiguration>();
        ijp.init(
          handlers,
          getFcCompCtxCtrlItf(),
          getFcItf(),
          impl, 
          METHODS[1],
          new Object[]{
            propertyFile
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
}
