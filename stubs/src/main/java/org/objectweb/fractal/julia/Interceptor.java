// Stand-in for the component runtime's Interceptor: an object placed in front of a delegate.
package org.objectweb.fractal.julia;

import org.objectweb.fractal.api.factory.InstantiationException;

public interface Interceptor {

  void initFcController(InitializationContext ic) throws InstantiationException;

  Object getFcItfDelegate();

  void setFcItfDelegate(Object delegate);

  Object clone();
}
