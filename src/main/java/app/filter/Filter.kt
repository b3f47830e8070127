package app.filter

import androidx.databinding.ObservableBoolean

/**
 * Base class for all filter types
 */
abstract class Filter(val displayName: String) {
    /**
     * Subclasses compare only their selections in isEquivalent; displayName is never part of the
     * comparison.
     */
    abstract fun copy(): Filter
    abstract fun isEquivalent(other: Filter): Boolean

    abstract fun getActiveState(): ObservableBoolean

    abstract fun reset()
}
