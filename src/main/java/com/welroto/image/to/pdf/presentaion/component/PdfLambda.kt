/*
 * Acts as a one-argument function that reuses its three constructor values under different casts,
 * depending on kind. Kind 0 reads a scale and x/y offsets from three float states and writes them
 * into a graphics layer, which applies zoom and pan. Any other kind takes a string. If the storage
 * permission for the running Android version is already granted, the string goes straight into the
 * shared state. Otherwise the string is parked on the activity and the permission request is
 * launched.
 */
package com.welroto.image.to.pdf.presentaion.component

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.welroto.image.to.pdf.SharePdfActivity
import compat.PermissionCompat

class PdfLambda(
    val owner: Any?,
    val state: MutableState<*>,
    val launcher: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Applies the zoom and pan states to the graphics layer.
                val scale = owner as MutableFloatState
                // For kind 0, owner, state and launcher must all be MutableFloatState; any other
                // type makes these casts throw ClassCastException.
                val offsetX = state as MutableFloatState
                val offsetY = launcher as MutableFloatState
                val layer = p1 as GraphicsLayerScope
                // The same scale value goes to both scaleX and scaleY, keeping them equal.
                layer.scaleX = scale.floatValue
                layer.scaleY = scale.floatValue
                layer.translationX = offsetX.floatValue
                layer.translationY = offsetY.floatValue
            }

            else -> {
                val it = p1 as String
                // For this kind, owner must be a SharePdfActivity and launcher must be a
                // String-to-Boolean result launcher, or the casts throw.
                val context = owner as SharePdfActivity
                @Suppress("UNCHECKED_CAST")
                val currentSelected = state as MutableState<String>
                val permissionLauncher = launcher as ManagedActivityResultLauncher<String, Boolean>

                // Android 13 (API 33) and later check READ_MEDIA_IMAGES, while older versions
                // check WRITE_EXTERNAL_STORAGE. Apart from the permission name, both branches
                // behave the same.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    when {
                        PermissionCompat.checkSelfPermission(
                            context,
                            android.Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED -> {
                            // When the permission is already held, the string becomes the current
                            // selection at once and no request is launched.
                            currentSelected.value = it
                        }

                        else -> {
                            // Kept until the permission result comes back.
                            context.pendingPdfItem = it
                            permissionLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES)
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
                            // This deferral matches the newer-version path: the string waits on
                            // the activity while the WRITE_EXTERNAL_STORAGE request runs.
                            context.pendingPdfItem = it
                            permissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    }
                }

            }
        }
    }
}
