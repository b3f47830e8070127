/*
 * Wraps a callback-based S3 upload in a suspending call. It starts the transfer, attaches a
 * listener that resumes the coroutine with the key or the failure, and cancels the transfer if the
 * coroutine is cancelled.
 */
package app.media

import app.s3transfer.S3Uploader
import app.s3transfer.UploadCallback
import app.s3transfer.UploadListener
import com.amazonaws.services.s3.model.ObjectMetadata
import kotlinx.coroutines.suspendCancellableCoroutine
import strings.StringFormatter
import timber.log.Timber
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until the upload reports success or failure and returns the S3 key from onSuccess.
 * Cancelling the coroutine cancels the transfer.
 */
suspend fun S3Uploader.uploadFile(
    bucketName: String?,
    priv: String,
    path: String,
    fileName: String?
): String = suspendCancellableCoroutine { cont ->

    var hasResumed = false
    // The hasResumed flag lets only the first of onSuccess or onFailure resume the continuation,
    // since resuming it twice would throw.
    val callback = object : UploadCallback {
        override fun onProgress() {
        }

        override fun onSuccess(s3Key: String) {
            if (!hasResumed) {
                hasResumed = true
                cont.resume(s3Key)
            }
        }

        override fun onFailure(exception: Exception) {
            if (!hasResumed) {
                hasResumed = true
                cont.resumeWithException(exception)
            }
        }
    }

    val file = File(path)
    val realFileName = fileName ?: file.name
    // With no bucket, StringFormatter.join builds the key. With a bucket, priv and the file name
    // are concatenated directly, so "a/" and "b.jpg" give "a/b.jpg".
    val observer = if (bucketName.isNullOrBlank()) {
        val key = StringFormatter.join(priv, realFileName)
        transferUtility.upload(key, file, ObjectMetadata())
    } else {
        val key = priv + realFileName
        transferUtility.upload(bucketName, key, file, ObjectMetadata())
    }
    Timber.d("AwsUpload key - ${observer.key}")
    observer.setTransferListener(UploadListener(callback, this, observer))

    cont.invokeOnCancellation {
        transferUtility.cancel(observer.id)
    }
}
