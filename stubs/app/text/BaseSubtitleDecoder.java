// Stand-in for ExoPlayer's SimpleSubtitleDecoder (renamed here): turns one sample's bytes into a Subtitle.
package app.text;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

public abstract class BaseSubtitleDecoder {
    public abstract Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException;
}
