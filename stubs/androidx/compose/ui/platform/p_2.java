// Stand-in for Compose's PositionCalculator under a shortened name: screen to local position.
package androidx.compose.ui.platform;

public interface p_2 {
    long D(long screenPosition);
}
