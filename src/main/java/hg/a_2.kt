/*
 * Holds an ExtensionRegistryLite and a set of protobuf extension handles used to read annotations
 * stored in Kotlin metadata. There are handles for constructors, classes, functions, properties,
 * enum entries, value parameters, types and type parameters. Property m instead reads a single
 * annotation argument value. Every handle is fixed at construction, and the constructor stores no
 * other state.
 */
package hg

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Constructor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

open class a_2(
    val a: ExtensionRegistryLite,
    // Accepted but not kept.
    extension: GeneratedMessageLite.GeneratedExtension<*, *>,
    val b: GeneratedMessageLite.GeneratedExtension<Constructor, List<ProtoBuf.Annotation>>,
    val c: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>>,
    val d: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>>,
    val f: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    val g: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    val h: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>,
    val l: GeneratedMessageLite.GeneratedExtension<EnumEntry, List<ProtoBuf.Annotation>>,
    val m: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value>,
    val n: GeneratedMessageLite.GeneratedExtension<ValueParameter, List<ProtoBuf.Annotation>>,
    val o: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>>,
    val p: GeneratedMessageLite.GeneratedExtension<TypeParameter, List<ProtoBuf.Annotation>>
) {
    /**
     * e, i, j and k have no constructor parameter and are always null, so any reader must handle
     * null.
     */
    val e: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>>? = null
    val i: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>? = null
    val j: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>? = null
    val k: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>>? = null
}
