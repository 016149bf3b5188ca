// Stand-in for ExoPlayer RTSP's message listener under this tree's name: the client it reports to.
package channel;

public class MessageHandler {
    public final Object client;

    public MessageHandler(Object client) {
        this.client = client;
    }
}
