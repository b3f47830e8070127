package he

/**
 * Class reference used when Kotlin reflection is not available.
 */
class q(
    override val jClass: Class<*>,
    name: String?
) : d {
    /**
     * Listing members always throws KotlinReflectionNotSupportedError.
     */
    override val members: Collection<kotlin.reflect.KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    /**
     * Equality and hash use the wrapped Java class alone, so two instances for the same class are
     * equal whatever name they were given.
     */
    override fun equals(other: Any?): Boolean {
        return other is q && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return "$jClass (Kotlin reflection is not available)"
    }
}
