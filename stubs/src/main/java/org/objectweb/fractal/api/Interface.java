// Stand-in for the component model's Interface type: only the type is used here.
package org.objectweb.fractal.api;

public interface Interface {
}
