/*
 * Holds one voucher record as a persistable object: balances as Money and Quantity, unit price and
 * gross flag, issue, expiry and last-use dates, a status, references to a resource, voucher
 * resource, tax and income item, plus four collections (categories, charging history, references
 * and tags). Instances come from the public constructors, from a property map whose known keys are
 * removed one by one, or from the clone constructor. The PROPERTY_ string keys tie together the
 * map constructor, the setters' calls to checkAndSetChangedValue, checkForObserving and NFON
 * output, so these must stay in step. The class also builds an activation-state command, display
 * forms through named JSON transforms, and organization-scoped URIs used for loading by ID.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Meets HasReferences and HasTags through getReferences and getTags, and SupportsNFON through
 * toNFON and serializeToNFON. Adding a field means touching the copy constructor, the map
 * constructor, attributesEquals and serializeToNFON, and observingChanged too if the copy
 * constructor passes the field through cloneCopy.
 */
public class SalesVoucher extends PersistableDataObject implements HasReferences, HasTags, SupportsNFON {

    /**
     * Fixed value for Java serialization; changing it makes ObjectInputStream reject previously
     * serialized instances with InvalidClassException.
     */
    private static final long serialVersionUID = 20200512181328961L;

    /**
     * Each PROPERTY_ string is the key read by the map constructor, the name passed to
     * checkProperty and checkAndSetChangedValue, and the key written by serializeToNFON. Renaming
     * one changes the key in all of those places at once, so data stored under the old key would
     * no longer be read back into the field.
     */
    protected static final String PROPERTY_CATEGORIES = "categories";

    protected static final String PROPERTY_CHARGINGHISTORY = "chargingHistory";

    protected static final String PROPERTY_EXPIRATIONDATE = "expirationDate";

    protected static final String PROPERTY_EXTERNALVOUCHERID = "externalVoucherID";

    protected static final String PROPERTY_INCOMEITEM = "incomeItem";

    protected static final String PROPERTY_INITIALQUANTITY = "initialQuantity";

    protected static final String PROPERTY_INITIALVALUE = "initialValue";

    protected static final String PROPERTY_ISSUEDATE = "issueDate";

    protected static final String PROPERTY_LASTUSED = "lastUsed";

    protected static final String PROPERTY_NAME = "name";

    protected static final String PROPERTY_PASSID = "passID";

    protected static final String PROPERTY_PRICEISGROSS = "priceIsGross";

    protected static final String PROPERTY_PRICEPERUNIT = "pricePerUnit";

    protected static final String PROPERTY_QUANTITYBALANCE = "quantityBalance";

    protected static final String PROPERTY_RECIPIENTMESSAGE = "recipientMessage";

    protected static final String PROPERTY_REFERENCES = "references";

    protected static final String PROPERTY_RESOURCE = "resource";

    protected static final String PROPERTY_STATUS = "status";

    protected static final String PROPERTY_TAGS = "tags";

    protected static final String PROPERTY_TAX = "tax";

    protected static final String PROPERTY_TOTALCHARGEDBALANCE = "totalChargedBalance";

    protected static final String PROPERTY_TYPE = "type";

    protected static final String PROPERTY_UNIT = "unit";

    protected static final String PROPERTY_VALUEBALANCE = "valueBalance";

    protected static final String PROPERTY_VOUCHERID = "voucherID";

    /**
     * Distinct from PROPERTY_RESOURCE: the two keys feed two separate reference fields of
     * different types.
     */
    protected static final String PROPERTY_VOUCHERRESOURCE = "voucherResource";

    /**
     * Final, so the list object itself is never replaced; callers change its contents through
     * getCategories. Each constructor except the clone constructor assigns a new empty list when
     * no value is supplied.
     */
    @NFON_READ
    private final DataList<PDORef<? extends AbstractCategory>> m_categories;

    /**
     * Built with this voucher passed to ContentDataSet, unlike the plain DataList fields;
     * getChargingHistory hands it out typed only as a DataSet.
     */
    @NFON_READ
    private final ContentDataSet<SalesVoucherCharging> m_chargingHistory;

    @NFON_READ
    private DateTime m_expirationDate;

    @NFON_READ
    private String m_externalVoucherID;

    @NFON_READ
    private IDORef<IncomeTransaction, IncomeItem> m_incomeItem;

    @NFON_READ
    private Quantity<?> m_initialQuantity;

    @NFON_READ
    private Money m_initialValue;

    @NFON_READ
    private DateTime m_issueDate;

    @NFON_READ
    private DateTime m_lastUsed;

    @NFON_READ
    private String m_name;

    @NFON_READ
    private String m_passID;

    /**
     * Boxed so that null can mean unset; serializeToNFON skips it when null, and a caller unboxing
     * getPriceIsGross() to boolean gets a NullPointerException in that case.
     */
    @NFON_READ
    private Boolean m_priceIsGross;

    @NFON_READ
    private Money m_pricePerUnit;

    @NFON_READ
    private Quantity<?> m_quantityBalance;

    @NFON_READ
    private String m_recipientMessage;

    @NFON_READ
    private PDORef<? extends Resource> m_resource;

    /**
     * One of the eight fields that the copy constructor passes through cloneCopy and that
     * observingChanged hands to checkForObserving; replacing it goes through setStatus.
     */
    @NFON_READ
    private Status<SalesVoucherStatusType> m_status;

