/*
 * Holds the outcome of a settlement evaluation as three properties: a list of per-line-item change
 * records, a ChangeSet of pricing evaluation data, and a gross Money amount. Instances are built
 * empty, from a ChangeSet, from a property map, or by cloning another instance. The map
 * constructor reads the same PROPERTY_ key strings that serializeToNFON writes, so both sides
 * agree on property names. Every constructor except the cloning one leaves the line-item list
 * non-null. The other two properties stay null until set, and null properties are left out of the
 * NFON output.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.persistence.ChangeSet;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SettlementEvaluationResult implements N4Cloneable, SupportsNFON, Serializable
{
    /**
     * Each value is both the key read from an init map and the key written to NFON, so changing
     * one means data keyed with the old name no longer fills the field.
     */
    protected static final String PROPERTY_CHANGESFORLINEITEMS = "changesForLineItems";
    protected static final String PROPERTY_CHANGESFORPRICINGEVALUATIONDATA = "changesForPricingEvaluationData";
    protected static final String PROPERTY_GROSSAMOUNTEXCLUDINGRELATEDINVOICES = "grossAmountExcludingRelatedInvoices";
    /**
     * Java serialization checks this number, so changing it makes instances serialized before the
     * change unreadable.
     */
    private static final long serialVersionUID = 20200625120730032L;
    @NFON_READ
    private DataList<EvaluatedObjectChanges> m_changesForLineItems;
    @NFON_READ
    private ChangeSet m_changesForPricingEvaluationData;
    @NFON_READ
    private Money m_grossAmountExcludingRelatedInvoices;

    /**
     * Only the line-item list gets a default; the ChangeSet and the gross amount stay null until
     * assigned.
     */
    private final void _setupPropertyDefaults()
    {
        m_changesForLineItems = new DataList<EvaluatedObjectChanges>();
    }

    public SettlementEvaluationResult()
    {
        _setupPropertyDefaults();
    }

    public SettlementEvaluationResult(ChangeSet changesForPricingEvaluationData)
    {
        _setupPropertyDefaults();
        // A null argument leaves the ChangeSet null, the same state the no-argument constructor
        // gives.
        if (changesForPricingEvaluationData != null)
        {
            this.m_changesForPricingEvaluationData = changesForPricingEvaluationData;
        }
    }

    /**
     * Backs the three clone methods. The list and the ChangeSet go through N4Object.cloneCopy with
     * the given mode, while the Money is shared by reference with the source.
     * _setupPropertyDefaults is not called, so every field takes its value from other.
     */
    protected SettlementEvaluationResult(SettlementEvaluationResult other, int cloneMode)
    {
        this.m_changesForLineItems = N4Object.cloneCopy(other.m_changesForLineItems, cloneMode);
        this.m_changesForPricingEvaluationData = N4Object.cloneCopy(other.m_changesForPricingEvaluationData, cloneMode);
        this.m_grossAmountExcludingRelatedInvoices = other.m_grossAmountExcludingRelatedInvoices;
    }

    @SuppressWarnings("unchecked")
    public SettlementEvaluationResult(Map<String, Object> initMap)
    {
        // Keys that are found are removed from the caller's map, so on return it holds only
        // entries this class did not consume. For example, {"grossAmountExcludingRelatedInvoices":
        // m, "x": 1} leaves {"x": 1}, sets the gross amount to m, and gives an empty line-item
        // list and a null ChangeSet. An empty map skips the lookups but yields the same defaults.
        if (initMap.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }
        Object valChangesForLineItems = initMap.remove(PROPERTY_CHANGESFORLINEITEMS);
        // A missing key falls back to an empty list so the field stays non-null; a value that is
        // not a DataList throws ClassCastException, and element types are not checked.
        m_changesForLineItems = valChangesForLineItems != null ? (DataList<EvaluatedObjectChanges>) valChangesForLineItems : new DataList<EvaluatedObjectChanges>();
        Object valChangesForPricingEvaluationData = initMap.remove(PROPERTY_CHANGESFORPRICINGEVALUATIONDATA);
        if (valChangesForPricingEvaluationData != null)
        {
            m_changesForPricingEvaluationData = (ChangeSet)valChangesForPricingEvaluationData;
        }
        Object valGrossAmountExcludingRelatedInvoices = initMap.remove(PROPERTY_GROSSAMOUNTEXCLUDINGRELATEDINVOICES);
        if (valGrossAmountExcludingRelatedInvoices != null)
        {
            m_grossAmountExcludingRelatedInvoices = (Money)valGrossAmountExcludingRelatedInvoices;
        }
    }

    /**
     * Stores the given list itself rather than a copy and accepts null, which serializeToNFON then
     * skips.
     */
    public void setChangesForLineItems(DataList<EvaluatedObjectChanges> value)
    {
        m_changesForLineItems = value;
    }

    public DataList<EvaluatedObjectChanges> getChangesForLineItems()
    {
        return m_changesForLineItems;
    }

    public void setChangesForPricingEvaluationData(ChangeSet value)
    {
        m_changesForPricingEvaluationData = value;
    }

    public ChangeSet getChangesForPricingEvaluationData()
    {
        return m_changesForPricingEvaluationData;
    }

    public void setGrossAmountExcludingRelatedInvoices(Money value)
    {
        m_grossAmountExcludingRelatedInvoices = value;
    }

    public Money getGrossAmountExcludingRelatedInvoices()
    {
        return m_grossAmountExcludingRelatedInvoices;
    }

    // Clone modes: 4 = mutable clone, 2 = copy, 1 = full clone
    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T createMutableClone()
    {
        // The caller picks CLONE_T by assignment; because the cast is unchecked, a wrong choice
        // shows up as a ClassCastException where the result is assigned.
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T copyObject()
    {
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
    }

    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T cloneObject()
    {
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
    }

    /**
     * Subclasses override this so that the three public clone methods return their own type.
     */
    protected Object _createClone(int cloneMode)
    {
        return new SettlementEvaluationResult(this, cloneMode);
    }

    /**
     * Writes each property only when it is non-null, in alphabetical order of key; a null property
     * is omitted rather than written as null.
     */
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        DataList<EvaluatedObjectChanges> propertyChangesForLineItems = m_changesForLineItems;
        if (propertyChangesForLineItems != null)
        {
            api.serializeValue(PROPERTY_CHANGESFORLINEITEMS, propertyChangesForLineItems);
        }
        ChangeSet propertyChangesForPricingEvaluationData = m_changesForPricingEvaluationData;
        if (propertyChangesForPricingEvaluationData != null)
        {
            api.serializeValue(PROPERTY_CHANGESFORPRICINGEVALUATIONDATA, propertyChangesForPricingEvaluationData);
        }
        Money propertyGrossAmountExcludingRelatedInvoices = m_grossAmountExcludingRelatedInvoices;
        if (propertyGrossAmountExcludingRelatedInvoices != null)
        {
            api.serializeValue(PROPERTY_GROSSAMOUNTEXCLUDINGRELATEDINVOICES, propertyGrossAmountExcludingRelatedInvoices);
        }
    }

    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // Writes this fixed type name first, so a subclass that overrides only serializeToNFON
        // still reports this class's type name.
        api.serializeValue("@type", "n4.metacompany.pricerules.SettlementEvaluationResult");
        serializeToNFON(api);
    }
}
