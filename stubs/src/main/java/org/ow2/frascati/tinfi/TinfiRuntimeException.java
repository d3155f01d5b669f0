// Stand-in for the SCA runtime's unchecked exception that wraps any other Throwable.
package org.ow2.frascati.tinfi;

public class TinfiRuntimeException extends RuntimeException {

  public TinfiRuntimeException(Throwable cause) {
    super(cause);
  }
}
