package app.s3transfer

import android.content.Context
import com.amazonaws.ClientConfiguration
import com.amazonaws.Protocol
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions
import com.amazonaws.regions.Region
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import org.json.JSONObject

class S3Uploader(
    val context: Context,
    val regions: Regions,
) {
    /**
     * Built on first access. If reading credentials throws, the stack trace is printed and the
     * client gets null credentials.
     */
    val s3Client by lazy {
        val configuration = ClientConfiguration()
        configuration.c = 1
        configuration.f = 60000
        configuration.e = Protocol.HTTPS

        var credentials: AWSCredentials? = null
        try {
            credentials = AWSMobileClient.h().e()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AmazonS3Client(
            credentials,
            Region.a(regions),
            configuration
        )
    }
    /**
     * Built on first access, so init has always run before this block.
     */
    val transferUtility: TransferUtility by lazy {
        val builder = TransferUtility.Builder()
        builder.b = context.applicationContext
        builder.d = AWSMobileClient.h().a
        builder.a = s3Client
        if (builder.a == null) {
            throw IllegalArgumentException("AmazonS3 client is required please set using .s3Client(yourClient)")
        }
        if (builder.b == null) {
            throw IllegalArgumentException("Context is required please set using .context(applicationContext)")
        }
        val awsConfiguration: AWSConfiguration? = builder.d
        // Without a configuration, the builder's region, bucket and user agent stay as they were.
        if (awsConfiguration != null) {
            try {
                // Region and bucket come from the "S3TransferUtility" section of the AWS configuration
                val transferConfig: JSONObject = awsConfiguration.b("S3TransferUtility")
                builder.a.d(RegionUtils.a(transferConfig.getString("Region")))
                builder.c = transferConfig.getString("Bucket")
                // Only an explicit true switches to the local test endpoint; a missing key counts
                // as false.
                if (if (transferConfig.has("DangerouslyConnectToHTTPEndpointForTesting"))
                        transferConfig.getBoolean("DangerouslyConnectToHTTPEndpointForTesting") else false
                ) {
                    builder.a.h("http://10.0.2.2:20005")
                    builder.a.c(S3ClientOptions(true, true))
                }
                val userAgent = builder.d.a()
                // The static is assigned while holding the TransferUtility.h monitor.
                synchronized(TransferUtility.h) {
                    TransferUtility.i = userAgent
                }
            } catch (e: Exception) {
                // Any read failure, including a missing Region or Bucket key, is rethrown with its
                // cause attached.
                throw IllegalArgumentException(
                    "Failed to read S3TransferUtility please check your setup or awsconfiguration.json file",
                    e
                )
            }
        }
        // Default options apply unless some were set earlier.
        if (builder.e == null) {
            builder.e = TransferUtilityOptions()
        }
        TransferUtility(builder.a, builder.b, builder.c, builder.e)
    }

    /**
     * Runs at construction, before either lazy property can be read.
     */
    init {
        TransferNetworkLossHandler.b(context)

        AWSMobileClient.h().k(context, InitCallback())
    }

    /**
     * Both the result and the error are ignored.
     */
    class InitCallback : Callback<UserStateDetails?> {
        override fun b(result: UserStateDetails?) {
        }

        override fun a(e: Exception?) {
        }
    }
}
