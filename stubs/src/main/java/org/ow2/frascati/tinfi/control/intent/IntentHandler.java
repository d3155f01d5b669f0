// Stand-in for the SCA runtime's intent handler: acts around a call it passes on with proceed().
package org.ow2.frascati.tinfi.control.intent;

public interface IntentHandler {

  Object invoke(IntentJoinPoint ijp) throws Throwable;
}
