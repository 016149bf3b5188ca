// Stand-in for Compose's Density (renamed): hands on to the served Density.
package ui.unit;

import androidx.compose.ui.unit.DensityKt;

public final class Density {
    public final androidx.compose.ui.unit.Density value;

    public Density(float density) {
        // The font scale is fixed at 1 here; a Compose Density carries its own.
        this.value = DensityKt.Density(density, 1f);
    }
}
