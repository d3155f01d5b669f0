// Stand-in for the component model's checked instantiation exception.
package org.objectweb.fractal.api.factory;

public class InstantiationException extends Exception {
}
