/*
 * Runs one of several unrelated no-argument actions on a stored target, with the branch picked by
 * the integer kind given at construction. Each branch casts target to the type it expects, so a
 * target that does not match its kind fails with ClassCastException when invoke runs, not when the
 * object is built. Branches return different results (a hash code, Unit, or a built descriptor),
 * so a caller must know which kind it created. Kind 4 passes DescriptorLambda kind 8 to the
 * descriptor builder, so the two dispatchers work together to build polymorphic descriptors.
 */
package app.serial

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.p0_2
import androidx.core.view.q0_2
import androidx.core.view.r0_2
import app.functions.Action
import app.serializers.BaseClassSerializer
import app.support.DescriptorUtils
import app.support.NativeAdSession
import app.util.DescriptorBuilders
import app.wrap.WrapperAdapter
import com.welroto.image.to.pdf.presentaion.screen.PdfActionHandler
import com.welroto.image.to.pdf.presentaion.screen.PermissionCheckAction
import kotlinx.serialization.descriptors.PolymorphicKind
import theme.ContentStyles

internal class DescriptorInvoker(val target: Any, val kind: Int) : Action {
    /**
     * Every branch except the last matches one exact kind. Any other value falls to the last
     * branch, which expects a list whose first item is a NativeAdSession and throws
     * IndexOutOfBoundsException if the list is empty.
     */
    override fun invoke() = when (kind) {
        0 -> (target as SerialDescriptorImpl).run {
            // This is the same hash that SerialDescriptorImpl caches in its lazy hashCodeValue,
            // but here it is recomputed on every call.
            DescriptorUtils.hashCodeOf(this, typeParameterDescriptors)
        }
        1 -> {
            (target as PermissionCheckAction).invoke()
            Unit
        }
        2 -> {
            (target as PdfActionHandler).invoke()
            Unit
        }
        3 -> {
            val view = target as View
            val activity = view.context as Activity
            // Both bars get the same theme color, converted from a Compose Color to a packed ARGB
            // int.
            activity.window.statusBarColor = ContentStyles.systemBarColor.toArgb()
            activity.window.navigationBarColor = ContentStyles.systemBarColor.toArgb()

            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // The wrapper depends on the SDK level: 35 and up, 30 to 34, or older. Each call
                // builds a new wrapper around the same window and view, and the same choice is
                // made again for the second call below.
                r0_2(activity.window, WrapperAdapter(view))
            } else if (Build.VERSION.SDK_INT >= 30) {
                q0_2(activity.window, WrapperAdapter(view))
            } else {
                @Suppress("DEPRECATION")
                p0_2(activity.window, WrapperAdapter(view))
            }).i(true)

            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                r0_2(activity.window, WrapperAdapter(view))
            } else if (Build.VERSION.SDK_INT >= 30) {
                q0_2(activity.window, WrapperAdapter(view))
            } else {
                @Suppress("DEPRECATION")
                p0_2(activity.window, WrapperAdapter(view))
            }).j(true)
            Unit
        }
        4 -> (target as BaseClassSerializer).run {
            val elementDescriptors = arrayOf<Descriptor>()


            // DescriptorLambda kind 8 adds this descriptor's "type" and "value" elements. The
            // result is then bound to this serializer's classAnnotatedSerialName.
            val serialDescriptor =
                DescriptorBuilders.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    elementDescriptors,
                    DescriptorLambda(this, 8)
                )
            ClassBoundDescriptor(serialDescriptor, classAnnotatedSerialName)
        }
        else -> ((target as ArrayList<*>)[0] as NativeAdSession).resolve()
    }
}
