// Stand-in for a renamed OkHttp Headers.Builder: header names and values stored pairwise.
package app.delivery;

import java.util.ArrayList;

public final class HeadersBuilder {
    /**
     * Unlike OkHttp's builder, no add methods check names or values.
     */
    public final ArrayList<String> namesAndValues = new ArrayList<>();
}
