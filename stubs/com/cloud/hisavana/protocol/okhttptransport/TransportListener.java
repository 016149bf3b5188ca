// Stand-in for the Hisavana transport listener (not served).
package com.cloud.hisavana.protocol.okhttptransport;

public class TransportListener {
    public final OkHttpTransport transport;

    public TransportListener(OkHttpTransport transport) {
        this.transport = transport;
    }
}
