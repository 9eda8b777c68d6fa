/*
 * Holds one nutrition declaration as a feature value: energy, carbohydrate, fat and its subtypes,
 * fibre, protein, salt, starch, sugars, portion size, reference quantity, and a map of vitamin and
 * mineral values keyed by nutrient. Values come in through the constructors, the map-based
 * deserializing constructor or the setters, and the setters pass each change to inherited helpers
 * together with its property key. The vitamin and mineral map is created once per instance with
 * this object as its owner, and callers change it in place through its getter. The PROPERTY_
 * constants connect everything: the setters, equality, observing, serialization and the map
 * constructor all use the same keys, so a key written by serializeToNFON is the key the map
 * constructor removes.
 */
package com.n4.framework.graph.features.food;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.features.ComplexFeatureValueData;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.content.ContentDataMap;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A set of nutrition declaration values.<br/>
 */
@SuppressWarnings("unused")
public class NutritionDeclaration extends ComplexFeatureValueData implements SupportsNFON {

	/**
	 * Constructor for empty NutritionDeclaration
	 */
	public NutritionDeclaration()  {
		// Runs first so that any defaults added to the helper later are in place before fields are
		// assigned; the helper is currently empty.
		_setupPropertyDefaults();
		// The map field is final, so each constructor has to assign it exactly once; passing this
		// makes the new declaration the map's owner.
		m_vitaminsAndMinerals = new ContentDataMap<>(this);
	}

	/**
	 * Constructor
	 *
	 * @param carbohydrate   The carbohydrate value
	 * @param energyValue    The energy values
	 * @param fat            The fat value
	 * @param protein        The protein value
	 * @param referenceQuantity The reference quantity
	 * @param salt           The salt value
	 * @param saturates      The saturates value
	 * @param sugars         The sugars value
	 * @param vitaminsAndMinerals A map of vitamin and mineral values
	 */
	public NutritionDeclaration(
			final NutritionDeclarationMassValues carbohydrate,
			final NutritionDeclarationEnergyValues energyValue,
			final NutritionDeclarationMassValues fat,
			final NutritionDeclarationMassValues protein,
			final NutritionDeclarationReferenceQuantity referenceQuantity,
			final NutritionDeclarationMassValues salt,
			final NutritionDeclarationMassValues saturates,
			final NutritionDeclarationMassValues sugars,
			final DataMap<NutritionDeclarationVitaminsAndMinerals, NutritionDeclarationMassValues> vitaminsAndMinerals
	) {
		// Same start as the no-argument constructor, which gives an empty owned map before the
		// optional values are filled in.
		_setupPropertyDefaults();
		m_vitaminsAndMinerals = new ContentDataMap<>(this);
		// A null argument skips the checkProperty call, so that field keeps Java's default of
		// null; the old value passed in is the still-null field.
		if(carbohydrate != null) {
			m_carbohydrate = checkProperty(PROPERTY_CARBOHYDRATE, m_carbohydrate, carbohydrate);
		}
		if(energyValue != null) {
			m_energyValue = checkProperty(PROPERTY_ENERGYVALUE, m_energyValue, energyValue);
		}
		if(fat != null) {
			m_fat = checkProperty(PROPERTY_FAT, m_fat, fat);
		}
		if(protein != null) {
			m_protein = checkProperty(PROPERTY_PROTEIN, m_protein, protein);
		}
		if(referenceQuantity != null) {
			m_referenceQuantity = checkProperty(PROPERTY_REFERENCEQUANTITY, m_referenceQuantity, referenceQuantity);
		}
		if(salt != null) {
			m_salt = checkProperty(PROPERTY_SALT, m_salt, salt);
		}
		if(saturates != null) {
			m_saturates = checkProperty(PROPERTY_SATURATES, m_saturates, saturates);
		}
		if(sugars != null) {
			m_sugars = checkProperty(PROPERTY_SUGARS, m_sugars, sugars);
		}
		// The given entries are added to this object's own map through setAll rather than
		// replacing the field, because the field is final and has to stay owned by this instance.
		if(vitaminsAndMinerals != null) {
			m_vitaminsAndMinerals.setAll(vitaminsAndMinerals);
		}
	}

