// Stand-in for Firebase Performance's ApplicationProcessState (perf.metrics.ProcessState).
package perf.metrics;

public enum ProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
