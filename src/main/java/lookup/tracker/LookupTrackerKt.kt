package lookup.tracker

import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation as b_2
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker as c_2
import kotlin.reflect.jvm.internal.impl.incremental.components.Position
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind
import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor as e0_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils as i_2

inline fun c_2.recordClassifierLookup(
    from: b_2,
    scopeOwner: e_2,
    name: f_2
) {
    // Returns before any work when the receiver is the c_2.DO_NOTHING instance.
    if (this === c_2.DO_NOTHING.INSTANCE) return
    // Lookups without a location are not recorded.
    val location = from.location ?: return
    requiresPosition
    // Read through the companion instance: qualified, Position.Companion names the class.
    val positions = Position.Companion
    record(
        location.filePath,
        if (requiresPosition) location.position else positions.nO_POSITION,
        i_2.getFqName(scopeOwner).asString(),
        ScopeKind.CLASSIFIER,
        name.asString()
    )
}

inline fun c_2.recordPackageLookup(
    from: b_2,
    scopeOwner: e0_2,
    name: f_2
) {
    // Names are computed before the early returns, even when nothing is recorded.
    val packageName = scopeOwner.fqName.asString()
    val nameAsString = name.asString()
    if (this === c_2.DO_NOTHING.INSTANCE) return
    val location = from.location ?: return
    requiresPosition
    // Read through the companion instance: qualified, Position.Companion names the class.
    val positions = Position.Companion
    record(location.filePath, if (requiresPosition) location.position else positions.nO_POSITION, packageName, ScopeKind.PACKAGE, nameAsString)
}
