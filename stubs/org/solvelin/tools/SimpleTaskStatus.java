package org.solvelin.tools;

/**
 * Stand-in for the host's status of a task: its progress, and whether it has ended.
 */
public class SimpleTaskStatus {
    private final TaskStatusManager manager;
    private volatile boolean autoremove;
    private volatile long minValue;
    private volatile long maxValue;
    private volatile long curValue;
    private volatile boolean terminated;

    SimpleTaskStatus(TaskStatusManager manager) {
        this.manager = manager;
    }

    /** Hands the status to its manager, which holds it as running. */
    public void add() {
        manager.add(this);
    }

    /** Whether terminate takes the status out of its manager. */
    public void setAutoremove(boolean autoremove) {
        this.autoremove = autoremove;
    }

    public void setRangeOfValues(long min, long max) {
        minValue = min;
        maxValue = max;
    }

    public void setCurValue(long value) {
        curValue = value;
    }

    public void terminate() {
        terminated = true;
        if (autoremove) {
            manager.remove(this);
        }
    }

    public long getMinValue() {
        return minValue;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public long getCurValue() {
        return curValue;
    }

    public boolean isTerminated() {
        return terminated;
    }
}