    @NFON_READ
    private PDORef<Tax> m_tax;

    @NFON_READ
    private Money m_totalChargedBalance;

    @NFON_READ
    private SalesVoucherType m_type;

    @NFON_READ
    private Quantity<?> m_unit;

    @NFON_READ
    private Money m_valueBalance;

    @NFON_READ
    private String m_voucherID;

    @NFON_READ
    private PDORef<QuantityBasedResource> m_voucherResource;

    /**
     * Final and built with this voucher passed to ContentDataList; getReferences exposes it typed
     * as a DataList.
     */
    @NFON_READ
    private final ContentDataList<Reference> m_references;

    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_tags;

    /**
     * Runs the (empty) default setup and then creates all four collections empty; every scalar
     * field stays null until a setter is called.
     */
    public SalesVoucher() {
        super();
        _setupPropertyDefaults();
        m_categories = new DataList<PDORef<? extends AbstractCategory>>();
        m_chargingHistory = new ContentDataSet<SalesVoucherCharging>(this);
        m_references = new ContentDataList<Reference>(this);
        m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
    }

    /**
     * Each argument is applied only when non-null, so passing null for any of them leaves that
     * field null. Each value goes through checkProperty with the current field value, which is
     * still null at this point, as the old value.
     */
    public SalesVoucher(String name, SalesVoucherType type, String voucherID) {
        super();
        _setupPropertyDefaults();
        m_categories = new DataList<PDORef<? extends AbstractCategory>>();
        m_chargingHistory = new ContentDataSet<SalesVoucherCharging>(this);
        m_references = new ContentDataList<Reference>(this);
        m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
        if (name != null) {
            this.m_name = checkProperty(PROPERTY_NAME, this.m_name, name);
        }
        if (type != null) {
            this.m_type = checkProperty(PROPERTY_TYPE, this.m_type, type);
        }
        if (voucherID != null) {
            this.m_voucherID = checkProperty(PROPERTY_VOUCHERID, this.m_voucherID, voucherID);
        }
    }

