/*
 * Holds a sales report's figures on top of SalesReportData: eight Money amounts for refunds,
 * sales, discounts and totals, and seven lists by sales item type, sales channel, staff member and
 * top/flop items. Five constructors build it: empty, from every attribute, from the Money values
 * only, as a clone, or from an NFON property map, and each assigns every final list exactly once.
 * Money values change through setters guarded by checkImmutable. Lists have no setters and are
 * edited through the list a getter returns. toNFON writes a type tag, then this class's
 * properties, then the base class's; attribute comparison and observing also handle this class's
 * fields before the superclass.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Adds fifteen properties to those of SalesReportData. serializeToNFON, attributesEquals and
 * observingChanged each deal with this class's fields first and then call the superclass version,
 * so base-class properties always come after these in output and in comparison.
 */
public class SalesReportDataForContext extends SalesReportData
        implements SupportsNFON {
    // implementation of SupportsNFON
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        // The type tag is written before serializeToNFON, so in the output of every instance it
        // precedes this class's properties and the base-class properties that follow them.
        api.serializeValue("@type", "n4.metacompany.reports.sales.SalesReportDataForContext");
        this.serializeToNFON(api);
    }

    /**
     * Java serialization version id. Changing it makes streams written with the old value fail to
     * deserialize into this class.
     */
    private static final long serialVersionUID = 20180323113725104L;

    /**
     * These keys are shared by checkProperty, checkAndSetChangedValue, checkForObserving, the NFON
     * map constructor and serializeToNFON. Renaming one changes the name written to NFON and the
     * key the map constructor removes, so data stored under the old key would no longer reach the
     * field.
     */
    protected static final String PROPERTY_REFUNDAMOUNTGROSS = "refundAmountGross";
    protected static final String PROPERTY_REFUNDAMOUNTNET = "refundAmountNet";
    protected static final String PROPERTY_REFUNDAMOUNTSBYSALESITEMTYPE = "refundAmountsBySalesItemType";
    protected static final String PROPERTY_SALESAMOUNTGROSS = "salesAmountGross";
    protected static final String PROPERTY_SALESAMOUNTNET = "salesAmountNet";
    protected static final String PROPERTY_SALESAMOUNTSBYSALESITEMTYPE = "salesAmountsBySalesItemType";
    protected static final String PROPERTY_SALESCHANNELS = "salesChannels";
    protected static final String PROPERTY_SALESDISCOUNTBYSALESITEMTYPE = "salesDiscountBySalesItemType";
    protected static final String PROPERTY_SALESDISCOUNTGROSS = "salesDiscountGross";
    protected static final String PROPERTY_SALESDISCOUNTNET = "salesDiscountNet";
    protected static final String PROPERTY_SALESITEMFLOPN = "salesItemFlopN";
    protected static final String PROPERTY_SALESITEMTOPN = "salesItemTopN";
    protected static final String PROPERTY_SALESTOTALGROSS = "salesTotalGross";
    protected static final String PROPERTY_SALESTOTALNET = "salesTotalNet";
    protected static final String PROPERTY_STAFFMEMBERS = "staffMembers";

    /**
     * Money properties may be null. No constructor requires them, the NFON map constructor leaves
     * one null when its key is absent, and serializeToNFON skips null ones.
     */
    @NFON_READ
    private Money m_refundAmountGross;
    @NFON_READ
    private Money m_refundAmountNet;
    /**
     * List properties are final. Each constructor path assigns them exactly once, and callers
     * change what they hold through the getter rather than by replacing the list.
     */
    @NFON_READ
    private final ContentDataList<SalesReportRefundAmountsForSalesItemType> m_refundAmountsBySalesItemType;
    @NFON_READ
    private Money m_salesAmountGross;
    @NFON_READ
    private Money m_salesAmountNet;
    @NFON_READ
    private final ContentDataList<SalesReportSalesAmountsForSalesItemType> m_salesAmountsBySalesItemType;
    @NFON_READ
    private final ContentDataList<SalesReportSalesAmountsInContext<SalesChannel>> m_salesChannels;
    @NFON_READ
    private final ContentDataList<SalesReportDiscountForSalesItemType> m_salesDiscountBySalesItemType;
    @NFON_READ
    private Money m_salesDiscountGross;
    @NFON_READ
    private Money m_salesDiscountNet;
    @NFON_READ
    private final ContentDataList<SalesReportTopItemData> m_salesItemFlopN;
    @NFON_READ
    private final ContentDataList<SalesReportTopItemData> m_salesItemTopN;
    @NFON_READ
    private Money m_salesTotalGross;
    @NFON_READ
    private Money m_salesTotalNet;
    @NFON_READ
    private final ContentDataList<SalesReportSalesAmountsInContext<IndividualContact>> m_staffMembers;

    // default constructor (to build empty instance best for new).
    public SalesReportDataForContext() {
        super();
        // Each new list gets this object as its constructor argument. The lists are set up first,
        // so none of the seven list fields is null by the time _setupPropertyDefaults runs.
        m_refundAmountsBySalesItemType = new ContentDataList<SalesReportRefundAmountsForSalesItemType>(this);
        m_salesAmountsBySalesItemType = new ContentDataList<SalesReportSalesAmountsForSalesItemType>(this);
        m_salesChannels = new ContentDataList<SalesReportSalesAmountsInContext<SalesChannel>>(this);
        m_salesDiscountBySalesItemType = new ContentDataList<SalesReportDiscountForSalesItemType>(this);
        m_salesItemFlopN = new ContentDataList<SalesReportTopItemData>(this);
        m_salesItemTopN = new ContentDataList<SalesReportTopItemData>(this);
        m_staffMembers = new ContentDataList<SalesReportSalesAmountsInContext<IndividualContact>>(this);

        _setupPropertyDefaults();
    }

    // Constructor for all attributes
    public SalesReportDataForContext(Money refundAmountGross, Money refundAmountNet, DataList<SalesReportRefundAmountsForSalesItemType> refundAmountsBySalesItemType, Money salesAmountGross, Money salesAmountNet, DataList<SalesReportSalesAmountsForSalesItemType> salesAmountsBySalesItemType, DataList<SalesReportSalesAmountsInContext<SalesChannel>> salesChannels, DataList<SalesReportDiscountForSalesItemType> salesDiscountBySalesItemType, Money salesDiscountGross, Money salesDiscountNet, DataList<SalesReportTopItemData> salesItemFlopN, DataList<SalesReportTopItemData> salesItemTopN, Money salesTotalGross, Money salesTotalNet, DataList<SalesReportSalesAmountsInContext<IndividualContact>> staffMembers) {
        super();
        // These lists are built exactly as in the no-argument constructor, so they exist before
        // any argument is applied to them below.
        m_refundAmountsBySalesItemType = new ContentDataList<SalesReportRefundAmountsForSalesItemType>(this);
        m_salesAmountsBySalesItemType = new ContentDataList<SalesReportSalesAmountsForSalesItemType>(this);
        m_salesChannels = new ContentDataList<SalesReportSalesAmountsInContext<SalesChannel>>(this);
        m_salesDiscountBySalesItemType = new ContentDataList<SalesReportDiscountForSalesItemType>(this);
        m_salesItemFlopN = new ContentDataList<SalesReportTopItemData>(this);
        m_salesItemTopN = new ContentDataList<SalesReportTopItemData>(this);
        m_staffMembers = new ContentDataList<SalesReportSalesAmountsInContext<IndividualContact>>(this);

        _setupPropertyDefaults();

        // Only non-null arguments are applied, and a null argument leaves that field as set up so
        // far. Passing null for every argument therefore gives the same state as the no-argument
        // constructor.
        if (refundAmountGross != null) {
            // checkProperty receives the key, the field's current value and the new value, and
            // whatever it returns is what gets stored.
            m_refundAmountGross = checkProperty(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross, refundAmountGross);
        }
        if (refundAmountNet != null) {
            m_refundAmountNet = checkProperty(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, refundAmountNet);
        }
        // The caller's list never becomes the field: its elements are handed to pushAll on this
        // object's own list, which was created just above with this as its argument.
        if (refundAmountsBySalesItemType != null) m_refundAmountsBySalesItemType.pushAll(refundAmountsBySalesItemType);
        if (salesAmountGross != null) {
            m_salesAmountGross = checkProperty(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, salesAmountGross);
        }
        if (salesAmountNet != null) {
            m_salesAmountNet = checkProperty(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet);
        }
        if (salesAmountsBySalesItemType != null) m_salesAmountsBySalesItemType.pushAll(salesAmountsBySalesItemType);
        if (salesChannels != null) m_salesChannels.pushAll(salesChannels);
        if (salesDiscountBySalesItemType != null) m_salesDiscountBySalesItemType.pushAll(salesDiscountBySalesItemType);
        if (salesDiscountGross != null) {
            m_salesDiscountGross = checkProperty(PROPERTY_SALESDISCOUNTGROSS, m_salesDiscountGross, salesDiscountGross);
        }
        if (salesDiscountNet != null) {
            m_salesDiscountNet = checkProperty(PROPERTY_SALESDISCOUNTNET, m_salesDiscountNet, salesDiscountNet);
        }
        if (salesItemFlopN != null) m_salesItemFlopN.pushAll(salesItemFlopN);
        if (salesItemTopN != null) m_salesItemTopN.pushAll(salesItemTopN);
        if (salesTotalGross != null) {
            m_salesTotalGross = checkProperty(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, salesTotalGross);
        }
        if (salesTotalNet != null) {
            m_salesTotalNet = checkProperty(PROPERTY_SALESTOTALNET, m_salesTotalNet, salesTotalNet);
        }
        if (staffMembers != null) m_staffMembers.pushAll(staffMembers);

    }

    // Constructor for the Money values; the lists start empty
    public SalesReportDataForContext(Money refundAmountGross, Money refundAmountNet, Money salesAmountGross, Money salesAmountNet, Money salesDiscountGross, Money salesDiscountNet, Money salesTotalGross, Money salesTotalNet) {
        // This gives the same result as the all-attributes constructor called with null for every
        // list argument.
        super();
        m_refundAmountsBySalesItemType = new ContentDataList<SalesReportRefundAmountsForSalesItemType>(this);
        m_salesAmountsBySalesItemType = new ContentDataList<SalesReportSalesAmountsForSalesItemType>(this);
        m_salesChannels = new ContentDataList<SalesReportSalesAmountsInContext<SalesChannel>>(this);
        m_salesDiscountBySalesItemType = new ContentDataList<SalesReportDiscountForSalesItemType>(this);
        m_salesItemFlopN = new ContentDataList<SalesReportTopItemData>(this);
        m_salesItemTopN = new ContentDataList<SalesReportTopItemData>(this);
        m_staffMembers = new ContentDataList<SalesReportSalesAmountsInContext<IndividualContact>>(this);
        _setupPropertyDefaults();
        if (refundAmountGross != null) {
            m_refundAmountGross = checkProperty(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross, refundAmountGross);
        }
        if (refundAmountNet != null) {
            m_refundAmountNet = checkProperty(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, refundAmountNet);
        }
        if (salesAmountGross != null) {
            m_salesAmountGross = checkProperty(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, salesAmountGross);
        }
        if (salesAmountNet != null) {
            m_salesAmountNet = checkProperty(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet);
        }
        if (salesDiscountGross != null) {
            m_salesDiscountGross = checkProperty(PROPERTY_SALESDISCOUNTGROSS, m_salesDiscountGross, salesDiscountGross);
        }
        if (salesDiscountNet != null) {
            m_salesDiscountNet = checkProperty(PROPERTY_SALESDISCOUNTNET, m_salesDiscountNet, salesDiscountNet);
        }
        if (salesTotalGross != null) {
            m_salesTotalGross = checkProperty(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, salesTotalGross);
        }
        if (salesTotalNet != null) {
            m_salesTotalNet = checkProperty(PROPERTY_SALESTOTALNET, m_salesTotalNet, salesTotalNet);
        }
    }

    // Copy constructor for clone support
    protected SalesReportDataForContext(SalesReportDataForContext other, int cloneDepth) {
        // Base-class state is handled first by the superclass copy constructor, with the same
        // cloneDepth.
        super(other, cloneDepth);

        // Money fields are assigned by reference, so clone and original hold the same Money
        // instances. Only the seven lists go through cloneCopy with cloneDepth.
        m_refundAmountGross = other.m_refundAmountGross;
        m_refundAmountNet = other.m_refundAmountNet;
        // The result of cloneCopy is passed to checkProperty with null as the old value, and what
        // it returns becomes the clone's list. Each list below follows the same pattern.
        m_refundAmountsBySalesItemType = checkProperty(PROPERTY_REFUNDAMOUNTSBYSALESITEMTYPE, null, N4Object.cloneCopy(other.m_refundAmountsBySalesItemType, cloneDepth));
        m_salesAmountGross = other.m_salesAmountGross;
        m_salesAmountNet = other.m_salesAmountNet;
        m_salesAmountsBySalesItemType = checkProperty(PROPERTY_SALESAMOUNTSBYSALESITEMTYPE, null, N4Object.cloneCopy(other.m_salesAmountsBySalesItemType, cloneDepth));
        m_salesChannels = checkProperty(PROPERTY_SALESCHANNELS, null, N4Object.cloneCopy(other.m_salesChannels, cloneDepth));
        m_salesDiscountBySalesItemType = checkProperty(PROPERTY_SALESDISCOUNTBYSALESITEMTYPE, null, N4Object.cloneCopy(other.m_salesDiscountBySalesItemType, cloneDepth));
        m_salesDiscountGross = other.m_salesDiscountGross;
        m_salesDiscountNet = other.m_salesDiscountNet;
        m_salesItemFlopN = checkProperty(PROPERTY_SALESITEMFLOPN, null, N4Object.cloneCopy(other.m_salesItemFlopN, cloneDepth));
        m_salesItemTopN = checkProperty(PROPERTY_SALESITEMTOPN, null, N4Object.cloneCopy(other.m_salesItemTopN, cloneDepth));
        m_salesTotalGross = other.m_salesTotalGross;
        m_salesTotalNet = other.m_salesTotalNet;
        m_staffMembers = checkProperty(PROPERTY_STAFFMEMBERS, null, N4Object.cloneCopy(other.m_staffMembers, cloneDepth));

    }

    @Override
    protected N4Object _createClone(int cloneDepth) {
        // Overriding this factory makes clones of this class come out as SalesReportDataForContext
        // built by the copy constructor, with the requested depth passed through unchanged.
        return new SalesReportDataForContext(this, cloneDepth);
    }

    // Constructor for NFON processing
    public SalesReportDataForContext(Map<String, Object> propValues) {
        // The whole map goes to the superclass first, before this constructor removes any of its
        // own keys from it.
        super(propValues);
        // An empty map builds the same state as the no-argument constructor.
        // _setupPropertyDefaults is called only on this branch, not when any entry is present.
        if (propValues.isEmpty()) {
            m_refundAmountsBySalesItemType = new ContentDataList<SalesReportRefundAmountsForSalesItemType>(this);
            m_salesAmountsBySalesItemType = new ContentDataList<SalesReportSalesAmountsForSalesItemType>(this);
            m_salesChannels = new ContentDataList<SalesReportSalesAmountsInContext<SalesChannel>>(this);
            m_salesDiscountBySalesItemType = new ContentDataList<SalesReportDiscountForSalesItemType>(this);
            m_salesItemFlopN = new ContentDataList<SalesReportTopItemData>(this);
            m_salesItemTopN = new ContentDataList<SalesReportTopItemData>(this);
            m_staffMembers = new ContentDataList<SalesReportSalesAmountsInContext<IndividualContact>>(this);

            _setupPropertyDefaults();
        } else {
            // Each key is removed from the caller's map as it is read, so afterwards the map holds
            // none of this class's fifteen keys. Example: a map with salesTotalNet and one other
            // key takes this branch, stores salesTotalNet, gives all seven lists fresh empty
            // instances, leaves the other Money fields null and does not touch the other key.
            Object refundAmountGrossProp = propValues.remove(PROPERTY_REFUNDAMOUNTGROSS);
            // A present value that is not a Money makes this cast throw ClassCastException.
            if (refundAmountGrossProp != null) {
                m_refundAmountGross =
                        checkProperty(PROPERTY_REFUNDAMOUNTGROSS, null, ((Money) refundAmountGrossProp));
            }

            Object refundAmountNetProp = propValues.remove(PROPERTY_REFUNDAMOUNTNET);
            if (refundAmountNetProp != null) {
                m_refundAmountNet =
                        checkProperty(PROPERTY_REFUNDAMOUNTNET, null, ((Money) refundAmountNetProp));
            }

            Object refundAmountsBySalesItemTypeProp = propValues.remove(PROPERTY_REFUNDAMOUNTSBYSALESITEMTYPE);
            if (refundAmountsBySalesItemTypeProp != null) {
                // A present value must be a DataList for the inner cast, and checkProperty's
                // result must be a ContentDataList for the outer cast, or ClassCastException is
                // thrown. The generic element types are not checked at runtime. Unlike the
                // argument constructors, the list returned by checkProperty becomes the field
                // itself, instead of its elements being pushed into a fresh list.
                m_refundAmountsBySalesItemType = (ContentDataList<SalesReportRefundAmountsForSalesItemType>) checkProperty(PROPERTY_REFUNDAMOUNTSBYSALESITEMTYPE, null, ((DataList<SalesReportRefundAmountsForSalesItemType>) refundAmountsBySalesItemTypeProp));
            } else {
                // An absent list key gives a fresh empty list owned by this object. This else
                // branch is needed so the final field is assigned on every path, while a missing
                // Money key just leaves that field null.
                m_refundAmountsBySalesItemType = new ContentDataList<SalesReportRefundAmountsForSalesItemType>(this);
            }

            Object salesAmountGrossProp = propValues.remove(PROPERTY_SALESAMOUNTGROSS);
            if (salesAmountGrossProp != null) {
                m_salesAmountGross =
                        checkProperty(PROPERTY_SALESAMOUNTGROSS, null, ((Money) salesAmountGrossProp));
            }

            Object salesAmountNetProp = propValues.remove(PROPERTY_SALESAMOUNTNET);
            if (salesAmountNetProp != null) {
                m_salesAmountNet =
                        checkProperty(PROPERTY_SALESAMOUNTNET, null, ((Money) salesAmountNetProp));
            }

            Object salesAmountsBySalesItemTypeProp = propValues.remove(PROPERTY_SALESAMOUNTSBYSALESITEMTYPE);
            if (salesAmountsBySalesItemTypeProp != null) {
                m_salesAmountsBySalesItemType = (ContentDataList<SalesReportSalesAmountsForSalesItemType>) checkProperty(PROPERTY_SALESAMOUNTSBYSALESITEMTYPE, null, ((DataList<SalesReportSalesAmountsForSalesItemType>) salesAmountsBySalesItemTypeProp));
            } else {
                m_salesAmountsBySalesItemType = new ContentDataList<SalesReportSalesAmountsForSalesItemType>(this);
            }

            Object salesChannelsProp = propValues.remove(PROPERTY_SALESCHANNELS);
            if (salesChannelsProp != null) {
                m_salesChannels = (ContentDataList<SalesReportSalesAmountsInContext<SalesChannel>>) checkProperty(PROPERTY_SALESCHANNELS, null, ((DataList<SalesReportSalesAmountsInContext<SalesChannel>>) salesChannelsProp));
            } else {
                m_salesChannels = new ContentDataList<SalesReportSalesAmountsInContext<SalesChannel>>(this);
            }

            Object salesDiscountBySalesItemTypeProp = propValues.remove(PROPERTY_SALESDISCOUNTBYSALESITEMTYPE);
            if (salesDiscountBySalesItemTypeProp != null) {
                m_salesDiscountBySalesItemType = (ContentDataList<SalesReportDiscountForSalesItemType>) checkProperty(PROPERTY_SALESDISCOUNTBYSALESITEMTYPE, null, ((DataList<SalesReportDiscountForSalesItemType>) salesDiscountBySalesItemTypeProp));
            } else {
                m_salesDiscountBySalesItemType = new ContentDataList<SalesReportDiscountForSalesItemType>(this);
            }

            Object salesDiscountGrossProp = propValues.remove(PROPERTY_SALESDISCOUNTGROSS);
            if (salesDiscountGrossProp != null) {
                m_salesDiscountGross =
                        checkProperty(PROPERTY_SALESDISCOUNTGROSS, null, ((Money) salesDiscountGrossProp));
            }

            Object salesDiscountNetProp = propValues.remove(PROPERTY_SALESDISCOUNTNET);
            if (salesDiscountNetProp != null) {
                m_salesDiscountNet =
                        checkProperty(PROPERTY_SALESDISCOUNTNET, null, ((Money) salesDiscountNetProp));
            }

            Object salesItemFlopNProp = propValues.remove(PROPERTY_SALESITEMFLOPN);
            if (salesItemFlopNProp != null) {
                m_salesItemFlopN = (ContentDataList<SalesReportTopItemData>) checkProperty(PROPERTY_SALESITEMFLOPN, null, ((DataList<SalesReportTopItemData>) salesItemFlopNProp));
            } else {
                m_salesItemFlopN = new ContentDataList<SalesReportTopItemData>(this);
            }

            Object salesItemTopNProp = propValues.remove(PROPERTY_SALESITEMTOPN);
            if (salesItemTopNProp != null) {
                m_salesItemTopN = (ContentDataList<SalesReportTopItemData>) checkProperty(PROPERTY_SALESITEMTOPN, null, ((DataList<SalesReportTopItemData>) salesItemTopNProp));
            } else {
                m_salesItemTopN = new ContentDataList<SalesReportTopItemData>(this);
            }

            Object salesTotalGrossProp = propValues.remove(PROPERTY_SALESTOTALGROSS);
            if (salesTotalGrossProp != null) {
                m_salesTotalGross =
                        checkProperty(PROPERTY_SALESTOTALGROSS, null, ((Money) salesTotalGrossProp));
            }

            Object salesTotalNetProp = propValues.remove(PROPERTY_SALESTOTALNET);
            if (salesTotalNetProp != null) {
                m_salesTotalNet =
                        checkProperty(PROPERTY_SALESTOTALNET, null, ((Money) salesTotalNetProp));
            }

            Object staffMembersProp = propValues.remove(PROPERTY_STAFFMEMBERS);
            if (staffMembersProp != null) {
                m_staffMembers = (ContentDataList<SalesReportSalesAmountsInContext<IndividualContact>>) checkProperty(PROPERTY_STAFFMEMBERS, null, ((DataList<SalesReportSalesAmountsInContext<IndividualContact>>) staffMembersProp));
            } else {
                m_staffMembers = new ContentDataList<SalesReportSalesAmountsInContext<IndividualContact>>(this);
            }

        }
    }

    @Override
    public boolean strictEquals(Object obj) {
        // Identity returns true at once. Null, or an object that is neither this class nor a
        // subclass of it, returns false.
        if (this == obj)
            return true;
        if (obj == null) {
            return false;
        }
        if (obj instanceof SalesReportDataForContext) {
            // strictEquals and looseEquals differ only in the flag they pass to attributesEquals.
            return attributesEquals((SalesReportDataForContext) obj, true /* strict */);
        } else {
            return false;
        }
    }

    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null) {
            return false;
        }
        if (obj instanceof SalesReportDataForContext) {
            // Same checks as strictEquals, but with the flag false, so CompareHelper works in its
            // loose mode for every property.
            return attributesEquals((SalesReportDataForContext) obj, false /* strict */);
        } else {
            return false;
        }
    }

    protected boolean attributesEquals(SalesReportDataForContext other, boolean strict) {
        // Compares this class's fifteen properties in declaration order and returns false at the
        // first mismatch. Only when all of them match is the decision handed to the superclass.
        // Example: two reports that CompareHelper finds unequal only in salesChannels return false
        // at that check and never reach super.attributesEquals.
        if (!CompareHelper.strictOrLooseEquals(m_refundAmountGross, other.m_refundAmountGross, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_refundAmountNet, other.m_refundAmountNet, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_refundAmountsBySalesItemType, other.m_refundAmountsBySalesItemType, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesAmountGross, other.m_salesAmountGross, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesAmountNet, other.m_salesAmountNet, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesAmountsBySalesItemType, other.m_salesAmountsBySalesItemType, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesChannels, other.m_salesChannels, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesDiscountBySalesItemType, other.m_salesDiscountBySalesItemType, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesDiscountGross, other.m_salesDiscountGross, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesDiscountNet, other.m_salesDiscountNet, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesItemFlopN, other.m_salesItemFlopN, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesItemTopN, other.m_salesItemTopN, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesTotalGross, other.m_salesTotalGross, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_salesTotalNet, other.m_salesTotalNet, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_staffMembers, other.m_staffMembers, strict))
            return false;
        // The base-class properties decide the result only after every property of this class has
        // matched.
        return super.attributesEquals(other, strict);
    }

    public void setRefundAmountGross(Money refundAmountGross) {
        // checkImmutable runs before anything changes. The setter writes the field only through
        // the lambda it hands to checkAndSetChangedValue, together with the key, the old value and
        // the new value; every Money setter below follows this order.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross, refundAmountGross, (value) -> m_refundAmountGross = value);
    }

    public Money getRefundAmountGross() {
        return m_refundAmountGross;
    }

    public void setRefundAmountNet(Money refundAmountNet) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet, refundAmountNet, (value) -> m_refundAmountNet = value);
    }

    public Money getRefundAmountNet() {
        return m_refundAmountNet;
    }

    /**
     * Returns the list held by this object itself, not a copy. Since there is no setter, this list
     * is how its contents are changed.
     */
    public DataList<SalesReportRefundAmountsForSalesItemType> getRefundAmountsBySalesItemType() {
        return m_refundAmountsBySalesItemType;
    }

    public void setSalesAmountGross(Money salesAmountGross) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, salesAmountGross, (value) -> m_salesAmountGross = value);
    }

    public Money getSalesAmountGross() {
        return m_salesAmountGross;
    }

    public void setSalesAmountNet(Money salesAmountNet) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet, (value) -> m_salesAmountNet = value);
    }

    public Money getSalesAmountNet() {
        return m_salesAmountNet;
    }

    public DataList<SalesReportSalesAmountsForSalesItemType> getSalesAmountsBySalesItemType() {
        return m_salesAmountsBySalesItemType;
    }

    /**
     * Like the other list getters, this hands out the object's own list, so changes made by the
     * caller show up directly in this report.
     */
    public DataList<SalesReportSalesAmountsInContext<SalesChannel>> getSalesChannels() {
        return m_salesChannels;
    }

    public DataList<SalesReportDiscountForSalesItemType> getSalesDiscountBySalesItemType() {
        return m_salesDiscountBySalesItemType;
    }

    public void setSalesDiscountGross(Money salesDiscountGross) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESDISCOUNTGROSS, m_salesDiscountGross, salesDiscountGross, (value) -> m_salesDiscountGross = value);
    }

    public Money getSalesDiscountGross() {
        return m_salesDiscountGross;
    }

    public void setSalesDiscountNet(Money salesDiscountNet) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESDISCOUNTNET, m_salesDiscountNet, salesDiscountNet, (value) -> m_salesDiscountNet = value);
    }

    public Money getSalesDiscountNet() {
        return m_salesDiscountNet;
    }

    public DataList<SalesReportTopItemData> getSalesItemFlopN() {
        return m_salesItemFlopN;
    }

    public DataList<SalesReportTopItemData> getSalesItemTopN() {
        return m_salesItemTopN;
    }

    public void setSalesTotalGross(Money salesTotalGross) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, salesTotalGross, (value) -> m_salesTotalGross = value);
    }

    public Money getSalesTotalGross() {
        return m_salesTotalGross;
    }

    public void setSalesTotalNet(Money salesTotalNet) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SALESTOTALNET, m_salesTotalNet, salesTotalNet, (value) -> m_salesTotalNet = value);
    }

    public Money getSalesTotalNet() {
        return m_salesTotalNet;
    }

    /**
     * The staff member list is returned as stored; the field is final, so the same list object is
     * returned on every call.
     */
    public DataList<SalesReportSalesAmountsInContext<IndividualContact>> getStaffMembers() {
        return m_staffMembers;
    }

    @Override
    protected void observingChanged(boolean observing) {
        // Only the seven list properties are passed to checkForObserving, each with its key. The
        // Money fields are not, and the superclass is told last.
        checkForObserving(observing, PROPERTY_REFUNDAMOUNTSBYSALESITEMTYPE, m_refundAmountsBySalesItemType);
        checkForObserving(observing, PROPERTY_SALESAMOUNTSBYSALESITEMTYPE, m_salesAmountsBySalesItemType);
        checkForObserving(observing, PROPERTY_SALESCHANNELS, m_salesChannels);
        checkForObserving(observing, PROPERTY_SALESDISCOUNTBYSALESITEMTYPE, m_salesDiscountBySalesItemType);
        checkForObserving(observing, PROPERTY_SALESITEMFLOPN, m_salesItemFlopN);
        checkForObserving(observing, PROPERTY_SALESITEMTOPN, m_salesItemTopN);
        checkForObserving(observing, PROPERTY_STAFFMEMBERS, m_staffMembers);

        super.observingChanged(observing);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // A null Money is left out of the output entirely. This matches the NFON map constructor,
        // which leaves a field null when its key is absent.
        if (m_refundAmountGross != null)
            api.serializeValue(PROPERTY_REFUNDAMOUNTGROSS, m_refundAmountGross);
        if (m_refundAmountNet != null)
            api.serializeValue(PROPERTY_REFUNDAMOUNTNET, m_refundAmountNet);
        // serializeValue is called for every list on every pass, even when the list is empty.
        api.serializeValue(PROPERTY_REFUNDAMOUNTSBYSALESITEMTYPE, m_refundAmountsBySalesItemType);
        if (m_salesAmountGross != null)
            api.serializeValue(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross);
        if (m_salesAmountNet != null)
            api.serializeValue(PROPERTY_SALESAMOUNTNET, m_salesAmountNet);
        api.serializeValue(PROPERTY_SALESAMOUNTSBYSALESITEMTYPE, m_salesAmountsBySalesItemType);
        api.serializeValue(PROPERTY_SALESCHANNELS, m_salesChannels);
        api.serializeValue(PROPERTY_SALESDISCOUNTBYSALESITEMTYPE, m_salesDiscountBySalesItemType);
        if (m_salesDiscountGross != null)
            api.serializeValue(PROPERTY_SALESDISCOUNTGROSS, m_salesDiscountGross);
        if (m_salesDiscountNet != null)
            api.serializeValue(PROPERTY_SALESDISCOUNTNET, m_salesDiscountNet);
        api.serializeValue(PROPERTY_SALESITEMFLOPN, m_salesItemFlopN);
        api.serializeValue(PROPERTY_SALESITEMTOPN, m_salesItemTopN);
        if (m_salesTotalGross != null)
            api.serializeValue(PROPERTY_SALESTOTALGROSS, m_salesTotalGross);
        if (m_salesTotalNet != null)
            api.serializeValue(PROPERTY_SALESTOTALNET, m_salesTotalNet);
        api.serializeValue(PROPERTY_STAFFMEMBERS, m_staffMembers);

        // Base-class properties are written after this class's. When called through toNFON, the
        // type tag has already been written before this call.
        super.serializeToNFON(api);
    }

    private final void _setupPropertyDefaults() {
    }
}
