package org.objectweb.util.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.objectweb.fractal.julia.InitializationContext;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPoint;

/**
 * Services made for the tests: each records the calls it gets and answers with a value of the
 * method's return type.
 */
public class Calls implements InvocationHandler {

  /** What the fronts under test are built around. */
  public interface Front<T> {
    T around(T service) throws Exception;
  }

  public final List<String> log = new ArrayList<String>();
  public Method method;
  public List<Object> args;
  public Object result;

  public Object invoke(Object proxy, Method method, Object[] args) {
    this.method = method;
    this.args = args == null ? Collections.emptyList() : Arrays.asList(args);
    log.add(method.getName());
    return result = sample(method.getReturnType());
  }

  public <T> T service(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
  }

  public static Object sample(Class<?> type) {
    if (type == void.class) {
      return null;
    }
    if (type == int.class) {
      return 7;
    }
    if (type == boolean.class) {
      return true;
    }
    if (type == String.class) {
      return "path";
    }
    if (type == String[].class) {
      return new String[] {"role"};
    }
    if (type.isInterface()) {
      return new Calls().service(type);
    }
    try {
      return type.newInstance();
    } catch (Exception e) {
      throw new IllegalArgumentException(type.getName(), e);
    }
  }

  public static Object[] sampleArgs(Method method) {
    Class<?>[] types = method.getParameterTypes();
    Object[] args = new Object[types.length];
    for (int i = 0; i < types.length; i++) {
      args[i] = sample(types[i]);
    }
    return args;
  }

  /**
   * Calls every method of the type on a front around a recording service, and checks that the
   * service got that method with the same arguments and that its result came back unchanged.
   */
  public static <T> void assertForwardsEveryCall(Class<T> type, Front<T> front) throws Exception {
    for (Method method : type.getMethods()) {
      Calls calls = new Calls();
      Object[] args = sampleArgs(method);
      Object result = method.invoke(front.around(calls.service(type)), args);
      assertEquals(method, calls.method);
      assertEquals(method.getName(), args.length, calls.args.size());
      for (int i = 0; i < args.length; i++) {
        assertSame(method.getName(), args[i], calls.args.get(i));
      }
      if (method.getReturnType().isPrimitive()) {
        assertEquals(method.getName(), calls.result, result);
      } else {
        assertSame(method.getName(), calls.result, result);
      }
    }
  }

  /**
   * An interceptor around the service once the runtime has started it.
   */
  public static <T extends TinfiComponentInterceptor<?>> T started(T interceptor, Object service)
      throws Exception {
    interceptor.initFcController(new InitializationContext());
    interceptor.setFcItfDelegate(service);
    return interceptor;
  }

  /**
   * A handler that logs around the call it passes on.
   */
  public IntentHandler handler(final String name) {
    return new IntentHandler() {
      public Object invoke(IntentJoinPoint ijp) throws Throwable {
        log.add(name + " before");
        Object result = ijp.proceed();
        log.add(name + " after");
        return result;
      }
    };
  }
}
