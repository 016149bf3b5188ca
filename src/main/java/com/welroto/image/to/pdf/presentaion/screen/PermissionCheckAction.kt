package com.welroto.image.to.pdf.presentaion.screen

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import nav.ImageGridRoute

/**
 * Returns a click handler. If the image permission for this API level is already granted, it sets
 * permissionGranted and navigates to ImageGridRoute. Otherwise it only launches the permission
 * request and does not navigate here.
 */
fun PermissionCheckAction(
    context: Context,
    permissionGranted: MutableState<Boolean>,
    navController: NavController,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    permission: String
): () -> Unit {
    return {
        // Android 13 (TIRAMISU) and later gate shared image reads behind READ_MEDIA_IMAGES. Older
        // versions check WRITE_EXTERNAL_STORAGE instead.
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED

        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        if (hasPermission) {
            permissionGranted.value = true
            navController.navigate(ImageGridRoute)
        } else {
            permissionLauncher.launch(permission)
        }
    }
}
