// Bridge for Compose's Int.sp under a shortened name: the packed TextUnit value.
package kotlinx.serialization.json.internal;

public class a_2 {
    public static long o(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }
}
