// Stand-in for the Hisavana SDK's request body (not served): the app, device and user parts of an ad or config request.
package com.cloud.hisavana.sdk.data.bean.request;

public class ConfigRequestBody {
    public Application application;
    public Device device;
    public UserDTO user;
    public String applicationId;
    public boolean testRequest;
    public boolean ascribeEnable;

    public static class Application {
        public String packageName;
        public String versionName;
    }

    public static class Device {
        public String gaid;
        public String brand;
        public String model;
        public int osVersion;
    }
}
