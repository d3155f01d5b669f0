/*
 * Intercepts every call on the Tree interface so that SCA intent handlers can run around it. A
 * static table holds the reflective Method for each Tree operation, and initFcController registers
 * that table so intentHandlersMap holds a handler list per Method. Each Tree method fetches its
 * list by a fixed index into the table. With an empty list it calls impl directly; otherwise it
 * builds an IntentJoinPointImpl from the handlers, the arguments boxed into an Object array and
 * the target, and lets proceed() run the chain. The only exceptions that reach callers are
 * unchecked ones.
 */
package org.objectweb.util.explorer.api;

import java.lang.reflect.Method;
import java.util.List;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.ow2.frascati.tinfi.TinfiComponentInterceptor;
import org.ow2.frascati.tinfi.TinfiRuntimeException;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPointImpl;

public class TreeInterceptorSCAIntent extends TinfiComponentInterceptor<Tree> implements
		Tree, Interceptor {

	/**
	 * Every Tree method below reads this table by position: 0 clear, 1 close, 2 and 3 the two
	 * addEntry overloads, 4 duplicate(boolean), 5 duplicate(), 6 removeEntry, 7 refreshAll, 8
	 * selectPath, 9 renameSelectedNode, 10 renameInitialEntry, 11 getInitialContextSize, 12
	 * getSelectedEntry. Inserting or reordering an entry therefore shifts the handler list that
	 * each method receives.
	 */
	private static Method[] METHODS;
	static {
		try {
			// Lookups use exact parameter types, with Integer.TYPE and Boolean.TYPE for the
			// primitive int and boolean parameters. If a signature does not match Tree, the lookup
			// throws during static initialization and the class cannot be loaded.
			METHODS = new Method[] {
			  org.objectweb.util.explorer.api.Tree.class.getMethod("clear", new Class[]{}),
			  org.objectweb.util.explorer.api.Tree.class.getMethod("close", new Class[]{}),
			  org.objectweb.util.explorer.api.Tree.class.getMethod("addEntry", new Class[]{java.lang.Object.class, java.lang.Object.class}),
			  org.objectweb.util.explorer.api.Tree.class.getMethod("addEntry", new Class[]{java.lang.Object.class, java.lang.Object.class, Integer.TYPE}),
			  org.objectweb.util.explorer.api.Tree.class.getMethod("duplicate", new Class[]{Boolean.TYPE}),
			  org.objectweb.util.explorer.api.Tree.class.getMethod("duplicate", new Class[]{}),
			  org.objectweb.util.explorer.api.Tree.class.getMethod("removeEntry", new Class[]{java.lang.Object.class}),
			  org.objectweb.util.explorer.api.Tree.class.getMethod("refreshAll", new Class[]{}),
			  org.objectweb.util.explorer.api.Tree.class.getMethod("selectPath", new Class[]{java.lang.String.class}),
			  org.objectweb.util.explorer.api.Tree.class.getMethod("renameSelectedNode", new Class[]{java.lang.Object.class, java.lang.Object.class}),
			  org.objectweb.util.explorer.api.Tree.class.getMethod("renameInitialEntry", new Class[]{java.lang.Object.class, java.lang.Object.class}),
			  org.objectweb.util.explorer.api.Tree.class.getMethod("getInitialContextSize", new Class[]{}),
			  org.objectweb.util.explorer.api.Tree.class.getMethod("getSelectedEntry", new Class[]{}),
			};
		} catch (NoSuchMethodException nme) {
			// The checked NoSuchMethodException is wrapped because a static initializer cannot
			// throw it.
			throw new TinfiRuntimeException(nme);
		}
		
	}
	
	// ----------------------------------------------------------------------
	// Implementation of the Interceptor interface
	// ----------------------------------------------------------------------
	
	public TreeInterceptorSCAIntent() {		
	}
	
	/**
	 * Only clone calls this constructor, so the copy starts with the same delegate object as this
	 * interceptor.
	 */
	private TreeInterceptorSCAIntent(Object obj) {
		super.setFcItfDelegate(obj);
	}
	
	/**
	 * {@inheritDoc}
	 * @throws InstantiationException 
	 */
	@Override
	public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
		super.initFcController(ic);
		// Registers all thirteen Methods, so each Tree method below finds its handler list under
		// the same Method key it passes to intentHandlersMap.get.
		initIntentHandlersMap(METHODS);
	}
	/**
	 * @see org.objectweb.fractal.julia.Interceptor#clone()
	 */
	@Override
	public Object clone() {
		TreeInterceptorSCAIntent clone =
				new TreeInterceptorSCAIntent(getFcItfDelegate());
		initFcClone(clone);
		return clone;	
	}
	
	// ----------------------------------------------------------------------
	// Implementation of the Tree interface
	// ----------------------------------------------------------------------
	
	public void selectPath(java.lang.String arg0) {
		List<IntentHandler> handlers =
				intentHandlersMap.get(METHODS[8]);
		try {
			if (handlers.size() == 0) {
				impl.selectPath(arg0);
			} else {
				IntentJoinPointImpl<Tree> ijp = new IntentJoinPointImpl<Tree>();
				// The join point receives the handler list, the component context controller, this
				// interface, the target impl, the Method and the argument array, and proceed()
				// runs the chain with them.
				ijp.init(handlers, getFcCompCtxCtrlItf(), getFcItf(), impl, METHODS[8], new Object[]
						{arg0});
				ijp.proceed();
			}
		} catch (Throwable t) {
			// Catching Throwable covers checked exceptions and Errors raised by the chain or by
			// impl. Runtime exceptions are rethrown unchanged, and anything else, Errors included,
			// is wrapped, so none of these methods declares a checked exception.
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			} else {
				throw new TinfiRuntimeException(t);
			}
		}
	}
	public void addEntry(java.lang.Object arg0, java.lang.Object arg1) {
		// Index 2 is the two-argument addEntry. Index 3 is the overload that takes an int.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[2]);
		try {
			if (handlers.size() == 0) {
				impl.addEntry(arg0,
						arg1);
			} else {
				IntentJoinPointImpl<Tree> ijp = new IntentJoinPointImpl<Tree>();
				ijp.init(handlers, getFcCompCtxCtrlItf(), getFcItf(), impl, METHODS[2], new Object[]
						{arg0,arg1});
				ijp.proceed();
			}
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new TinfiRuntimeException(t);
			}
		}
	}
	public void addEntry(java.lang.Object arg0, java.lang.Object arg1,
			int arg2) {
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[3]);
		try {
			if (handlers.size() == 0) {
				impl.addEntry(arg0,
						arg1, arg2);
			} else {
				IntentJoinPointImpl<Tree> ijp = new IntentJoinPointImpl<Tree>();
				// The int arg2 is autoboxed in the argument array; for example, addEntry(a, b, 3)
				// passes {a, b, Integer 3} to the handlers.
				ijp.init(handlers, getFcCompCtxCtrlItf(), getFcItf(), impl, METHODS[3], new Object[]
						{arg0,arg1,arg2});
				ijp.proceed();
			}
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			} else {
				throw new TinfiRuntimeException(t);
			}
		}
	}
	public org.objectweb.fractal.api.Component duplicate() {
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[5]);
		try {
			if (handlers.size() == 0) {
				return impl.duplicate();
			} else {
				IntentJoinPointImpl<Tree> ijp = new IntentJoinPointImpl<Tree>();
				ijp.init(handlers, getFcCompCtxCtrlItf(), getFcItf(), impl, METHODS[5], new Object[]
						{});
				// proceed() returns Object, so the result is cast back to Component. A result of
				// another type throws ClassCastException, which, being a RuntimeException, reaches
				// the caller unwrapped.
				return (org.objectweb.fractal.api.Component) ijp.proceed();
			}
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			} else {
				throw new TinfiRuntimeException(t);
			}
		}
	}
	public void clear() {
		// Index 0 is clear, which has no parameters, so the handlers receive an empty argument
		// array.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[0]);
		try {
			if (handlers.size() == 0) {
				impl.clear();
			} else {
				IntentJoinPointImpl<Tree> ijp = new IntentJoinPointImpl<Tree>();
				ijp.init(handlers, getFcCompCtxCtrlItf(), getFcItf(), impl, METHODS[0], new Object[]
						{});
				ijp.proceed();
			}
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			} else {
				throw new TinfiRuntimeException(t);
			}
		}
	}
	public void renameSelectedNode(java.lang.Object arg0,
			java.lang.Object arg1) {
		// Index 9 is renameSelectedNode. It has the same parameter types as renameInitialEntry at
		// index 10, so only the name tells the two table entries apart.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[9]);
		try {
			if (handlers.size() == 0) {
				impl.renameSelectedNode(arg0,
						arg1);
			} else {
				IntentJoinPointImpl<Tree> ijp = new IntentJoinPointImpl<Tree>();
				ijp.init(handlers, getFcCompCtxCtrlItf(), getFcItf(), impl, METHODS[9], new Object[]
						{arg0,arg1});
				ijp.proceed();
			}
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			} else {
				throw new TinfiRuntimeException(t);
			}
		}
	}
	public void close() {
		// Index 1 is close, which follows the same no-argument path as clear.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[1]);
		try {
			if (handlers.size() == 0) {
				impl.close();
			} else {
				IntentJoinPointImpl<Tree> ijp = new IntentJoinPointImpl<Tree>();
				ijp.init(handlers, getFcCompCtxCtrlItf(), getFcItf(), impl, METHODS[1], new Object[]
						{});
				ijp.proceed();
			}
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			} else {
				throw new TinfiRuntimeException(t);
			}
		}
	}
	public void refreshAll() {
		// Index 7 is refreshAll.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[7]);
		try {
			if (handlers.size() == 0) {
				impl.refreshAll();
			} else {
				IntentJoinPointImpl<Tree> ijp = new IntentJoinPointImpl<Tree>();
				ijp.init(handlers, getFcCompCtxCtrlItf(), getFcItf(), impl, METHODS[7], new Object[]
						{});
				ijp.proceed();
			}
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			} else {
				throw new TinfiRuntimeException(t);
			}
		}
	}
	public int getInitialContextSize() {
		// Index 11 is getInitialContextSize, the only method here with a primitive return type.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[11]);
		try {
			if (handlers.size() == 0) {
				return impl.getInitialContextSize();
			} else {
				IntentJoinPointImpl<Tree> ijp = new IntentJoinPointImpl<Tree>();
				ijp.init(handlers, getFcCompCtxCtrlItf(), getFcItf(), impl, METHODS[11], new Object[]
						{});
				Object proceed = ijp.proceed();
				// A null result from the chain becomes 0 because unboxing null into an int would
				// throw. Otherwise the Integer is unboxed; for example, proceed() returning 7
				// yields 7.
				return proceed==null?0:(Integer) proceed;
			}
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			} else {
				throw new TinfiRuntimeException(t);
			}
		}
	}
	public org.objectweb.fractal.api.Component duplicate(boolean arg0) {
		// Index 4 is duplicate(boolean), not index 5, which is the no-argument duplicate.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[4]);
		try {
			if (handlers.size() == 0) {
				return impl.duplicate(arg0);
			} else {
				IntentJoinPointImpl<Tree> ijp = new IntentJoinPointImpl<Tree>();
				// The boolean argument is boxed to Boolean in the argument array that the handlers
				// see.
				ijp.init(handlers, getFcCompCtxCtrlItf(), getFcItf(), impl, METHODS[4], new Object[]
						{arg0});
				return (org.objectweb.fractal.api.Component) ijp.proceed();
			}
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			} else {
				throw new TinfiRuntimeException(t);
			}
		}
	}
	public void removeEntry(java.lang.Object arg0) {
		// Index 6 is removeEntry, whose single Object argument goes into a one-element array.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[6]);
		try {
			if (handlers.size() == 0) {
				impl.removeEntry(arg0);
			} else {
				IntentJoinPointImpl<Tree> ijp = new IntentJoinPointImpl<Tree>();
				ijp.init(handlers, getFcCompCtxCtrlItf(), getFcItf(), impl, METHODS[6], new Object[]
						{arg0});
				ijp.proceed();
			}
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			} else {
				throw new TinfiRuntimeException(t);
			}
		}
	}
	public org.objectweb.util.explorer.api.Entry getSelectedEntry() {
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[12]);
		try {
			if (handlers.size() == 0) {
				return impl.getSelectedEntry();
			} else {
				IntentJoinPointImpl<Tree> ijp = new IntentJoinPointImpl<Tree>();
				ijp.init(handlers, getFcCompCtxCtrlItf(), getFcItf(), impl, METHODS[12], new Object[]
						{});
				// The chain's result is cast to Entry. A null result stays null, since casting
				// null never throws.
				return (org.objectweb.util.explorer.api.Entry) ijp.proceed();
			}
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			} else {
				throw new TinfiRuntimeException(t);
			}
		}
	}
	public void renameInitialEntry(java.lang.Object arg0,
			java.lang.Object arg1) {
		// Index 10 is renameInitialEntry. Using index 9 here would run renameSelectedNode's
		// handlers, because that entry has the same parameter types.
		List<IntentHandler> handlers = intentHandlersMap.get(METHODS[10]);
		try {
			if (handlers.size() == 0) {
				impl.renameInitialEntry(arg0,
						arg1);
			} else {
				IntentJoinPointImpl<Tree> ijp = new IntentJoinPointImpl<Tree>();
				ijp.init(handlers, getFcCompCtxCtrlItf(), getFcItf(), impl, METHODS[10], new Object[]
						{arg0,arg1});
				ijp.proceed();
			}
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			} else {
				throw new TinfiRuntimeException(t);
			}
		}
	}

}
