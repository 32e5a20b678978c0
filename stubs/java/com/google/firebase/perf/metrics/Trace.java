// Stand-in for Firebase Performance Monitoring (firebase-perf), which no registry serves: a named trace
// that records when it was started and stopped (System.nanoTime), locally only.
package com.google.firebase.perf.metrics;

public class Trace {

    private final String name;
    private long startNanos = -1;
    private long stopNanos = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized void start() {
        if (startNanos < 0) {
            startNanos = System.nanoTime();
        }
    }

    public synchronized void stop() {
        if (startNanos >= 0 && stopNanos < 0) {
            stopNanos = System.nanoTime();
        }
    }
}
