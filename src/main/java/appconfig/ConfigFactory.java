package appconfig;

import dagger.internal.Factory;

/**
 * Fixed values of the AWS/analytics module; 2 is the Cognito identity pool the analytics and
 * upload credentials come from.
 */
public final class ConfigFactory implements Factory {
    private static final String COGNITO_POOL_ID = "ap-south-1:00000000-0000-0000-0000-000000000000";

    public final Object module;
    public final int caseIndex;

    public ConfigFactory(Object module, int caseIndex) {
        this.module = module;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object get() {
        return COGNITO_POOL_ID;
    }
}
