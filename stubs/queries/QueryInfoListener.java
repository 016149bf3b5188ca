// Stand-in for Google Mobile Ads' QueryInfoGenerationCallback (renamed): told of the failure.
package queries;

public abstract class QueryInfoListener {
    public abstract void onFailure(String error);
}
