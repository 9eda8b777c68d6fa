/*
 * Media search provider that grants authorization at once through the AUTHOIRZED constant. It
 * hands back one fixed promise, already resolved with a NotImplementedYetSearchResult, from both
 * search and getLastResult. It keeps no search term, takes no term input and is not a filesystem
 * source.
 */
package com.n4.framework.ui.media.providers.facebook;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.media.N4MediaSearchProviderStatus;
import com.n4.framework.ui.media.N4MediaType;
import com.n4.framework.ui.media.providers.N4MediaSearchProvider;
import com.n4.framework.ui.media.providers.N4MediaSearchResult;
import com.n4.framework.ui.media.providers.NotImplementedYetSearchResult;

public class N4FacebookMediaSearchProvider implements N4MediaSearchProvider {
	/**
	 * Created once per provider, so every search call returns this same promise instance.
	 */
	private Promise<N4MediaSearchResult, ?> m_lastSearchResult = Promise.when(new NotImplementedYetSearchResult());
	
	@Override
	public Promise<N4MediaSearchProviderStatus, ?> requestAuthorization() {
		return Promise.when(N4MediaSearchProviderStatus.AUTHOIRZED);
	}

	@Override
	public Promise<N4MediaSearchResult, ?> search(String searchTerm, N4MediaType type) {
		// searchTerm and type are ignored and nothing is stored, which is why getLastTerm stays
		// null.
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

	@Override
	public boolean supportsSearchTerm() {
		return false;
	}

	@Override
	public boolean isFilesystem() {
		return false;
	}
}
