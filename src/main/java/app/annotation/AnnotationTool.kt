/*
 * Names the two annotation tools, PATH and STICKER.
 */
package app.annotation

enum class AnnotationTool {
    PATH,
    STICKER
}
