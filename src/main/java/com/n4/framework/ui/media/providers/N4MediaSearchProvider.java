/*
 * Contract for a media source that can be authorized, searched by term and media type, and asked
 * for its last term and result. supportsSearchTerm and isFilesystem let callers tell providers
 * apart.
 */
package com.n4.framework.ui.media.providers;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.media.N4MediaSearchProviderStatus;
import com.n4.framework.ui.media.N4MediaType;

public interface N4MediaSearchProvider
{
  public Promise<N4MediaSearchProviderStatus, ?> requestAuthorization();
  
  public String getLastTerm();
  public Promise<N4MediaSearchResult, ?> getLastResult();
  public boolean supportsSearchTerm();
  public Promise<N4MediaSearchResult, ?> search(String searchTerm, N4MediaType contentType);
  
  public boolean isFilesystem();
}
