/*
 * A serializable function base that stores its arity and renders its text through
 * Reflection.renderLambdaToString.
 */
package he

import java.io.Serializable
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class m<R>(
    override val arity: Int
) : FunctionBase<R>, Serializable {
    override fun toString(): String =
            Reflection.renderLambdaToString(this)
}
