package s3transfer

import android.content.Context
import app.s3transfer.S3Uploader
import com.amazonaws.regions.Regions
import javax.inject.Provider

/** Builds the S3 uploader from the application context and the app's region. */
class NetworkModule(
    private val contextProvider: Provider<*>,
    private val regionsProvider: Provider<*>
) : Provider<S3Uploader> {
    override fun get(): S3Uploader = S3Uploader(contextProvider.get() as Context, regionsProvider.get() as Regions)
}
