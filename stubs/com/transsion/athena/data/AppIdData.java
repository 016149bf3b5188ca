// Stand-in for the Athena SDK's app id record: the id and its config.
package com.transsion.athena.data;

public class AppIdData {
    public final int appId;
    public final String config;

    public AppIdData(int appId, String config) {
        this.appId = appId;
        this.config = config;
    }
}
