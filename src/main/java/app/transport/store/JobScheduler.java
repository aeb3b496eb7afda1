package app.transport.store;

public interface JobScheduler {
  void schedule(long backendName, o4.c_2.b_2 kind, String priority);

  o4.a_2 getClock();
}
