/*
 * Exercises the three intent interceptors built on TinfiComponentInterceptor. Each test starts an
 * interceptor with Calls.started, which runs initFcController before setting the delegate. It then
 * adds handlers, either on every method or, through Handlers.putOn, on one method only. Recording
 * services from Calls sit behind each interceptor, so a test can check, all from one place, the
 * order of handler and delegate calls in a log, the results that come back, and the exceptions
 * that come out.
 */
package org.objectweb.util.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.objectweb.util.explorer.api.Tree;
import org.objectweb.util.explorer.api.TreeInterceptorSCAIntent;
import org.objectweb.util.explorer.parser.api.ParserConfiguration;
import org.objectweb.util.explorer.parser.api.ParserConfigurationInterceptorSCAIntent;
import org.objectweb.util.explorer.swing.api.Explorer;
import org.objectweb.util.explorer.swing.api.ExplorerInterceptorSCAIntent;
import org.ow2.frascati.tinfi.Handlers;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPoint;

public class InterceptorTest {

  /**
   * Checks an interceptor with no handler, then with two, each of which must act before and after
   * the call on every method.
   */
  private static <T> void assertInterceptsEveryCall(Class<T> type,
      final Class<? extends TinfiComponentInterceptor<T>> interceptorClass) throws Exception {
    // First pass: a bare interceptor must forward each method with the same arguments and hand
    // back the delegate's result.
    Calls.assertForwardsEveryCall(type, new Calls.Front<T>() {
      public T around(T service) throws Exception {
        // The cast is unchecked because of erasure; method.invoke in assertForwardsEveryCall fails
        // if the interceptor class does not implement type.
        return (T) Calls.started(interceptorClass.newInstance(), service);
      }
    });
    // One log is shared by the handlers of every interceptor built in the second pass, so it grows
    // by four entries per method. The delegate logs into its own Calls, not here.
    final Calls handlers = new Calls();
    Calls.assertForwardsEveryCall(type, new Calls.Front<T>() {
      public T around(T service) throws Exception {
        TinfiComponentInterceptor<T> interceptor = Calls.started(interceptorClass.newInstance(), service);
        // outer is added first, so it wraps inner: a call runs outer before, inner before, the
        // delegate, inner after, outer after.
        interceptor.addIntentHandler(handlers.handler("outer"));
        interceptor.addIntentHandler(handlers.handler("inner"));
        return (T) interceptor;
      }
    });
    // Each block of four must match, whichever method produced it; for Tree's thirteen methods
    // block i spans entries 4i to 4i+3 of 52.
    for (int i = 0; i < type.getMethods().length; i++) {
      assertEquals(Arrays.asList("outer before", "inner before", "inner after", "outer after"),
          handlers.log.subList(4 * i, 4 * i + 4));
    }
    // The size check catches extra entries after the last block, such as a handler that ran twice.
    assertEquals(4 * type.getMethods().length, handlers.log.size());
  }

  @Test
  public void treeInterceptorCallsThroughItsHandlers() throws Exception {
    assertInterceptsEveryCall(Tree.class, TreeInterceptorSCAIntent.class);
  }

  @Test
  public void explorerInterceptorCallsThroughItsHandlers() throws Exception {
    assertInterceptsEveryCall(Explorer.class, ExplorerInterceptorSCAIntent.class);
  }

  @Test
  public void parserConfigurationInterceptorCallsThroughItsHandlers() throws Exception {
    assertInterceptsEveryCall(ParserConfiguration.class,
        ParserConfigurationInterceptorSCAIntent.class);
  }

  /**
   * A handler on one method runs for that method alone; every other method goes straight to the
   * delegate.
   */
  @Test
  public void eachMethodRunsOnlyItsOwnHandlers() throws Exception {
    // Each round takes a new interceptor and puts the handler on one method, then calls every
    // method. calls is both the delegate and the handler's log, so the delegate's method name
    // lands between the handler's two entries.
    for (Method handled : Tree.class.getMethods()) {
      Calls calls = new Calls();
      TreeInterceptorSCAIntent interceptor =
          Calls.started(new TreeInterceptorSCAIntent(), calls.service(Tree.class));
      Handlers.putOn(interceptor, handled, calls.handler("handler"));
      for (Method method : Tree.class.getMethods()) {
        // Cleared before each call so the assertion sees only that call's entries.
        calls.log.clear();
        method.invoke(interceptor, Calls.sampleArgs(method));
        assertEquals(method.equals(handled)
            ? Arrays.asList("handler before", method.getName(), "handler after")
            : Arrays.asList(method.getName()), calls.log);
      }
    }
  }

