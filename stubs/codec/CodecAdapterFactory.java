// Stand-in for ExoPlayer's MediaCodecAdapter.Factory (renamed): creates a codec adapter.
package codec;

import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter createCodec(CodecConfiguration configuration) throws IOException;
}
