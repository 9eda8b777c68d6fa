package com.n4.framework.model.command;

import java.util.Arrays;

/**
 * Provides mapping of CommandTypes to DNS prefixes
 * 
 * </p><em>Internal API</em>
 *
 */
public class CommandDNSPrefixMapping {
	/** default content dnsprefix */
	private final static String DNSPREFIX_API = "api.";

	/** for login pdo */
	private final static String DNSPREFIX_LOGIN = "login.";

	/** for registry pdo */
	private final static String DNSPREFIX_REGISTRY_S = "registry-s.";

	/** for online pdo */
	private final static String DNSPREFIX_ONLINE = "online.";

	/** for catalog pdo */
	private final static String DNSPREFIX_CATALOG_S = "catalog-s.";

	/** for provisioning pdo */
	private final static String DNSPREFIX_PROVISIONING_S = "provisioning-s.";

	/** for reporting pdo */
	private final static String DNSPREFIX_REPORTING_S = "reporting-s.";

	/** for rksv dep pdo */
	private final static String DNSPREFIX_RKSV_DEP_S = "rksv-dep-s.";

	/** for rksv gateway pdo */
	private final static String DNSPREFIX_RKSV_GATEWAY_S = "rksv-gateway-s.";

	/** for businessfunctions pdo */
	private final static String DNSPREFIX_BUSINESSFUNCTIONS_S = "businessfunctions-s.";

	/** array of command short names (must be ordered for binary search) */
	private static final String[] s_commandShortNames = { "authapp", "businessfunctions_devicelicense", "businessfunctions_enterpriselicense", "businessfunctions_license", "businessfunctions_licensedbusinessfunction", "businessfunctions_organizationlicense", "businessfunctions_saleschannellicense", "businessfunctions_staffmemberlicense", "businessfunctions_utility", "catalog_products", "configuration", "graphql_reporting", "marketplace_singlesuppliercatalogcategories", "marketplace_singlesuppliercatalogentries", "marketplace_singlesupplierproductfeatureinfos", "online", "registry_endpoints", "requestCUWOCertification", "requestRksvSigningCredentials", "rksvdep_utility", "rksvgateway_utility", "signin", "signup" };

	/** array of command dns prefixes (must be ordered by commandshortname array!) */
	private static final String[] s_commandDNSPrefix = { DNSPREFIX_LOGIN, DNSPREFIX_BUSINESSFUNCTIONS_S, DNSPREFIX_BUSINESSFUNCTIONS_S, DNSPREFIX_BUSINESSFUNCTIONS_S, DNSPREFIX_BUSINESSFUNCTIONS_S, DNSPREFIX_BUSINESSFUNCTIONS_S, DNSPREFIX_BUSINESSFUNCTIONS_S, DNSPREFIX_BUSINESSFUNCTIONS_S, DNSPREFIX_BUSINESSFUNCTIONS_S, DNSPREFIX_CATALOG_S, DNSPREFIX_PROVISIONING_S, DNSPREFIX_REPORTING_S, DNSPREFIX_CATALOG_S, DNSPREFIX_CATALOG_S, DNSPREFIX_CATALOG_S, DNSPREFIX_ONLINE, DNSPREFIX_REGISTRY_S, DNSPREFIX_PROVISIONING_S, DNSPREFIX_PROVISIONING_S, DNSPREFIX_RKSV_DEP_S, DNSPREFIX_RKSV_GATEWAY_S, DNSPREFIX_LOGIN, DNSPREFIX_LOGIN };

	/**
	 * Returns the DNS prefix for given command short name<br>
	 * CommandShortName (aka PdoType) is the first part according to:<br>
	 * CommandShortName#CommandName
	 * 
	 * @param commandShortName
	 *            to use
	 * @return DNS prefix
	 */
	public static String getDNSPrefix(String commandShortName) {
		// The binary search needs s_commandShortNames sorted in case-sensitive String order. Each
		// index there must line up with s_commandDNSPrefix. An entry out of order can be missed
		// and silently fall back to "api.". A null name throws NullPointerException. For example,
		// "signin" gives "login." and an unknown name gives "api.".
		int index = Arrays.binarySearch(s_commandShortNames, commandShortName);
		if (index >= 0) {
			return s_commandDNSPrefix[index];
		}
		return DNSPREFIX_API;
	}
}
