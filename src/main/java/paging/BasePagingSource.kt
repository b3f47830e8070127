/*
 * Feeds the Paging library by calling loadPage with page numbers starting at 1. The returned index
 * is the highest page number, which bounds the next key.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.ValueWithIndex
import java.io.IOException
import retrofit2.HttpException

class BasePagingSource<T : Any>(
    private val loadPage: suspend (Int) -> ValueWithIndex<List<T>>
) : PagingSource<Int, T>() {

    /**
     * A null key makes every refresh start again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        try {
            val currentPage = params.key ?: 1
            val nextPage = currentPage + 1
            val response = loadPage(currentPage)
            val data = response.value
            // Page 1 has no previous key, so prepending stops there; page 3 gives 2.
            val prevKey = if (currentPage == 1) null else currentPage - 1
            // A next key is given while the following page is within index. Page 3 with index 4
            // gives 4; with index 3, null.
            val nextKey = if (response.index >= nextPage) nextPage else null
            return LoadResult.Page(data, prevKey, nextKey)
        } catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        }
    }
}
