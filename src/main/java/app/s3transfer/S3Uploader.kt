package app.s3transfer

import android.content.Context
import com.amazonaws.ClientConfiguration
import com.amazonaws.Protocol
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions

class S3Uploader(
    val context: Context,
    val regions: Regions,
) {
    /**
     * Built on first access. Credentials are read from the mobile client on each request; if
     * reading them throws, the stack trace is printed and that request goes unsigned.
     */
    val s3Client by lazy {
        val configuration = ClientConfiguration()
        configuration.maxErrorRetry = 1
        configuration.socketTimeout = 60000
        configuration.protocol = Protocol.HTTPS

        val credentials = object : AWSCredentialsProvider {
            override fun getCredentials(): AWSCredentials? = try {
                AWSMobileClient.getInstance().credentials
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            override fun refresh() = try {
                AWSMobileClient.getInstance().refresh()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        AmazonS3Client(
            credentials,
            Region.getRegion(regions),
            configuration
        )
    }
    /**
     * Built on first access, so init has always run before this block.
     */
    val transferUtility: TransferUtility by lazy {
        // Region and bucket come from the "S3TransferUtility" section of the AWS configuration;
        // default options apply.
        TransferUtility.builder()
            .context(context.applicationContext)
            .awsConfiguration(AWSMobileClient.getInstance().configuration)
            .s3Client(s3Client)
            .build().also { useEndpointSetting() }
    }

    /** The teacher.base_url setting (the stand-in server) also takes the uploads, path-style; set after the configuration's region. */
    private fun useEndpointSetting() = System.getProperty("teacher.base_url")?.let {
        s3Client.setEndpoint(it); s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
    }

    /**
     * Runs at construction, before either lazy property can be read.
     */
    init {
        TransferNetworkLossHandler.getInstance(context)

        AWSMobileClient.getInstance().initialize(context, InitCallback())
    }

    /**
     * Both the result and the error are ignored.
     */
    class InitCallback : Callback<UserStateDetails?> {
        override fun onResult(result: UserStateDetails?) {
        }

        override fun onError(e: Exception?) {
        }
    }
}
