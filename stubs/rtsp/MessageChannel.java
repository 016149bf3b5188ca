// Stand-in for ExoPlayer RTSP's RtspMessageChannel under this tree's name: the socket it reads and writes.
package rtsp;

import java.net.Socket;

import channel.MessageHandler;

public class MessageChannel {
    public static final Object STATE = new Object();

    public final MessageHandler handler;
    public Socket socket;

    public MessageChannel(MessageHandler handler) {
        this.handler = handler;
    }

    public void open(Socket socket) {
        this.socket = socket;
    }
}
