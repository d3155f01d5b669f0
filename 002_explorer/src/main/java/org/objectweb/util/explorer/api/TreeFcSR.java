package org.objectweb.util.explorer.api;

import org.osoa.sca.ServiceReference;
import org.ow2.frascati.tinfi.osoa.ServiceReferenceImpl;

/**
 * Service reference that is itself a Tree, so callers can hold it in place of the target; every
 * method forwards its arguments unchanged to the object from getService().
 */
public class TreeFcSR extends ServiceReferenceImpl<Tree> implements 
		Tree {

	/**
	 * Both arguments go straight to ServiceReferenceImpl; this class keeps no state of its own.
	 */
	public TreeFcSR(Class<Tree> businessInterface, Tree service) {
		super(businessInterface, service);
	}

	@Override
	public void addEntry(java.lang.Object arg0,
			java.lang.Object arg1, int arg2) {
		// The target is looked up on each call rather than kept in a field, so every method
		// reaches whatever getService() returns at call time.
		Tree impl  = getService(); 
		ServiceReference<Tree> sr = this;
		
		impl.addEntry((java.lang.Object)arg0, (java.lang.Object)arg1, (int)arg2);
	}
	@Override
	public void removeEntry(java.lang.Object arg0) {
		Tree impl  = getService(); 
		ServiceReference<Tree> sr = this;
		
		impl.removeEntry((java.lang.Object)arg0);
	}
	@Override
	public void clear() {
		Tree impl  = getService(); 
		ServiceReference<Tree> sr = this;
		
		impl.clear();
	}
	@Override
	public void renameInitialEntry(java.lang.Object arg0,
			java.lang.Object arg1) {
		Tree impl  = getService(); 
		ServiceReference<Tree> sr = this;
		
		impl.renameInitialEntry((java.lang.Object)arg0, (java.lang.Object)arg1);
	}
	@Override
	public void selectPath(java.lang.String arg0) {
		Tree impl  = getService(); 
		ServiceReference<Tree> sr = this;
		
		impl.selectPath((java.lang.String)arg0);
	}
	@Override
	public void addEntry(java.lang.Object arg0,
			java.lang.Object arg1) {
		Tree impl  = getService(); 
		ServiceReference<Tree> sr = this;
		
		impl.addEntry((java.lang.Object)arg0, (java.lang.Object)arg1);
	}
	@Override
	public void renameSelectedNode(java.lang.Object arg0,
			java.lang.Object arg1) {
		Tree impl  = getService(); 
		ServiceReference<Tree> sr = this;
		
		impl.renameSelectedNode((java.lang.Object)arg0, (java.lang.Object)arg1);
	}
	@Override
	public void refreshAll() {
		Tree impl  = getService(); 
		ServiceReference<Tree> sr = this;
		
		impl.refreshAll();
	}
	@Override
	public org.objectweb.fractal.api.Component duplicate(boolean arg0) {
		Tree impl  = getService(); 
		ServiceReference<Tree> sr = this;
		
		// The result, including null, is returned exactly as the target gives it.
		org.objectweb.fractal.api.Component ret = impl.duplicate((boolean)arg0);
		
		return ret;
	}
	@Override
	public void close() {
		Tree impl  = getService(); 
		ServiceReference<Tree> sr = this;
		
		impl.close();
	}
	@Override
	public int getInitialContextSize() {
		Tree impl  = getService(); 
		ServiceReference<Tree> sr = this;
		
		int ret = impl.getInitialContextSize();
		
		return ret;
	}
	@Override
	public org.objectweb.fractal.api.Component duplicate() {
		Tree impl  = getService(); 
		ServiceReference<Tree> sr = this;
		
		org.objectweb.fractal.api.Component ret = impl.duplicate();
		
		return ret;
	}
	@Override
	public org.objectweb.util.explorer.api.Entry getSelectedEntry() {
		Tree impl  = getService(); 
		ServiceReference<Tree> sr = this;
		
		org.objectweb.util.explorer.api.Entry ret = impl.getSelectedEntry();
		
		return ret;
	}

}
