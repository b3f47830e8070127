package app.jsr305

import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel as h0_2
import kotlin.reflect.jvm.internal.impl.name.FqName as c_2

data class Jsr305Settings(
    val globalLevel: h0_2,
    val migrationLevel: h0_2?,
    val userDefinedLevelForSpecificAnnotation: Map<c_2, h0_2> = emptyMap()
) {
    /**
     * Built on first access only.
     */
    val descriptions: Array<String> by lazy(Jsr305SettingsDescriptions(this))
    /**
     * A null migration level never counts as ignoring all.
     */
    val ignoreAll = globalLevel == h0_2.IGNORE && migrationLevel == h0_2.IGNORE &&
        userDefinedLevelForSpecificAnnotation.values.all { it == h0_2.IGNORE }
}