	/**
	 * Constructor
	 *
	 * @param carbohydrate   The carbohydrate value
	 * @param energyValue    The energy values
	 * @param fat            The fat value
	 * @param protein        The protein value
	 * @param referenceQuantity The reference quantity
	 * @param salt           The salt value
	 * @param saturates      The saturates value
	 * @param sugars         The sugars value
	 */
	public NutritionDeclaration(
			final NutritionDeclarationMassValues carbohydrate,
			final NutritionDeclarationEnergyValues energyValue,
			final NutritionDeclarationMassValues fat,
			final NutritionDeclarationMassValues protein,
			final NutritionDeclarationReferenceQuantity referenceQuantity,
			final NutritionDeclarationMassValues salt,
			final NutritionDeclarationMassValues saturates,
			final NutritionDeclarationMassValues sugars
	) {
		// Fills only the eight values named in the parameters; fibre, monounsaturates, polyols,
		// polyunsaturates, starch and both portion-size fields stay null, and the vitamin map
		// starts empty.
		_setupPropertyDefaults();
		m_vitaminsAndMinerals = new ContentDataMap<>(this);
		if(carbohydrate != null) {
			m_carbohydrate = checkProperty(PROPERTY_CARBOHYDRATE, m_carbohydrate, carbohydrate);
		}
		if(energyValue != null) {
			m_energyValue = checkProperty(PROPERTY_ENERGYVALUE, m_energyValue, energyValue);
		}
		if(fat != null) {
			m_fat = checkProperty(PROPERTY_FAT, m_fat, fat);
		}
		if(protein != null) {
			m_protein = checkProperty(PROPERTY_PROTEIN, m_protein, protein);
		}
		if(referenceQuantity != null) {
			m_referenceQuantity = checkProperty(PROPERTY_REFERENCEQUANTITY, m_referenceQuantity, referenceQuantity);
		}
		if(salt != null) {
			m_salt = checkProperty(PROPERTY_SALT, m_salt, salt);
		}
		if(saturates != null) {
			m_saturates = checkProperty(PROPERTY_SATURATES, m_saturates, saturates);
		}
		if(sugars != null) {
			m_sugars = checkProperty(PROPERTY_SUGARS, m_sugars, sugars);
		}
	}

	/**
	 * Cloning constructor reached through _createClone; each nested value object is copied with
	 * cloneCopy at the given depth and the copy is passed through checkProperty with null as the
	 * old value, since the new instance has no earlier value.
	 */
	protected NutritionDeclaration(NutritionDeclaration other, int cloningDepth) {
		super(other,cloningDepth);
		m_carbohydrate = checkProperty(PROPERTY_CARBOHYDRATE, null, N4Object.cloneCopy(other.m_carbohydrate,cloningDepth));
		m_energyValue = checkProperty(PROPERTY_ENERGYVALUE, null, N4Object.cloneCopy(other.m_energyValue,cloningDepth));
		m_fat = checkProperty(PROPERTY_FAT, null, N4Object.cloneCopy(other.m_fat,cloningDepth));
		m_fibre = checkProperty(PROPERTY_FIBRE, null, N4Object.cloneCopy(other.m_fibre,cloningDepth));
		m_monounsaturates = checkProperty(PROPERTY_MONOUNSATURATES, null, N4Object.cloneCopy(other.m_monounsaturates,cloningDepth));
		m_polyols = checkProperty(PROPERTY_POLYOLS, null, N4Object.cloneCopy(other.m_polyols,cloningDepth));
		m_polyunsaturates = checkProperty(PROPERTY_POLYUNSATURATES, null, N4Object.cloneCopy(other.m_polyunsaturates,cloningDepth));
		// The portion size quantity, portion size text and reference quantity are assigned as they
		// are, without cloneCopy or checkProperty, so the clone refers to the same objects as the
		// source.
		m_portionSizeQuantity = other.m_portionSizeQuantity;
		m_portionSizeText = other.m_portionSizeText;
		m_protein = checkProperty(PROPERTY_PROTEIN, null, N4Object.cloneCopy(other.m_protein,cloningDepth));
		m_referenceQuantity = other.m_referenceQuantity;
		m_salt = checkProperty(PROPERTY_SALT, null, N4Object.cloneCopy(other.m_salt,cloningDepth));
		m_saturates = checkProperty(PROPERTY_SATURATES, null, N4Object.cloneCopy(other.m_saturates,cloningDepth));
		m_starch = checkProperty(PROPERTY_STARCH, null, N4Object.cloneCopy(other.m_starch,cloningDepth));
		m_sugars = checkProperty(PROPERTY_SUGARS, null, N4Object.cloneCopy(other.m_sugars,cloningDepth));
		// The map copy goes through checkProperty like the other nested values, and its result is
		// stored in the final field.
		m_vitaminsAndMinerals = checkProperty(PROPERTY_VITAMINSANDMINERALS, null, N4Object.cloneCopy(other.m_vitaminsAndMinerals,cloningDepth));
	}

