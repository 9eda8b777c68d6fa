/*
 * Holds one loyalty-program adjustment on an item: a reference to the program, an optional
 * reference to the reward rule it is intended for, and an ItemLoyaltyPoints value that every
 * construction path fills in when nothing else is given. Instances come from the plain
 * constructors, from a key/value map during deserialization, or from the protected copy
 * constructor reached through _createClone. Strict and loose equality both pass through
 * attributesEquals. Serialization writes a fixed @type tag, then the non-null properties, then the
 * parent's data.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * provides options for loyalty program
 * rewards/discounts/membershipPromotions.
 */
public class ItemLoyaltyProgramAdjustment extends SimpleDataObject implements SupportsNFON {

	/**
	 * These keys are shared by the map constructor, serializeToNFON and the property checks, so
	 * renaming one changes both the stored and the read format.
	 */
	protected static final String PROPERTY_INTENDEDFOR = "intendedFor";
	protected static final String PROPERTY_LOYALTYPOINTS = "loyaltyPoints";
	protected static final String PROPERTY_PROGRAM = "program";

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 20170803172239367L;

	@NFON_READ
	private PDORef<LoyaltyRewardRule> m_intendedFor;

	@NFON_READ
	private ItemLoyaltyPoints m_loyaltyPoints;

	@NFON_READ
	private PDORef<LoyaltyProgram> m_program;


	/**
	 * Only the points object gets a default here; the program and intended-for references start
	 * null.
	 */
	private final void _setupPropertyDefaults() {
	    this.m_loyaltyPoints = new ItemLoyaltyPoints();
	}

	/**
	 * Default constructor setting properties to default values
	 */
	public ItemLoyaltyProgramAdjustment() {
		_setupPropertyDefaults();
	}

	/**
	 * Constructor using properties and using default for other properties
	 */
	public ItemLoyaltyProgramAdjustment(PDORef<LoyaltyProgram> program) {
		_setupPropertyDefaults();
		if (program != null) {
			// A null program is skipped, which leaves m_program null rather than passing null
			// through checkProperty.
			this.m_program = checkProperty(ItemLoyaltyProgramAdjustment.PROPERTY_PROGRAM, this.m_program, program);
		}
	}

	/**
	 * Constructor to create a copy
	 */
	protected ItemLoyaltyProgramAdjustment(ItemLoyaltyProgramAdjustment source, int desiredScope) {
		super(source, desiredScope);
		
		// The two references are shared with the source as they are, while the points object goes
		// through cloneCopy with the requested scope.
		this.m_intendedFor = source.m_intendedFor;
		this.m_loyaltyPoints = checkProperty(ItemLoyaltyProgramAdjustment.PROPERTY_LOYALTYPOINTS, null,
		        cloneCopy(source.m_loyaltyPoints, desiredScope));
		this.m_program = source.m_program;
	}
	
	@Override
	protected N4Object _createClone(int desiredScope) {
		return new ItemLoyaltyProgramAdjustment(this, desiredScope);
	}

	/**
	 * Constructor for de-serialization
	 */
	public ItemLoyaltyProgramAdjustment(Map<String, Object> values) {
		super(values);

		// An empty map means there are no stored properties, so defaults are applied and the
		// lookups below are skipped.
		if (values.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		// Each key is removed as it is read, so the caller's map shrinks; a value of the wrong
		// runtime type fails here with a ClassCastException.
		Object intendedForValue = values.remove(PROPERTY_INTENDEDFOR);
		if (intendedForValue != null) {
			m_intendedFor = checkProperty(PROPERTY_INTENDEDFOR, null, (PDORef<LoyaltyRewardRule>) intendedForValue);
		}
		Object loyaltyPointsValue = values.remove(PROPERTY_LOYALTYPOINTS);
		if (loyaltyPointsValue != null) {
			m_loyaltyPoints = checkProperty(PROPERTY_LOYALTYPOINTS, null, (ItemLoyaltyPoints) loyaltyPointsValue);
		} else {
		    // Keeps the points non-null when the stored data lacks them, matching what the other
		    // constructors produce.
		    this.m_loyaltyPoints = new ItemLoyaltyPoints();
		}
		Object programValue = values.remove(PROPERTY_PROGRAM);
		if (programValue != null) {
			m_program = checkProperty(PROPERTY_PROGRAM, null, (PDORef<LoyaltyProgram>) programValue);
		}
	}

	@Override
	public boolean strictEquals(Object object) {
		if (this == object) {
			return true;
		}

		if (((object == null) || !(object instanceof ItemLoyaltyProgramAdjustment))) {
			return false;
		}

		// The strict and loose checks differ only in the flag handed to attributesEquals.
		return attributesEquals((ItemLoyaltyProgramAdjustment) object, true);
	}

	@Override
	public boolean looseEquals(Object object) {
		if (this == object) {
			return true;
		}

		if (((object == null) || !(object instanceof ItemLoyaltyProgramAdjustment))) {
			return false;
		}

		return attributesEquals((ItemLoyaltyProgramAdjustment) object, false);
	}

	/**
	 * used to compare if the attribute values are equal or not
	 */
	protected boolean attributesEquals(ItemLoyaltyProgramAdjustment object, boolean strict) {
		// Fields are compared in declaration order, and the first mismatch returns false before
		// the parent's attributes are checked.
		if (!CompareHelper.strictOrLooseEquals(this.m_intendedFor, object.m_intendedFor, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_loyaltyPoints, object.m_loyaltyPoints, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_program, object.m_program, strict)) {
			return false;
		}
		return super.attributesEquals(object, strict);
	}

	/**
	 * intendedFor (loyaltyRewardRule)
	 */
	public PDORef<LoyaltyRewardRule> getIntendedFor() {
		return m_intendedFor;
	}

	/**
	 * Points of this program adjustment
	 */
	public ItemLoyaltyPoints getLoyaltyPoints() {
		return this.m_loyaltyPoints;
	}

	/**
	 * program (loyaltyProgram)
	 */
	public PDORef<LoyaltyProgram> getProgram() {
		return m_program;
	}

	@Override
	protected void observingChanged(boolean observing) {
		// Only the points object is registered for observation; the two references are not passed
		// to checkForObserving.
		checkForObserving(observing, ItemLoyaltyProgramAdjustment.PROPERTY_LOYALTYPOINTS, this.m_loyaltyPoints);
		super.observingChanged(observing);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Null properties are left out of the output. A round trip through the map constructor
		// restores them as null, except the points, which come back as a new ItemLoyaltyPoints.
		if (this.m_intendedFor != null) {
			serializer.serializeValue(ItemLoyaltyProgramAdjustment.PROPERTY_INTENDEDFOR, this.m_intendedFor);
		}
		if (this.m_loyaltyPoints != null) {
			serializer.serializeValue(ItemLoyaltyProgramAdjustment.PROPERTY_LOYALTYPOINTS, this.m_loyaltyPoints);
		}
		if (this.m_program != null) {
			serializer.serializeValue(ItemLoyaltyProgramAdjustment.PROPERTY_PROGRAM, this.m_program);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The @type tag goes out first, ahead of this class's properties and then the parent's.
		serializer.serializeValue("@type", "n4.metacompany.jobs.orders.ItemLoyaltyProgramAdjustment");
		serializeToNFON(serializer);
	}

}
