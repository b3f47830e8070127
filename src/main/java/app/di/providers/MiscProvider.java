package app.di.providers;

import aws.AppDispatchers;

import b8.r_2;

import com.amazonaws.regions.Regions;

import he.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import vc.c_2;

public final class MiscProvider implements c_2 {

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
                    // Throws if module is null or not an AppDispatchers; the module is not
                    // otherwise used.
                    Objects.requireNonNull((AppDispatchers) this.module);
                    // Fixed region, so every case 0 call returns the same enum constant and the
                    // null check never throws.
                    Regions regions = Regions.AP_SOUTH_1;
                    Objects.requireNonNull(regions, "Cannot return null from a non-@Nullable @Provides method");
                    return regions;
                }
            default:
                {
                    Objects.requireNonNull((k_2) this.module);
                    d8.g_2 excluder = d8.g_2.u;
                    r_2 longSerializationPolicy = r_2.DEFAULT;
                    b8.b_2 fieldNamingPolicy = b8.b_2.IDENTITY;
                    // Both factory lists start empty, so capacity is 0 + 0 + 3 = 3 and
                    // allFactories stays empty. When the lists hold entries, regular factories go
                    // in first and hierarchy factories after, each list reversed.
                    HashMap map = new HashMap<>();
                    ArrayList factories = new ArrayList<>();
                    ArrayList hierarchyFactories = new ArrayList<>();
                    int size = factories.size();
                    int capacity = hierarchyFactories.size() + size + 3;
                    ArrayList allFactories = new ArrayList<>(capacity);
                    allFactories.addAll(factories);
                    Collections.reverse(allFactories);
                    ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
                    Collections.reverse(reversedHierarchyFactories);
                    allFactories.addAll(reversedHierarchyFactories);
                    return new b8.i_2(excluder, fieldNamingPolicy, map, true, true, longSerializationPolicy,
                            factories, hierarchyFactories, allFactories);
                }
        }
    }
}
