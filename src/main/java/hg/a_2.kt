package hg

import qf.b_2
import qf.c_2
import qf.f_2
import qf.h_2
import qf.m
import qf.p_2
import qf.r_2
import qf.t_2
import wf.e_2
import wf.g_2

open class a_2(
    val a: e_2,
    // Accepted but not kept.
    extension: g_2.f_2<*, *>,
    val b: g_2.f_2<c_2, List<qf.a_2>>,
    val c: g_2.f_2<b_2, List<qf.a_2>>,
    val d: g_2.f_2<h_2, List<qf.a_2>>,
    val f: g_2.f_2<m, List<qf.a_2>>,
    val g: g_2.f_2<m, List<qf.a_2>>,
    val h: g_2.f_2<m, List<qf.a_2>>,
    val l: g_2.f_2<f_2, List<qf.a_2>>,
    val m: g_2.f_2<m, qf.a_2.b_2.c_2>,
    val n: g_2.f_2<t_2, List<qf.a_2>>,
    val o: g_2.f_2<p_2, List<qf.a_2>>,
    val p: g_2.f_2<r_2, List<qf.a_2>>
) {
    /**
     * e, i, j and k are always null: they take no constructor argument and are not open, so
     * nothing assigns them.
     */
    val e: g_2.f_2<h_2, List<qf.a_2>>? = null
    val i: g_2.f_2<m, List<qf.a_2>>? = null
    val j: g_2.f_2<m, List<qf.a_2>>? = null
    val k: g_2.f_2<m, List<qf.a_2>>? = null
}
