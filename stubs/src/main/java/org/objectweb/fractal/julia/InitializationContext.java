// Stand-in for the component runtime's initialization context: the interceptors only pass it on.
package org.objectweb.fractal.julia;

public class InitializationContext {
}
