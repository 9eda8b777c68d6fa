/*
 * Searches stored documents for media. The requested type and term are first turned into a
 * document scope asynchronously. A N4EnforeMediaSearchResult over that scope is then built inside
 * a background runnable. The promise and term are recorded before the scope lookup starts, so
 * getLastResult and getLastTerm reflect the newest search even while it is pending.
 */
package com.n4.framework.ui.media.providers.enfore;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.documents.query.DocumentAllDocumentsScope;
import com.n4.framework.ui.media.N4MediaItemUtility;
import com.n4.framework.ui.media.N4MediaSearchProviderStatus;
import com.n4.framework.ui.media.N4MediaType;
import com.n4.framework.ui.media.providers.N4MediaSearchProvider;
import com.n4.framework.ui.media.providers.N4MediaSearchResult;
import com.n4.framework.util.N4BackgroundRunnable;

public class N4EnforeMediaSearchProvider implements N4MediaSearchProvider {
	private Promise<N4MediaSearchResult, ?> m_lastResult;
	private String m_lastSearchTerm;

	public N4EnforeMediaSearchProvider() {
	}

	@Override
	public Promise<N4MediaSearchProviderStatus, ?> requestAuthorization() {
		return Promise.when(N4MediaSearchProviderStatus.AUTHOIRZED);
	}

	@Override
	public boolean isFilesystem() {
		return false;
	}

	@Override
	public boolean supportsSearchTerm() {
		return true;
	}

	@Override
	public Promise<N4MediaSearchResult, ?> search(String term, N4MediaType requestedType) {
		// The holder lets the promise be handed out now and settled later from the scope
		// callbacks.
		PromiseHolder<N4MediaSearchResult, Object> holder = new PromiseHolder<N4MediaSearchResult, Object>();

		m_lastResult = holder.promise;
		m_lastSearchTerm = term;

		N4MediaItemUtility.<DocumentAllDocumentsScope>getScopeForMediaItems(requestedType, term).then(scope -> {
			// holder.resolve runs inside the runnable, so the returned promise settles only after
			// the runtime has executed it.
			N4Factory.getInstance().getRuntimeConfig().executeRunnable(new N4BackgroundRunnable() {

				@Override
				public void run() {
					holder.resolve(new N4EnforeMediaSearchResult(scope, requestedType));
				}
			});
			return null;
		} , o -> {
			// A failed scope lookup rejects the returned promise with the same error value.
			holder.reject(o);
			return null;
		});
		return holder.promise;
	}

	@Override
	public String getLastTerm() {
		return m_lastSearchTerm;
	}

	@Override
	public Promise<N4MediaSearchResult, ?> getLastResult() {
		return m_lastResult;
	}

}
