// Stand-in for GMA's query info request built from a request builder.
package query;

import adrequest.RequestBuilder;

public class AdQueryRequest {
    public final RequestBuilder builder;

    public AdQueryRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
