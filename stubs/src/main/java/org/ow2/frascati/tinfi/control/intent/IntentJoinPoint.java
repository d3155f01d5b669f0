// Stand-in for the SCA runtime's intent join point: one intercepted call.
package org.ow2.frascati.tinfi.control.intent;

public interface IntentJoinPoint {

  Object proceed() throws Throwable;
}
