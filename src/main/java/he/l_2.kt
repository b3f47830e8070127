/*
 * Extends KType with one method, b, that returns a java.lang.reflect.Type.
 */
package he

import java.lang.reflect.Type
import kotlin.reflect.KType

interface l_2 : KType {
    fun b(): Type
}
