/*
 * Declares a store of transport events keyed by TransportContext. It loads a batch or all events
 * for a context, checks for pending events, marks events sent or failed, reads and records a
 * context's next call time, lists contexts, and cleans up, returning an int. It extends Closeable,
 * so holders release it through close.
 */
package app.transport.store;

import java.io.Closeable;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

public interface EventStore extends Closeable {

  PersistedEvent loadBatch(TransportContext transportContext, EventInternal backendRequest);

  long getNextCallTime(TransportContext transportContext);

  void recordNextCallTime(TransportContext transportContext, long nextCallTime);

  boolean hasPendingEvents(TransportContext transportContext);

  Iterable<TransportContext> loadContexts();

  Iterable<PersistedEvent> getEventsByContext(TransportContext transportContext);

  void markSent(Iterable<PersistedEvent> primaryKeys);

  void recordFailure(Iterable<PersistedEvent> primaryKeys);

  public abstract int cleanUp();
}
