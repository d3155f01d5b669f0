// Stand-in for the SCA runtime's service reference: holds the service and its business interface.
package org.ow2.frascati.tinfi.osoa;

import org.osoa.sca.Conversation;
import org.osoa.sca.ServiceReference;

public class ServiceReferenceImpl<B> implements ServiceReference<B> {

  private final Class<B> businessInterface;
  private final B service;

  public ServiceReferenceImpl(Class<B> businessInterface, B service) {
    this.businessInterface = businessInterface;
    this.service = service;
  }

  public B getService() {
    return service;
  }

  public Class<B> getBusinessInterface() {
    return businessInterface;
  }

  /**
   * In this stub every conversation and callback method throws UnsupportedOperationException,
   * while the SCA ServiceReference interface has them return or set that state.
   */
  public boolean isConversational() {
    throw new UnsupportedOperationException();
  }

  public Conversation getConversation() {
    throw new UnsupportedOperationException();
  }

  public Object getCallbackID() {
    throw new UnsupportedOperationException();
  }

  public Object getConversationID() {
    throw new UnsupportedOperationException();
  }

  public void setConversationID(Object conversationId) {
    throw new UnsupportedOperationException();
  }

  public void setCallbackID(Object callbackID) {
    throw new UnsupportedOperationException();
  }

  public Object getCallback() {
    throw new UnsupportedOperationException();
  }

  public void setCallback(Object callback) {
    throw new UnsupportedOperationException();
  }
}
