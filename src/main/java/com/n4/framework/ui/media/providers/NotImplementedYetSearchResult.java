/*
 * A result that reports a size of zero, yet gives every page request the same one-item list
 * holding a NotImplementedYetMediaItem. Offset, limit, item size and the prefetch setting are all
 * ignored.
 */
package com.n4.framework.ui.media.providers;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ItemSize5;

import java.util.Collections;
import java.util.List;

public class NotImplementedYetSearchResult implements N4MediaSearchResult
{
  /**
   * Built once per result, so every getMediaItems call returns this same resolved promise.
   */
  private Promise<List<N4MediaItem>, ?> m_res = Promise.when(Collections.singletonList((N4MediaItem)new NotImplementedYetMediaItem()));

  @Override
  public int size()
  {
    return 0;
  }

  @Override
  public void setShouldPrefetchThumbnails(boolean shouldPrefetchItems)
  {

    
  }

  @Override
  public Promise<List<N4MediaItem>, ?> getMediaItems(int offset, int limit, ItemSize5 height)
  {
    return m_res;
  }
  
}
