/*
 * Builds the AnalyticsTracker in two steps. It first creates an Amazon Pinpoint manager from the
 * context, the Cognito credentials and an AWSConfiguration. It then wraps that manager together
 * with the context, the analytics config, Firebase Analytics and a map of app-level event fields.
 * Each get() call reads all five providers and makes a new PinpointManager and a new tracker. The
 * module is only null-checked.
 */
package app.di.providers;

import android.content.Context;

import analytics.AnalyticsTracker;

import config.AnalyticsConfig;

import aws.AppDispatchers;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PinpointManagerProvider implements Factory {

    public final AppDispatchers module;
    public final Provider<Context> contextProvider;
    public final Provider<CognitoCachingCredentialsProvider> credentialsProvider;
    public final Provider<AnalyticsConfig> analyticsDataManagerProvider;
    public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public final Provider<Map<String,String>> fieldsProvider;

    public PinpointManagerProvider(AppDispatchers module, Provider<Context> contextProvider, Provider<CognitoCachingCredentialsProvider> credentialsProvider, Provider<AnalyticsConfig> analyticsDataManagerProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Map<String, String>> fieldsProvider)  {
        this.module = module;
        this.contextProvider = contextProvider;
        this.credentialsProvider = credentialsProvider;
        this.analyticsDataManagerProvider = analyticsDataManagerProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.fieldsProvider = fieldsProvider;
    }

    /** {@inheritDoc} */
    @Override
    public Object get(){
        AppDispatchers module = this.module;
        Context context = this.contextProvider.get();
        CognitoCachingCredentialsProvider credentials = this.credentialsProvider.get();
        AnalyticsConfig analyticsDataManager = this.analyticsDataManagerProvider.get();
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalyticsProvider.get();
        // All values are fetched before any null check, so every provider runs even if an earlier
        // one returned null. The checks then report names such as "applicationContext".
        Map<String, String> fields = this.fieldsProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        Intrinsics.checkNotNullParameter(credentials, "cognitoCachingCredentialsProvider");
        Intrinsics.checkNotNullParameter(analyticsDataManager, "analyticsDataManager");
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        Intrinsics.checkNotNullParameter(fields, "appLevelEventFields");
        // AWSConfiguration reads the app's AWS configuration resource through the context.
        // PinpointConfiguration then combines those settings with the credentials provider.
        AWSConfiguration awsConfiguration = new AWSConfiguration(context);
        PinpointConfiguration pinpointConfiguration = new PinpointConfiguration(context, credentials, awsConfiguration);
        PinpointManager manager = new PinpointManager(pinpointConfiguration);
        // The same context goes to both the Pinpoint configuration and the tracker, so the manager
        // and the tracker work against one context.
        return new AnalyticsTracker(manager, context, analyticsDataManager, firebaseAnalytics, fields);
    }
}
