// Stand-in for the SCA runtime's join point: runs a call through its intent handlers in turn.
package org.ow2.frascati.tinfi.control.intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.api.Interface;
import org.ow2.frascati.tinfi.control.component.ReconfigurableComponentContext;

public class IntentJoinPointImpl<T> implements IntentJoinPoint {

  private List<IntentHandler> handlers;
  private T target;
  private Method method;
  private Object[] args;
  private int next;

  public void init(List<IntentHandler> handlers, ReconfigurableComponentContext compctx,
      Interface itf, T target, Method method, Object... args) {
    this.handlers = handlers;
    this.target = target;
    this.method = method;
    this.args = args;
    this.next = 0;
  }

  /**
   * Hands the join point to the next handler; after the last one, calls the method on the target
   * and throws the method's own exception as it is.
   */
  public Object proceed() throws Throwable {
    if (next < handlers.size()) {
      return handlers.get(next++).invoke(this);
    }
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException ite) {
      throw ite.getCause();
    }
  }
}
