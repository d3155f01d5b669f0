// Stand-in for the SCA runtime's interceptor base: keeps the delegate and the intent handlers of
// each method. No component membrane exists here, so the interface and context it gives are null.
package org.ow2.frascati.tinfi;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;

public abstract class TinfiComponentInterceptor<T> implements Interceptor {

  protected T impl;

  protected Map<Method, List<IntentHandler>> intentHandlersMap =
      new HashMap<Method, List<IntentHandler>>();

  public void initFcController(InitializationContext ic) throws InstantiationException {
  }

  protected void initIntentHandlersMap(Method[] methods) {
    for (Method method : methods) {
      intentHandlersMap.put(method, new ArrayList<IntentHandler>());
    }
  }

  /**
   * Gives the clone the same handlers on each method.
   */
  protected void initFcClone(TinfiComponentInterceptor<T> clone) {
    for (Map.Entry<Method, List<IntentHandler>> entry : intentHandlersMap.entrySet()) {
      clone.intentHandlersMap.put(entry.getKey(), new ArrayList<IntentHandler>(entry.getValue()));
    }
  }

  public Object getFcItfDelegate() {
    return impl;
  }

  @SuppressWarnings("unchecked")
  public void setFcItfDelegate(Object delegate) {
    impl = (T) delegate;
  }

  protected Interface getFcItf() {
    return null;
  }

  protected ReconfigurableComponentContext getFcCompCtxCtrlItf() {
    return null;
  }

  /**
   * Puts the handler on every method of the interface.
   */
  public void addIntentHandler(IntentHandler handler) {
    for (List<IntentHandler> handlers : intentHandlersMap.values()) {
      handlers.add(handler);
    }
  }

  public abstract Object clone();
}