	/**
	 * Clones are produced by the copying constructor, so any field added to the class must also be
	 * copied there for clones to carry it.
	 */
	@Override protected N4Object _createClone(int cloningDepth) { return new NutritionDeclaration(this,cloningDepth); }

	/**
	 * The unchecked cast of the vitamin map below is why this warning is suppressed.
	 */
	@SuppressWarnings("unchecked")
	public NutritionDeclaration(final Map<String, Object> unDeserializeValueCollection) {
		// The superclass gets the full map first; after that this constructor takes out its own
		// keys one at a time.
		super(unDeserializeValueCollection);
		// An empty map means there is nothing to read, so the result matches a new no-argument
		// instance: defaults are applied and the map starts empty. The early return is required
		// because the final map field must not be assigned twice.
		if(unDeserializeValueCollection.isEmpty()) {
			_setupPropertyDefaults();
			m_vitaminsAndMinerals = new ContentDataMap<>(this);
			return;
		}
		// Each key is removed, not just read, so when the constructor finishes the caller's map
		// holds only the entries it did not consume. A value of the wrong runtime type makes the
		// cast throw ClassCastException.
		Object undeserializedCarbohydrate = unDeserializeValueCollection.remove(PROPERTY_CARBOHYDRATE);
		if (undeserializedCarbohydrate != null) {
			m_carbohydrate = checkProperty(PROPERTY_CARBOHYDRATE, null, (NutritionDeclarationMassValues)undeserializedCarbohydrate);
		}
		Object undeserializedEnergyValue = unDeserializeValueCollection.remove(PROPERTY_ENERGYVALUE);
		if (undeserializedEnergyValue != null) {
			m_energyValue = checkProperty(PROPERTY_ENERGYVALUE, null, (NutritionDeclarationEnergyValues)undeserializedEnergyValue);
		}
		Object undeserializedFat = unDeserializeValueCollection.remove(PROPERTY_FAT);
		if (undeserializedFat != null) {
			m_fat = checkProperty(PROPERTY_FAT, null, (NutritionDeclarationMassValues)undeserializedFat);
		}
		Object undeserializedFibre = unDeserializeValueCollection.remove(PROPERTY_FIBRE);
		if (undeserializedFibre != null) {
			m_fibre = checkProperty(PROPERTY_FIBRE, null, (NutritionDeclarationMassValues)undeserializedFibre);
		}
		Object undeserializedMonounsaturates = unDeserializeValueCollection.remove(PROPERTY_MONOUNSATURATES);
		if (undeserializedMonounsaturates != null) {
			m_monounsaturates = checkProperty(PROPERTY_MONOUNSATURATES, null, (NutritionDeclarationMassValues)undeserializedMonounsaturates);
		}
		Object undeserializedPolyols = unDeserializeValueCollection.remove(PROPERTY_POLYOLS);
		if (undeserializedPolyols != null) {
			m_polyols = checkProperty(PROPERTY_POLYOLS, null, (NutritionDeclarationMassValues)undeserializedPolyols);
		}
		Object undeserializedPolyunsaturates = unDeserializeValueCollection.remove(PROPERTY_POLYUNSATURATES);
		if (undeserializedPolyunsaturates != null) {
			m_polyunsaturates = checkProperty(PROPERTY_POLYUNSATURATES, null, (NutritionDeclarationMassValues)undeserializedPolyunsaturates);
		}
		Object undeserializedPortionSizeQuantity = unDeserializeValueCollection.remove(PROPERTY_PORTIONSIZEQUANTITY);
		if (undeserializedPortionSizeQuantity != null) {
			// The quantity is cast with a wildcard, so any Quantity type is accepted here; unlike
			// the other values it has no fixed unit type.
			m_portionSizeQuantity = checkProperty(PROPERTY_PORTIONSIZEQUANTITY, null, (Quantity<?>)undeserializedPortionSizeQuantity);
		}
		Object undeserializedPortionSizeText = unDeserializeValueCollection.remove(PROPERTY_PORTIONSIZETEXT);
		if (undeserializedPortionSizeText != null) {
			m_portionSizeText = checkProperty(PROPERTY_PORTIONSIZETEXT, null, (String)undeserializedPortionSizeText);
		}
		Object undeserializedProtein = unDeserializeValueCollection.remove(PROPERTY_PROTEIN);
		if (undeserializedProtein != null) {
			m_protein = checkProperty(PROPERTY_PROTEIN, null, (NutritionDeclarationMassValues)undeserializedProtein);
		}
		Object undeserializedReferenceQuantity = unDeserializeValueCollection.remove(PROPERTY_REFERENCEQUANTITY);
		if (undeserializedReferenceQuantity != null) {
			m_referenceQuantity = checkProperty(PROPERTY_REFERENCEQUANTITY, null, (NutritionDeclarationReferenceQuantity)undeserializedReferenceQuantity);
		} 
		Object undeserializedSalt = unDeserializeValueCollection.remove(PROPERTY_SALT);
		if (undeserializedSalt != null) {
			m_salt = checkProperty(PROPERTY_SALT, null, (NutritionDeclarationMassValues)undeserializedSalt);
		}
		Object undeserializedSaturates = unDeserializeValueCollection.remove(PROPERTY_SATURATES);
		if (undeserializedSaturates != null) {
			m_saturates = checkProperty(PROPERTY_SATURATES, null, (NutritionDeclarationMassValues)undeserializedSaturates);
		}
		Object undeserializedStarch = unDeserializeValueCollection.remove(PROPERTY_STARCH);
		if (undeserializedStarch != null) {
			m_starch = checkProperty(PROPERTY_STARCH, null, (NutritionDeclarationMassValues)undeserializedStarch);
		}
		Object undeserializedSugars = unDeserializeValueCollection.remove(PROPERTY_SUGARS);
		if (undeserializedSugars != null) {
			m_sugars = checkProperty(PROPERTY_SUGARS, null, (NutritionDeclarationMassValues)undeserializedSugars);
		}
		// If the map is missing from the input, a new empty owned map is created so the field is
		// not left null; if it is present, the object checkProperty returns is cast to
		// ContentDataMap and must be that type at run time.
		Object undeserializedVitaminsAndMinerals = unDeserializeValueCollection.remove(PROPERTY_VITAMINSANDMINERALS);
		m_vitaminsAndMinerals =
				undeserializedVitaminsAndMinerals != null
				? (ContentDataMap<NutritionDeclarationVitaminsAndMinerals,NutritionDeclarationMassValues>)checkProperty(PROPERTY_VITAMINSANDMINERALS, null, (DataMap<NutritionDeclarationVitaminsAndMinerals,NutritionDeclarationMassValues>)undeserializedVitaminsAndMinerals)
				: new ContentDataMap<>(this);
	}

