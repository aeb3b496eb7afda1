package app.transport.store;

import java.io.Closeable;

import k4.i_2;
import k4.o_2;

import app.transport.store.k_2;

/**
 * Closeable, so the store can be closed with try-with-resources.
 */
public interface EventStore extends Closeable {

  k_2 loadBatch(o_2 transportContext, i_2 backendRequest);

  /**
   * Read side of recordNextCallTime, keyed by the same transport context.
   */
  long getNextCallTime(o_2 transportContext);

  void recordNextCallTime(o_2 transportContext, long nextCallTime);

  boolean hasPendingEvents(o_2 transportContext);

  Iterable<o_2> loadContexts();

  Iterable<k_2> getEventsByContext(o_2 transportContext);

  void markSent(Iterable<k_2> primaryKeys);

  void recordFailure(Iterable<k_2> primaryKeys);

  public abstract int cleanUp();
}
