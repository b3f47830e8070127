/*
 * Holds JSR-305 report levels: a global one, an optional under-migration one and per-annotation
 * overrides, with descriptions built lazily.
 */
package app.jsr305

import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import kotlin.reflect.jvm.internal.impl.name.FqName

data class Jsr305Settings(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel?,
    val userDefinedLevelForSpecificAnnotation: Map<FqName, ReportLevel> = emptyMap()
) {
    val descriptions: Array<String> by lazy(Jsr305SettingsDescriptions(this))
    /**
     * Null migrationLevel makes this false; every override must be IGNORE.
     */
    val ignoreAll = globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE &&
        userDefinedLevelForSpecificAnnotation.values.all { it == ReportLevel.IGNORE }
}
