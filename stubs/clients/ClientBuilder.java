// Stand-in for Play services' Api.AbstractClientBuilder (sign-in is a service, not rebuilt): holds its kind only.
package clients;

public class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
