package strings

object StringFormatter {

    /**
     * Joins an S3 key prefix and a file name with exactly one "/" between them; an empty prefix
     * gives the name alone.
     */
    fun join(prefix: String, name: String): String {
        if (prefix.isEmpty()) return name
        return prefix.trimEnd('/') + "/" + name.trimStart('/')
    }
}
