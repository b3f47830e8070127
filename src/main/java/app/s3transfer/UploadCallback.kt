/*
 * Receives upload outcomes: progress ticks without figures, a failure's exception, or the finished
 * upload's URL.
 */
package app.s3transfer

interface UploadCallback {
    fun onProgress()

    fun onFailure(ex: Exception)

    fun onSuccess(url: String)
}
