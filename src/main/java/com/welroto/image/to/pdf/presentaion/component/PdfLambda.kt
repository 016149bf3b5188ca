package com.welroto.image.to.pdf.presentaion.component

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.a
import androidx.activity.compose.j_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.d0_2
import androidx.compose.ui.graphics.F_2
import androidx.compose.ui.graphics.X_2
import androidx.compose.ui.graphics.i
import androidx.compose.ui.graphics.j
import androidx.compose.ui.graphics.r
import androidx.compose.ui.graphics.s
import com.welroto.image.to.pdf.SharePdfActivity
import compat.PermissionCompat

/**
 * One callback type serves two uses, picked by kind: 0 updates the layer from three float states,
 * and any other value handles a picked item. The fields must match the kind, or a cast throws
 * ClassCastException.
 */
class PdfLambda(
    val owner: Any?,
    val state: d0_2<*>,
    val launcher: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Applies the zoom and pan states to the graphics layer.
                val scale = owner as Z_2
                val offsetX = state as Z_2
                val offsetY = launcher as Z_2
                val graphicsLayer = p1 as F_2
                val layer = graphicsLayer as X_2
                // The same scale value goes to both i and j, keeping them equal.
                layer.i(scale.floatValue)
                layer.j(scale.floatValue)
                layer.r(offsetX.floatValue)
                layer.s(offsetY.floatValue)
            }

            else -> {
                val it = p1 as String
                val context = owner as SharePdfActivity
                @Suppress("UNCHECKED_CAST")
                val currentSelected = state as d0_2<String>
                val permissionLauncher = launcher as j_2

                // API 33 and up checks READ_MEDIA_IMAGES; older versions check
                // WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    when {
                        PermissionCompat.checkSelfPermission(
                            context,
                            android.Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED -> {
                            currentSelected.value = it
                        }

                        else -> {
                            // Kept until the permission result comes back.
                            context.pendingPdfItem = it
                            // It is stored before launching, so the item is already set when the
                            // result arrives. The selection stays unchanged until then.
                            permissionLauncher.a(android.Manifest.permission.READ_MEDIA_IMAGES)
                        }
                    }
                } else {
                    when {
                        PermissionCompat.checkSelfPermission(
                            context,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED -> {
                            currentSelected.value = it
                        }

                        else -> {
                            context.pendingPdfItem = it
                            permissionLauncher.a(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    }
                }

            }
        }
    }
}
