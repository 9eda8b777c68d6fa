/*
 * Holds a floor-plan item's category reference, highlight color, delivery type and tag list on top
 * of FloorPlanItem, and moves them between objects, NFON output and parsed property maps. The
 * three scalar properties change only through setters that call checkImmutable and then hand a
 * field-writing lambda to checkAndSetChangedValue. The tag list is one final list that callers
 * edit in place. Cloning runs through _createClone into the copy constructor, equality through
 * strictEquals or looseEquals into attributesEquals, and serialization through toNFON into
 * serializeToNFON. Each of these handles its own fields and then chains to the superclass.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.ui.data.pixelgrid.PixelGridItemGeometry;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

// Class FloorPlanVirtualTableItem
public class FloorPlanVirtualTableItem extends FloorPlanItem implements SupportsNFON {
	
	// property categoryRef
	protected static final String PROPERTY_CATEGORYREF = "categoryRef";
	@NFON_READ
	private PDORef<? extends AbstractCategory> m_categoryRef;
	
	// property color
	protected static final String PROPERTY_COLOR = "color";
	@NFON_READ
	private HighlightColor m_color;
	
	// property deliveryType
	protected static final String PROPERTY_DELIVERYTYPE = "deliveryType";
	@NFON_READ
	private DeliveryType m_deliveryType;
	
	// property tags
	protected static final String PROPERTY_TAGS = "tags";
	/**
	 * Final, so every constructor assigns it exactly once, taking a new list, a cloneCopy result
	 * or the parsed map value; no setter replaces it.
	 */
	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_tags;
	
	private static final long serialVersionUID = 20191017075522141L;
	
	// Constructors
	public FloorPlanVirtualTableItem() {
		_setupPropertyDefaults();
		m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
	}
	
	// Creates a new instance that has the corresponding non null values.
	public FloorPlanVirtualTableItem(final PDORef<? extends AbstractCategory> inCategoryRef, final HighlightColor inColor, final PixelGridItemGeometry inGeometry) {
		// Geometry goes to the superclass; delivery type and tags are not parameters here, so
		// deliveryType stays null and tags start as an empty list.
		super(inGeometry);
		_setupPropertyDefaults();
		m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
		// A null argument skips the checkProperty call and leaves the field null, so passing null
		// is the same as leaving the value out.
		if (inCategoryRef != null) {
			m_categoryRef = this.checkProperty(PROPERTY_CATEGORYREF, m_categoryRef, inCategoryRef);
		}
		if (inColor != null) {
			m_color = this.checkProperty(PROPERTY_COLOR, m_color, inColor);
		}
	}
	
	protected FloorPlanVirtualTableItem(final FloorPlanVirtualTableItem inExisting, final int inRecursionDepth) {
		super(inExisting, inRecursionDepth);
		// Category, color and delivery type are copied by reference, so clone and original share
		// those objects; only the tag list goes through cloneCopy with the recursion depth.
		m_categoryRef = inExisting.m_categoryRef;
		m_color = inExisting.m_color;
		m_deliveryType = inExisting.m_deliveryType;
		m_tags = this.<DataList<PDORef<? extends PersistableDataObject>>>checkProperty(PROPERTY_TAGS, null, N4Object.cloneCopy(inExisting.m_tags, inRecursionDepth));
	}
	
	@Override
	protected N4Object _createClone(final int inRecursionDepth) {
		// A subclass that does not override this gets instances of this class back from cloning.
		return new FloorPlanVirtualTableItem(this, inRecursionDepth);
	}
	
	// Deserialization from unparsed properties; consumed entries are removed from the map.
	@SuppressWarnings({"unused", "unchecked"})
	public FloorPlanVirtualTableItem(final Map<String, Object> inUnparsedProperties) {
		super(inUnparsedProperties);
		// The superclass has already read the map by this point; an empty map returns early, but
		// m_tags is final and still has to be assigned first.
		if (inUnparsedProperties.isEmpty()) {
			this._setupPropertyDefaults();
			m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
			return;
		}
		// remove both reads and consumes the entry; a value of the wrong type makes the cast throw
		// ClassCastException.
		Object propertyValue = inUnparsedProperties.remove(PROPERTY_CATEGORYREF);
		if (propertyValue != null) {
			m_categoryRef = this.<PDORef<? extends AbstractCategory>>checkProperty(PROPERTY_CATEGORYREF, null, (PDORef<? extends AbstractCategory>)propertyValue);
		}
		propertyValue = inUnparsedProperties.remove(PROPERTY_COLOR);
		if (propertyValue != null) {
			m_color = this.<HighlightColor>checkProperty(PROPERTY_COLOR, null, (HighlightColor)propertyValue);
		}
		propertyValue = inUnparsedProperties.remove(PROPERTY_DELIVERYTYPE);
		if (propertyValue != null) {
			m_deliveryType = this.<DeliveryType>checkProperty(PROPERTY_DELIVERYTYPE, null, (DeliveryType)propertyValue);
		}
		propertyValue = inUnparsedProperties.remove(PROPERTY_TAGS);
		if (propertyValue != null) {
			m_tags = this.<DataList<PDORef<? extends PersistableDataObject>>>checkProperty(PROPERTY_TAGS, null, (DataList<PDORef<? extends PersistableDataObject>>)propertyValue);
		} else {
			m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
		}
	}
	
	// strict equals
	@Override
	public boolean strictEquals(final Object inOther) {
		if (this == inOther) {
			return true;
		}
		// instanceof also admits subclass instances; the boolean passed to attributesEquals is the
		// only difference from looseEquals.
		if (inOther == null || !(inOther instanceof FloorPlanVirtualTableItem)) {
			return false;
		}
		return this.attributesEquals((FloorPlanVirtualTableItem)inOther, true);
	}
	
	// loose equals
	@Override
	public boolean looseEquals(final Object inOther) {
		if (this == inOther) {
			return true;
		}
		if (inOther == null || !(inOther instanceof FloorPlanVirtualTableItem)) {
			return false;
		}
		return this.attributesEquals((FloorPlanVirtualTableItem)inOther, false);
	}
	
	/**
	 * Compares the four own properties in declaration order and returns false at the first
	 * mismatch, only then delegating to FloorPlanItem; inIsStrict is passed unchanged to every
	 * CompareHelper call.
	 */
	protected boolean attributesEquals(final FloorPlanVirtualTableItem inOther, final boolean inIsStrict) {
		if (!CompareHelper.<PDORef<? extends AbstractCategory>>strictOrLooseEquals(m_categoryRef, inOther.m_categoryRef, inIsStrict)) {
			return false;
		}
		if (!CompareHelper.<HighlightColor>strictOrLooseEquals(m_color, inOther.m_color, inIsStrict)) {
			return false;
		}
		if (!CompareHelper.<DeliveryType>strictOrLooseEquals(m_deliveryType, inOther.m_deliveryType, inIsStrict)) {
			return false;
		}
		if (!CompareHelper.<DataList<PDORef<? extends PersistableDataObject>>>strictOrLooseEquals(m_tags, inOther.m_tags, inIsStrict)) {
			return false;
		}
		return super.attributesEquals(inOther, inIsStrict);
	}
	
	/**
	 * Has no body, which is why each constructor assigns m_tags itself after calling it.
	 */
	private final void _setupPropertyDefaults() {
		// empty
	}
	
	///////////////////////////////////////////////////////////////////////
	// Property Getter/Setter
	
	// property categoryRef
	public void setCategoryRef(final PDORef<? extends AbstractCategory> inValue) {
		this.checkImmutable();
		// The field is written only inside the lambda handed to checkAndSetChangedValue, together
		// with the property name and the old value.
		this.<PDORef<? extends AbstractCategory>>checkAndSetChangedValue(PROPERTY_CATEGORYREF, m_categoryRef, inValue, (inValue2)->m_categoryRef=inValue2);
	}
	public PDORef<? extends AbstractCategory> getCategoryRef() {
		return m_categoryRef;
	}
	
	// property color
	public void setColor(final HighlightColor inValue) {
		this.checkImmutable();
		this.<HighlightColor>checkAndSetChangedValue(PROPERTY_COLOR, m_color, inValue, (inValue2)->m_color=inValue2);
	}
	public HighlightColor getColor() {
		return m_color;
	}
	
	// property deliveryType
	public void setDeliveryType(final DeliveryType inValue) {
		this.checkImmutable();
		this.<DeliveryType>checkAndSetChangedValue(PROPERTY_DELIVERYTYPE, m_deliveryType, inValue, (inValue2)->m_deliveryType=inValue2);
	}
	public DeliveryType getDeliveryType() {
		return m_deliveryType;
	}
	
	// property tags
	public DataList<PDORef<? extends PersistableDataObject>> getTags() {
		return m_tags;
	}
	
	@Override
	protected void observingChanged(final boolean inObserve) {
		// Only the tag list is passed to checkForObserving here; the other own properties change
		// only through their setters.
		this.checkForObserving(inObserve, PROPERTY_TAGS, m_tags);
		super.observingChanged(inObserve);
	}
	
	// NFON Serialization
	@Override
	protected void serializeToNFON(final NFONSerializerAPI inSerializerAPI) throws IOException {
		{
			final PDORef<? extends AbstractCategory> propertyValue = m_categoryRef;
			if (propertyValue != null) {
				inSerializerAPI.<PDORef<? extends AbstractCategory>>serializeValue(PROPERTY_CATEGORYREF, propertyValue);
			}
		}
		{
			final HighlightColor propertyValue = m_color;
			if (propertyValue != null) {
				inSerializerAPI.<HighlightColor>serializeValue(PROPERTY_COLOR, propertyValue);
			}
		}
		{
			final DeliveryType propertyValue = m_deliveryType;
			if (propertyValue != null) {
				inSerializerAPI.<DeliveryType>serializeValue(PROPERTY_DELIVERYTYPE, propertyValue);
			}
		}
		{
			final DataList<PDORef<? extends PersistableDataObject>> propertyValue = m_tags;
			// Tags are written without a null check, unlike the three properties above, which are
			// left out when null.
			inSerializerAPI.<DataList<PDORef<? extends PersistableDataObject>>>serializeValue(PROPERTY_TAGS, propertyValue);
		}
		super.serializeToNFON(inSerializerAPI);
	}
	
	@Override
	public void toNFON(final NFONSerializerAPI inSerializerAPI) throws IOException {
		// The @type entry comes first, then this class's fields, then the superclass fields.
		inSerializerAPI.serializeValue("@type", "n4.metacompany.devices.cashregister.FloorPlanVirtualTableItem");
		this.serializeToNFON(inSerializerAPI);
	}
	
}
