/*
 * Supplies the content bodies for eight shared composable lambdas, each a static instance whose id
 * selects a switch case in invoke. Every case may first skip when Compose reports no change, then
 * passes an icon, an optional string and a tint to e1.b. Ids 0, 6 and 7 make the same call with
 * the filled back arrow and "Back"; ids 1 and 4 use the back arrow tinted by
 * ContentStyles.iconTint; ids 2 and 5 use AutoMirroredIcons.actionIcon with that tint. Id 3 draws
 * a forward-arrow vector that is built on first use and shared through VectorCache.
 */
package com.welroto.image.to.pdf.presentaion.screen;

import androidx.compose.material3.e1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.c0_2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.List;

import kotlin.Unit;

import functions.ResultCallback2;
import icons.AutoMirroredIcons;
import icons.FilledIcons;
import theme.ContentStyles;
import vectors.VectorCache;

public final class ScreenIconLambda implements ResultCallback2 {
    /**
     * Ids 0 to 6 each match a switch case; 7 has none and falls to default. The holder classes in
     * this package wrap these instances in composable lambdas.
     */
    public static final ScreenIconLambda BackLambda = new ScreenIconLambda(0);
    public static final ScreenIconLambda TitleLambda = new ScreenIconLambda(1);
    public static final ScreenIconLambda MirroredBackLambda = new ScreenIconLambda(2);
    public static final ScreenIconLambda ForwardArrowLambda = new ScreenIconLambda(3);
    public static final ScreenIconLambda TintedBackLambda = new ScreenIconLambda(4);
    public static final ScreenIconLambda ArrowLambda = new ScreenIconLambda(5);
    public static final ScreenIconLambda ViewerBackLambda = new ScreenIconLambda(6);
    public static final ScreenIconLambda ShareBackLambda = new ScreenIconLambda(7);
    /**
     * Set at construction and never changed; it alone decides which branch invoke takes.
     */
    public final int id;

    public ScreenIconLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Unit unit = Unit.INSTANCE;
        // Each case skips drawing when nothing changed and the composer allows skipping
        switch (this.id) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    // Changed 2 gives 2 & 0xb = 2, so skipping is tried; changed 3
                    // gives 3 & 0xb = 3, so the icon is drawn.
                    if ((((Number) changedObj).intValue() & 0xb) == 2) {
                        // Skipping needs both the flag test and the composer's consent; when the
                        // composer is not skipping, the icon is drawn even though nothing changed.
                        if (composer.getSkipping()) {
                            // Jumps past the rest of this group, so the content emitted last time
                            // stays in place and nothing new is emitted.
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Cases 0, 6 and default make this exact call, so any change to how the
                    // labelled back arrow looks has to be repeated in all three.
                    e1.b(FilledIcons.backArrowIcon(), "Back", null, androidx.compose.ui.graphics.v_2.f, composer, 3120, 4);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 0xb) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Same arrow as case 0, but with no string and ContentStyles.iconTint; case 4
                    // repeats this call exactly, so ids 1 and 4 render the same.
                    e1.b(FilledIcons.backArrowIcon(), null, null, ContentStyles.iconTint, composer, 3120, 4);
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 0xb) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Case 5 makes this identical call, so ids 2 and 5 render the same.
                    e1.b(AutoMirroredIcons.actionIcon(), null, null, ContentStyles.iconTint, composer, 3120, 4);
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 0xb) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Builds the forward arrow vector once and caches it
                    ImageVector arrowIcon = VectorCache.arrowForward;
                    // Only an invocation that finds the cache empty builds the vector; the result
                    // goes into the static VectorCache.arrowForward, so later calls from any
                    // instance reuse it.
                    if (arrowIcon == null) {
                        // Every path coordinate below lies between 0 and 24, inside the range
                        // given by the four 24.0F arguments.
                        androidx.compose.ui.graphics.vector.e_2 builder = new androidx.compose.ui.graphics.vector.e_2("AutoMirrored.Filled.ArrowForward",
                                24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        c0_2 fill = new c0_2(androidx.compose.ui.graphics.v_2.b);
                        PathBuilder path = new PathBuilder();
                        // Outline traced: (12,4) to (10.59,5.41) to (16.17,11), left to (4,11),
                        // down to (4,13), right to (16.17,13), then to (10.59,18.59), (12,20) and
                        // the tip at (20,12), closing back to (12,4).
                        path.moveTo(12.0F, 4.0F);
                        path.lineToRelative(-1.41F, 1.41F);
                        path.lineTo(16.17F, 11.0F);
                        // HorizontalTo(4) is appended to this nodes list directly rather than
                        // through a path call, and this same list is what e_2.a receives below.
                        List<PathNode> nodes = path.getNodes();
                        nodes.add(new PathNode.HorizontalTo(4.0F));
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(12.17F);
                        path.lineToRelative(-5.58F, 5.59F);
                        path.lineTo(12.0F, 20.0F);
                        path.lineToRelative(8.0F, -8.0F);
                        path.close();
                        androidx.compose.ui.graphics.vector.e_2.a(builder, nodes, fill);
                        // The cache and the local are assigned together, so even the first call
                        // draws the newly built vector.
                        arrowIcon = VectorCache.arrowForward = builder.b();
                    }
                    // Unlike the back-arrow cases, this call passes the string "arrow" and
                    // ContentStyles.arrowTint.
                    e1.b(arrowIcon, "arrow", null, ContentStyles.arrowTint, composer, 3120, 4);
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 0xb) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    e1.b(FilledIcons.backArrowIcon(), null, null, ContentStyles.iconTint, composer, 3120, 4);
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 0xb) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    e1.b(AutoMirroredIcons.actionIcon(), null, null, ContentStyles.iconTint, composer, 3120, 4);
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 0xb) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    e1.b(FilledIcons.backArrowIcon(), "Back", null, androidx.compose.ui.graphics.v_2.f, composer, 3120, 4);
                    return unit;
                }
            // Also covers id 7 (ShareBackLambda), which has no case of its own.
            default:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 0xb) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    e1.b(FilledIcons.backArrowIcon(), "Back", null, androidx.compose.ui.graphics.v_2.f, composer, 3120, 4);
                    return unit;
                }
        }
    }
}
