package org.solvelin.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's manager of the statuses of running tasks, which the host shows.
 */
public class TaskStatusManager {
    private final List<SimpleTaskStatus> running = new ArrayList<>();
    private volatile SimpleTaskStatus last;

    /** The title is not shown here. */
    public SimpleTaskStatus createDefaultSimpleTaskStatus(String title) {
        last = new SimpleTaskStatus(this);
        return last;
    }

    /** The status made last. */
    public SimpleTaskStatus getLastStatus() {
        return last;
    }

    public synchronized List<SimpleTaskStatus> getRunning() {
        return new ArrayList<>(running);
    }

    synchronized void add(SimpleTaskStatus status) {
        running.add(status);
    }

    synchronized void remove(SimpleTaskStatus status) {
        running.remove(status);
    }
}
