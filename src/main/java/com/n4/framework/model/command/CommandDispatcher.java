package com.n4.framework.model.command;

import com.n4.framework.N4Environment;
import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.TransactionRecord;
import com.n4.framework.net.HTTPMethod;
import com.n4.framework.net.HTTPRequest;
import com.n4.framework.net.HTTPResponse;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Manages POST requests of {@link Command}s to the server with their associated {@link TransactionRecord}s
 * based on {@link N4URI}s
 * 
 * <p><em>Internal API</em>
 * 
 */
public class CommandDispatcher {

	/** logging tag */
	private static String LOG_TAG = CommandDispatcher.class.getSimpleName();

	// Map of entry PDO type and hostprefixes
	/** <i>only internal use</i><p> List for hard redirect for defined PDOs */
	private static Map<String, String> s_redirectHosts = Collections.synchronizedMap(new HashMap<String, String>());

	/**
	 * <i>only internal use</i><p>
	 * 
	 * Sets fixed host prefix for an url which enforces the host prefix and ignores the host prefix configured in {@link N4Environment}
	 * 
	 * @param pdoShortName
	 * @param fixedURL
	 *            for host to be used; if it has no host, the DNS prefix and the configured host are applied
	 * @return true if the fixed host was already set to the same value
	 */
	public static boolean setFixedHost(String pdoShortName, String fixedURL) {
		boolean result = false;
		URI uri = URI.create(fixedURL);
		if (uri.getScheme() != null || uri.getHost() != null) {
			StringBuilder sb = new StringBuilder();
			if (uri.getScheme() != null) {
				sb.append(uri.getScheme());
			} else {
				sb.append("https");
			}
			sb.append("://");
			if (uri.getHost() != null) {
				sb.append(uri.getHost());
				if (uri.getPort() != -1) {
					sb.append(':').append(uri.getPort());
				}
			} else {
				sb.append(CommandDNSPrefixMapping.getDNSPrefix(pdoShortName));
				String envHost = N4Environment.getEnforeHost();
				if (envHost != null && !envHost.isEmpty()) {
					// dnsprefix has not to end with '.' if enforeHost starts with '-'
					if (('-' == envHost.charAt(0))) {
						sb.deleteCharAt(sb.length() - 1);
					}
				}
				sb.append(envHost);
			}

			String newURL = sb.toString();
			// put returns the previous value, so the result is true only when the same URL was
			// already stored. The map is updated in either case.
			result = StringHelper.equals(newURL, s_redirectHosts.put(pdoShortName, newURL));
		}
		return result;
	}

	/**
	 * <i>only internal use</i>
	 * <p>
	 * Returns true when specified entry pdo is redirected with fixed host independently from {@link N4Environment}
	 */
	public static boolean isHostFixed(String pdoShortName) {
		// The map is synchronized, so fixed hosts may be set, queried and reset from different
		// threads.
		return s_redirectHosts.get(pdoShortName) != null;
	}

	/**
	 * <i>only internal use</i><p> Reset fixhost for specified entry pdo to default host in {@link N4Environment}
	 * 
	 * @param pdoShortName
	 */
	public static void resetFixHost(String pdoShortName) {
		s_redirectHosts.remove(pdoShortName);
	}

