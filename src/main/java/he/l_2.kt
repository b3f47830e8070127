package he

import java.lang.reflect.Type
import kotlin.reflect.KType as n_2

interface l_2 : n_2 {
    /**
     * Gives the java.lang.reflect.Type for this element; nothing else is added.
     */
    fun b(): Type
}
