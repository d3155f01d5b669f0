// Stand-in for the SCA runtime's component context: only the type is used here.
package org.ow2.frascati.tinfi.control.component;

public interface ReconfigurableComponentContext {
}
