// Stand-in for Algolia InstantSearch Android 3.x (not served by any registry): pages of a searcher's hits as Paging 3 data, each page searched through the searcher.
package com.algolia.instantsearch.android.paging3

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.liveData
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.model.IndexName
import com.algolia.search.model.response.ResponseSearch
import kotlinx.coroutines.CancellationException

class Paginator<T : Any>(
    private val searcher: HitsSearcher,
    private val pagingConfig: PagingConfig = PagingConfig(pageSize = 10),
    private val transformer: (ResponseSearch.Hit) -> T,
) {

    private var pagingSource: SearcherPagingSource<T>? = null

    val pager: Pager<Int, T> = Pager(pagingConfig) {
        SearcherPagingSource(searcher, pagingConfig.pageSize, transformer).also { pagingSource = it }
    }

    init {
        // A new index (sort order) or query text searched by the searcher makes the loaded pages stale.
        searcher.response.subscribe {
            val source = pagingSource
            if (source != null && source.loadedWith != searcher.indexName to searcher.query.query) invalidate()
        }
    }

    /** Drops the loaded pages: the data is loaded again from the first page. */
    fun invalidate() {
        pagingSource?.invalidate()
    }
}

val <T : Any> Paginator<T>.liveData: LiveData<PagingData<T>>
    get() = pager.liveData

internal class SearcherPagingSource<T : Any>(
    private val searcher: HitsSearcher,
    private val hitsPerPage: Int,
    private val transformer: (ResponseSearch.Hit) -> T,
) : PagingSource<Int, T>() {

    var loadedWith: Pair<IndexName, String?>? = null
        private set

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 0
        return try {
            if (page == 0) loadedWith = searcher.indexName to searcher.query.query
            val response = searcher.search(page, hitsPerPage)
            val nbPages = response.nbPagesOrNull ?: 0
            LoadResult.Page(
                data = response.hitsOrNull.orEmpty().map(transformer),
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (page + 1 < nbPages) page + 1 else null,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
