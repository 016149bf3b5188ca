// Stand-in for the gateway logging library's log config (renamed class, not served): the built settings.
package app.gateway;

public final class LogConfig {
    public final String tag;
    public final boolean tagIsBlank;
    public final boolean logHeadEnabled;
    public final boolean borderEnabled;

    public LogConfig(LogConfigBuilder builder) {
        this.tag = builder.tag;
        this.tagIsBlank = builder.tagIsBlank;
        this.logHeadEnabled = builder.logHeadEnabled;
        this.borderEnabled = builder.borderEnabled;
    }
}