	/**
	 * Strict and loose equality take the same path and differ only in the flag passed to
	 * attributesEquals, so CompareHelper decides what "loose" means for each field.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		// This check uses instanceof, so a subclass instance can compare equal to a
		// NutritionDeclaration when all of the fields checked here match.
		if (other == null || !(other instanceof NutritionDeclaration)) {
			return false;
		}
		return attributesEquals((NutritionDeclaration) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof NutritionDeclaration)) {
			return false;
		}
		return attributesEquals((NutritionDeclaration) other, false);
	}

	/**
	 * Compares all sixteen of this class's properties in the same order as serialization and stops
	 * at the first mismatch, for example returning false at fat when carbohydrate and energy
	 * match. Only when every property matches does the comparison move on to the superclass
	 * fields. A new property must be added here or it will be ignored by both equality methods.
	 */
	protected boolean attributesEquals(NutritionDeclaration other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_carbohydrate, other.m_carbohydrate, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_energyValue, other.m_energyValue, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_fat, other.m_fat, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_fibre, other.m_fibre, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_monounsaturates, other.m_monounsaturates, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_polyols, other.m_polyols, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_polyunsaturates, other.m_polyunsaturates, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_portionSizeQuantity, other.m_portionSizeQuantity, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_portionSizeText, other.m_portionSizeText, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_protein, other.m_protein, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_referenceQuantity, other.m_referenceQuantity, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_salt, other.m_salt, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_saturates, other.m_saturates, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_starch, other.m_starch, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_sugars, other.m_sugars, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_vitaminsAndMinerals, other.m_vitaminsAndMinerals, strict)) {
			return false;
		}
		// The superclass comparison comes last, so two declarations with matching nutrient values
		// still differ if the inherited attributes differ.
		return super.attributesEquals(other, strict);
	}

	/**
	 * Set the carbohydrate values
	 *
	 * @param carbohydrate The value
	 */
	public void setCarbohydrate(final NutritionDeclarationMassValues carbohydrate) {
		// Runs before the value is touched, so an instance the helper reports as immutable is
		// checked before any state can change.
		checkImmutable();
		// The field is written only through the lambda, so the helper decides whether and when the
		// new value is stored; it also receives the current value and the property key.
		checkAndSetChangedValue(PROPERTY_CARBOHYDRATE, m_carbohydrate, carbohydrate,
			newValue -> this.m_carbohydrate = newValue);
	}

	/**
	 * Get the carbohydrate values
	 *
	 * @return The value
	 */
	public NutritionDeclarationMassValues getCarbohydrate() {
		return m_carbohydrate;
	}

	/**
	 * The energy data
	 *
	 * @param energyValue The values of the energy data of the nutrition declaration
	 */
	public void setEnergyValue(final NutritionDeclarationEnergyValues energyValue) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ENERGYVALUE, m_energyValue, energyValue,
			newValue -> this.m_energyValue = newValue);
	}

	/**
	 * The energy data
	 *
	 * @return The values of the energy data of the nutrition declaration
	 */
	public NutritionDeclarationEnergyValues getEnergyValue() {
		return m_energyValue;
	}

	/**
	 * Set the fat values
	 *
	 * @param fat The value
	 */
	public void setFat(final NutritionDeclarationMassValues fat) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FAT, m_fat, fat,
			newValue -> this.m_fat = newValue);
	}

	/**
	 * Get the fat values
	 *
	 * @return The value
	 */
	public NutritionDeclarationMassValues getFat() {
		return m_fat;
	}

	/**
	 * Set the fibre mass values
	 *
	 * @param fibre The value
	 */
	public void setFibre(final NutritionDeclarationMassValues fibre) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FIBRE, m_fibre, fibre,
			newValue -> this.m_fibre = newValue);
	}

	/**
	 * Get the fibre mass values
	 *
	 * @return The value
	 */
	public NutritionDeclarationMassValues getFibre() {
		return m_fibre;
	}

	/**
	 * Set the monounsaturates mass values
	 *
	 * @param monounsaturates The value
	 */
	public void setMonounsaturates(final NutritionDeclarationMassValues monounsaturates) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MONOUNSATURATES, m_monounsaturates, monounsaturates,
			newValue -> this.m_monounsaturates = newValue);
	}

	/**
	 * Get the monounsaturates mass values
	 *
	 * @return The value
	 */
	public NutritionDeclarationMassValues getMonounsaturates() {
		return m_monounsaturates;
	}

	/**
	 * Set the polyols mass values
	 *
	 * @param polyols The value
	 */
	public void setPolyols(final NutritionDeclarationMassValues polyols) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_POLYOLS, m_polyols, polyols,
			newValue -> this.m_polyols = newValue);
	}

	/**
	 * Get the polyols mass values
	 *
	 * @return The value
	 */
	public NutritionDeclarationMassValues getPolyols() {
		return m_polyols;
	}

	/**
	 * Set the polyunsaturates mass values
	 *
	 * @param polyunsaturates The value
	 */
	public void setPolyunsaturates(final NutritionDeclarationMassValues polyunsaturates) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_POLYUNSATURATES, m_polyunsaturates, polyunsaturates,
			newValue -> this.m_polyunsaturates = newValue);
	}

	/**
	 * Get the polyunsaturates mass values
	 *
	 * @return The value
	 */
	public NutritionDeclarationMassValues getPolyunsaturates() {
		return m_polyunsaturates;
	}

	/**
	 * Set the portion size quantity.
	 *
	 * @param portionSizeQuantity The portion size quantity
	 */
	public void setPortionSizeQuantity(final Quantity<?> portionSizeQuantity) {
		checkImmutable();
		// Same setter pattern as the nutrient values, but for a plain Quantity; observingChanged
		// does not cover this field.
		checkAndSetChangedValue(PROPERTY_PORTIONSIZEQUANTITY, m_portionSizeQuantity, portionSizeQuantity,
			newValue -> this.m_portionSizeQuantity = newValue);
	}

	/**
	 * Get the portion size quantity.
	 *
	 * @return The portion size quantity
	 */
	public Quantity<?> getPortionSizeQuantity() {
		return m_portionSizeQuantity;
	}

	/**
	 * Set the portion size text.
	 *
	 * @param portionSizeText The portion size text
	 */
	public void setPortionSizeText(final String portionSizeText) {
		checkImmutable();
		// A plain String goes through the same change helper; observingChanged does not cover this
		// field either.
		checkAndSetChangedValue(PROPERTY_PORTIONSIZETEXT, m_portionSizeText, portionSizeText,
			newValue -> this.m_portionSizeText = newValue);
	}

	/**
	 * Get the portion size text.
	 *
	 * @return The portion size text
	 */
	public String getPortionSizeText() {
		return m_portionSizeText;
	}

	/**
	 * Set the protein values
	 *
	 * @param protein The value
	 */
	public void setProtein(final NutritionDeclarationMassValues protein) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PROTEIN, m_protein, protein,
			newValue -> this.m_protein = newValue);
	}

	/**
	 * Get the protein values
	 *
	 * @return The value
	 */
	public NutritionDeclarationMassValues getProtein() {
		return m_protein;
	}

	/**
	 * Set the reference quantity
	 *
	 * @param referenceQuantity The reference quantity of the nutrition declaration
	 */
	public void setReferenceQuantity(final NutritionDeclarationReferenceQuantity referenceQuantity) {
		checkImmutable();
		// Stored through the same helper; like the portion size fields, this value is shared by
		// reference on cloning and not passed to checkForObserving.
		checkAndSetChangedValue(PROPERTY_REFERENCEQUANTITY, m_referenceQuantity, referenceQuantity,
			newValue -> this.m_referenceQuantity = newValue);
	}

	/**
	 * Get the reference quantity
	 *
	 * @return The reference quantity of the nutrition declaration
	 */
	public NutritionDeclarationReferenceQuantity getReferenceQuantity() {
		return m_referenceQuantity;
	}

	/**
	 * Set the salt values
	 *
	 * @param salt The value
	 */
	public void setSalt(final NutritionDeclarationMassValues salt) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALT, m_salt, salt,
			newValue -> this.m_salt = newValue);
	}

	/**
	 * Get the salt values
	 *
	 * @return The value
	 */
	public NutritionDeclarationMassValues getSalt() {
		return m_salt;
	}

	/**
	 * Set the saturates values
	 *
	 * @param saturates The value
	 */
	public void setSaturates(final NutritionDeclarationMassValues saturates) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SATURATES, m_saturates, saturates,
			newValue -> this.m_saturates = newValue);
	}

	/**
	 * Get the saturates values
	 *
	 * @return The value
	 */
	public NutritionDeclarationMassValues getSaturates() {
		return m_saturates;
	}

	/**
	 * Set the starch values
	 *
	 * @param starch The starch values
	 */
	public void setStarch(final NutritionDeclarationMassValues starch) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STARCH, m_starch, starch,
			newValue -> this.m_starch = newValue);
	}

	/**
	 * Get the starch values
	 *
	 * @return The starch values
	 */
	public NutritionDeclarationMassValues getStarch() {
		return m_starch;
	}

	/**
	 * Set the sugar values
	 *
	 * @param sugars The values
	 */
	public void setSugars(final NutritionDeclarationMassValues sugars) {
		checkImmutable();
		// Last of the setters built on the same pattern; every setter pairs its field with its own
		// PROPERTY_ key, and mixing up the keys would mark the wrong property as changed.
		checkAndSetChangedValue(PROPERTY_SUGARS, m_sugars, sugars,
				newValue -> this.m_sugars = newValue);
	}

	/**
	 * Get the sugar values
	 *
	 * @return The value
	 */
	public NutritionDeclarationMassValues getSugars() {
		return m_sugars;
	}

	/**
	 * Get the map of vitamin and mineral values
	 *
	 * @return The map
	 */
	public DataMap<NutritionDeclarationVitaminsAndMinerals, NutritionDeclarationMassValues> getVitaminsAndMinerals() {
		// Returns the field itself, not a copy, and there is no setter, so vitamin and mineral
		// entries are changed in place through this map.
		return m_vitaminsAndMinerals;
	}

	/**
	 * Passes the added flag to checkForObserving for thirteen properties: the nutrient values, the
	 * energy value and the vitamin map. The portion size quantity, portion size text and reference
	 * quantity are not passed.
	 */
	@Override protected void observingChanged(boolean added) {
		checkForObserving(added, PROPERTY_CARBOHYDRATE, m_carbohydrate);
		checkForObserving(added, PROPERTY_ENERGYVALUE, m_energyValue);
		checkForObserving(added, PROPERTY_FAT, m_fat);
		checkForObserving(added, PROPERTY_FIBRE, m_fibre);
		checkForObserving(added, PROPERTY_MONOUNSATURATES, m_monounsaturates);
		checkForObserving(added, PROPERTY_POLYOLS, m_polyols);
		checkForObserving(added, PROPERTY_POLYUNSATURATES, m_polyunsaturates);
		checkForObserving(added, PROPERTY_PROTEIN, m_protein);
		checkForObserving(added, PROPERTY_SALT, m_salt);
		checkForObserving(added, PROPERTY_SATURATES, m_saturates);
		checkForObserving(added, PROPERTY_STARCH, m_starch);
		checkForObserving(added, PROPERTY_SUGARS, m_sugars);
		checkForObserving(added, PROPERTY_VITAMINSANDMINERALS, m_vitaminsAndMinerals);
		// The superclass is called after this class's properties, so the inherited observing
		// handling runs last.
		super.observingChanged(added);
	}

	/**
	 * Writes each non-null property under its PROPERTY_ key in alphabetical order; leaving out the
	 * nulls means the map constructor finds no key and keeps the field null when reading back.
	 */
	@Override protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		if (m_carbohydrate != null) {
			serializer.serializeValue(PROPERTY_CARBOHYDRATE, m_carbohydrate);
		}
		if (m_energyValue != null) {
			serializer.serializeValue(PROPERTY_ENERGYVALUE, m_energyValue);
		}
		if (m_fat != null) {
			serializer.serializeValue(PROPERTY_FAT, m_fat);
		}
		if (m_fibre != null) {
			serializer.serializeValue(PROPERTY_FIBRE, m_fibre);
		}
		if (m_monounsaturates != null) {
			serializer.serializeValue(PROPERTY_MONOUNSATURATES, m_monounsaturates);
		}
		if (m_polyols != null) {
			serializer.serializeValue(PROPERTY_POLYOLS, m_polyols);
		}
		if (m_polyunsaturates != null) {
			serializer.serializeValue(PROPERTY_POLYUNSATURATES, m_polyunsaturates);
		}
		if (m_portionSizeQuantity != null) {
			serializer.serializeValue(PROPERTY_PORTIONSIZEQUANTITY, m_portionSizeQuantity);
		}
		if (m_portionSizeText != null) {
			serializer.serializeValue(PROPERTY_PORTIONSIZETEXT, m_portionSizeText);
		}
		if (m_protein != null) {
			serializer.serializeValue(PROPERTY_PROTEIN, m_protein);
		}
		if (m_referenceQuantity != null) {
			serializer.serializeValue(PROPERTY_REFERENCEQUANTITY, m_referenceQuantity);
		}
		if (m_salt != null) {
			serializer.serializeValue(PROPERTY_SALT, m_salt);
		}
		if (m_saturates != null) {
			serializer.serializeValue(PROPERTY_SATURATES, m_saturates);
		}
		if (m_starch != null) {
			serializer.serializeValue(PROPERTY_STARCH, m_starch);
		}
		if (m_sugars != null) {
			serializer.serializeValue(PROPERTY_SUGARS, m_sugars);
		}
		// The vitamin map is written without a null check, so it appears in the output even when
		// it is empty.
		serializer.serializeValue(PROPERTY_VITAMINSANDMINERALS, m_vitaminsAndMinerals);
		// Inherited properties are written after this class's properties.
		super.serializeToNFON(serializer);
	}

	/**
	 * This is the entry point for a whole object: the type tag goes out before any property, and
	 * the properties follow through serializeToNFON.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The tag is a fixed string rather than one derived from the runtime class, so a subclass
		// that does not override this method is written with this class's tag.
		serializer.serializeValue("@type", "n4.graph.features.food.NutritionDeclaration");
		serializeToNFON(serializer);
	}

	/**
	 * Empty body called by the three public constructors and the empty-map branch; the copying
	 * constructor and the non-empty map branch do not call it, so defaults placed here would not
	 * apply there.
	 */
	private final void _setupPropertyDefaults() {
	}

	/**
	 * Java serialization compares this value when reading objects back; changing it makes earlier
	 * serialized instances incompatible.
	 */
	private static final long serialVersionUID = 20181129162018290L;

	/**
	 * Final and assigned in every constructor; its owner is fixed when it is created, and its
	 * contents change only through the map itself.
	 */
	@NFON_READ
	private final ContentDataMap<NutritionDeclarationVitaminsAndMinerals,NutritionDeclarationMassValues> m_vitaminsAndMinerals;

	/**
	 * Each value field may be null, meaning not declared; serializeToNFON skips it and the
	 * equality methods compare it through CompareHelper.
	 */
	@NFON_READ
	private NutritionDeclarationMassValues m_carbohydrate;
	@NFON_READ
	private NutritionDeclarationEnergyValues m_energyValue;
	@NFON_READ
	private NutritionDeclarationMassValues m_fat;
	@NFON_READ
	private NutritionDeclarationMassValues m_fibre;
	@NFON_READ
	private NutritionDeclarationMassValues m_monounsaturates;
	@NFON_READ
	private NutritionDeclarationMassValues m_polyols;
	@NFON_READ
	private NutritionDeclarationMassValues m_polyunsaturates;
	/**
	 * Unlike the nutrient fields, this field and the two that follow it are shared by reference
	 * between clones.
	 */
	@NFON_READ
	private Quantity<?> m_portionSizeQuantity;
	@NFON_READ
	private String m_portionSizeText;
	@NFON_READ
	private NutritionDeclarationMassValues m_protein;
	@NFON_READ
	private NutritionDeclarationReferenceQuantity m_referenceQuantity;
	@NFON_READ
	private NutritionDeclarationMassValues m_salt;
	@NFON_READ
	private NutritionDeclarationMassValues m_saturates;
	@NFON_READ
	private NutritionDeclarationMassValues m_starch;
	@NFON_READ
	private NutritionDeclarationMassValues m_sugars;
	
	/**
	 * These keys are used by the setters, the checkProperty calls, observing, serialization and
	 * the map constructor; changing one changes the serialized form and breaks reading data
	 * written under the old key.
	 */
	protected static final String PROPERTY_CARBOHYDRATE = "carbohydrate";
	protected static final String PROPERTY_ENERGYVALUE = "energyValue";
	protected static final String PROPERTY_FAT = "fat";
	protected static final String PROPERTY_FIBRE = "fibre";
	protected static final String PROPERTY_MONOUNSATURATES = "monounsaturates";
	protected static final String PROPERTY_POLYOLS = "polyols";
	protected static final String PROPERTY_POLYUNSATURATES = "polyunsaturates";
	protected static final String PROPERTY_PORTIONSIZEQUANTITY = "portionSizeQuantity";
	protected static final String PROPERTY_PORTIONSIZETEXT = "portionSizeText";
	protected static final String PROPERTY_PROTEIN = "protein";
	protected static final String PROPERTY_REFERENCEQUANTITY = "referenceQuantity";
	protected static final String PROPERTY_SALT = "salt";
	protected static final String PROPERTY_SATURATES = "saturates";
	protected static final String PROPERTY_STARCH = "starch";
	protected static final String PROPERTY_SUGARS = "sugars";
	protected static final String PROPERTY_VITAMINSANDMINERALS = "vitaminsAndMinerals";
}
