package org.ow2.frascati.tinfi;

import java.lang.reflect.Method;

import org.ow2.frascati.tinfi.control.intent.IntentHandler;

/**
 * Puts a handler on one method only, as a component membrane would.
 */
public class Handlers {

  public static void putOn(TinfiComponentInterceptor<?> interceptor, Method method,
      IntentHandler handler) {
    interceptor.intentHandlersMap.get(method).add(handler);
  }
}
