/*
 * Pages through a document scope to build media items. Each getMediaItems call creates a fresh
 * data source from the scope and fetches the inclusive index range from through from+count-1. It
 * also records the source's total count, so size stays 0 until the first fetch completes. Entries
 * that are not Documents are left out, so a page can hold fewer than count items. With prefetching
 * on, each item's thumbnail is loaded first, and the list resolves only once all of them have.
 */
package com.n4.framework.ui.media.providers.enfore;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentLike;
import com.n4.framework.metacompany.documents.query.DocumentAllDocumentsScope;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.ui.media.N4MediaType;
import com.n4.framework.ui.media.providers.N4MediaItem;
import com.n4.framework.ui.media.providers.N4MediaSearchResult;
import com.n4.framework.ui_api.ui.ItemSize5;

import java.util.ArrayList;
import java.util.List;

public class N4EnforeMediaSearchResult implements N4MediaSearchResult {
	private int m_numberOfItems;
	private DocumentAllDocumentsScope m_scope;
	private N4MediaType m_requestedType;
	private boolean m_prefetchThumbnails;

	public N4EnforeMediaSearchResult(DocumentAllDocumentsScope scope, N4MediaType requestedType) {
		m_scope = scope;
		m_requestedType = requestedType;
	}

	@Override
	public int size() {
		return m_numberOfItems;
	}

	@Override
	public void setShouldPrefetchThumbnails(boolean prefetch) {
		m_prefetchThumbnails = prefetch;
	}

	@Override
	public Promise<List<N4MediaItem>, ?> getMediaItems(int from, int count, ItemSize5 size5) {
		// fetchRange takes an inclusive end: from 20 and count 10 request indices 20 to 29.
		return m_scope.createDataSource().fetchRange(from, from + count - 1).then(result -> {
			// The long count is capped at Integer.MAX_VALUE before the cast so it cannot wrap to a
			// negative int.
			m_numberOfItems = (int) Math.min(result.source.getNumberOfItems(), Integer.MAX_VALUE);

			if (!m_prefetchThumbnails) {
				// The capacity comes from the range that the fetch reports, not from count.
				List<N4MediaItem> list = new ArrayList<>((int) (result.to - result.from + 1));
				DataSource<DocumentLike> source = result.source;
				for (long index = result.from; index <= result.to; ++index) {
					DocumentLike doc = source.get(index);
					if (doc instanceof Document) {
						list.add(new N4EnforeMediaItem(((Document) doc).getDOReference(false), m_requestedType));
					}
				}
				return list;
			} else {
				List<Promise<N4MediaItem, ?>> list = new ArrayList<>((int) (result.to - result.from + 1));
				DataSource<DocumentLike> source = result.source;
				for (long index = result.from; index <= result.to; ++index) {
					DocumentLike doc = source.get(index);
					if (doc instanceof Document) {
						N4EnforeMediaItem medaItem = new N4EnforeMediaItem(((Document) doc).getDOReference(false), m_requestedType);
						// Each promise resolves to its item once the thumbnail has loaded; the
						// thumbnail value itself is discarded.
						list.add(medaItem.loadThumbnail().then(s -> {
							return (N4MediaItem) medaItem;
						} , Promise.<N4MediaItem>emptyFailureHandler()));
					}
				}
				// Waits for every thumbnail promise, then passes the collected list through
				// unchanged.
				return Promise.all(list).<List<N4MediaItem>, Object> then(l -> {
					return l;
				} , Promise.emptyAllAnyFailureHandler());
			}
		} , Promise.emptyFailureHandler());
	}

}
