/*
 * Maps each assignment kind to the type string compared against Assignment.type.
 */
package com.solralor.nlearn.teacher.models

enum class AssignmentType(var type: String) {
    Assignment("assignment"),
    InteractiveScrolls("interactive_scrolls");
}
