// Stand-in for OkHttp's Call under a shortened name.
package okhttp3;

public interface H {
}
