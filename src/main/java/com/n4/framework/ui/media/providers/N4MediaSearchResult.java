/*
 * A search result read in pages: items come asynchronously by offset, limit and item size, and
 * thumbnail prefetching can be toggled.
 */
package com.n4.framework.ui.media.providers;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ItemSize5;

import java.util.List;

public interface N4MediaSearchResult
{
  public Promise<List<N4MediaItem>, ?> getMediaItems(int offset, int limit, ItemSize5 height);
  public int size();
  public void setShouldPrefetchThumbnails(boolean shouldPrefetchItems);
}
