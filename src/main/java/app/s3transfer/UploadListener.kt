/*
 * Adapts the transfer events of one observed upload to an UploadCallback. Progress events become
 * bare onProgress calls, errors are passed on, and reaching COMPLETED yields the object's address.
 */
package app.s3transfer

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState

class UploadListener(
    val callback: UploadCallback,
    val uploader: S3Uploader,
    val observer: TransferObserver,
) : TransferListener {

    override fun onStateChanged(id: Int, state: TransferState) {
        // No other state produces a callback. The URL joins a fixed regional host with the
        // observer's bucket and key: bucket b and key k give host/b/k.
        if (TransferState.COMPLETED == state) {
            callback.onSuccess(
                "https://s3.ap-south-1.amazonaws.com/" + observer.bucket + "/" + observer.key
            )
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        val percentDone = bytesCurrent * 100 / bytesTotal

        callback.onProgress()
    }

    override fun onError(id: Int, ex: Exception) {
        callback.onFailure(ex)
    }
}