  /**
   * This handler never calls proceed, so the delegate is skipped and the given value becomes the
   * call's result.
   */
  private static IntentHandler answering(final Object result) {
    return new IntentHandler() {
      public Object invoke(IntentJoinPoint ijp) {
        return result;
      }
    };
  }

  @Test
  public void aHandlersResultComesBack() throws Exception {
    Calls calls = new Calls();
    TreeInterceptorSCAIntent tree =
        Calls.started(new TreeInterceptorSCAIntent(), calls.service(Tree.class));
    // The handler's 5 replaces the 7 the recording service would return, and the empty log shows
    // the delegate was never reached.
    tree.addIntentHandler(answering(5));
    assertEquals(5, tree.getInitialContextSize());
    assertEquals(0, calls.log.size());

    tree = Calls.started(new TreeInterceptorSCAIntent(), calls.service(Tree.class));
    // A null from the handler comes back as 0 for an int method and false for the boolean ones
    // below, while methods returning objects give null.
    tree.addIntentHandler(answering(null));
    assertEquals(0, tree.getInitialContextSize());
    assertSame(null, tree.duplicate());

    ExplorerInterceptorSCAIntent explorer =
        Calls.started(new ExplorerInterceptorSCAIntent(), calls.service(Explorer.class));
    explorer.addIntentHandler(answering(null));
    assertFalse(explorer.isMultipleRoles());
    assertFalse(explorer.isPopupEnabled());
    assertFalse(explorer.isDragAndDropEnabled());
    assertSame(null, explorer.getTree());
  }

  @Test
  public void runtimeExceptionsPassAndOthersArriveWrapped() throws Exception {
    // The delegate throws this same object for every method.
    final IllegalStateException runtime = new IllegalStateException("from the delegate");
    Tree failing = new Calls() {
      public Object invoke(Object proxy, Method method, Object[] args) {
        throw runtime;
      }
    }.service(Tree.class);
    TreeInterceptorSCAIntent direct = Calls.started(new TreeInterceptorSCAIntent(), failing);
    TreeInterceptorSCAIntent handled = Calls.started(new TreeInterceptorSCAIntent(), failing);
    handled.addIntentHandler(new Calls().handler("handler"));
    // With or without a handler in between, the runtime exception reaches the caller as the same
    // object, not wrapped.
    for (Tree tree : new Tree[] {direct, handled}) {
      try {
        tree.refreshAll();
        fail();
      } catch (IllegalStateException e) {
        assertSame(runtime, e);
      }
    }

    // A checked exception and an Error thrown by a handler must both arrive as
    // TinfiRuntimeException, with the thrown object as its cause.
    Throwable[] others = {new Exception("checked"), new AssertionError("error")};
    for (final Throwable other : others) {
      ParserConfigurationInterceptorSCAIntent parser = Calls.started(
          new ParserConfigurationInterceptorSCAIntent(), new Calls().service(ParserConfiguration.class));
      parser.addIntentHandler(new IntentHandler() {
        public Object invoke(IntentJoinPoint ijp) throws Throwable {
          throw other;
        }
      });
      try {
        parser.addPropertyFile("explorer.properties");
        fail();
      } catch (TinfiRuntimeException e) {
        assertSame(other, e.getCause());
      }
    }
  }

  @Test
  public void aCloneKeepsTheDelegateAndTheHandlers() throws Exception {
    Calls calls = new Calls();
    Tree service = calls.service(Tree.class);
    TreeInterceptorSCAIntent original = Calls.started(new TreeInterceptorSCAIntent(), service);
    original.addIntentHandler(calls.handler("handler"));
    // The clone keeps the delegate and copies of the handler lists, so a call on it still runs the
    // handler added to the original.
    TreeInterceptorSCAIntent clone = (TreeInterceptorSCAIntent) original.clone();
    assertSame(service, clone.getFcItfDelegate());
    clone.selectPath("/root");
    assertEquals(Arrays.asList("handler before", "selectPath", "handler after"), calls.log);
  }
}
