// Stand-in for an OkHttp 3 internal (not served under this name): closes a socket, ignoring failures.
package util;

import java.net.Socket;

public final class Closeables {
    public static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                // Runtime exceptions are swallowed here too; OkHttp's closeQuietly rethrows them.
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }
}
