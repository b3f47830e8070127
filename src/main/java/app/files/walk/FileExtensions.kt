package app.files.walk

import java.io.File

/**
 * Deletes this file or directory with everything below it, entries before their directory.
 * Keeps going when something cannot be deleted.
 *
 * @return `true` if everything is gone and `false` otherwise.
 */
public fun File.deleteRecursively(): Boolean =
    FileTreeWalk(this, WalkDirection.BOTTOM_UP).fold(true) { res, it -> (it.delete() || !it.exists()) && res }

/**
 * Works on name only, so the parent directories in the path are left as they are.
 */
fun File.removeDots(): String = name.substringAfterLast('.', "")
