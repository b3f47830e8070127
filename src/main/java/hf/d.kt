/*
 * Builds a Java property descriptor for a class from a getter, an optional setter and a field. The
 * name comes from the field; modality, visibility and source come from the getter. Annotations are
 * empty, and the kind is DECLARATION. Whether a setter exists is passed on as the mutability flag.
 * The three inputs stay readable as V, W and X.
 */
package hf

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor

class d(
    ownerDescriptor: ClassDescriptor,
    getter: SimpleFunctionDescriptor,
    setter: SimpleFunctionDescriptor?,
    field: PropertyDescriptor
) : JavaPropertyDescriptor(
    ownerDescriptor,
    (Annotations.Companion as Annotations.Companion).getEMPTY(),
    getter.modality,
    getter.visibility,
    setter != null,
    field.getName(),
    getter.source,
    null,
    CallableMemberDescriptor.Kind.DECLARATION,
    false,
    null
) {

    val V: SimpleFunctionDescriptor = getter

    /**
     * Null when the property has no setter.
     */
    val W: SimpleFunctionDescriptor? = setter

    val X: PropertyDescriptor = field

}
