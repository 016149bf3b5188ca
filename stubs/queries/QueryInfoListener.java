// Stand-in for Google Mobile Ads' QueryInfoGenerationCallback (renamed here; QueryCallback elsewhere).
package queries;

public abstract class QueryInfoListener implements com.transsion.core.pool.QueryCallback {
}
