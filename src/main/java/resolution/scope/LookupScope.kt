package resolution.scope

import if_.g_2
import vf.f_2
import we.e_2
import we.r0_2
import ze.j0_2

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

    fun recordPositions(location: g_2?, scopeOwner: e_2?, name: List<we.d>?)

    fun getPropertyNames(location: g_2?, scopeOwner: e_2?): List<f_2>?

    fun recordPropertyLookup(
        location: g_2?,
        scopeOwner: e_2?,
        name: f_2?,
        result: Collection<r0_2?>?
    )

    companion object Defaults {
        // One shared instance, created when the companion is first used.
        val PACKAGE_INSTANCE = DefaultLookupScope()
    }
}
