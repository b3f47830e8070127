/*
 * Tells whether a refresh, append or prepend is still loading for a paged list.
 */
package paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

fun CombinedLoadStates.isAnyLoadState(): Boolean =
    refresh is LoadState.Loading ||
            append is LoadState.Loading ||
            prepend is LoadState.Loading
