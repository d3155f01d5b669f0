// Stand-in for the bean framework's ModificationEvent: the event a changed bean sends.
package org.objectweb.apollon.framework;

public interface ModificationEvent {
}
