// Stand-in helper in emoji2's package: the metadata loader that a config holds.
package androidx.emoji2.text;

public final class MetadataLoaders {
    public static EmojiCompat.MetadataRepoLoader of(EmojiCompat.Config config) {
        return config.mMetadataLoader;
    }
}
