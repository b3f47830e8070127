package he

import kotlin.reflect.KDeclarationContainer as e_2

/**
 * q implements this and bases equality and hash on jClass alone.
 */
public interface d : e_2 {
    /**
     * Returns a [Class] which represents this container in Java reflection.
     */
    public val jClass: Class<*>
}
