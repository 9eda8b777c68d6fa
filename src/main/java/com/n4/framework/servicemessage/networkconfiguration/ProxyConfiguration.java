package com.n4.framework.servicemessage.networkconfiguration;

import java.io.Serializable;

/**
 * Uses the same isSet_ pattern as NetworkInterfaceConfiguration. manual has no flag and is always
 * present.
 */
public class ProxyConfiguration implements Serializable {

	private boolean manual;
	private boolean requiresAuthentication;
	private boolean isSet_requiresAuthentication;
	private String server;
	private boolean isSet_server;
	/**
	 * port is a primitive int, so isSet_port is the only way to tell an explicit 0 from a port
	 * that was never assigned.
	 */
	private int port;
	private boolean isSet_port;
	private String username;
	private boolean isSet_username;
	private String password;
	private boolean isSet_password;

	public ProxyConfiguration() {
	}

	/**
	 * Values and flags are stored exactly as passed and never checked against each other.
	 */
	public ProxyConfiguration(boolean manual, boolean requiresAuthentication, boolean isSet_requiresAuthentication,
			String server, boolean isSet_server, int port, boolean isSet_port, String username, boolean isSet_username,
			String password, boolean isSet_password) {
		this();
		this.manual = manual;
		this.requiresAuthentication = requiresAuthentication;
		this.isSet_requiresAuthentication = isSet_requiresAuthentication;
		this.server = server;
		this.isSet_server = isSet_server;
		this.port = port;
		this.isSet_port = isSet_port;
		this.username = username;
		this.isSet_username = isSet_username;
		this.password = password;
		this.isSet_password = isSet_password;		
	}
	/**
	 * Resets every value to its default (false, null, 0) and lowers every flag, matching the
	 * no-argument constructor.
	 */
	public void clear() {
		manual = false;
		requiresAuthentication = false;
		isSet_requiresAuthentication = false;
		server = null;
		isSet_server = false;
		port = 0;	
		isSet_port = false;
		username = null;
		isSet_username = false;
		password = null;
		isSet_password = false;
	}
	public boolean isManual() {
		return manual;
	}

	public void setManual(boolean manual) {
		this.manual = manual;
	}

	public boolean isRequiresAuthentication() {
		return requiresAuthentication;
	}

	/**
	 * The flag lets an explicit false be told apart from a value never assigned; without it
	 * toString would omit an explicit false.
	 */
	public void setRequiresAuthentication(boolean requiresAuthentication) {
		this.requiresAuthentication = requiresAuthentication;
		isSet_requiresAuthentication = true;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
		isSet_server = true;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
		isSet_port = true;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
		isSet_username = true;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
		isSet_password = true;
	}

	// Returns true if field requiresAuthentication is set (has been assigned a value) and false otherwise
	public boolean isSetRequiresAuthentication() {
		return isSet_requiresAuthentication;
	}

	// Returns true if field server is set (has been assigned a value) and false otherwise
	public boolean isSetServer() {
		return isSet_server;
	}

	// Returns true if field port is set (has been assigned a value) and false otherwise
	public boolean isSetPort() {
		return isSet_port;
	}

	// Returns true if field username is set (has been assigned a value) and false otherwise
	public boolean isSetUsername() {
		return isSet_username;
	}

	// Returns true if field password is set (has been assigned a value) and false otherwise
	public boolean isSetPassword() {
		return isSet_password;
	}

	@Override
	public String toString() {
		StringBuilder ret = new StringBuilder("ProxyConfiguration(");

		ret.append("manual:");
		ret.append(this.manual);
		// Only fields whose flag is raised are printed; manual is always printed.
		if (this.isSet_requiresAuthentication) {
			ret.append(", ");
			ret.append("requiresAuthentication:");
			ret.append(this.requiresAuthentication);
		}
		if (this.isSet_server) {
			ret.append(", ");
			ret.append("server:");
			if (null == this.server) {
				ret.append("null");
			} else {
				ret.append(this.server);
			}
		}
		if (this.isSet_port) {
			ret.append(", ");
			ret.append("port:");
			ret.append(this.port);
		}
		if (this.isSet_username) {
			ret.append(", ");
			ret.append("username:");
			if (null == this.username) {
				ret.append("null");
			} else {
				ret.append(this.username);
			}
		}
		// Even when masked, the output still shows whether a password was assigned and whether it
		// is null.
		if (this.isSet_password) {
			ret.append(", ");
			ret.append("password:");
			if (null == this.password) {
				ret.append("null");
			} else {
				// the password itself is masked so it never reaches logs
				ret.append("***");
			}
		}
		ret.append(")");
		return ret.toString();
	}
}
