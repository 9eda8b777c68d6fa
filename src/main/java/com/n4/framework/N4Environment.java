package com.n4.framework;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.ledger.LedgerAccountCache;
import com.n4.framework.coreservices.graph.Organization;
import com.n4.framework.coreservices.graph.User;
import com.n4.framework.coreservices.graph.deployment.Application;
import com.n4.framework.graph.Representation;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.model.internal.TransactionQueue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MostRecentlyUsedHelper;
import com.n4.framework.util.StringHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * Static access to the N4Instance user and runtime configuration, plus a process-wide cache. Calls
 * that read a config throw NullPointerException if that config was never set on N4Instance.
 */
public class N4Environment {

	/**
	 * cache key of the accounting currency of the current organization.
	 */
	private final static String ACCOUNTING_CURRENCY_KEY = "AccountingCurrency_7031632658080530386";

	/**
	 * Synchronized so single put, get and clear calls from different threads do not interfere.
	 * leaveApplication empties it.
	 */
	private static Map<String, Object> s_cachedGlobalData = Collections
			.synchronizedMap(new HashMap<String, Object>());

	/**
	 * This array and the next one are parallel: entry i here maps to entry i there. Keep their
	 * order and length matched.
	 */
	private static final String s_kubernetesHostNamePostfixes[] = new String[]{
			"-prod.apis.company.example", "-stable.dev.company-dev.example",
			"-qa.dev.company-dev.example", "-master.dev.company-dev.example",
			"-integration.dev.company-dev.example"};

	private static final String s_kubernetesOPRSizePostixess[] = new String[]{
			"company.example", "ci-stable.company-dev.example", "qa.company-dev.example",
			"ai.company-dev.example", "integration.company-dev.example"};


	/**
	 * When this is non-null, it overrides the user config's AccessInfo in getCurrentAccessInfo and
	 * getSoftSwitchAccessInfo.
	 */
	private static AccessInfo m_temporaryAccessInfo;

