package resolution.scope

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext as g_2
import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as r0_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl as j0_2
import kotlin.reflect.jvm.internal.impl.resolve.jvm.CompositeSyntheticJavaPartsProvider

/**
 * Pairs name queries with record calls for classifiers, functions and properties in a scope owner.
 */
interface LookupScope {

    fun getClassifierNames(location: g_2, scopeOwner: e_2): List<f_2>?

    fun recordClassifierLookup(
        location: g_2,
        scopeOwner: e_2,
        name: f_2,
        result: Collection<r0_2>
    )

    fun getTypeAlias(location: g_2?, scopeOwner: e_2?, descriptor: j0_2?): j0_2?

    fun recordSubclasses(
        location: g_2?,
        scopeOwner: e_2?,
        name: f_2?,
        subclasses: List<e_2>?
    )

    fun getFunctionNames(location: g_2?, scopeOwner: e_2?): List<f_2>?

    fun recordPositions(location: g_2?, scopeOwner: e_2?, name: List<ClassConstructorDescriptor>?)

    fun getPropertyNames(location: g_2?, scopeOwner: e_2?): List<f_2>?

    fun recordPropertyLookup(
        location: g_2?,
        scopeOwner: e_2?,
        name: f_2?,
        result: Collection<r0_2?>?
    )

    companion object Defaults {
        // One shared instance, created when the companion is first used.
        val PACKAGE_INSTANCE = CompositeSyntheticJavaPartsProvider(emptyList())
    }
}
