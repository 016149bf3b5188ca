// Okio's socket timeout under its machine-shortened name: closes the socket when the timeout fires.
package okio;

import java.io.IOException;
import java.net.Socket;

public final class z_2 extends AsyncTimeout {
    public final Socket socket;

    public z_2(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected void timedOut() {
        try {
            // Close failures are dropped silently; okio logs them.
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
