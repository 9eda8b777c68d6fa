/*
 * Search result that runs one prepared HTTP request lazily. Each getMediaItems call executes the
 * request through the runtime config and parses a success response with
 * N4CustomSearchResponseParser. It maps every entry of the "items" list to an N4GoogleMediaItem of
 * the requested type. When prefetch is on, each thumbnail is first queued in the bitmap cache.
 */
package com.n4.framework.ui.media.providers.google;

import com.n4.framework.N4RuntimeConfig;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.net.HTTPRequest;
import com.n4.framework.ui.media.N4MediaType;
import com.n4.framework.ui.media.providers.N4MediaItem;
import com.n4.framework.ui.media.providers.N4MediaSearchResult;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.util.StringHelper;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class N4GoogleMeadiaSearchResult implements N4MediaSearchResult {
	private HTTPRequest m_request;
	private boolean m_shouldPrefetchThumbnails;
	private N4MediaType m_requestedType;
	
	/**
	 * A null request is rejected here, so getMediaItems can execute m_request without a check.
	 */
	N4GoogleMeadiaSearchResult(HTTPRequest googleRequest, N4MediaType type) {
		if(googleRequest == null) throw new IllegalArgumentException("No valid search request object provided");
		m_request = googleRequest;
		m_requestedType = type;
	}
	
	@Override
	public void setShouldPrefetchThumbnails(boolean prefetch) {
		m_shouldPrefetchThumbnails = prefetch;
	}
	
	/**
	 * offset, limit and preferredThumbnailSize are not used: each call runs the whole request
	 * again and returns all parsed items.
	 */
	@Override
	public Promise<List<N4MediaItem>, ?> getMediaItems(int offset, int limit, ItemSize5 preferredThumbnailSize) {
		final N4Factory factory = N4Factory.getInstance();
		final N4RuntimeConfig rtc = factory.getRuntimeConfig();
		return rtc.executeHTTPRequest(m_request).then(resp -> {
			int statusCode = resp.getStatusCode();
			// Statuses 200 through 399 count as success, so 304 goes on to parsing while 404
			// becomes a failure carrying the status code and text.
			if((200 <= statusCode) && (statusCode < 400)) {
				InputStream payloadIn = resp.getInputStream();
				if(payloadIn == null) return Promise.failure("No image data provided");
				
				Map<String, Object> result = N4CustomSearchResponseParser.parse(payloadIn);
				List<N4CustomSearchResultItem> items = (List<N4CustomSearchResultItem>) result.get("items");
				if((items != null) && !items.isEmpty()) {
					return items.stream().map(item -> {
						// The prefetch flag is read per item at mapping time, so a change affects
						// responses that arrive after it.
						if(m_shouldPrefetchThumbnails && !StringHelper.isEmpty(item.thumbnailLink)) {
							factory.getSystemLocalStorageAccess().getBitmapCache().preloadBitmap(0, item.thumbnailLink, -1);
						}
						return new N4GoogleMediaItem(item, m_requestedType);
					}).collect(Collectors.toList());
				} else {
					// A response with no items or an empty list resolves to an empty list, not a
					// failure.
					return Collections.emptyList();
				}
			} else {
				return Promise.failure("Any error detected: (" + statusCode + "): " + resp.getStatusText());
			}
		}, Promise.emptyFailureHandler());
	}

	@Override
	public int size() {
		// unknown at the moment
		return 0;
	}
}
