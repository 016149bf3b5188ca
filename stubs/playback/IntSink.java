// Stand-in for a renamed int consumer.
package playback;

public interface IntSink {
    void accept(int value);
}
