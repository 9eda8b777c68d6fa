/*
 * Holds the files picked on the device and turns a requested range of them into media items. size
 * is the number of files and is fixed at construction.
 */
package com.n4.framework.ui.media.providers.device;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4MediaFileChooser;
import com.n4.framework.ui.media.N4MediaType;
import com.n4.framework.ui.media.providers.N4MediaItem;
import com.n4.framework.ui.media.providers.N4MediaSearchResult;
import com.n4.framework.ui_api.ui.ItemSize5;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

class N4DeviceMediaSearchResult implements N4MediaSearchResult {
	private boolean m_shouldPrefetchThumbnails;
	private N4MediaType m_requestedType;
	private File m_files[];

	N4DeviceMediaSearchResult(N4MediaType requestedType, File files[]) {
		m_requestedType = requestedType;
		// A null array becomes an empty one, so size and getMediaItems never need a null check.
		m_files = files == null ? new File[0] : files;
	}

	@Override
	public int size() {
		return m_files.length;
	}

	@Override
	public void setShouldPrefetchThumbnails(boolean prefetch) {
		m_shouldPrefetchThumbnails = prefetch;
	}

	@Override
	public Promise<List<N4MediaItem>, ?> getMediaItems(int from, int count, ItemSize5 requestedSize5) {
		return new Promise<List<N4MediaItem>, Object>(new Promise.PromiseExecutor<List<N4MediaItem>, Object>() {
			@Override
			public void execute(Promise<List<N4MediaItem>, Object> promise, Promise.PromiseFunction<List<N4MediaItem>> function, Promise.PromiseFunction<Object> errorHandler) {
				N4MediaFileChooser mediaFileChooser = N4Factory.getInstance().getMediaFileChooser();
				if (mediaFileChooser != null) {
					// skip and limit clamp the range: with 5 files, from 3 and count 10 yield
					// items for indices 3 and 4, and a from past the end yields an empty list.
					// When a chooser exists, it builds each item.
					function.call(Arrays.stream(m_files).skip(from).limit(count).map(f -> mediaFileChooser.createDeviceMediaItem(f, m_requestedType)).collect(Collectors.toList()));
				} else {
					// Without a chooser, a plain N4DeviceMediaItem is built for each file in the
					// range.
					function.call(Arrays.stream(m_files).skip(from).limit(count).map(f -> new N4DeviceMediaItem(f, m_requestedType)).collect(Collectors.toList()));
				}
			}
		});
	}

}
