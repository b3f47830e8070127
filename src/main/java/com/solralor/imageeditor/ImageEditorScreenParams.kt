package com.solralor.imageeditor

/**
 * The input of [ImageEditorActivity.EditImageContract]: the image to edit and where the edited
 * image is written. The editor saves at its own size and quality.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ImageEditorScreenParams(
    inputUri: String,
    outputUri: String,
    highResImageSize: Boolean,
    imageQuality: Int
): Pair<String, String> = inputUri to outputUri