	/**
	 * Dispatches a HTTP request to the server from given data (see: {@link HTTPRequest})
	 * 
	 * @param targetResource
	 *            to the specific endpoint on the server
	 * @param schemaURIPart
	 *            optional part appended to the URI part header
	 * @param accessToken
	 *            for HTTP request, omitted if null or empty
	 * @param transactionRecord
	 *            holding content (NFON JSON data) which will be associated to the HTTP request to be send to the server
	 * 
	 * @return promise of type pair including HTTPResponses or Exceptions for error cases
	 * 
	 */
	public static Promise<HTTPResponse, Exception> dispatchCommand(N4URI targetResource, String schemaURIPart, String accessToken, TransactionRecord transactionRecord) {
		N4Log.v(LOG_TAG, "DispatchHttpRequest: %s", transactionRecord.getID());

		// build the target URI
		N4URI uri = targetResource;
		String enforeHost = N4Environment.getEnforeHost();
		// toTargetURI throws IllegalArgumentException when no enforced host is configured, before
		// any header is set.
		HTTPRequest request = new HTTPRequest(toTargetURI(uri, enforeHost), HTTPMethod.POST);

		request.setProperty("directNFON", "true");
		request.setProperty("Content-Type", "application/vnd.enfore.nfon+json; charset=UTF-8");
		request.setProperty("X-Enfore-Request-Id", transactionRecord.getID());
		request.setProperty("X-Enfore-Application", buildApplicationHeader());
		request.setProperty("X-Enfore-Client", buildClientIDHeader());
		request.setProperty("X-Enfore-FORCEDUPDATE", "true");
		// The token header is omitted when the token is null or empty.
		if (accessToken != null && !accessToken.isEmpty()) {
			request.setProperty("Authorization", "Bearer " + accessToken);
		}

		request.setContent(transactionRecord.getNFONContent());

		StringBuilder sb = new StringBuilder(80);
		// The URI-part header has the form
		// pdoShortName[/pdoID[/idoShortName/idoID]][/schemaURIPart]. The IDO segments appear only
		// when pdoID, idoID and idoShortName are all set. For example,
		// "catalog_products/42/variants/7/schema".
		sb.append(uri.getPdoShortName());
		if (uri.getPdoID() != null) {
			sb.append('/');
			sb.append(uri.getPdoID());
			if (uri.getIdoID() != null && uri.getIdoShortName() != null) {
				sb.append('/');
				sb.append(uri.getIdoShortName());
				sb.append('/');
				sb.append(uri.getIdoID());
			}
		}
		if (schemaURIPart != null && !schemaURIPart.isEmpty()) {
			sb.append('/');
			sb.append(schemaURIPart);
		}

		request.setProperty("X-Enfore-URIPart", sb.toString());

		// Sending the request is delegated to the runtime config. Failures arrive through the
		// promise, not as thrown exceptions.
		return N4Instance.getInstance().getRuntimeConfig().executeHTTPRequest(request);
	}

	private static String buildApplicationHeader() {
		StringBuilder sb = new StringBuilder(50);
		sb.append(N4Environment.getApplicationName());
		String s = N4Environment.getApplicationVersion();
		if (s != null && !s.isEmpty()) {
			sb.append("; version=");
			sb.append(s);
		}
		s = N4Environment.getApplicationID();
		if (s != null && !s.isEmpty()) {
			sb.append("; id=");
			sb.append(s);
		}
		return sb.toString();
	}

	private static String buildClientIDHeader() {
		StringBuilder sb = new StringBuilder(30);
		sb.append("android; id=");
		sb.append(N4Instance.getInstance().getRuntimeConfig().getClientID());
		return sb.toString();
	}

	/**
	 * <i>only internal use</i><p>
	 * 
	 * 
	 * @param baseURI
	 *            representing the PDO class and space for which the targetURL to be build
	 * @param enforeHost
	 *            holding the to be used host and subdomains for accessing the configured host
	 * @return String with target URI
	 */
	private static String toTargetURI(N4URI baseURI, String enforeHost) {
		if (enforeHost == null || enforeHost.isEmpty()) {
			throw new IllegalArgumentException("Acme HOST must be set");
		}

		StringBuilder sb = new StringBuilder(100);

		// Check for special HostNames
		String pdoShortName = baseURI.getPdoShortName();
		// A fixed host replaces both the scheme and the host and skips the dash rule. The enforced
		// host must still be set, because it was checked above.
		String fixedHost = s_redirectHosts.get(pdoShortName);
		if (fixedHost != null) {
			sb.append(fixedHost);
		} else {
			sb.append("https://");
			sb.append(CommandDNSPrefixMapping.getDNSPrefix(pdoShortName));
			// dnsprefix has not to end with '.' if enforeHost starts with '-'
			if (('-' == enforeHost.charAt(0))) {
				sb.deleteCharAt(sb.length() - 1);
			}
			sb.append(enforeHost);
		}

		// POST path is always the base resource URI
		sb.append('/');
		sb.append(StringHelper.toLowerCaseAscii(baseURI.getSpaceType().name()));
		if (baseURI.getSpaceID() != null) {
			sb.append('/');
			sb.append(baseURI.getSpaceID());
		}
		return sb.toString();
	}
}
