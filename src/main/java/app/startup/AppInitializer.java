/*
 * Creates startup components listed in a metadata bundle, through one shared instance.
 * discoverAndInitialize picks the entries whose value matches a string resource, keeps the listed
 * classes that implement Initializer and passes each one to doInitialize. doInitialize
 * instantiates the component, initializes its dependencies depth first, then calls create with the
 * application context and caches the result. Each component is therefore created at most once per
 * instance.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.solralor.nlearn.teacher.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;


/**
 * Helper class for initializing app components
 */
public final class AppInitializer {

    public static final Object LOCK = new Object();
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile AppInitializer sInstance;

    public final Context mContext;
    public final HashSet<Class<? extends Initializer<?>>> mDiscovered;
    /**
     * Maps each finished component class to the value its create returned. This is the cache
     * consulted before anything is created.
     */
    public final HashMap<Class<?>, Object> mInitialized;

    public AppInitializer(Context context) {
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public final void discoverAndInitialize(Bundle metadata) {
        String startupKey = mContext.getString(R.string.androidx_startup);
        try {
            if (metadata != null) {
                // Starts empty for each discovery run. doInitialize uses it as the chain of
                // components currently being created.
                HashSet<Class<?>> providers = new HashSet<>();
                for (String key : metadata.keySet()) {
                    if (startupKey.equals(metadata.getString(key, null))) {
                        Class<?> clazz = Class.forName(key);
                        // Listed classes that are not Initializer are skipped without
                        // error.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<? extends Initializer<?>> component = (Class<? extends Initializer<?>>) clazz;
                            mDiscovered.add(component);
                        }
                    }
                }

                for (Class<? extends Initializer<?>> component : mDiscovered) {
                    doInitialize(component, providers);
                }
            }
        } catch (ClassNotFoundException exception) {
            throw new StartupException(exception);
        }
    }

    public final <T> T doInitialize(
            Class<? extends Initializer<?>> component,
            Set<Class<?>> initializing) {
        boolean isTracingEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (isTracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // A component already on the chain means a dependency loop. For example, if A needs B
            // and B needs A: creating A adds A, creating B adds B, and B's dependency A is then
            // found on the chain, so the call fails.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName()
                );
                throw new IllegalStateException(message);
            }
            T result;
            if (!mInitialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // The component needs a no-argument constructor. Any failure here, in a
                    // dependency or in create, is rethrown wrapped in StartupException, so a
                    // nested cycle error comes out wrapped once per enclosing level.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    Initializer<T> initializer = (Initializer<T>) instance;
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            if (!mInitialized.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }
                    result = initializer.create(mContext);
                    // A component is removed from the chain only after success, so if it is
                    // reached again through another branch it is served from the cache rather than
                    // flagged as a cycle.
                    initializing.remove(component);
                    mInitialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = (T) mInitialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
