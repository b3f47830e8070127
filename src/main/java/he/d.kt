package he

import kotlin.reflect.KDeclarationContainer

/**
 * q implements this and bases equality and hash on jClass alone.
 */
public interface d : KDeclarationContainer {
    /**
     * Returns a [Class] which represents this container in Java reflection.
     */
    public val jClass: Class<*>
}
