// Stand-in for an OkHttp 3 internal (not served under this name): the connection pool, its limits and its connections.
package okhttp3;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import connection.PooledConnection;

public final class j_2 {
    /** The most idle connections kept. */
    public final int a;
    /** How long an idle connection is kept, in nanoseconds. */
    public final long b;
    public final ArrayDeque<PooledConnection> d = new ArrayDeque<>();
    /** Whether the cleanup is running. */
    public boolean f;

    public j_2(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        a = maxIdleConnections;
        b = timeUnit.toNanos(keepAliveDuration);
    }

    /** Drops the connection's calls that are gone and returns how many remain; a connection left unused goes idle now. */
    public int a(PooledConnection connection, long now) {
        Iterator<java.lang.ref.Reference<?>> it = connection.calls.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
                if (connection.calls.isEmpty()) {
                    connection.idleAtNanos = now - b;
                }
            }
        }
        return connection.calls.size();
    }
}
