// Stand-in for Compose's SnapPosition (shortened name): where an item rests in the layout.
package androidx.compose.foundation.gestures.snapping;

public interface g_2 {
    float b(int layoutSize, int itemSize, int beforeContentPadding, int afterContentPadding, int itemIndex, int spacing);
}
