/*
 * Presents a service reference as a Tree. Each Tree method passes its arguments unchanged to the
 * object returned by getService() and returns that object's result, adding no logic of its own.
 * The constructor hands the business interface class and the target to ServiceReferenceImpl, which
 * supplies getService().
 */
package org.objectweb.util.explorer.api;

import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

public class TreeFcSR extends ServiceReferenceImpl<Tree> implements 
		Tree {

	public TreeFcSR(Class<Tree> businessInterface, Tree service) {
		super(businessInterface, service);
	}

	@Override
	public void addEntry(java.lang.Object arg0,
			java.lang.Object arg1, int arg2) {
		// This three-argument overload passes the int position straight through, while the
		// two-argument overload below forwards without one.
		getService().addEntry(arg0, arg1, arg2);
	}
	@Override
	public void removeEntry(java.lang.Object arg0) {
		getService().removeEntry(arg0);
	}
	@Override
	public void clear() {
		getService().clear();
	}
	@Override
	public void renameInitialEntry(java.lang.Object arg0,
			java.lang.Object arg1) {
		getService().renameInitialEntry(arg0, arg1);
	}
	@Override
	public void selectPath(java.lang.String arg0) {
		getService().selectPath(arg0);
	}
	@Override
	public void addEntry(java.lang.Object arg0,
			java.lang.Object arg1) {
		getService().addEntry(arg0, arg1);
	}
	@Override
	public void renameSelectedNode(java.lang.Object arg0,
			java.lang.Object arg1) {
		getService().renameSelectedNode(arg0, arg1);
	}
	@Override
	public void refreshAll() {
		getService().refreshAll();
	}
	@Override
	public org.objectweb.fractal.api.Component duplicate(boolean arg0) {
		// Both duplicate overloads return whatever the target returns, so no copy or check is made
		// at this level.
		return getService().duplicate(arg0);
	}
	@Override
	public void close() {
		getService().close();
	}
	@Override
	public int getInitialContextSize() {
		return getService().getInitialContextSize();
	}
	@Override
	public org.objectweb.fractal.api.Component duplicate() {
		return getService().duplicate();
	}
	@Override
	public org.objectweb.util.explorer.api.Entry getSelectedEntry() {
		return getService().getSelectedEntry();
	}

}
