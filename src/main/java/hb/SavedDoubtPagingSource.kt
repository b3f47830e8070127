/*
 * Pages forward only, starting from page 1, through the supplied loader. The page number advances
 * while the loader's returned index reaches the next page; any exception becomes a
 * LoadResult.Error.
 */
package hb

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.ValueWithIndex

class SavedDoubtPagingSource<T : Any>(
    private val loader: suspend (nextPage: Int) -> ValueWithIndex<List<T>>,
) : PagingSource<Int, T>() {

    /**
     * With no refresh key, a refresh always restarts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            // Start refresh at page 1 if undefined.
            val nextPage = params.key ?: 1
            val response = loader.invoke(nextPage)
            LoadResult.Page(
                data = response.value,
                prevKey = null, // Only paging forward.
                nextKey = if ((response.index >= nextPage + 1)) nextPage + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
