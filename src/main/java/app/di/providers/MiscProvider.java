/*
 * Provides either a fixed AWS region or a Gson instance, chosen by caseIndex. Index 0 gives
 * Regions.AP_SOUTH_1 and any other value gives a new Gson with the library defaults. The module is
 * only cast and null-checked, so it must be an AppDispatchers for index 0 and an ActivityModule
 * otherwise, or get() throws ClassCastException.
 */
package app.di.providers;

import aws.AppDispatchers;

import com.google.gson.LongSerializationPolicy;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.internal.Excluder;

import com.amazonaws.regions.Regions;

import kotlin.jvm.internal.Intrinsics;
import com.solralor.nlearn.teacher.app.ActivityModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import dagger.internal.Factory;

public final class MiscProvider implements Factory {

    public final Object module;
    /** Selects which binding {@link #get()} provides. */
    public final int caseIndex;

    public MiscProvider(Object module, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
    }

    /** {@inheritDoc} */
    @Override
    public Object get(){
        switch (this.caseIndex){
            case 0:
                {
                    Objects.requireNonNull((AppDispatchers) this.module);
                    Regions regions = Regions.AP_SOUTH_1;
                    // Regions.AP_SOUTH_1 is an enum constant, so this check always passes.
                    Objects.requireNonNull(regions, "Cannot return null from a non-@Nullable @Provides method");
                    return regions;
                }
            default:
                {
                    // Any caseIndex other than 0, such as 1 or -1, lands here, and each call
                    // returns a new Gson.
                    Objects.requireNonNull((ActivityModule) this.module);
                    Excluder excluder = Excluder.DEFAULT;
                    LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
                    FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
                    HashMap map = new HashMap<>();
                    ArrayList factories = new ArrayList<>();
                    ArrayList hierarchyFactories = new ArrayList<>();
                    int size = factories.size();
                    // Both lists are empty, so size is 0 and capacity is 0 + 0 + 3 = 3. The
                    // reversals below act on empty lists, and allFactories stays empty.
                    int capacity = hierarchyFactories.size() + size + 3;
                    ArrayList allFactories = new ArrayList<>(capacity);
                    allFactories.addAll(factories);
                    Collections.reverse(allFactories);
                    ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
                    Collections.reverse(reversedHierarchyFactories);
                    allFactories.addAll(reversedHierarchyFactories);
                    // Gson's own defaults (HTML-safe, JDK unsafe allocation) are the settings above.
                    return new Gson();
                }
        }
    }
}
