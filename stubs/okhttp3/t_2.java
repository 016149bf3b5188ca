// Stand-in for the shortened name of an OkHttp response (not served under this name): holds the served okhttp3.Response.
package okhttp3;

public final class t_2 {
    public final Response response;

    public t_2(Response response) {
        this.response = response;
    }
}
