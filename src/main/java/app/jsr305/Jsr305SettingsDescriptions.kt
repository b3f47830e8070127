/*
 * Lists the global level first, then "under-migration:" if set, then one "@annotation:level" per
 * override.
 */
package app.jsr305

internal class Jsr305SettingsDescriptions(val settings: Jsr305Settings) : () -> Array<String> {
    override fun invoke(): Array<String> = buildList {
        add(settings.globalLevel.description)
        settings.migrationLevel?.let { add("under-migration:${it.description}") }
        settings.userDefinedLevelForSpecificAnnotation
            .mapTo(this) { "@${it.key}:${it.value.description}" }
    }
        .toTypedArray()
}
