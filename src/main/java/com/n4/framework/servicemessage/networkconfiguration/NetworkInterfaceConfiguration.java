/*
 * Holds one network interface's settings as a serializable value object and records, for each
 * optional field, whether it was ever assigned. Every optional field has a companion isSet_ flag.
 * Its setter or the full constructor turns the flag on, and clear() turns it off, so a caller can
 * tell an unassigned field from one deliberately set to null. The isSet accessors expose these
 * flags, and toString reads them so that it prints only assigned fields. useDHCP has no flag and
 * is treated as always present.
 */
package com.n4.framework.servicemessage.networkconfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetworkInterfaceConfiguration implements Serializable {

	/**
	 * No isSet_ flag goes with this field, so toString always prints it and clear() returns it to
	 * false.
	 */
	private boolean useDHCP;
	private String address;
	/**
	 * Each isSet_ flag records that its field was assigned, even when the assigned value was null;
	 * setters, the full constructor and clear() write each flag together with its value.
	 */
	private boolean isSet_address;
	private String subnetMask;
	private boolean isSet_subnetMask;
	private String router;
	private boolean isSet_router;
	private List<String> dns;
	private boolean isSet_dns;
	private List<String> searchDomains;
	private boolean isSet_searchDomains;
	private List<String> ntp;
	private boolean isSet_ntp;
	private String clientID;
	private boolean isSet_clientID;
	private ProxyConfiguration proxy;
	private boolean isSet_proxy;

	public NetworkInterfaceConfiguration() {
	}

	/**
	 * Stores each value and flag exactly as given, so a value passed with its flag false stays
	 * hidden from toString; the lists and proxy are kept by reference, so later changes the caller
	 * makes to them show through here.
	 */
	public NetworkInterfaceConfiguration(boolean useDHCP, String address, boolean isSet_address, String subnetMask,
			boolean isSet_subnetMask, String router, boolean isSet_router, List<String> dns, boolean isSet_dns,
			List<String> searchDomains, boolean isSet_searchDomains, List<String> ntp, boolean isSet_ntp,
			String clientID, boolean isSet_clientID, ProxyConfiguration proxy, boolean isSet_proxy) {
		this();
		this.useDHCP = useDHCP;
		this.address = address;
		this.isSet_address = isSet_address;
		this.subnetMask = subnetMask;
		this.isSet_subnetMask = isSet_subnetMask;
		this.router = router;
		this.isSet_router = isSet_router;
		this.dns = dns;
		this.isSet_dns = isSet_dns;
		this.searchDomains = searchDomains;
		this.isSet_searchDomains = isSet_searchDomains;
		this.ntp = ntp;
		this.isSet_ntp = isSet_ntp;
		this.clientID = clientID;
		this.isSet_clientID = isSet_clientID;
		this.proxy = proxy;
		this.isSet_proxy = isSet_proxy;		
	}
	/**
	 * Returns the instance to the state of the no-argument constructor, with every reference null,
	 * useDHCP false and every isSet_ flag false, so one object can be refilled and reused.
	 */
	public void clear() {
		useDHCP = false;
		address = null;
		isSet_address = false;
		subnetMask = null;
		isSet_subnetMask = false;
		router = null;
		isSet_router = false;
		dns = null;
		isSet_dns = false;
		searchDomains = null;
		isSet_searchDomains = false;
		ntp = null;
		isSet_ntp = false;
		clientID = null;
		isSet_clientID = false;
		proxy = null;
		isSet_proxy = false;
	}
	public boolean isUseDHCP() {
		return useDHCP;
	}

	public void setUseDHCP(boolean useDHCP) {
		this.useDHCP = useDHCP;
	}

	public String getAddress() {
		return address;
	}

	/**
	 * Setting null still marks the address as set, and toString then prints it as address:null.
	 */
	public void setAddress(String address) {
		this.address = address;
		isSet_address = true;
	}

	public String getSubnetMask() {
		return subnetMask;
	}

	public void setSubnetMask(String subnetMask) {
		this.subnetMask = subnetMask;
		isSet_subnetMask = true;
	}

	public String getRouter() {
		return router;
	}

	public void setRouter(String router) {
		this.router = router;
		isSet_router = true;
	}

	public int getDnsSize() {
		// A list that was never created counts as zero entries.
		return (null == dns) ? 0 : dns.size();
	}

	public Iterator<String> getDnsIterator() {
		// Unlike the size getter, this returns null rather than an empty iterator when no list
		// exists, so callers must check for null before iterating.
		return (null == dns) ? null : dns.iterator();
	}

	public void addToDns(String elem) {
		// The list is created on the first add; adding leaves isSet_dns unchanged, so a list built
		// only through addToDns is left out of toString until setDns is called.
		if (null == dns) {
			dns = new ArrayList<String>();
		}
		dns.add(elem);
	}

	/**
	 * Returns the stored list itself, or null, so changes made through it alter this object.
	 */
	public List<String> getDns() {
		return dns;
	}

	public void setDns(List<String> dns) {
		this.dns = dns;
		isSet_dns = true;
	}

	public int getSearchDomainsSize() {
		return (null == searchDomains) ? 0 : searchDomains.size();
	}

	public Iterator<String> getSearchDomainsIterator() {
		return (null == searchDomains) ? null : searchDomains.iterator();
	}

	public void addToSearchDomains(String elem) {
		// Same first-add creation as addToDns; isSet_searchDomains is left unchanged.
		if (null == searchDomains) {
			searchDomains = new ArrayList<String>();
		}
		searchDomains.add(elem);
	}

	public List<String> getSearchDomains() {
		return searchDomains;
	}

	public void setSearchDomains(List<String> searchDomains) {
		this.searchDomains = searchDomains;
		isSet_searchDomains = true;
	}

	public int getNtpSize() {
		return (null == ntp) ? 0 : ntp.size();
	}

	public Iterator<String> getNtpIterator() {
		return (null == ntp) ? null : ntp.iterator();
	}

	public void addToNtp(String elem) {
		// Same first-add creation as addToDns; isSet_ntp is left unchanged.
		if (null == ntp) {
			ntp = new ArrayList<String>();
		}
		ntp.add(elem);
	}

	public List<String> getNtp() {
		return ntp;
	}

	public void setNtp(List<String> ntp) {
		this.ntp = ntp;
		isSet_ntp = true;
	}

	public String getClientID() {
		return clientID;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
		isSet_clientID = true;
	}

	public ProxyConfiguration getProxy() {
		return proxy;
	}

	public void setProxy(ProxyConfiguration proxy) {
		this.proxy = proxy;
		isSet_proxy = true;
	}

	// Returns true if field address is set (has been assigned a value) and false otherwise
	public boolean isSetAddress() {
		return isSet_address;
	}

	// Returns true if field subnetMask is set (has been assigned a value) and false otherwise
	public boolean isSetSubnetMask() {
		return isSet_subnetMask;
	}

	// Returns true if field router is set (has been assigned a value) and false otherwise
	public boolean isSetRouter() {
		return isSet_router;
	}

	// Returns true if field dns is set (has been assigned a value) and false otherwise
	public boolean isSetDns() {
		return isSet_dns;
	}

	// Returns true if field searchDomains is set (has been assigned a value) and false otherwise
	public boolean isSetSearchDomains() {
		return isSet_searchDomains;
	}

	// Returns true if field ntp is set (has been assigned a value) and false otherwise
	public boolean isSetNtp() {
		return isSet_ntp;
	}

	// Returns true if field clientID is set (has been assigned a value) and false otherwise
	public boolean isSetClientID() {
		return isSet_clientID;
	}

	// Returns true if field proxy is set (has been assigned a value) and false otherwise
	public boolean isSetProxy() {
		return isSet_proxy;
	}

	@Override
	public String toString() {
		StringBuilder ret = new StringBuilder("NetworkInterfaceConfiguration(");

		ret.append("useDHCP:");
		ret.append(this.useDHCP);
		if (this.isSet_address) {
			ret.append(", ");
			ret.append("address:");
			if (null == this.address) {
				ret.append("null");
			} else {
				ret.append(this.address);
			}
		}
		if (this.isSet_subnetMask) {
			ret.append(", ");
			ret.append("subnetMask:");
			if (null == this.subnetMask) {
				ret.append("null");
			} else {
				ret.append(this.subnetMask);
			}
		}
		if (this.isSet_router) {
			ret.append(", ");
			ret.append("router:");
			if (null == this.router) {
				ret.append("null");
			} else {
				ret.append(this.router);
			}
		}
		if (this.isSet_dns) {
			ret.append(", ");
			ret.append("dns:");
			if (null == this.dns) {
				ret.append("null");
			} else {
				// Lists are rendered by List.toString, so two servers appear as dns:[ns1, ns2].
				ret.append(this.dns);
			}
		}
		if (this.isSet_searchDomains) {
			ret.append(", ");
			ret.append("searchDomains:");
			if (null == this.searchDomains) {
				ret.append("null");
			} else {
				ret.append(this.searchDomains);
			}
		}
		if (this.isSet_ntp) {
			ret.append(", ");
			ret.append("ntp:");
			if (null == this.ntp) {
				ret.append("null");
			} else {
				ret.append(this.ntp);
			}
		}
		if (this.isSet_clientID) {
			ret.append(", ");
			ret.append("clientID:");
			if (null == this.clientID) {
				ret.append("null");
			} else {
				ret.append(this.clientID);
			}
		}
		if (this.isSet_proxy) {
			ret.append(", ");
			ret.append("proxy:");
			if (null == this.proxy) {
				ret.append("null");
			} else {
				// The nested proxy contributes its own toString text, which replaces a non-null
				// password with asterisks.
				ret.append(this.proxy);
			}
		}
		ret.append(")");
		return ret.toString();
	}
}
