/*
 * Pairs an image's content URI with the display name read alongside it.
 */
package com.welroto.image.to.pdf.domain.model

import android.net.Uri

data class ImageModel(val uri: Uri, val name: String)
