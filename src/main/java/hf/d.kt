package hf

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as b_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor as l0_2
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as r0_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as h_2
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor as f_2

class d(
    ownerDescriptor: e_2,
    getter: r0_2,
    setter: r0_2?,
    field: l0_2
) : f_2(
    ownerDescriptor,
    (h_2.Companion as h_2.Companion).getEMPTY(),
    getter.modality,
    getter.visibility,
    setter != null,
    field.getName(),
    getter.source,
    null,
    b_2.Kind.DECLARATION,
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
