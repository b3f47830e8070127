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

import he.k_2;

import java.util.Map;
import java.util.Objects;

import sd.a_2;
import vc.c_2;

/**
 * Each get() resolves all five providers and builds a new AWSConfiguration, PinpointConfiguration,
 * PinpointManager and AnalyticsTracker. Nothing is cached in this class.
 */
public final class PinpointManagerProvider implements c_2 {

    public final AppDispatchers module;
    public final a_2<Context> contextProvider;
    public final a_2<CognitoCachingCredentialsProvider> credentialsProvider;
    public final a_2<AnalyticsConfig> analyticsDataManagerProvider;
    public final a_2<FirebaseAnalytics> firebaseAnalyticsProvider;
    public final a_2<Map<String,String>> fieldsProvider;

    public PinpointManagerProvider(AppDispatchers module, a_2<Context> contextProvider, a_2<CognitoCachingCredentialsProvider> credentialsProvider, a_2<AnalyticsConfig> analyticsDataManagerProvider, a_2<FirebaseAnalytics> firebaseAnalyticsProvider, a_2<Map<String, String>> fieldsProvider)  {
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
        Map<String, String> fields = this.fieldsProvider.get();
        Objects.requireNonNull(module);
        k_2.n(context, "applicationContext");
        k_2.n(credentials, "cognitoCachingCredentialsProvider");
        k_2.n(analyticsDataManager, "analyticsDataManager");
        k_2.n(firebaseAnalytics, "firebaseAnalytics");
        k_2.n(fields, "appLevelEventFields");
        // Pinpoint settings come from the context, while credentials come from the Cognito
        // provider resolved above.
        AWSConfiguration awsConfiguration = new AWSConfiguration(context);
        PinpointConfiguration pinpointConfiguration = new PinpointConfiguration(context, credentials, awsConfiguration);
        PinpointManager manager = new PinpointManager(pinpointConfiguration);
        // The tracker receives both the Pinpoint manager and Firebase Analytics, plus the
        // app-level fields map that it is given.
        return new AnalyticsTracker(manager, context, analyticsDataManager, firebaseAnalytics, fields);
    }
}