	/**
	 * Four core threads. They are daemon threads, so pending delayed tasks do not keep the JVM
	 * running.
	 */
	private static ScheduledThreadPoolExecutor s_delayExecutor = new ScheduledThreadPoolExecutor(4, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread bg = Executors.defaultThreadFactory().newThread(runnable);
			bg.setDaemon(true);
			return bg;
		}
	});

	public static String getApplicationName() {
		// Falls back to "core" when the config has no name.
		return valueOrDefault(N4Instance.getInstance().getUserConfig().getApplicationName(), "core");
	}

	public static String getApplicationVersion() {
		return valueOrDefault(N4Instance.getInstance().getUserConfig().getApplicationVersion(), "");
	}

	public static String getApplicationID() {
		DORef<Application> appRef = N4Instance.getInstance().getUserConfig().getApplicationReference();
		// Returns an empty string, not null, when no application is bound.
		return appRef != null ? appRef.getID() : "";
	}

	public static DORef<Application> getApplicationReference() {
		return N4Instance.getInstance().getUserConfig().getApplicationReference();
	}

	/**
	 * Returns the ID of the application the framework is bound to if there is one,
	 * otherwise the client application ID.
	 */
	public static String getApplicationOrClientApplicationID() {
		DORef<Application> appRef = N4Instance.getInstance().getUserConfig().getApplicationReference();
		if (appRef != null)
			return appRef.getID();

		return N4Instance.getInstance().getRuntimeConfig().getClientApplicationID();
	}

	/**
	 * executes a clean-up of all application specific data inside this framework
	 *
	 * @return promise where OnSuccess is called after the event queue reaches the empty state
	 */
	public static Promise<Void, Void> leaveApplication() {
		// resolved once the queue reports the empty state
		final PromiseHolder<Void, Void> beforeReset = new PromiseHolder<>();

		// reset organization private cached data
		LedgerAccountCache.getInstance().clear();
		N4MostRecentlyUsedHelper.getInstance().clear();

		s_cachedGlobalData.clear();

		final TransactionQueue TQ = TransactionQueue.getInstance();
		// Keep the current listener so the one-shot listener below can put it back.
		final TransactionQueue.N4OnEmptyListener oldHandler = TQ.getOnEmptyListener();

		/**
		 * replace the TQ .onEmpty handler temporarily
		 */
		TQ.setOnEmptyListener(new TransactionQueue.N4OnEmptyListener() {
			@Override
			public void isEmpty() {
				// restore the old handler first
				TQ.setOnEmptyListener(oldHandler);

				// The original listener is restored before resolving, so code continuing from the
				// promise already sees it.
				beforeReset.resolve(null);
			}
		});

		// The caches are already cleared here. The promise stays pending until the queue next
		// reports empty.
		return beforeReset.promise;
	}

	/**
	 * @return temporary AccessInfo if set via @setTemporaryAccessInfo, otherwise the DEFAULT AccessInfo
	 */
	public static AccessInfo getCurrentAccessInfo() {
		// use the temporary AccessInfo instance if existing
		AccessInfo temporary = m_temporaryAccessInfo;
		// The field is read once into a local, so the check and the return use the same value.
		if(temporary == null)
			return N4Instance.getInstance().getUserConfig().getCurrentAccessInfo();
		return temporary;
	}

	/**
	 * @return temporary AccessInfo if set via @setTemporaryAccessInfo, otherwise NULL
	 */
	public static AccessInfo getTemporaryAccessInfo() {
		return m_temporaryAccessInfo;
	}

	/**
	 * Set the temporary AccessInfo
	 * @param accessInfo
	 * @return the previous temporary AccessInfo
	 */
	public static AccessInfo setTemporaryAccessInfo(AccessInfo accessInfo) {
		// Returning the previous value lets the caller restore it later. Passing null returns to
		// the default AccessInfo.
		AccessInfo temporary = m_temporaryAccessInfo;
		m_temporaryAccessInfo = accessInfo;
		return temporary;
	}

	/**
	 *
	 * @param profileName
	 * @return if using temporary AccessInfo, returns current AccessInfo, otherwise looks up the AccessInfo based on softswitch first
	 */
	public static Promise<AccessInfo, ?> getSoftSwitchAccessInfo(String profileName) {
		// skip app profile for temporary AccessInfo
		if(m_temporaryAccessInfo != null)
			return Promise.when(getCurrentAccessInfo());

		return N4Instance.getInstance().getUserConfig().getSoftSwitchAccessInfo(profileName);
	}

	/**
	 *
	 * @return The organization context (the CRM ID/code) for the current user or "BLAST_CORP" if none
	 */
	public static String getCurrentOrganizationContext() {
		// remember: BLAST as default if no DO exists
		DORef<?> currentOrganization = getCurrentOrganizationReference();
		// "BLAST_CORP" is also used when an organization reference exists but its ID is null.
		return valueOrDefault(
	    		(currentOrganization != null) ? currentOrganization.getID() : null
	    		, "BLAST_CORP");
	}
	/**
	 * @return The current organization (the CRM) for the current user or <code>null</code> if there is no AccessInfo
	 */
	public static PDORef<Organization> getCurrentOrganizationReference() {
		AccessInfo currentAccessInfo = getCurrentAccessInfo();
		return currentAccessInfo != null ? currentAccessInfo.getOrganization() : null;
	}

	/**
	 * @return The organization file of the current organization (the CRM) for the current user
	 */
	public static Promise<OrganizationFile, ?> getCurrentOrganizationFile() {
		Promise promise = N4Instance.getInstance().getUserConfig().getCurrentOrganizationFile();
		// Every successful fetch refreshes the cached accounting currency. Failures leave the
		// cache unchanged.
		promise.then((Promise.SuccessHandler<OrganizationFile>) param -> {
			// cache the accounting currency
			N4Environment.s_cachedGlobalData.put(ACCOUNTING_CURRENCY_KEY, param.getAccountCurrency());
			return null;
		}, Promise.emptyFailureHandler());

		return promise;
	}

	/**
	 * @return The User - Space - the framework operates on.
	 */
	public static String getCurrentUserContext() {
		return N4Instance.getInstance().getUserConfig().getCurrentUserSpaceID();
	}

	/**
	 * @return The reference to the current user locally signed in to the framework.
	 */
	public static DORef<User> getCurrentUserReference() {
		return N4Instance.getInstance().getUserConfig().getCurrentUserReference();
	}

	/**
	 * @return The representation of the current user or <code>null</code> if there is no AccessInfo
	 */
	public static PDORef<? extends Representation> getCurrentUserRep() {
		AccessInfo currentAccessInfo = getCurrentAccessInfo();
		return currentAccessInfo != null ? currentAccessInfo.getRepresentation() : null;
	}

	/**
	 * @return The name of the currently active AppProfile
	 */
	public static String getCurrentUserAppProfile() {
		return N4Instance.getInstance().getUserConfig().getCurrentUserAppProfile();
	}

	/**
	 * @return The Professional Identity for the current user or <code>null</code> if there is none
	 */
	public static IDORef<IndividualContact, ProfessionalIdentity> getCurrentProfessionalIdentity() {
		AccessInfo currentAccessInfo = getCurrentAccessInfo();

		// instanceof is false for null, so a missing individual contact also yields null.
		if (currentAccessInfo != null && currentAccessInfo.getIndividualContact() instanceof IDORef) {
			return (IDORef<IndividualContact, ProfessionalIdentity>) currentAccessInfo.getIndividualContact();
		} else {
			return null;
		}
	}

	/**
	 * convenience access to the {@link OrganizationFile} accounting currency
	 */
	public static Currency getAccountingCurrency() {
		// This only starts a refresh. The read below sees whatever was cached before, so the first
		// calls can get the default.
		getCurrentOrganizationFile();

		Currency currency = (Currency) s_cachedGlobalData.get(ACCOUNTING_CURRENCY_KEY);
		if(currency == null) { // no data yet so return a reasonable default value
			currency = I18N.getCurrencyInstance(null);
		}

		return currency;
	}

	public static String getAuthToken(String profile) {
		// Returns an empty string, not null, when no token is configured.
		return valueOrDefault(N4Instance.getInstance().getUserConfig().getAccessToken(profile), "");
	}

	public static Promise<Void, ?> refreshAccessToken(String profile) {
		return N4Instance.getInstance().getUserConfig().refreshAccessToken(profile);
	}

	public static String getSecureAccessToken(String profile) {
		return valueOrDefault(N4Instance.getInstance().getUserConfig().getSecureAccessToken(profile), "");
	}

	public static Promise<Void, ?> refreshSecureAccessToken(String profile) {
		return N4Instance.getInstance().getUserConfig().refreshSecureAccessToken(profile);
	}

	/**
	 * @return the user locale from the user configuration, "en" if none
	 */
	public static String getDetectedLocale() {
		return valueOrDefault(N4Instance.getInstance().getUserConfig().getLocale(), "en");
	}

	/**
	 * @return the environment domain running the application
	 */
	public static String getEnforeHost() {
		return N4Instance.getInstance().getRuntimeConfig().getEnforeHost();
	}

	/**
	 * @return The API host built by prepending the given prefix to the host.
	 */
	public static String getAPIEnforeHost(String path) {

		String host = getEnforeHost();
		StringBuilder serverHostBuilder = new StringBuilder(25);
		serverHostBuilder.append(path);
		// A host starting with '-' is a suffix and is joined directly. Example: "api" with
		// "-qa.dev.company-dev.example" gives "api-qa.dev.company-dev.example", and "api" with
		// "company.example" gives "api.company.example".
		if (host == null || host.length() <= 0 || '-' != host.charAt(0)) {
			serverHostBuilder.append('.');
		}
		serverHostBuilder.append(host);
		return serverHostBuilder.toString();
	}

	/**
	 * @return The host for the given OPR service
	 */
	public static String getOPRHost(String serviceName) {
		String host = getEnforeHost();
		// The capacity is only an initial size hint.
		StringBuilder serverHostBuilder = new StringBuilder(serviceName.length() + 20);
		serverHostBuilder.append(serviceName);
		serverHostBuilder.append('.');

		// For a '-' host, its position in s_kubernetesHostNamePostfixes selects the OPR domain.
		// Example: service "files" with "-qa.dev.company-dev.example" (position 2) gives
		// "files.qa.company-dev.example".
		if (host == null || host.length() <= 0 || '-' != host.charAt(0)) {
			serverHostBuilder.append(host);
		} else {
			int index = StringHelper.indexOf(s_kubernetesHostNamePostfixes, host);
			serverHostBuilder.append(s_kubernetesOPRSizePostixess[index]);
		}

		return serverHostBuilder.toString();
	}

	/**
	 * @return the API host of the site.
	 */
	public static String getSiteHost() {
		String host = getEnforeHost();
		StringBuilder serverHostBuilder = new StringBuilder(25);
		serverHostBuilder.append("api.");

		// Uses the same host mapping as getOPRHost, with a fixed "api." prefix.
		if (host == null || host.length() <= 0 || '-' != host.charAt(0)) {
			serverHostBuilder.append(host);
		} else {
			int index = StringHelper.indexOf(s_kubernetesHostNamePostfixes, host);
			serverHostBuilder.append(s_kubernetesOPRSizePostixess[index]);
		}

		return serverHostBuilder.toString();
	}

	/**
	 * One executor shared by all callers. Its threads are daemon threads.
	 */
	public static ScheduledThreadPoolExecutor getDelayExecutor() {
		return s_delayExecutor;
	}

	/**
	 * Returns the cached global value for the given key.
	 */
	public static <T> T getCachedGlobalData(String key) {
		// The cast is unchecked. A wrong T fails with ClassCastException where the caller uses the
		// value, not here.
		return (T) N4Environment.s_cachedGlobalData.get(key);
	}

	public static void setCachedGlobalData(String key, Object value) {
		N4Environment.s_cachedGlobalData.put(key, value);
	}

	/**
	 * Only null is replaced. An empty string is returned as is.
	 */
	private static final <T> T valueOrDefault(T value, T def) {
		return value == null ? def : value;
	}

}
