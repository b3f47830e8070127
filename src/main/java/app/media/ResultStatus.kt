/*
 * Enumerates three outcome states: SUCCESS, FAILURE and NONE.
 */
package app.media

enum class ResultStatus {
    SUCCESS, FAILURE, NONE
}
