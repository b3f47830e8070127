package s3transfer;

import android.content.Context;

import com.amazonaws.regions.Regions;

import app.s3transfer.S3Uploader;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the S3 uploader from the application context and the AWS region the app component
 * provides.
 */
public final class NetworkModule implements Factory<S3Uploader> {
    public final Provider contextProvider;
    public final Provider regionsProvider;

    public NetworkModule(Provider contextProvider, Provider regionsProvider) {
        this.contextProvider = contextProvider;
        this.regionsProvider = regionsProvider;
    }

    @Override
    public S3Uploader get() {
        return new S3Uploader((Context) contextProvider.get(), (Regions) regionsProvider.get());
    }
}
