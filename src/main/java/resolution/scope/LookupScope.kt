/*
 * Declares how a scope lists the classifier, function and property names of a class and records
 * the lookups and subclasses found there, each call taking a LazyJavaResolverContext and the
 * owning ClassDescriptor. Only the classifier pair takes non-null arguments. Every other method
 * accepts null for each argument, and the name getters may return null. Defaults holds one shared
 * composite parts provider.
 */
package resolution.scope

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl
import kotlin.reflect.jvm.internal.impl.resolve.jvm.CompositeSyntheticJavaPartsProvider

interface LookupScope {

    fun getClassifierNames(location: LazyJavaResolverContext, scopeOwner: ClassDescriptor): List<Name>?

    fun recordClassifierLookup(
        location: LazyJavaResolverContext,
        scopeOwner: ClassDescriptor,
        name: Name,
        result: Collection<SimpleFunctionDescriptor>
    )

    /**
     * Takes a property descriptor and returns one, which may be null.
     */
    fun getTypeAlias(location: LazyJavaResolverContext?, scopeOwner: ClassDescriptor?, descriptor: PropertyDescriptorImpl?): PropertyDescriptorImpl?

    fun recordSubclasses(
        location: LazyJavaResolverContext?,
        scopeOwner: ClassDescriptor?,
        name: Name?,
        subclasses: List<ClassDescriptor>?
    )

    fun getFunctionNames(location: LazyJavaResolverContext?, scopeOwner: ClassDescriptor?): List<Name>?

    fun recordPositions(location: LazyJavaResolverContext?, scopeOwner: ClassDescriptor?, name: List<ClassConstructorDescriptor>?)

    fun getPropertyNames(location: LazyJavaResolverContext?, scopeOwner: ClassDescriptor?): List<Name>?

    fun recordPropertyLookup(
        location: LazyJavaResolverContext?,
        scopeOwner: ClassDescriptor?,
        name: Name?,
        result: Collection<SimpleFunctionDescriptor?>?
    )

    companion object Defaults {
        // Built from an empty provider list, so it combines no parts; the one instance is shared
        // by every user of Defaults.
        val PACKAGE_INSTANCE = CompositeSyntheticJavaPartsProvider(emptyList())
    }
}
