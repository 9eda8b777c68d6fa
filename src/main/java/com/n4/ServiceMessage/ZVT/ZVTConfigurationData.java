/*
 * Holds the settings used to configure a payment terminal connection, pairing each value with an
 * isSet_ flag that records whether a setter has assigned it. Each setter stores its value and
 * raises the matching flag, and clear lowers every flag and restores Java defaults. This lets a
 * consumer tell an explicit false, 0 or null from a field nobody touched, through the isSet
 * accessors. toString prints only flagged fields, so its output shows exactly which settings were
 * supplied.
 */
package com.n4.ServiceMessage.ZVT;

import java.io.Serializable;

public class ZVTConfigurationData implements Serializable {
	private ZVTTerminalModel model;
	private ZVTPaymentProvider provider;
	private boolean printingOnPOS;
	private String password;
	private int currency;
	private byte columnsPerPrintedLine;

	/**
	 * A flag goes true only through its setter and back to false only through clear; passing null
	 * or 0 to a setter still counts as set.
	 */
	private boolean isSet_model;
	private boolean isSet_provider;
	private boolean isSet_printingOnPOS;
	private boolean isSet_password;
	private boolean isSet_currency;
	private boolean isSet_columnsPerPrintedLine;

	/**
	 * Values return to their Java defaults and all six flags drop, leaving the object equal in
	 * state to a newly constructed one.
	 */
	public void clear() {
		model = null;
		isSet_model = false;
		provider = null;
		isSet_provider = false;
		printingOnPOS = false;
		isSet_printingOnPOS = false;
		password = null;
		isSet_password = false;
		currency = 0;
		isSet_currency = false;
		columnsPerPrintedLine = 0;
		isSet_columnsPerPrintedLine = false;
	}

	public ZVTTerminalModel getModel() {
		return model;
	}

	public void setModel(ZVTTerminalModel value) {
		model = value;
		isSet_model = true;
	}

	public ZVTPaymentProvider getProvider() {
		return provider;
	}

	public void setProvider(ZVTPaymentProvider value) {
		provider = value;
		isSet_provider = true;
	}

	public boolean isPrintingOnPOS() {
		return printingOnPOS;
	}

	public void setPrintingOnPOS(boolean value) {
		printingOnPOS = value;
		isSet_printingOnPOS = true;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String value) {
		password = value;
		isSet_password = true;
	}

	public int getCurrency() {
		return currency;
	}

	public void setCurrency(int value) {
		currency = value;
		isSet_currency = true;
	}

	public byte getColumnsPerPrintedLine() {
		return columnsPerPrintedLine;
	}

	public void setColumnsPerPrintedLine(byte value) {
		columnsPerPrintedLine = value;
		isSet_columnsPerPrintedLine = true;
	}

	/**
	 * The isSet accessors are how a consumer tells an unset field from one explicitly set to its
	 * default, which the plain getters cannot show.
	 */
	public boolean isSetModel() {
		return this.isSet_model;
	}

	public boolean isSetProvider() {
		return this.isSet_provider;
	}

	public boolean isSetPrintingOnPOS() {
		return this.isSet_printingOnPOS;
	}

	public boolean isSetPassword() {
		return this.isSet_password;
	}

	public boolean isSetCurrency() {
		return this.isSet_currency;
	}

	public boolean isSetColumnsPerPrintedLine() {
		return this.isSet_columnsPerPrintedLine;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ZVTConfigurationData(");
		// first decides whether a ", " separator is needed; with only currency 5 and columns 40
		// set the result is "ZVTConfigurationData(currency:5, columnsPerPrintedLine:40)", and with
		// nothing set it is "ZVTConfigurationData()".
		boolean first = true;

		if (isSet_model) {
			sb.append("model:");
			if (model == null) {
				sb.append("null");
			} else {
				sb.append(model);
			}
			first = false;
		}

		if (isSet_provider) {
			if (!first)
				sb.append(", ");
			sb.append("provider:");
			if (provider == null) {
				sb.append("null");
			} else {
				sb.append(provider);
			}
			first = false;
		}

		if (isSet_printingOnPOS) {
			if (!first)
				sb.append(", ");
			sb.append("printingOnPOS:");
			sb.append(printingOnPOS);
			first = false;
		}

		if (isSet_password) {
			if (!first)
				sb.append(", ");
			sb.append("password:");
			if (password == null) {
				sb.append("null");
			} else {
				sb.append(password);
			}
			first = false;
		}

		if (isSet_currency) {
			if (!first)
				sb.append(", ");
			sb.append("currency:");
			sb.append(currency);
			first = false;
		}

		if (isSet_columnsPerPrintedLine) {
			if (!first)
				sb.append(", ");
			sb.append("columnsPerPrintedLine:");
			// first is not updated here because no field is printed after this one.
			sb.append(columnsPerPrintedLine);
		}

		sb.append(")");
		return sb.toString();
	}
}
