/*
 * Records name lookups on a LookupTracker, with one helper for lookups in a class scope and one
 * for a package scope. Both stop at once for the DO_NOTHING tracker or for a lookup location with
 * no location. Otherwise they pass record the file path, a position, the scope's qualified name,
 * the ScopeKind and the looked-up name.
 */
package lookup.tracker

import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker
import kotlin.reflect.jvm.internal.impl.incremental.components.Position
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils

inline fun LookupTracker.recordClassifierLookup(
    from: LookupLocation,
    scopeOwner: ClassDescriptor,
    name: Name
) {
    // Returns before any work when the receiver is the LookupTracker.DO_NOTHING instance.
    if (this === LookupTracker.DO_NOTHING.INSTANCE) return
    val location = from.location ?: return
    requiresPosition
    // Read through the companion instance: qualified, Position.Companion names the class.
    val positions = Position.Companion
    // When the tracker does not require positions, positions.nO_POSITION takes the place of the
    // real position; the scope string is the class's qualified name from DescriptorUtils.
    record(
        location.filePath,
        if (requiresPosition) location.position else positions.nO_POSITION,
        DescriptorUtils.getFqName(scopeOwner).asString(),
        ScopeKind.CLASSIFIER,
        name.asString()
    )
}

inline fun LookupTracker.recordPackageLookup(
    from: LookupLocation,
    scopeOwner: PackageFragmentDescriptor,
    name: Name
) {
    // In this helper the names become strings before the DO_NOTHING check, so that work is done
    // even for that tracker.
    val packageName = scopeOwner.fqName.asString()
    val nameAsString = name.asString()
    if (this === LookupTracker.DO_NOTHING.INSTANCE) return
    val location = from.location ?: return
    requiresPosition
    // Read through the companion instance: qualified, Position.Companion names the class.
    val positions = Position.Companion
    record(location.filePath, if (requiresPosition) location.position else positions.nO_POSITION, packageName, ScopeKind.PACKAGE, nameAsString)
}
