package com.n4.framework.cdo.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.DueStatus;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IgnoreFor;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * <b>Custom Data Object</b> base class.<br>
 * <p>
 * Source PDO: IncomeTransaction
 * </p>
 */
public abstract class IncomeTransactionCDO_gen extends CustomDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20181025110847552L;

    /**
     * <p>
     * Name of property "dueAmount"
     * </p>
     */
    protected static final String PROPERTY_DUEAMOUNT = "dueAmount";
    /**
     * <p>
     * Name of property "dueDate"
     * </p>
     */
    protected static final String PROPERTY_DUEDATE = "dueDate";
    /**
     * <p>
     * Name of property "dueStatus"
     * </p>
     */
    protected static final String PROPERTY_DUESTATUS = "dueStatus";
    /**
     * <p>
     * Name of property "payments"
     * </p>
     */
    protected static final String PROPERTY_PAYMENTS = "payments";
    /**
     * <p>
     * Name of property "pdo"
     * </p>
     */
    protected static final String PROPERTY_PDO = "pdo";

    // Forwards changes to the edit set, except those coming from inside the PDO
    protected final transient ChangeListener m_pdoChangeFilter4EditSet = dataChange -> {
        // Only ChangeEvents that carry a selector reach the edit set; other events and null
        // selectors are dropped.
        if (dataChange instanceof ChangeEvent) {
            ChangeEvent changeEvent4Check = (ChangeEvent) dataChange;
            // Changes inside the PDO (e.g. "pdo.revision") and a ChangeApplyToEvent on "pdo"
            // itself are skipped; a selector such as "dueDate", or a plain change of "pdo", is
            // forwarded.
            if (changeEvent4Check.selector != null &&
                    !changeEvent4Check.selector.startsWith(PROPERTY_PDO + ".") &&
                    !(changeEvent4Check instanceof ChangeApplyToEvent &&
                            PROPERTY_PDO.equals(changeEvent4Check.selector))) {
                this.m_editSet.onChanged(dataChange);
            }
        }
    };

    @NFON_READ
    private Money m_dueAmount;
    @NFON_READ
    private Date m_dueDate;
    @NFON_READ
    private DueStatus m_dueStatus;
    @NFON_READ
    private final DataList<Payment> m_payments;
    @NFON_READ
    private IncomeTransaction m_pdo;
    @IgnoreFor(1)
    protected transient PersistingEditSet m_editSet;

    /**
     * Order matters: the edit set must exist before the mutable PDO is taken from it, and the PDO
     * must be set before fromPDO() reads it. The listeners are added last, so none of these
     * construction steps reaches the edit set.
     */
    protected IncomeTransactionCDO_gen() {
        _setupPropertyDefaults();
        m_payments = new DataList<>();
        m_editSet = new PersistingEditSet();
        IncomeTransaction pdo = m_editSet.getMutableObject(new IncomeTransaction());
        pdo.setDelegate(getDefaultDelegate());
        setPdo(pdo);
        // fromPDO() is abstract, so it runs in the subclass before that subclass's field
        // initializers.
        fromPDO();
        observe(true);
        addChangeListener(m_pdoChangeFilter4EditSet);
        addChangeListener(this);
    }

    /**
     * <p>
     * Non-public copy-CTOR
     * </p>
     *
     * @param source
     *            <p>
     *            The clone to create <i>this</i> from
     *            </p>
     * @param cloneMode
     *            <p>
     *            The clone mode used to create the CDO-clone
     *            </p>
     */
    protected IncomeTransactionCDO_gen(IncomeTransactionCDO_gen source, int cloneMode) {
        // This constructor creates no edit set and adds no listener.
        super(source, cloneMode);
        //Copy by value immutable objects
        m_dueAmount = source.m_dueAmount;
        m_dueDate = N4Object.cloneCopy(source.m_dueDate, cloneMode);
        m_dueStatus = N4Object.cloneCopy(source.m_dueStatus, cloneMode);
        m_payments = N4Object.cloneCopy(source.m_payments, cloneMode);
        m_pdo = N4Object.cloneCopy(source.m_pdo, cloneMode);
    }

    /**
     * <p>
     * use this for mapping modes with direct-edit.  Creates a transient object for the
     * passed in persistent PDO.
     * </p>
     * 
     * @param pdo
     *            the persistent PDO
     */
    protected IncomeTransactionCDO_gen(IncomeTransaction pdo) {
        // This needs the persistent PDO, not a mutable copy, because the edit set derives its own
        // mutable copy from it. A null pdo throws NullPointerException here.
        if(pdo.isMutableClonedObject()) {
            throw new IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
        }

        _setupPropertyDefaults();
        m_payments = new DataList<>();
        m_editSet = new PersistingEditSet();
        IncomeTransaction mutablePdo = m_editSet.getMutableObject(pdo);
        mutablePdo.setDelegate(getDefaultDelegate());
        // Both copies get the CDO's delegate, and the persistent PDO is linked to its mutable
        // copy. The CDO itself holds only the mutable one.
        pdo.setDelegate(getDefaultDelegate());
        pdo.setCDOMutablePdo(mutablePdo);
        setPdo(mutablePdo);
        fromPDO();
        observe(true);
        addChangeListener(m_pdoChangeFilter4EditSet);
        addChangeListener(this);
    }

    @SuppressWarnings("unchecked")
    public IncomeTransactionCDO_gen(Map<String, Object> source)
    {
        // The super call sees the full map; the keys below are then removed from it, so the
        // caller's map is changed. A value of the wrong type throws ClassCastException.
        super(source);
        // An empty map only sets defaults and an empty payments list; every other property stays
        // null.
        if (source.isEmpty()) {
            _setupPropertyDefaults();
            m_payments = new DataList<>();
        } else {

            //Property 'dueAmount'
            Object propValue_dueAmount = source.remove("dueAmount");
            // A key mapped to null counts as absent.
            if (propValue_dueAmount != null) {
                m_dueAmount = checkProperty("dueAmount", null, (Money)propValue_dueAmount);
            }

            //Property 'dueDate'
            Object propValue_dueDate = source.remove("dueDate");
            if (propValue_dueDate != null) {
                m_dueDate = checkProperty("dueDate", null, (Date)propValue_dueDate);
            }

            //Property 'dueStatus'
            Object propValue_dueStatus = source.remove("dueStatus");
            if (propValue_dueStatus != null) {
                m_dueStatus = checkProperty("dueStatus", null, (DueStatus)propValue_dueStatus);
            }

            //Property 'payments'
            Object propValue_payments = source.remove("payments");
            // Missing payments become an empty list.
            if (propValue_payments != null) {
                m_payments = checkProperty("payments", null, (DataList<Payment>)propValue_payments);
            } else {
                m_payments = new DataList<>();
            }

            //Property 'pdo'
            Object propValue_pdo = source.remove("pdo");
            if (propValue_pdo != null) {
                m_pdo = checkProperty("pdo", null, (IncomeTransaction)propValue_pdo);
            }
        }

        // Unlike the other constructors, this one does not call fromPDO(); the properties come
        // from the map.
        m_editSet = new PersistingEditSet();
        IncomeTransaction pdo = getPdo();
        if (pdo == null) {
            pdo = new IncomeTransaction();
        }
        IncomeTransaction mutablePdo = m_editSet.getMutableObject(pdo);
        mutablePdo.setDelegate(getDefaultDelegate());
        pdo.setDelegate(getDefaultDelegate());
        pdo.setCDOMutablePdo(mutablePdo);
        setPdo(mutablePdo);
        observe(true);
        addChangeListener(m_pdoChangeFilter4EditSet);
        addChangeListener(this);
    }

    /**
     * After the transient PDO is saved, the saved PDO takes over the link to the same mutable copy
     * and the delegate, as the persistent PDO does in the direct-edit constructor.
     */
    protected void transientMutablePersisted(IncomeTransaction mutablePdo, IncomeTransaction savedPdo) {
        m_editSet.transientMutablePersisted(mutablePdo, savedPdo);
        savedPdo.setCDOMutablePdo(mutablePdo);
        savedPdo.setDelegate(getDefaultDelegate());
    }

    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check is against IncomeTransactionCDO, so another subclass of this base equals only
        // itself.
        if (obj != null && obj instanceof IncomeTransactionCDO) {
            return attributesEquals((IncomeTransactionCDO) obj, true);
        }
        return false;
    }

    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && obj instanceof IncomeTransactionCDO) {
            return attributesEquals((IncomeTransactionCDO) obj, false);
        }
        return false;
    }

    /**
     * The edit set and the listeners are not part of equality.
     */
    protected boolean attributesEquals(IncomeTransactionCDO_gen that, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_dueAmount, that.m_dueAmount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_dueDate, that.m_dueDate, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_dueStatus, that.m_dueStatus, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_payments, that.m_payments, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_pdo, that.m_pdo, strict)) {
            return false;
        }
        return super.attributesEquals(that, strict);
    }

    /**
     * <p>
     * Get immutable version of this PDO
     * </p>
     * 
     * @return immutable version
     */
    public IncomeTransaction getImmutablePdo() {
        return m_editSet.getImmutableObject(getPdo());
    }

    /**
     * <p>
     * Applies notification to both the mutable (working CDO) PDO and the immutable (snapshot) version of the PDO
     * </p>
     * 
     * @param changes
     *            the Data List of Changes
     * @param revision
     *            the current revision
     * @param minorRevision
     *            the current minor revision
     */
    public void applyNotificationChanges(DataList<Change> changes, long revision, long minorRevision) {
        IncomeTransaction pdo = getPdo();
        IncomeTransaction immutablePdo = m_editSet.getImmutableObject(pdo);

        // This goes through executeWithoutChanges so that applying notifications to the snapshot
        // and the working copy is not recorded as an edit.
        m_editSet.executeWithoutChanges(ignore -> {
            Change.applyToObjects(changes, immutablePdo, pdo);
            // Both copies end with the same revision pair; for example, revision 12 and
            // minorRevision 3 on each. They are set without change events, so the filter never
            // sees them.
            pdo.setPropertyValueWithoutChangeEvent("revision", revision);
            pdo.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);
            immutablePdo.setPropertyValueWithoutChangeEvent("revision", revision);
            immutablePdo.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);
        });
    }

    /**
     * <p>
     * Sets the "dueAmount" property with the name {@link #PROPERTY_DUEAMOUNT}.
     * </p>
     * 
     * @param dueAmount
     *            <p>
     *            new value to set
     *            </p>
     */
    public void setDueAmount(Money dueAmount) {

        checkAndSetChangedValue(PROPERTY_DUEAMOUNT, this.m_dueAmount, dueAmount,
                (Money dueAmount_prop) -> this.m_dueAmount = dueAmount_prop);
    }

    /**
     * <p>
     * Gets the "dueAmount" property value with the name {@link #PROPERTY_DUEAMOUNT}.
     * </p>
     * 
     * @return current value
     */
    public Money getDueAmount() {

        return this.m_dueAmount;
    }

    /**
     * <p>
     * Sets the "dueDate" property with the name {@link #PROPERTY_DUEDATE}.
     * </p>
     * 
     * @param dueDate
     *            <p>
     *            new value to set
     *            </p>
     */
    public void setDueDate(Date dueDate) {

        checkAndSetChangedValue(PROPERTY_DUEDATE, this.m_dueDate, dueDate,
                (Date dueDate_prop) -> this.m_dueDate = dueDate_prop);
    }

    /**
     * <p>
     * Gets the "dueDate" property value with the name {@link #PROPERTY_DUEDATE}.
     * </p>
     * 
     * @return current value
     */
    public Date getDueDate() {

        return this.m_dueDate;
    }

    /**
     * <p>
     * Sets the "dueStatus" property with the name {@link #PROPERTY_DUESTATUS}.
     * </p>
     * 
     * @param dueStatus
     *            <p>
     *            new value to set
     *            </p>
     */
    public void setDueStatus(DueStatus dueStatus) {

        checkAndSetChangedValue(PROPERTY_DUESTATUS, this.m_dueStatus, dueStatus,
                (DueStatus dueStatus_prop) -> this.m_dueStatus = dueStatus_prop);
    }

    /**
     * <p>
     * Gets the "dueStatus" property value with the name {@link #PROPERTY_DUESTATUS}.
     * </p>
     * 
     * @return current value
     */
    public DueStatus getDueStatus() {

        return this.m_dueStatus;
    }

    /**
     * <p>
     * Gets the "payments" property value with the name {@link #PROPERTY_PAYMENTS}.
     * </p>
     * 
     * @return current value
     */
    public DataList<Payment> getPayments() {

        // There is no setter: the list is final and is changed in place.
        return this.m_payments;
    }

    /**
     * <p>
     * Sets the "pdo" property with the name {@link #PROPERTY_PDO}.
     * </p>
     * 
     * @param pdo
     *            <p>
     *            new value to set
     *            </p>
     */
    public void setPdo(IncomeTransaction pdo) {

        checkAndSetChangedValue(PROPERTY_PDO, this.m_pdo, pdo, (IncomeTransaction pdo_prop) -> this.m_pdo = pdo_prop);
    }

    /**
     * <p>
     * Gets the "pdo" property value with the name {@link #PROPERTY_PDO}.
     * </p>
     * 
     * @return current value
     */
    public IncomeTransaction getPdo() {

        return this.m_pdo;
    }

    @Override
    protected void observingChanged(boolean newValue) {
        // dueAmount is not observed, in line with the clone constructor sharing Money by
        // reference.
        checkForObserving(newValue, PROPERTY_DUEDATE, this.m_dueDate);
        checkForObserving(newValue, PROPERTY_DUESTATUS, this.m_dueStatus);
        checkForObserving(newValue, PROPERTY_PAYMENTS, this.m_payments);
        checkForObserving(newValue, PROPERTY_PDO, this.m_pdo);
        super.observingChanged(newValue);
    }

    protected Promise<IncomeTransactionCDO, CDOCommandError> cmdPersistImpl()
    {
        return Promise.failure(new CDOCommandError("not implemented yet"));
    }

    public Promise<IncomeTransactionCDO, CDOCommandError> cmdPersist()
    {
        return cmdPersistImpl();
    }

    /**
     * Null properties are omitted, but payments is always written, even when empty. The base
     * class's properties are written last.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI n) throws IOException {

        //Serialize property "dueAmount"
        {
            Money dueAmount = this.m_dueAmount;
            if (dueAmount != null) {
                n.serializeValue("dueAmount", dueAmount);
            }
        }

        //Serialize property "dueDate"
        {
            Date dueDate = this.m_dueDate;
            if (dueDate != null) {
                n.serializeValue("dueDate", dueDate);
            }
        }

        //Serialize property "dueStatus"
        {
            DueStatus dueStatus = this.m_dueStatus;
            if (dueStatus != null) {
                n.serializeValue("dueStatus", dueStatus);
            }
        }

        //Serialize property "payments"
        n.serializeValue("payments", this.m_payments);

        //Serialize property "pdo"
        {
            IncomeTransaction pdo = this.m_pdo;
            if (pdo != null) {
                n.serializeValue("pdo", pdo);
            }
        }
        super.serializeToNFON(n);
    }

    // No property has a default value
    private final void _setupPropertyDefaults() {
    }

    /**
     * <p>
     * Fills the CDO properties from the PDO
     * </p>
     */
    protected abstract void fromPDO();
}
