// Stand-in for the PolyGamma SDK's AppInfo builder (not served): builds once every field is present.
package app.background;

public final class ProcessInfoBuilder {
    public String storeId;
    public String bundle;
    public String version;
    public String name;
    public String installerBundle;
    public String processName;
    public int processId;
    public int userId;
    public byte flags;

    public AppInfo build() {
        if (flags != 3 || storeId == null || bundle == null || version == null || name == null
                || installerBundle == null || processName == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new AppInfo(storeId, bundle, version, name, installerBundle, processName, processId, userId);
    }
}
