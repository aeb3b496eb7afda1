/*
 * Schedules work from a long, a scheduler flag and a string, and exposes its clock.
 */
package app.transport.store;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

public interface JobScheduler {
  void schedule(long backendName, SchedulerConfig.Flag kind, String priority);

  Clock getClock();
}
