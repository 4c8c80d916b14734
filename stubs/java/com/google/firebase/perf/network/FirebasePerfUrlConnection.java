// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase Performance Monitoring; not
// served). Performance monitoring is a hosted service; the stand-in hands back the connection unwrapped.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** The connection to use: the given one, not instrumented. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
