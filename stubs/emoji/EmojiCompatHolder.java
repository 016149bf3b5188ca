// Stand-in for the EmojiCompat initializer's access: hands on to androidx.emoji2's EmojiCompat.
package emoji;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiCompatHolder {
    public static boolean isConfigured() {
        return EmojiCompat.isConfigured();
    }

    public static EmojiCompat getInstance() {
        return EmojiCompat.get();
    }
}
