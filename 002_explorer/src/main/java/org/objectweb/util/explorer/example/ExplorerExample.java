/*
 * Runs one Tree service behind two fronts and prints what each call leaves in it. The ListTree is
 * called first through a TreeFcSR reference. It is then called through a TreeInterceptorSCAIntent
 * that main starts as Calls.started does in the tests, with initFcController before
 * setFcItfDelegate, and only then is a printing handler added. Both fronts share one ListTree, so
 * the second printout still holds the entries added through the first.
 */
package org.objectweb.util.explorer.example;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.util.explorer.api.Entry;
import org.objectweb.util.explorer.api.Tree;
import org.objectweb.util.explorer.api.TreeFcSR;
import org.objectweb.util.explorer.api.TreeInterceptorSCAIntent;
import org.ow2.frascati.tinfi.control.intent.IntentHandler;
import org.ow2.frascati.tinfi.control.intent.IntentJoinPoint;

/**
 * Plays the caller and the component runtime: a small Tree service of its own, reached through
 * TreeFcSR and through TreeInterceptorSCAIntent with an intent handler that prints each call it
 * passes on.
 */
public class ExplorerExample {

	/**
	 * A Tree that keeps the names of its entries in a list.
	 */
	static class ListTree implements Tree {
		/**
		 * Only names are kept; the value passed to addEntry is dropped.
		 */
		private final List<Object> names = new ArrayList<Object>();

		public void clear() { names.clear(); }
		public void close() { }
		public void addEntry(Object name, Object value) { names.add(name); }
		/**
		 * Inserts before the entry now at index; an index above the current size throws
		 * IndexOutOfBoundsException.
		 */
		public void addEntry(Object name, Object value, int index) { names.add(index, name); }
		public Component duplicate(boolean copy) { return null; }
		public Component duplicate() { return null; }
		public void removeEntry(Object name) { names.remove(name); }
		public void refreshAll() { }
		public void selectPath(String path) { }
		public void renameSelectedNode(Object oldName, Object newName) { }
		public void renameInitialEntry(Object oldName, Object newName) {
			// A name not in the list makes indexOf return -1, so set throws
			// IndexOutOfBoundsException; with duplicate names only the first match is renamed.
			names.set(names.indexOf(oldName), newName);
		}
		public int getInitialContextSize() { return names.size(); }
		public Entry getSelectedEntry() { return null; }
		public String toString() { return names.toString(); }
	}

	public static void main(String[] args) throws Exception {
		ListTree service = new ListTree();

		Tree reference = new TreeFcSR(Tree.class, service);
		reference.addEntry("context", "a context");
		reference.addEntry("registry", "a registry");
		// Prints size 2 and [context, registry], since the reference passes both calls on to
		// service.
		System.out.println("TreeFcSR: size " + reference.getInitialContextSize() + ", entries " + service);

		TreeInterceptorSCAIntent interceptor = new TreeInterceptorSCAIntent();
		interceptor.initFcController(new InitializationContext());
		interceptor.setFcItfDelegate(service);
		interceptor.addIntentHandler(new IntentHandler() {
			public Object invoke(IntentJoinPoint ijp) throws Throwable {
				System.out.println("  handler: passing a call on");
				Object result = ijp.proceed();
				System.out.println("  handler: the call returned " + result);
				return result;
			}
		});
		Tree intercepted = interceptor;
		// Index 0 puts root first, giving [root, context, registry], and the rename then gives
		// [root, context, names], so the last line reports size 3.
		intercepted.addEntry("root", "the root", 0);
		intercepted.renameInitialEntry("registry", "names");
		System.out.println("TreeInterceptorSCAIntent: size " + intercepted.getInitialContextSize()
				+ ", entries " + service);
	}
}
