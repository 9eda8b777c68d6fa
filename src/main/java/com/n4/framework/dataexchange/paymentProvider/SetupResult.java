/*
 * Carries the result of one step of the online-account setup dialog, as returned by
 * Setup.initSetupOnlineAccount and Setup.continueSetupOnlineAccounts: an optional access token, a
 * list of payment account details, a string-keyed map of account references, the next login form
 * and a sandbox flag. Instances are built empty, from a map of property values, or as a clone. The
 * list and map are final and never replaced, while the three scalar-style fields may stay null.
 * Setters go through the base class's immutability check and change tracking, and equality checks
 * each field before deferring to the base class.
 */
package com.n4.framework.dataexchange.paymentProvider;

import com.n4.framework.NFON_READ;
import com.n4.framework.dataexchange.common.LoginForm;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.PaymentAccountInfo;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SetupResult extends SimpleDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20170622175522642L;

    /**
     * These property names are the keys read by the map constructor, passed to change tracking and
     * written as NFON field names, so renaming one changes the data format.
     */
    protected static final String PROPERTY_ACCESSTOKEN = "accessToken";
    @NFON_READ
    private String m_accessToken;

    /**
     * The list is final and has no setter, so callers change it in place through
     * getAccountDetails.
     */
    protected static final String PROPERTY_ACCOUNTDETAILS = "accountDetails";
    @NFON_READ
    private final ContentDataList<PaymentAccountInfo> m_accountDetails;

    protected static final String PROPERTY_ACCOUNTS = "accounts";
    @NFON_READ
    private final DataMap<String, PDORef<? extends MoneyAccount>> m_accounts;

    protected static final String PROPERTY_QUERY = "query";
    @NFON_READ
    private LoginForm m_query;

    protected static final String PROPERTY_SANDBOX = "sandbox";
    @NFON_READ
    private Boolean m_sandbox;

    /**
     * The list is given this object as its owner.
     */
    public SetupResult() {
        super();
        _setupPropertyDefaults();
        m_accountDetails = new ContentDataList<PaymentAccountInfo>(this);
        m_accounts = new DataMap<String, PDORef<? extends MoneyAccount>>();
    }

    /**
     * The token and sandbox flag are copied by reference; the list, map and query are copied with
     * cloneCopy at the requested depth.
     */
    protected SetupResult(SetupResult object, int cloneDepth) {
        super(object, cloneDepth);
        m_accessToken = object.m_accessToken;
        m_accountDetails = checkProperty(PROPERTY_ACCOUNTDETAILS, null, N4Object.cloneCopy(object.m_accountDetails,
            cloneDepth));
        m_accounts = checkProperty(PROPERTY_ACCOUNTS, null, N4Object.cloneCopy(object.m_accounts,
            cloneDepth));
        m_query = checkProperty(PROPERTY_QUERY, null, N4Object.cloneCopy(object.m_query, cloneDepth));
        m_sandbox = object.m_sandbox;
    }

    @Override
    protected N4Object _createClone(final int cloneDepth) {
        return new SetupResult(this, cloneDepth);
    }

    /**
     * Each known key is removed from the caller's map as it is read, so the passed map is changed.
     * An empty map takes the same path as the no-argument constructor. A missing key leaves a
     * scalar null or gives a fresh empty collection; for example {"sandbox": true} yields sandbox
     * true, a null token and query, an empty list and an empty map. A value of the wrong type
     * fails its cast with a ClassCastException.
     */
    public SetupResult(final Map<String, Object> fromValue) {
        super(fromValue);
        if (fromValue.isEmpty()) {
            _setupPropertyDefaults();
            m_accountDetails = new ContentDataList<PaymentAccountInfo>(this);
            m_accounts = new DataMap<String, PDORef<? extends MoneyAccount>>();
        } else {
            Object t;
            t = fromValue.remove(PROPERTY_ACCESSTOKEN);
            if (t != null) {
                m_accessToken = checkProperty(PROPERTY_ACCESSTOKEN, null, (String) t);
            }
            t = fromValue.remove(PROPERTY_ACCOUNTDETAILS);
            m_accountDetails = (t != null) ? (ContentDataList<PaymentAccountInfo>) checkProperty(PROPERTY_ACCOUNTDETAILS, null, (DataList) t)
                : new ContentDataList<PaymentAccountInfo>(this);
            t = fromValue.remove(PROPERTY_ACCOUNTS);
            m_accounts = (t != null)
                ? (DataMap<String, PDORef<? extends MoneyAccount>>) checkProperty(PROPERTY_ACCOUNTS, null, (DataMap) t)
                : new DataMap<String, PDORef<? extends MoneyAccount>>();
            t = fromValue.remove(PROPERTY_QUERY);
            if (t != null) {
                m_query = checkProperty(PROPERTY_QUERY, null, (LoginForm) t);
            }
            t = fromValue.remove(PROPERTY_SANDBOX);
            if (t != null) {
                m_sandbox = checkProperty(PROPERTY_SANDBOX, null, (Boolean) t);
            }
        }
    }

    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof SetupResult)) {
            return false;
        }
        return attributesEquals((SetupResult) obj, true);
    }

    /**
     * Differs from strictEquals only in passing false as the strictness flag to attributesEquals.
     */
    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof SetupResult)) {
            return false;
        }
        return attributesEquals((SetupResult) obj, false);
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; the
     * base-class attributes are compared only after every field here matches.
     */
    protected boolean attributesEquals(SetupResult otherDataObject, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_accessToken, otherDataObject.m_accessToken, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_accountDetails, otherDataObject.m_accountDetails, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_accounts, otherDataObject.m_accounts, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_query, otherDataObject.m_query, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_sandbox, otherDataObject.m_sandbox, strict)) {
            return false;
        }

        return super.attributesEquals(otherDataObject, strict);
    }

    /**
     * checkImmutable runs before any write. The assignment is passed as a lambda, so the field is
     * written from inside checkAndSetChangedValue rather than here.
     */
    public void setAccessToken(String param) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ACCESSTOKEN, m_accessToken, param, p -> { m_accessToken = p; });
    }

    public String getAccessToken() {
        return m_accessToken;
    }

    /**
     * Returns the owned live list, not a copy.
     */
    public DataList<PaymentAccountInfo> getAccountDetails() {
        return m_accountDetails;
    }

    public DataMap<String, PDORef<? extends MoneyAccount>> getAccounts() {
        return m_accounts;
    }

    public void setQuery(LoginForm param) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_QUERY, m_query, param, p -> { m_query = p; });
    }

    public LoginForm getQuery() {
        return m_query;
    }

    public void setSandbox(Boolean param) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SANDBOX, m_sandbox, param, p -> { m_sandbox = p; });
    }

    public Boolean getSandbox() {
        return m_sandbox;
    }

    /**
     * Only the list, map and query are registered for observing; the token and sandbox flag are
     * not.
     */
    @Override
    protected void observingChanged(final boolean observingMode) {
        checkForObserving(observingMode, PROPERTY_ACCOUNTDETAILS, m_accountDetails);
        checkForObserving(observingMode, PROPERTY_ACCOUNTS, m_accounts);
        checkForObserving(observingMode, PROPERTY_QUERY, m_query);
        super.observingChanged(observingMode);
    }

    /**
     * Null scalar fields are left out of the output, while the list and map are always written,
     * even when empty.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
        if (m_accessToken != null) {
            serializer.serializeValue(PROPERTY_ACCESSTOKEN, m_accessToken);
        }
        serializer.serializeValue(PROPERTY_ACCOUNTDETAILS, m_accountDetails);
        serializer.serializeValue(PROPERTY_ACCOUNTS, m_accounts);
        if (m_query != null) {
            serializer.serializeValue(PROPERTY_QUERY, m_query);
        }
        if (m_sandbox != null) {
            serializer.serializeValue(PROPERTY_SANDBOX, m_sandbox);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any field.
        serializer.serializeValue("@type", "n4.dataexchange.paymentProvider.SetupResult");
        serializeToNFON(serializer);
    }

    /**
     * Empty hook, called before the collections are created in both constructors that start from
     * no values.
     */
    private final void _setupPropertyDefaults() {
    }
}
