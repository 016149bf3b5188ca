/*
 * Acts as a single-argument callback for several unrelated call sites, choosing its behavior by
 * kind and casting both the stored target and the passed value inside each branch. Kinds 0 and 2
 * format one element as "name: serialName" for an index value. Kinds 1, 3 and the fallback fill a
 * DescriptorBuilder. Kinds 4 and 5 detach an ad view from its parent and return it. Kinds 6 and 7
 * respond to a permission result. The fallback branch is the builder callback that
 * DescriptorInvoker kind 4 uses for polymorphic descriptors.
 */
package app.serial

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.adview.AdView
import app.banner.BannerView
import app.functions.ResultCallback
import app.serializers.BaseClassSerializer
import app.support.AnnotatedSerializer
import app.support.GeneratedDescriptor
import app.support.TripleSerializer
import app.support.TypeNameSerializer
import app.util.DescriptorBuilders
import com.welroto.image.to.pdf.SharePdfActivity
import kotlinx.serialization.descriptors.SerialKind

internal class DescriptorLambda(val target: Any, val kind: Int) : ResultCallback {
    override fun invoke(value: Any?) = when (kind) {
        0 -> (target as SerialDescriptorImpl).run {
            // For index 1 with elements x and y, this gives "y: " followed by y's descriptor
            // serialName. An index outside the arrays throws ArrayIndexOutOfBoundsException.
            elementNames[value as Int] + ": " + elementDescriptors[(value as Int)].serialName
        }
        1 -> {
            val annotationsBuilder = value as DescriptorBuilder
            annotationsBuilder.annotations = (target as AnnotatedSerializer).annotations
            Unit
        }
        2 -> (target as GeneratedDescriptor).run {
            this.elementNames[(value as Int)] + ": " + this.getElementDescriptor((value as Int)).serialName
        }
        3 -> {
            val builder = value as DescriptorBuilder
            target as TripleSerializer
            DescriptorBuilder.addElement(
                builder,
                "first",
                target.firstSerializer.descriptor
            )
            DescriptorBuilder.addElement(
                builder,
                "second",
                target.secondSerializer.descriptor
            )
            DescriptorBuilder.addElement(
                builder,
                "third",
                target.thirdSerializer.descriptor
            )
        }
        4 -> {
            val context = value as Context
            target as BannerView
            // Remove from previous parent if needed
            if (target.parent != null) {
                target.parent?.let { parent ->
                    if (parent is ViewGroup) {
                        parent.removeView(target)
                    }
                }
            }

            target
        }
        5 -> {
            val context = value as Context
            target as AdView
            // Remove from previous parent if needed
            if ((target as View).parent != null) {
                (target as View).parent?.let { parent ->
                    if (parent is ViewGroup) {
                        parent.removeView(target as AdView)
                    }
                }
            }

            // The detached view itself is the callback's result, ready for the caller to place in
            // a new container.
            target as AdView
        }
        6 -> {
            val isGranted = value as Boolean
            val context = target as Context
            // A granted result does nothing here; only a denial shows a short toast.
            if (!isGranted) {
                Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
            }
            Unit
        }
        7 -> {
            val isGranted = value as Boolean
            target as SharePdfActivity
            if (isGranted) {
                // If the path is empty, a granted permission does nothing and no message is shown.
                if (target.pdfPath.isNotEmpty()) {
                    target.sharePdfViewModel.pdfRepository.sharePdf(target.pdfPath)
                }
            } else {
                Toast.makeText(target, "Permission denied", Toast.LENGTH_SHORT).show()
            }
            Unit
        }
        else -> {
            val annotationsBuilder = value as DescriptorBuilder
            // The "type" element is added before "value", and the annotations are assigned only
            // after both elements exist.
            DescriptorBuilder.addElement(annotationsBuilder, "type", TypeNameSerializer.descriptor)
            target as BaseClassSerializer
            val elementDescriptors = arrayOf<Descriptor>()

            // The value element is a contextual descriptor whose name puts the text derived from
            // classAnnotatedSerialName inside the angle brackets of
            // "kotlinx.serialization.Polymorphic<...>".
            DescriptorBuilder.addElement(
                annotationsBuilder,
                "value", DescriptorBuilders.buildBareDescriptor(
                    "kotlinx.serialization.Polymorphic<${
                        (target.classAnnotatedSerialName as kotlin.jvm.internal.c_2).b()
                    }>", SerialKind.CONTEXTUAL, elementDescriptors
                )
            )
            // Copies the serializer's annotations onto the descriptor being built, the same way
            // kind 1 does for an AnnotatedSerializer.
            annotationsBuilder.annotations = target.annotations
            Unit
        }
    }
}
