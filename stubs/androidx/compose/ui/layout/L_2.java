// Stand-in for Compose's MeasureResult (shortened name): the measured size.
package androidx.compose.ui.layout;

public interface L_2 {
    int getWidth();

    int getHeight();
}
