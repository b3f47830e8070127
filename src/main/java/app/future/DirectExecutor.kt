/*
 * Runs each command at once on the calling thread, with one enum constant as the shared instance.
 */
package app.future

import java.util.concurrent.Executor

enum class DirectExecutor: Executor{
    INSTANCE;

    override fun execute(command: Runnable) {
        command.run()
    }

    override fun toString(): String {
        return "DirectExecutor"
    }
}
