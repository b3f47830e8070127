package hg

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class as b_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Constructor as c_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry as f_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as h_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property as m
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as p_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter as r_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter as t_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite as e_2
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite as g_2

open class a_2(
    val a: e_2,
    // Accepted but not kept.
    extension: g_2.GeneratedExtension<*, *>,
    val b: g_2.GeneratedExtension<c_2, List<ProtoBuf.Annotation>>,
    val c: g_2.GeneratedExtension<b_2, List<ProtoBuf.Annotation>>,
    val d: g_2.GeneratedExtension<h_2, List<ProtoBuf.Annotation>>,
    val f: g_2.GeneratedExtension<m, List<ProtoBuf.Annotation>>,
    val g: g_2.GeneratedExtension<m, List<ProtoBuf.Annotation>>,
    val h: g_2.GeneratedExtension<m, List<ProtoBuf.Annotation>>,
    val l: g_2.GeneratedExtension<f_2, List<ProtoBuf.Annotation>>,
    val m: g_2.GeneratedExtension<m, ProtoBuf.Annotation.Argument.Value>,
    val n: g_2.GeneratedExtension<t_2, List<ProtoBuf.Annotation>>,
    val o: g_2.GeneratedExtension<p_2, List<ProtoBuf.Annotation>>,
    val p: g_2.GeneratedExtension<r_2, List<ProtoBuf.Annotation>>
) {
    /**
     * e, i, j and k are always null: they take no constructor argument and are not open, so
     * nothing assigns them.
     */
    val e: g_2.GeneratedExtension<h_2, List<ProtoBuf.Annotation>>? = null
    val i: g_2.GeneratedExtension<m, List<ProtoBuf.Annotation>>? = null
    val j: g_2.GeneratedExtension<m, List<ProtoBuf.Annotation>>? = null
    val k: g_2.GeneratedExtension<m, List<ProtoBuf.Annotation>>? = null
}
