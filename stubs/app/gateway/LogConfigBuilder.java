// Stand-in for the gateway logging library's log config builder (renamed class, not served).
package app.gateway;

public final class LogConfigBuilder {
    public String tag;
    public boolean tagIsBlank;
    public boolean logHeadEnabled;
    public boolean borderEnabled;

    public LogConfigBuilder(int flags) {
    }
}
