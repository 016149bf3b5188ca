// Stand-in for the Hisavana SDK's user bean (not served): base station and location of a request.
package com.cloud.hisavana.sdk.data.bean.request;

public class UserDTO {
    public String baseStation;
    public double latitude;
    public double longitude;
    public long coordTime;
}
