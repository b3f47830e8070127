package lookup.tracker

import ef.b_2
import ef.c_2
import vf.f_2
import we.e0_2
import we.e_2
import yf.i_2

inline fun c_2.recordClassifierLookup(
    from: b_2,
    scopeOwner: e_2,
    name: f_2
) {
    // Returns before any work when the receiver is the c_2.a_2.a instance.
    if (this === c_2.a_2.a) return
    // Lookups without a location are not recorded.
    val location = from.location ?: return
    a()
    b(
        location.a(),
        ef.e_2.u,
        i_2.g(scopeOwner).b(),
        ef.f_2.CLASSIFIER,
        name.h()
    )
}

inline fun c_2.recordPackageLookup(
    from: b_2,
    scopeOwner: e0_2,
    name: f_2
) {
    // Names are computed before the early returns, even when nothing is recorded.
    val packageName = scopeOwner.f().b()
    val nameAsString = name.h()
    if (this === c_2.a_2.a) return
    val location = from.location ?: return
    a()
    b(location.a(), ef.e_2.u, packageName, ef.f_2.PACKAGE, nameAsString)
}
