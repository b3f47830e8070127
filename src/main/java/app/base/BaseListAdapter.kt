package app.base

import androidx.recyclerview.widget.DiffUtil

/**
 * The list adapter of the screens' lists: a [BaseAdapter] comparing items with the given diff
 * callback (equals when none is given).
 */
abstract class BaseListAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<in T> = EqualityDiffCallback<T>()
) : BaseAdapter<T>(diffCallback)
