/*
 * Adds a markup type to the item price adjustment data inherited from ItemPriceAdjustment, using
 * the same construction, copy, equality and NFON serialization pattern as its parent. Each
 * constructor runs a parent constructor first, so the inherited applicationsFromOrder set exists
 * before the type is set. Serialization writes the @type tag, then the type, then the parent's
 * properties.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * The Markup represents a surcharge that increases the original price of an Item.
 */
public class ItemMarkup extends ItemPriceAdjustment implements SupportsNFON {

    protected static final String PROPERTY_TYPE = "type";

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 20170223154953484L;

    /**
     * Stays null unless a constructor receives a non-null type or the map carries one; no setter
     * here changes it afterwards.
     */
    @NFON_READ
    private MarkupType m_type;

    /**
     * Default constructor setting properties to default values
     */
    public ItemMarkup() {
    }

    /**
     * Constructor using properties and using default for other properties
     */
    public ItemMarkup(MarkupType type, DataSet<PriceAdjustmentApplication> applicationsFromOrder, DataSet<PriceAdjustmentApplication> applications) {
        super(applicationsFromOrder, applications);
        if (type != null) {
            this.m_type = checkProperty(ItemMarkup.PROPERTY_TYPE, this.m_type, type);
        }
    }
    
    /**
     * Constructor using the type and using default for other properties
     */
    public ItemMarkup(MarkupType newType) {
    	// Relies on the parent's no-argument constructor, so the applicationsFromOrder set starts
    	// empty.
    	if (newType != null) {
    		m_type = checkProperty(PROPERTY_TYPE, m_type, newType);
    	}
    }

    /**
     * Constructor to create a copy
     */
    protected ItemMarkup(ItemMarkup source, int desiredScope) {
        super(source, desiredScope);
        
        // The type is shared with the source rather than passed through cloneCopy.
        this.m_type = source.m_type;
    }
    
    @Override
    protected N4Object _createClone(int desiredScope) {
    	return new ItemMarkup(this, desiredScope);
    }

    /**
     * Constructor for de-serialization
     */
    public ItemMarkup(Map<String, Object> values) {
        // The parent constructor runs first and, as ItemPriceAdjustment's does, removes the keys
        // it reads before the type is looked up.
        super(values);

        // An empty map leaves the type null.
        if (values.isEmpty()) {
            return;
        }

        Object typeValue = values.remove(PROPERTY_TYPE);
        if (typeValue != null) {
            m_type = checkProperty(PROPERTY_TYPE, null, (MarkupType) typeValue);
        }
    }

    @Override
    public boolean strictEquals(Object object) {
        if (this == object) {
            return true;
        }

        if (((object == null) || !(object instanceof ItemMarkup))) {
            return false;
        }

        return attributesEquals((ItemMarkup) object, true);
    }

    @Override
    public boolean looseEquals(Object object) {
        if (this == object) {
            return true;
        }

        if (((object == null) || !(object instanceof ItemMarkup))) {
            return false;
        }

        return attributesEquals((ItemMarkup) object, false);
    }

    /**
     * used to compare if the attribute values are equal or not
     */
    protected boolean attributesEquals(ItemMarkup object, boolean strict) {
        // The type is checked first; only when it matches does the comparison move on to the
        // parent's attributes.
        if (!CompareHelper.strictOrLooseEquals(this.m_type, object.m_type, strict)) {
            return false;
        }
        return super.attributesEquals(object, strict);
    }

    /**
     * Type of this markup
     */
    public MarkupType getType() {
        return this.m_type;
    }
    
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if (this.m_type != null) {
            // A null type is omitted, and the map constructor then leaves it null again.
            serializer.serializeValue(ItemMarkup.PROPERTY_TYPE, this.m_type);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // Writes this class's tag and then every property down the hierarchy through
        // serializeToNFON.
        serializer.serializeValue("@type", "n4.metacompany.jobs.orders.ItemMarkup");
        serializeToNFON(serializer);
    }
    
}
