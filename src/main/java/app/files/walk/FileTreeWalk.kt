/*
 * Walks a file tree lazily and depth first as a Sequence. Each iterator keeps a stack of walk
 * states: computeNext asks the top state for its next file, pushes a new state when that file is a
 * directory it has not entered yet, and pops states that run dry. Each directory state lists its
 * children once and returns the directory itself either before its entries (top-down) or after
 * them (bottom-up). A directory that cannot be listed, or is empty, still appears itself but adds
 * no entries.
 */
package app.files.walk

import java.io.File
import java.util.ArrayDeque
import app.collect.ReadOnlyIterator

/**
 * Walks the file tree below [start] in the given [direction].
 *
 * @param start root of the walk, a directory or a single file.
 * @param direction walking order; both directions are depth first.
 */
public class FileTreeWalk(
    private val start: File,
    private val direction: WalkDirection,
) : Sequence<File> {

    /**
     * Each call starts a fresh walk with its own stack, so the sequence can be iterated again,
     * rereading the disk each time.
     */
    override fun iterator(): Iterator<File> = FileTreeIterator()

    /** Abstract class, specifying files and directories visiting order when iterating [FileTreeWalk]. */
    private abstract class WalkState(val root: File) {
        /** Call of this function proceeds to the next file of walk and returns it. */
        abstract fun nextFile(): File?
    }


    private val maxDepth = Int.MAX_VALUE
    private abstract class DirectoryState(rootDir: File) : WalkState(rootDir)

    private inner class FileTreeIterator : ReadOnlyIterator<File>() {
        private val stack = ArrayDeque<WalkState>()

        init {
            // A start that is neither a directory nor a file, such as a missing path, gets no
            // state and is ended at once with done(), the same call used when the stack empties.
            if (start.isDirectory) stack.push(directoryState(start))
            else if (start.isFile) stack.push(SingleFileState(start))
            else done()
        }

        override fun computeNext() {
            while (true) {
                val state = stack.peek()
                if (state == null) {
                    done()
                    return
                }

                val nextFile = state.nextFile()
                if (nextFile == null) {
                    stack.pop()
                } else {
                    val file = nextFile
                    // A directory state that returns its own root is how a directory gets emitted.
                    // Any other directory found here is not emitted yet; it gets its own state,
                    // which emits it first or last depending on direction. Bottom-up example: a
                    // holds file b and directory c, and c holds d, with listings returned in that
                    // order. The output is b, d, c, a.
                    if (file == state.root ||
                        !file.isDirectory ||
                        stack.size >= maxDepth
                    ) {
                        setNext(file)
                        return
                    } else {
                        stack.push(directoryState(file))
                    }
                }
            }
        }

        private fun directoryState(rootDir: File) = when (direction) {
            WalkDirection.TOP_DOWN -> TopDownDirectoryState(rootDir)
            WalkDirection.BOTTOM_UP -> BottomUpDirectoryState(rootDir)
        }

        // Visits the directory itself before its entries
        private inner class TopDownDirectoryState(rootDir: File) : DirectoryState(rootDir) {
            private var rootVisited = false
            private var fileList: Array<File>? = null
            private var fileIndex = 0

            override fun nextFile(): File? {
                if (!rootVisited) {
                    rootVisited = true
                    return root
                } else {
                    // Once the array is listed and exhausted, the directory ends. The state is
                    // then popped, so it is never asked again.
                    fileList?.let { files ->
                        if (fileIndex >= files.size) {
                            return null
                        }
                    }
                    if (fileList == null) {
                        fileList = root.listFiles()
                        // A failed or empty listing ends the directory after its root has already
                        // been returned.
                        if (fileList == null) {
                            return null
                        }
                        if (fileList!!.isEmpty()) {
                            return null
                        }
                    }
                    return fileList!![fileIndex++]
                }
            }
        }

        // Visits the directory's entries before the directory itself
        private inner class BottomUpDirectoryState(rootDir: File) : DirectoryState(rootDir) {
            private var rootVisited = false
            private var fileList: Array<File>? = null
            private var fileIndex = 0
            private var failed = false

            override fun nextFile(): File? {
                // The failed flag stops an unreadable directory from being listed again on each
                // call. Flow then falls through to returning the root.
                if (!failed && fileList == null) {
                    fileList = root.listFiles()
                    if (fileList == null) {
                        failed = true
                    }
                }
                return if (fileList?.let { fileIndex < it.size } == true) {
                    fileList!![fileIndex++]
                } else if (!rootVisited) {
                    rootVisited = true
                    root
                } else {
                    null
                }
            }
        }

        /**
         * Created only when start is a plain file, so the walk yields that one file once.
         */
        inner class SingleFileState(rootFile: File) : WalkState(rootFile) {
            private var visited = false

            override fun nextFile(): File? = if (visited) null else {
                visited = true
                root
            }
        }
    }
}
