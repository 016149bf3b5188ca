// Stand-in for the Hisavana SDK's config-request callback (not served): builds the JSON body of a config request.
package callback;

public interface TrackingCallback {
    String buildConfigRequestJson();
}
