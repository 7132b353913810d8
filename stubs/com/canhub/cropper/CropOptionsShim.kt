// Shim for the `options(uri) { ... }` builder of the image cropper (package com.canhub.cropper).
// Why: the served com.vanniktech:android-image-cropper:4.5.0 (same package, in the pom) has
// CropImageContract, CropImageContractOptions and CropImageOptions but no `options` function, which
// fragments/createInvoice/AddOrUpdateCompanyInfoFragmentFrom.kt calls. Only the setters that file
// uses are given; each sets the matching field of the served CropImageOptions.
package com.canhub.cropper

import android.graphics.Bitmap
import android.net.Uri

class CropImageOptionsBuilder internal constructor() {
    internal val cropImageOptions = CropImageOptions()

    fun setGuidelines(guidelines: CropImageView.Guidelines) {
        cropImageOptions.guidelines = guidelines
    }

    /** Fixes the crop window to aspectRatioX : aspectRatioY. */
    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        cropImageOptions.aspectRatioX = aspectRatioX
        cropImageOptions.aspectRatioY = aspectRatioY
        cropImageOptions.fixAspectRatio = true
    }

    fun setOutputUri(outputUri: Uri?) {
        cropImageOptions.customOutputUri = outputUri
    }

    fun setOutputCompressFormat(format: Bitmap.CompressFormat) {
        cropImageOptions.outputCompressFormat = format
    }
}

fun options(uri: Uri? = null, builder: CropImageOptionsBuilder.() -> Unit = {}): CropImageContractOptions {
    val options = CropImageOptionsBuilder().apply(builder)
    return CropImageContractOptions(uri, options.cropImageOptions)
}
