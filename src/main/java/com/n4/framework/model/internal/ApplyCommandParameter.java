/*
 * Holds one parameter of an apply-command rule: an int type built from the bit constants below, a
 * selector string, and either a fixed givenValue or a dynamicValue string. It also carries an
 * optional default value, payload property name, default tokens and two compare selectors. The
 * constructors and the two withDynamicValue factories set selector and type once. The other fields
 * stay public and mutable, and both setters return this so they can be chained after construction.
 */
package com.n4.framework.model.internal;

public class ApplyCommandParameter {

	/**
	 * 0xFFF00 covers bits 0x00100 through 0x80000, that is SET up to NOT_IN. CHANGED, FORCED,
	 * CHANGESET and REQUIRED lie below it, so type & ANTICIPATION_FILTER drops them; e.g. SET |
	 * REQUIRED (0x00180) masks to 0x00100.
	 */
	public static final int ANTICIPATION_FILTER     = 0xFFF00;
	public static final int CHANGED                 = 0x00001;
	public static final int FORCED                  = 0x00002;
	public static final int CHANGESET               = 0x00004;
	public static final int REQUIRED                = 0x00080;
	public static final int SET                     = 0x00100;
	public static final int SET_REF                 = 0x00200;
	public static final int INCREMENT               = 0x00400;
	public static final int DECREMENT               = 0x00800;
	public static final int ADD                     = 0x01000;
	public static final int ADD_REF                 = 0x02000;
	public static final int REMOVE                  = 0x04000;
	public static final int REMOVE_REF              = 0x08000;
	public static final int MARK_DEFAULT            = 0x10000;
	public static final int CLEAR_DEFAULT           = 0x20000;
	public static final int IN                      = 0x40000;
	public static final int NOT_IN                  = 0x80000;

	public final String   selector;
	public final   int    type;
	public         Object givenValue;
	public         Long defaultValue;
	public         String payloadPropertyName;
	public         String[] defaultTokens;

	public String dynamicValue;

	public String objectCompareSelector;
	public String paramCompareSelector;

	public ApplyCommandParameter(int type, String selector, Object givenValue) {
		this.selector   = selector;
		this.type       = type;
		this.givenValue = givenValue;
	}

	public ApplyCommandParameter(int type, String selector, Object givenValue, Long defaultValue) {
		this.selector   = selector;
		this.type       = type;
		this.givenValue = givenValue;
		this.defaultValue = defaultValue;
	}

	/**
	 * givenValue stays null; both withDynamicValue factories build on this constructor.
	 */
	public ApplyCommandParameter(int type, String selector) {
		this.selector   = selector;
		this.type       = type;
		this.givenValue = null;
	}

	public final ApplyCommandParameter setPayloadProperyName(String payloadName) {
		this.payloadPropertyName = payloadName;
		return this;
	}

	public final ApplyCommandParameter setDefaultTokens(String[] defaultTokens) {
		this.defaultTokens = defaultTokens;
		return this;
	}

	/**
	 * The result has no givenValue and its defaultValue is null; dynamicValue carries the string
	 * instead.
	 */
	public static final ApplyCommandParameter withDynamicValue(int type, String selector, String dynamicValue) {
		ApplyCommandParameter acp = new ApplyCommandParameter(type, selector);
		acp.dynamicValue = dynamicValue;
		return acp;
	}
	
	public static final ApplyCommandParameter withDynamicValue(int type, String selector, String dynamicValue, Long defaultValue) {
		ApplyCommandParameter acp = new ApplyCommandParameter(type, selector);
		acp.dynamicValue = dynamicValue;
		acp.defaultValue = defaultValue;
		return acp;
	}
}
