/*
 * Lets the user pick local files as a media search. When the factory supplies a media file
 * chooser, search opens it and wraps the picked files in a N4DeviceMediaSearchResult. Without a
 * chooser, or when nothing is picked, the result is empty. Authorization is granted at once, and
 * the provider keeps the last result promise but no search term.
 */
package com.n4.framework.ui.media.providers.device;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4MediaFileChooser;
import com.n4.framework.ui.media.N4MediaSearchProviderStatus;
import com.n4.framework.ui.media.N4MediaType;
import com.n4.framework.ui.media.providers.N4MediaSearchProvider;
import com.n4.framework.ui.media.providers.N4MediaSearchResult;

import java.io.File;

public class N4DeviceMediaSearchProvider implements N4MediaSearchProvider {

	/**
	 * Promise from the most recent search; it is null until search is first called.
	 */
	private Promise<N4MediaSearchResult, ?> m_lastSearchResult;

	public N4DeviceMediaSearchProvider() {
	}

	@Override
	public Promise<N4MediaSearchProviderStatus, ?> requestAuthorization() {
		return Promise.when(N4MediaSearchProviderStatus.AUTHOIRZED);
	}

	@Override
	public boolean isFilesystem() {
		// Counts as a filesystem provider only while the factory offers a media file chooser.
		return N4Factory.getInstance().getMediaFileChooser() != null;
	}

	@Override
	public boolean supportsSearchTerm() {
		return false;
	}

	/**
	 * The chooser is looked up again when the executor runs, and a missing chooser then yields an
	 * empty result, not an error.
	 */
	private static Promise<N4MediaSearchResult, ?> showAwtFileDialog(N4MediaType requestedType) {
		return new Promise<N4MediaSearchResult, Object>(new Promise.PromiseExecutor<N4MediaSearchResult, Object>() {
			@Override
			public void execute(Promise<N4MediaSearchResult, Object> promise, Promise.PromiseFunction<N4MediaSearchResult> function, Promise.PromiseFunction<Object> errorHandler) {
				N4MediaFileChooser mediaFileChooser = N4Factory.getInstance().getMediaFileChooser();
				if (mediaFileChooser != null) {
					File files[] = mediaFileChooser.openMediaFileChooser(requestedType);
					// A null array and an empty array both end as an empty result; this executor
					// never calls the error handler.
					if (files != null && files.length > 0) {
						function.call(new N4DeviceMediaSearchResult(requestedType, files));
					} else {
						function.call(new N4DeviceMediaSearchResult(requestedType, null));
					}
				} else {
					function.call(new N4DeviceMediaSearchResult(requestedType, null));
				}
			}
		});
	}

	@Override
	public Promise<N4MediaSearchResult, ?> search(String term, N4MediaType requestedType) {
		// The term does not filter anything. It only has to be non-null for the chooser to open,
		// and a null term gives an empty result without showing a dialog.
		if (isFilesystem() && term != null) {
			m_lastSearchResult = showAwtFileDialog(requestedType);
		} else {
			m_lastSearchResult = Promise.when(new N4DeviceMediaSearchResult(requestedType, null));
		}

		return m_lastSearchResult;
	}

	@Override
	public Promise<N4MediaSearchResult, ?> getLastResult() {
		return m_lastSearchResult;
	}

	@Override
	public String getLastTerm() {
		return null;
	}

}
