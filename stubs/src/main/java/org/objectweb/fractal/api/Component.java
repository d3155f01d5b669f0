// Stand-in for the component model's Component interface: only the type is used here.
package org.objectweb.fractal.api;

public interface Component {
}
