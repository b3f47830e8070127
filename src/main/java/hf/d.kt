package hf

import we.b_2
import we.e_2
import we.l0_2
import we.r0_2
import xe.h_2

class d(
    ownerDescriptor: e_2,
    getter: r0_2,
    setter: r0_2?,
    field: l0_2
) : f_2(
    ownerDescriptor,
    h_2.a_2.b,
    getter.s(),
    getter.h(),
    setter != null,
    field.getName(),
    getter.j(),
    null,
    b_2.a_2.DECLARATION,
    false,
    null
) {

    val V: r0_2 = getter

    /**
     * Null exactly when built without a setter, matching the false flag passed above.
     */
    val W: r0_2? = setter

    val X: l0_2 = field

}
