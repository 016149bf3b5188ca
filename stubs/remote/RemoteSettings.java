// Stand-in for remote settings (renamed): the poll interval in seconds.
package remote;

public final class RemoteSettings {
    public final long interval;

    public RemoteSettings(long interval) {
        this.interval = interval;
    }
}