    /**
     * Copy constructor behind _createClone. Eight fields (the four collections, the three dates
     * and the status) go through N4Object.cloneCopy with the same _cloneMode and then
     * checkProperty with a null old value; the other eighteen are assigned directly, so clone and
     * source hold the same instances for those.
     */
    protected SalesVoucher(SalesVoucher src, int _cloneMode) {
        super(src, _cloneMode);
        // The cast restores the generic type lost by cloneCopy; it is unchecked, so a wrong
        // element type would only surface when elements are read.
        this.m_categories = checkProperty(PROPERTY_CATEGORIES, null, (DataList<PDORef<? extends
                AbstractCategory>>)N4Object.cloneCopy(src.m_categories, _cloneMode));
        this.m_chargingHistory = checkProperty(PROPERTY_CHARGINGHISTORY, null, 
                N4Object.cloneCopy(src.m_chargingHistory, _cloneMode));
        this.m_expirationDate = checkProperty(PROPERTY_EXPIRATIONDATE, null, (DateTime)N4Object.cloneCopy(src
                .m_expirationDate, _cloneMode));
        // From here the Strings, Money and Quantity values, references, enum type and Boolean are
        // shared with the source rather than passed to cloneCopy.
        this.m_externalVoucherID = src.m_externalVoucherID;
        this.m_incomeItem = src.m_incomeItem;
        this.m_initialQuantity = src.m_initialQuantity;
        this.m_initialValue = src.m_initialValue;
        this.m_issueDate = checkProperty(PROPERTY_ISSUEDATE, null, N4Object.cloneCopy(src.m_issueDate,
                _cloneMode));
        this.m_lastUsed = checkProperty(PROPERTY_LASTUSED, null, N4Object.cloneCopy(src.m_lastUsed,
                _cloneMode));
        this.m_name = src.m_name;
        this.m_passID = src.m_passID;
        this.m_priceIsGross = src.m_priceIsGross;
        this.m_pricePerUnit = src.m_pricePerUnit;
        this.m_quantityBalance = src.m_quantityBalance;
        this.m_recipientMessage = src.m_recipientMessage;
        this.m_resource = src.m_resource;
        this.m_status = checkProperty(PROPERTY_STATUS, null, N4Object.cloneCopy(src
                .m_status, _cloneMode));
        this.m_tax = src.m_tax;
        this.m_totalChargedBalance = src.m_totalChargedBalance;
        this.m_type = src.m_type;
        this.m_unit = src.m_unit;
        this.m_valueBalance = src.m_valueBalance;
        this.m_voucherID = src.m_voucherID;
        this.m_voucherResource = src.m_voucherResource;
        this.m_references = checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy
                (src.m_references, _cloneMode));
        this.m_tags = checkProperty(PROPERTY_TAGS, null, N4Object.cloneCopy(src.m_tags, _cloneMode));
    }

    /**
     * Delegates to the copy constructor, so the clone mode decides how the eight cloneCopy fields
     * are copied while the rest are shared.
     */
    @Override
    protected N4Object _createClone(int _cloneMode) {
        return new SalesVoucher(this, _cloneMode);
    }

    /**
     * Builds an instance from a property map. An empty map takes the same path as the no-argument
     * constructor. Otherwise each known key is taken out with remove, so the map is consumed: for
     * a map holding name, passID and an unknown key extra, name and passID are assigned, every
     * other scalar stays null, the collections are created empty, and the map ends holding extra
     * plus whatever super(_data) left in it.
     */
    @SuppressWarnings({"unchecked"})
    public SalesVoucher(Map<String, Object> _data) {
        super(_data);
        // Same defaults as the no-argument constructor: four empty collections and null scalars.
        if (_data.isEmpty()) {
            _setupPropertyDefaults();
            m_categories = new DataList<>();
            m_chargingHistory = new ContentDataSet<>(this);
            m_references = new ContentDataList<Reference>(this);
            m_tags = new DataList<>();
        } else {
            // remove both reads and deletes the key, so a second constructor run on the same map
            // would find nothing for it.
            Object _objcategories = _data.remove(PROPERTY_CATEGORIES);
            m_categories = _objcategories != null? checkProperty(PROPERTY_CATEGORIES, null, (DataList<PDORef<? extends
                    AbstractCategory>>)_objcategories) : new DataList<PDORef<? extends AbstractCategory>>();
            Object _objchargingHistory = _data.remove(PROPERTY_CHARGINGHISTORY);
            // The value returned by checkProperty is cast to ContentDataSet; if the map held a
            // DataSet of another class, this throws ClassCastException. An absent key gives a new
            // empty ContentDataSet built with this voucher.
            m_chargingHistory = _objchargingHistory != null? (ContentDataSet<SalesVoucherCharging>)checkProperty(PROPERTY_CHARGINGHISTORY, null,
                    (DataSet<SalesVoucherCharging>)_objchargingHistory) : new ContentDataSet<SalesVoucherCharging>(this);
            Object _objexpirationDate = _data.remove(PROPERTY_EXPIRATIONDATE);
            if (_objexpirationDate != null) {
                // A map value of the wrong class fails here with ClassCastException; the same
                // holds for each String, Money, DateTime, Boolean and SalesVoucherType cast below,
                // while the generic casts are unchecked and do not fail at this point.
                this.m_expirationDate = checkProperty(PROPERTY_EXPIRATIONDATE, null, (DateTime)_objexpirationDate);
            }
            Object _objexternalVoucherID = _data.remove(PROPERTY_EXTERNALVOUCHERID);
            if (_objexternalVoucherID != null) {
                this.m_externalVoucherID = checkProperty(PROPERTY_EXTERNALVOUCHERID, null, (String)_objexternalVoucherID);
            }
            Object _objincomeItem = _data.remove(PROPERTY_INCOMEITEM);
            if (_objincomeItem != null) {
                this.m_incomeItem = checkProperty(PROPERTY_INCOMEITEM, null, (IDORef<IncomeTransaction, IncomeItem>)_objincomeItem);
            }
            Object _objinitialQuantity = _data.remove(PROPERTY_INITIALQUANTITY);
            if (_objinitialQuantity != null) {
                this.m_initialQuantity = checkProperty(PROPERTY_INITIALQUANTITY, null, (Quantity<?>)_objinitialQuantity);
            }
            Object _objinitialValue = _data.remove(PROPERTY_INITIALVALUE);
            if (_objinitialValue != null) {
                this.m_initialValue = checkProperty(PROPERTY_INITIALVALUE, null, (Money)_objinitialValue);
            }
            Object _objissueDate = _data.remove(PROPERTY_ISSUEDATE);
            if (_objissueDate != null) {
                this.m_issueDate = checkProperty(PROPERTY_ISSUEDATE, null, (DateTime)_objissueDate);
            }
            Object _objlastUsed = _data.remove(PROPERTY_LASTUSED);
            if (_objlastUsed != null) {
                this.m_lastUsed = checkProperty(PROPERTY_LASTUSED, null, (DateTime)_objlastUsed);
            }
            Object _objname = _data.remove(PROPERTY_NAME);
            if (_objname != null) {
                this.m_name = checkProperty(PROPERTY_NAME, null, (String)_objname);
            }
            Object _objpassID = _data.remove(PROPERTY_PASSID);
            if (_objpassID != null) {
                this.m_passID = checkProperty(PROPERTY_PASSID, null, (String)_objpassID);
            }
            Object _objpriceIsGross = _data.remove(PROPERTY_PRICEISGROSS);
            if (_objpriceIsGross != null) {
                this.m_priceIsGross = checkProperty(PROPERTY_PRICEISGROSS, null, (Boolean)_objpriceIsGross);
            }
            Object _objpricePerUnit = _data.remove(PROPERTY_PRICEPERUNIT);
            if (_objpricePerUnit != null) {
                this.m_pricePerUnit = checkProperty(PROPERTY_PRICEPERUNIT, null, (Money)_objpricePerUnit);
            }
            Object _objquantityBalance = _data.remove(PROPERTY_QUANTITYBALANCE);
            if (_objquantityBalance != null) {
                this.m_quantityBalance = checkProperty(PROPERTY_QUANTITYBALANCE, null, (Quantity<?>)_objquantityBalance);
            }
            Object _objrecipientMessage = _data.remove(PROPERTY_RECIPIENTMESSAGE);
            if (_objrecipientMessage != null) {
                this.m_recipientMessage = checkProperty(PROPERTY_RECIPIENTMESSAGE, null, (String)_objrecipientMessage);
            }
            Object _objresource = _data.remove(PROPERTY_RESOURCE);
            if (_objresource != null) {
                this.m_resource = checkProperty(PROPERTY_RESOURCE, null, (PDORef<? extends Resource>)_objresource);
            }
            Object _objstatus = _data.remove(PROPERTY_STATUS);
            if (_objstatus != null) {
                this.m_status = checkProperty(PROPERTY_STATUS, null, (Status<SalesVoucherStatusType>)_objstatus);
            }
            Object _objtax = _data.remove(PROPERTY_TAX);
            if (_objtax != null) {
                this.m_tax = checkProperty(PROPERTY_TAX, null, (PDORef<Tax>)_objtax);
            }
            Object _objtotalChargedBalance = _data.remove(PROPERTY_TOTALCHARGEDBALANCE);
            if (_objtotalChargedBalance != null) {
                this.m_totalChargedBalance = checkProperty(PROPERTY_TOTALCHARGEDBALANCE, null, (Money)_objtotalChargedBalance);
            }
            Object _objtype = _data.remove(PROPERTY_TYPE);
            if (_objtype != null) {
                this.m_type = checkProperty(PROPERTY_TYPE, null, (SalesVoucherType)_objtype);
            }
            Object _objunit = _data.remove(PROPERTY_UNIT);
            if (_objunit != null) {
                this.m_unit = checkProperty(PROPERTY_UNIT, null, (Quantity<?>)_objunit);
            }
            Object _objvalueBalance = _data.remove(PROPERTY_VALUEBALANCE);
            if (_objvalueBalance != null) {
                this.m_valueBalance = checkProperty(PROPERTY_VALUEBALANCE, null, (Money)_objvalueBalance);
            }
            Object _objvoucherID = _data.remove(PROPERTY_VOUCHERID);
            if (_objvoucherID != null) {
                this.m_voucherID = checkProperty(PROPERTY_VOUCHERID, null, (String)_objvoucherID);
            }
            Object _objvoucherResource = _data.remove(PROPERTY_VOUCHERRESOURCE);
            if (_objvoucherResource != null) {
                this.m_voucherResource = checkProperty(PROPERTY_VOUCHERRESOURCE, null, (PDORef<QuantityBasedResource>)_objvoucherResource);
            }
            Object _objreferences = _data.remove(PROPERTY_REFERENCES);
            // As with the charging history, the value returned by checkProperty must be a
            // ContentDataList at runtime or the cast throws ClassCastException; an absent key
            // gives a new empty list built with this voucher.
            m_references = _objreferences != null? (ContentDataList<Reference>)checkProperty(PROPERTY_REFERENCES, null, (DataList<Reference>)_objreferences) : new ContentDataList<Reference>(this);
            Object _objtags = _data.remove(PROPERTY_TAGS);
            m_tags = _objtags != null? checkProperty(PROPERTY_TAGS, null, (DataList<PDORef<? extends PersistableDataObject>>)_objtags) : new DataList<PDORef<? extends PersistableDataObject>>();
        }
    }

    /**
     * Identity short-cuts to true. Any other object must be a SalesVoucher, a subclass included,
     * and is then compared field by field in strict mode.
     */
    @Override
    public boolean strictEquals(Object _other) {
        if (this == _other) {
            return true;
        }
        if ((_other == null) || (! (_other instanceof SalesVoucher))) {
            return false;
        }
        return attributesEquals((SalesVoucher)_other, true);
    }

    /**
     * Compares all twenty-six fields of this class in declaration order and returns false at the
     * first mismatch, passing _strict to CompareHelper for each. Only when every field matches
     * does it fall through to the superclass comparison.
     */
    protected boolean attributesEquals(SalesVoucher _instToCompare, boolean _strict) {
        if (!CompareHelper.strictOrLooseEquals(m_categories, _instToCompare.m_categories, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_chargingHistory, _instToCompare.m_chargingHistory, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_expirationDate, _instToCompare.m_expirationDate, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_externalVoucherID, _instToCompare.m_externalVoucherID, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_incomeItem, _instToCompare.m_incomeItem, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_initialQuantity, _instToCompare.m_initialQuantity, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_initialValue, _instToCompare.m_initialValue, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_issueDate, _instToCompare.m_issueDate, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_lastUsed, _instToCompare.m_lastUsed, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_name, _instToCompare.m_name, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_passID, _instToCompare.m_passID, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_priceIsGross, _instToCompare.m_priceIsGross, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_pricePerUnit, _instToCompare.m_pricePerUnit, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_quantityBalance, _instToCompare.m_quantityBalance, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_recipientMessage, _instToCompare.m_recipientMessage, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_resource, _instToCompare.m_resource, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_status, _instToCompare.m_status, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_tax, _instToCompare.m_tax, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_totalChargedBalance, _instToCompare.m_totalChargedBalance, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_type, _instToCompare.m_type, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_unit, _instToCompare.m_unit, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_valueBalance, _instToCompare.m_valueBalance, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_voucherID, _instToCompare.m_voucherID, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_voucherResource, _instToCompare.m_voucherResource, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_references, _instToCompare.m_references, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_tags, _instToCompare.m_tags, _strict)) {
            return false;
        }
        // Reached only after every field declared here has matched.
        return super.attributesEquals(_instToCompare, _strict);
    }

    /**
     * Returns the live list, not a copy, and calls no checkImmutable, so edits made through it go
     * straight into this voucher.
     */
    public DataList<PDORef<? extends AbstractCategory>> getCategories() {
        return m_categories;
    }

    /**
     * Returns the field itself, so callers can change the charging history in place.
     */
    public DataSet<SalesVoucherCharging> getChargingHistory() {
        return m_chargingHistory;
    }

    /**
     * Each setter follows this pattern: checkImmutable runs first, then checkAndSetChangedValue
     * receives the property key, the old value, the new value and a callback. The field is
     * assigned only inside that callback, so whether and when the write happens is decided by
     * checkAndSetChangedValue.
     */
    public void setExpirationDate(DateTime expirationDate) {
        checkImmutable();
        DateTime oldVal= this.m_expirationDate;
        // The old value is read into a local before the call so that it is still available to
        // checkAndSetChangedValue after the callback has replaced the field.
        checkAndSetChangedValue(PROPERTY_EXPIRATIONDATE, oldVal, expirationDate, (DateTime newVal) -> {
            this.m_expirationDate = newVal;
        });
    }

    public DateTime getExpirationDate() {
        return m_expirationDate;
    }

    public void setExternalVoucherID(String externalVoucherID) {
        checkImmutable();
        String oldVal= this.m_externalVoucherID;
        checkAndSetChangedValue(PROPERTY_EXTERNALVOUCHERID, oldVal, externalVoucherID, (String newVal) -> {
            this.m_externalVoucherID = newVal;
        });
    }

    public String getExternalVoucherID() {
        return m_externalVoucherID;
    }

    public void setIncomeItem(IDORef<IncomeTransaction, IncomeItem> incomeItem) {
        checkImmutable();
        IDORef<IncomeTransaction, IncomeItem> oldVal= this.m_incomeItem;
        checkAndSetChangedValue(PROPERTY_INCOMEITEM, oldVal, incomeItem, (IDORef<IncomeTransaction, IncomeItem > newVal) -> {
            this.m_incomeItem = newVal;
        });
    }

    public IDORef<IncomeTransaction, IncomeItem> getIncomeItem() {
        return m_incomeItem;
    }

    /**
     * Accepts a Quantity of any unit type; nothing here matches it against the unit or
     * quantityBalance fields.
     */
    public void setInitialQuantity(Quantity<?> initialQuantity) {
        checkImmutable();
        Quantity<?> oldVal= this.m_initialQuantity;
        checkAndSetChangedValue(PROPERTY_INITIALQUANTITY, oldVal, initialQuantity, (Quantity<?> newVal) -> {
            this.m_initialQuantity = newVal;
        });
    }

    public Quantity<?> getInitialQuantity() {
        return m_initialQuantity;
    }

    public void setInitialValue(Money initialValue) {
        checkImmutable();
        Money oldVal= this.m_initialValue;
        checkAndSetChangedValue(PROPERTY_INITIALVALUE, oldVal, initialValue, (Money newVal) -> {
            this.m_initialValue = newVal;
        });
    }

    public Money getInitialValue() {
        return m_initialValue;
    }

    public void setIssueDate(DateTime issueDate) {
        checkImmutable();
        DateTime oldVal= this.m_issueDate;
        checkAndSetChangedValue(PROPERTY_ISSUEDATE, oldVal, issueDate, (DateTime newVal) -> {
            this.m_issueDate = newVal;
        });
    }

    public DateTime getIssueDate() {
        return m_issueDate;
    }

    public void setLastUsed(DateTime lastUsed) {
        checkImmutable();
        DateTime oldVal= this.m_lastUsed;
        checkAndSetChangedValue(PROPERTY_LASTUSED, oldVal, lastUsed, (DateTime newVal) -> {
            this.m_lastUsed = newVal;
        });
    }

    public DateTime getLastUsed() {
        return m_lastUsed;
    }

    /**
     * Same path as the three-argument constructor's name, but here checkImmutable runs first and
     * the current value is passed as the old value.
     */
    public void setName(String name) {
        checkImmutable();
        String oldVal= this.m_name;
        checkAndSetChangedValue(PROPERTY_NAME, oldVal, name, (String newVal) -> {
            this.m_name = newVal;
        });
    }

    public String getName() {
        return m_name;
    }

    public void setPassID(String passID) {
        checkImmutable();
        String oldVal= this.m_passID;
        checkAndSetChangedValue(PROPERTY_PASSID, oldVal, passID, (String newVal) -> {
            this.m_passID = newVal;
        });
    }

    public String getPassID() {
        return m_passID;
    }

    /**
     * Passing null is allowed and leads to the key being left out of the next NFON output.
     */
    public void setPriceIsGross(Boolean priceIsGross) {
        checkImmutable();
        Boolean oldVal= this.m_priceIsGross;
        checkAndSetChangedValue(PROPERTY_PRICEISGROSS, oldVal, priceIsGross, (Boolean newVal) -> {
            this.m_priceIsGross = newVal;
        });
    }

    public Boolean getPriceIsGross() {
        return m_priceIsGross;
    }

    public void setPricePerUnit(Money pricePerUnit) {
        checkImmutable();
        Money oldVal= this.m_pricePerUnit;
        checkAndSetChangedValue(PROPERTY_PRICEPERUNIT, oldVal, pricePerUnit, (Money newVal) -> {
            this.m_pricePerUnit = newVal;
        });
    }

    public Money getPricePerUnit() {
        return m_pricePerUnit;
    }

    public void setQuantityBalance(Quantity<?> quantityBalance) {
        checkImmutable();
        Quantity<?> oldVal= this.m_quantityBalance;
        checkAndSetChangedValue(PROPERTY_QUANTITYBALANCE, oldVal, quantityBalance, (Quantity<?> newVal) -> {
            this.m_quantityBalance = newVal;
        });
    }

    public Quantity<?> getQuantityBalance() {
        return m_quantityBalance;
    }

    public void setRecipientMessage(String recipientMessage) {
        checkImmutable();
        String oldVal= this.m_recipientMessage;
        checkAndSetChangedValue(PROPERTY_RECIPIENTMESSAGE, oldVal, recipientMessage, (String newVal) -> {
            this.m_recipientMessage = newVal;
        });
    }

    public String getRecipientMessage() {
        return m_recipientMessage;
    }

    public void setResource(PDORef<? extends Resource> resource) {
        checkImmutable();
        PDORef<? extends Resource> oldVal= this.m_resource;
        checkAndSetChangedValue(PROPERTY_RESOURCE, oldVal, resource, (PDORef<? extends Resource> newVal) -> {
            this.m_resource = newVal;
        });
    }

    public PDORef<? extends Resource> getResource() {
        return m_resource;
    }

    /**
     * Replaces the whole Status instance; the new instance is one of the fields observingChanged
     * passes to checkForObserving on its next run.
     */
    public void setStatus(Status<SalesVoucherStatusType> status) {
        checkImmutable();
        Status<SalesVoucherStatusType> oldVal= this.m_status;
        checkAndSetChangedValue(PROPERTY_STATUS, oldVal, status, (Status<SalesVoucherStatusType> newVal) -> {
            this.m_status = newVal;
        });
    }

    public Status<SalesVoucherStatusType> getStatus() {
        return m_status;
    }

    public void setTax(PDORef<Tax> tax) {
        checkImmutable();
        PDORef<Tax> oldVal= this.m_tax;
        checkAndSetChangedValue(PROPERTY_TAX, oldVal, tax, (PDORef<Tax> newVal) -> {
            this.m_tax = newVal;
        });
    }

    public PDORef<Tax> getTax() {
        return m_tax;
    }

    /**
     * Updates only this field; valueBalance, quantityBalance and lastUsed keep their values.
     */
    public void setTotalChargedBalance(Money totalChargedBalance) {
        checkImmutable();
        Money oldVal= this.m_totalChargedBalance;
        checkAndSetChangedValue(PROPERTY_TOTALCHARGEDBALANCE, oldVal, totalChargedBalance, (Money newVal) -> {
            this.m_totalChargedBalance = newVal;
        });
    }

    public Money getTotalChargedBalance() {
        return m_totalChargedBalance;
    }

    public void setType(SalesVoucherType type) {
        checkImmutable();
        SalesVoucherType oldVal= this.m_type;
        checkAndSetChangedValue(PROPERTY_TYPE, oldVal, type, (SalesVoucherType newVal) -> {
            this.m_type = newVal;
        });
    }

    public SalesVoucherType getType() {
        return m_type;
    }

    public void setUnit(Quantity<?> unit) {
        checkImmutable();
        Quantity<?> oldVal= this.m_unit;
        checkAndSetChangedValue(PROPERTY_UNIT, oldVal, unit, (Quantity<?> newVal) -> {
            this.m_unit = newVal;
        });
    }

    public Quantity<?> getUnit() {
        return m_unit;
    }

    /**
     * Updates only this field; totalChargedBalance and lastUsed are left as they are.
     */
    public void setValueBalance(Money valueBalance) {
        checkImmutable();
        Money oldVal= this.m_valueBalance;
        checkAndSetChangedValue(PROPERTY_VALUEBALANCE, oldVal, valueBalance, (Money newVal) -> {
            this.m_valueBalance = newVal;
        });
    }

    public Money getValueBalance() {
        return m_valueBalance;
    }

    public void setVoucherID(String voucherID) {
        checkImmutable();
        String oldVal= this.m_voucherID;
        checkAndSetChangedValue(PROPERTY_VOUCHERID, oldVal, voucherID, (String newVal) -> {
            this.m_voucherID = newVal;
        });
    }

    public String getVoucherID() {
        return m_voucherID;
    }

    public void setVoucherResource(PDORef<QuantityBasedResource> voucherResource) {
        checkImmutable();
        PDORef<QuantityBasedResource> oldVal= this.m_voucherResource;
        checkAndSetChangedValue(PROPERTY_VOUCHERRESOURCE, oldVal, voucherResource, (PDORef<QuantityBasedResource> newVal) -> {
            this.m_voucherResource = newVal;
        });
    }

    public PDORef<QuantityBasedResource> getVoucherResource() {
        return m_voucherResource;
    }

    /**
     * Returns the ContentDataList built in the constructor, typed as a DataList for the
     * HasReferences interface; edits through it change this voucher directly.
     */
    @Override
    public DataList<Reference> getReferences() {
        return this.m_references;
    }

    /**
     * Returns the live tag list for HasTags; no copy is made.
     */
    @Override
    public DataList<PDORef<? extends PersistableDataObject>> getTags() {
        return this.m_tags;
    }

    /**
     * Passes each of the eight fields that the copy constructor clones to checkForObserving under
     * its property key, then lets the superclass handle its own fields. Strings, Money, Quantity
     * values, references and the enum are not passed.
     */
    @Override
    protected void observingChanged(boolean _indirect) {
        checkForObserving(_indirect, PROPERTY_CATEGORIES, m_categories);
        checkForObserving(_indirect, PROPERTY_CHARGINGHISTORY, m_chargingHistory);
        checkForObserving(_indirect, PROPERTY_EXPIRATIONDATE, m_expirationDate);
        checkForObserving(_indirect, PROPERTY_ISSUEDATE, m_issueDate);
        checkForObserving(_indirect, PROPERTY_LASTUSED, m_lastUsed);
        checkForObserving(_indirect, PROPERTY_STATUS, m_status);
        checkForObserving(_indirect, PROPERTY_REFERENCES, m_references);
        checkForObserving(_indirect, PROPERTY_TAGS, m_tags);
        // Runs after the fields of this class, so the superclass sees its own fields last.
        super.observingChanged(_indirect);
    }

    /**
     * Builds the display info through a named JSON transform applied to this voucher; the result
     * of transformWithName is cast to DisplayInfo, so the transform must produce one or the cast
     * fails.
     */
    @Override
    protected DisplayInfo _createDisplayInfo() {
        return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.SalesVoucher##DisplayInfo", this, true, null);
    }

    /**
     * Same as _createDisplayInfo but with the DisplayObject transform name and a DisplayObject
     * cast.
     */
    @Override
    public DisplayObject _createDisplayObject() {
        return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.SalesVoucher##DisplayObject", this, true, null);
    }

    /**
     * Builds a command aimed at this voucher that carries the activate flag twice: once in the
     * variable map under "activate" and once in an ApplyCommandParameter. A null activate is
     * stored as given in both.
     */
    public BatchableQueueableCommand<Void, Void> getChangeActivateStateCommand(Boolean activate) {
        // Raw Map, so the put below is unchecked.
        Map _cmdVars = new HashMap<>();
        _cmdVars.put("activate", activate);
        // Targets this voucher with the command name, the OTHER persistence operation, the method
        // name changeActivateState, a true flag and the variable map, in the order the
        // BatchableQueueableCommand constructor takes them.
        BatchableQueueableCommand<Void, Void> _cmd = new BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.ChangeSalesVoucherActivateStateCommand", PersistenceOperation.OTHER, "changeActivateState", true, _cmdVars);
        _cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, activate)});
        return _cmd;
    }

    /**
     * Uses the same _getDOReference call as getSalesVoucherDOReference, with a raw cast to fit the
     * PDORef<SalesVoucher> return type of the override.
     */
    @Override
    public PDORef<SalesVoucher> getDOReference(boolean _copyDisplayInfo) {
        return (PDORef)_getDOReference(SalesVoucherDORef.class, _copyDisplayInfo);
    }

    /**
     * Typed form of getDOReference: same call, cast to SalesVoucherDORef.
     */
    public SalesVoucherDORef getSalesVoucherDOReference(boolean _copyDisplayInfo) {
        return (SalesVoucherDORef)_getDOReference(SalesVoucherDORef.class, _copyDisplayInfo);
    }

    /**
     * Builds the URI from this voucher's own space organization and ID, under the type segment
     * "ledger_salesvoucher" that getTypeShortName also returns.
     */
    @Override
    public N4URI getTargetURI() {
        N4URI _targetURI= new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_salesvoucher", getID()
        );
        return _targetURI;
    }

    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_salesvoucher";
    }

    /**
     * Combines the static collection URI with the given ID, so the lookup happens in the
     * organization of the current context and the result arrives through the returned Promise.
     */
    public static Promise<SalesVoucher, ?> loadByID(String _id) {
        return _loadByID(getN4URI(), _id);
    }

    /**
     * Writes the collections unconditionally, even when empty, and each scalar only when non-null,
     * so an unset field is absent from the output rather than written as null. The map constructor
     * reads the same keys back, turning an absent key into a null field. A voucher with only a
     * name set writes categories, chargingHistory, name, references and tags, then the superclass
     * fields.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI _nfon) throws IOException {
        // Collections are written without a null check; the constructors other than the clone
        // constructor assign non-null lists.
        _nfon.serializeValue(PROPERTY_CATEGORIES, m_categories);
        _nfon.serializeValue(PROPERTY_CHARGINGHISTORY, m_chargingHistory);
        // Each scalar is read once into a local and that local is both tested and written.
        DateTime _expirationdate= this.m_expirationDate;
        if (_expirationdate != null) {
            _nfon.serializeValue(PROPERTY_EXPIRATIONDATE, _expirationdate);
        }
        String _externalvoucherid= this.m_externalVoucherID;
        if (_externalvoucherid != null) {
            _nfon.serializeValue(PROPERTY_EXTERNALVOUCHERID, _externalvoucherid);
        }
        IDORef<IncomeTransaction, IncomeItem> _incomeitem= this.m_incomeItem;
        if (_incomeitem != null) {
            _nfon.serializeValue(PROPERTY_INCOMEITEM, _incomeitem);
        }
        Quantity<?> _initialquantity= this.m_initialQuantity;
        if (_initialquantity != null) {
            _nfon.serializeValue(PROPERTY_INITIALQUANTITY, _initialquantity);
        }
        Money _initialvalue= this.m_initialValue;
        if (_initialvalue != null) {
            _nfon.serializeValue(PROPERTY_INITIALVALUE, _initialvalue);
        }
        DateTime _issuedate= this.m_issueDate;
        if (_issuedate != null) {
            _nfon.serializeValue(PROPERTY_ISSUEDATE, _issuedate);
        }
        DateTime _lastused= this.m_lastUsed;
        if (_lastused != null) {
            _nfon.serializeValue(PROPERTY_LASTUSED, _lastused);
        }
        String _name= this.m_name;
        if (_name != null) {
            _nfon.serializeValue(PROPERTY_NAME, _name);
        }
        String _passid= this.m_passID;
        if (_passid != null) {
            _nfon.serializeValue(PROPERTY_PASSID, _passid);
        }
        Boolean _pricisgross= this.m_priceIsGross;
        if (_pricisgross != null) {
            _nfon.serializeValue(PROPERTY_PRICEISGROSS, _pricisgross);
        }
        Money _priceperunit= this.m_pricePerUnit;
        if (_priceperunit != null) {
            _nfon.serializeValue(PROPERTY_PRICEPERUNIT, _priceperunit);
        }
        Quantity<?> _quantitybalance= this.m_quantityBalance;
        if (_quantitybalance != null) {
            _nfon.serializeValue(PROPERTY_QUANTITYBALANCE, _quantitybalance);
        }
        String _recipientmsg= this.m_recipientMessage;
        if (_recipientmsg != null) {
            _nfon.serializeValue(PROPERTY_RECIPIENTMESSAGE, _recipientmsg);
        }
        PDORef<? extends Resource> _resource= this.m_resource;
        if (_resource != null) {
            _nfon.serializeValue(PROPERTY_RESOURCE, _resource);
        }
        Status<SalesVoucherStatusType> _status= this.m_status;
        if (_status != null) {
            _nfon.serializeValue(PROPERTY_STATUS, _status);
        }
        PDORef<Tax> _tax= this.m_tax;
        if (_tax != null) {
            _nfon.serializeValue(PROPERTY_TAX, _tax);
        }
        Money _totalchargedbalance= this.m_totalChargedBalance;
        if (_totalchargedbalance != null) {
            _nfon.serializeValue(PROPERTY_TOTALCHARGEDBALANCE, _totalchargedbalance);
        }
        SalesVoucherType _type= this.m_type;
        if (_type != null) {
            _nfon.serializeValue(PROPERTY_TYPE, _type);
        }
        Quantity<?> _unit= this.m_unit;
        if (_unit != null) {
            _nfon.serializeValue(PROPERTY_UNIT, _unit);
        }
        Money _valuebalance= this.m_valueBalance;
        if (_valuebalance != null) {
            _nfon.serializeValue(PROPERTY_VALUEBALANCE, _valuebalance);
        }
        String _voucherid= this.m_voucherID;
        if (_voucherid != null) {
            _nfon.serializeValue(PROPERTY_VOUCHERID, _voucherid);
        }
        PDORef<QuantityBasedResource> _voucherresource= this.m_voucherResource;
        if (_voucherresource != null) {
            _nfon.serializeValue(PROPERTY_VOUCHERRESOURCE, _voucherresource);
        }
        // References and tags are written last among this class's fields, after the scalars.
        _nfon.serializeValue(PROPERTY_REFERENCES, m_references);
        _nfon.serializeValue(PROPERTY_TAGS, m_tags);
        // Superclass fields follow those of this class.
        super.serializeToNFON(_nfon);
    }

    @Override
    public void toNFON(NFONSerializerAPI _nfon) throws IOException {
        _nfon.serializeValue("@type", "n4.metacompany.ledger.SalesVoucher");
        serializeToNFON(_nfon);
    }

    /**
     * Describes the commands for the two tag and reference collections. References get an update
     * command with a PATH parameter, an add command and a remove command with a REFPATH parameter;
     * tags have null in the update position and add and remove commands that both use a PATH
     * parameter.
     */
    private static Mapping getClassCommandMappings() {
        return new Mapping(new MappingEntry[] {new MappingEntry(PROPERTY_REFERENCES, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION,
                new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")}, MappingCommandHint.SALESVOUCHER_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)},
                new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")}, MappingCommandHint.SALESVOUCHER_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)},
                new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")}, MappingCommandHint.SALESVOUCHER_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)}
        )}), new MappingEntry(PROPERTY_TAGS, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION, null,
                new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")}, MappingCommandHint.SALESVOUCHER_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null)},
                new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")}, MappingCommandHint.SALESVOUCHER_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)}
        )})});
    }

    /**
     * Empty body, so the constructors that call it set nothing beyond Java's null defaults.
     */
    private final void _setupPropertyDefaults() {
    }

    /**
     * Matches the type segment used by getTargetURI and getN4URI.
     */
    @Override
    protected String getTypeShortName() {
        return "ledger_salesvoucher";
    }
}
