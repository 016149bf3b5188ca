// Stand-in for Google Mobile Ads' QueryInfoGenerationCallback (the public ads API is not served).
package com.transsion.core.pool;

public interface QueryCallback {
    void onSuccess(Object queryInfo);

    void onFailure(String message);
}
