/*
 * Identifiable data object describing one color card: a referenced color resource, a colorization
 * method and type, comments, a date, two exposure times, a mixture, an oxidation value and a
 * volume quantity. The two enums take their initial values from _getPlatformDefaultAndUpdateState,
 * and the static defaults map records NONE for both keys. Every setter calls checkImmutable first
 * and then hands the key, the old and new value and a storing lambda to checkAndSetChangedValue.
 * The NFON map constructor, attributesEquals and serializeToNFON walk the same ten properties in
 * the same order, so a new property has to be added to each of them and to the copy constructor.
 */
package com.n4.framework.custom.klier;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.UnitOfVolume;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class KlierColorCard extends IdentifiableDataObject implements SupportsNFON
{
	/**
	 * Property keys serve as NFON map keys, as the serialized names and as names for checkProperty
	 * and change tracking; renaming one stops previously written data from being read.
	 */
	static protected final String PROPERTY_COLOR = "color";

	static protected final String PROPERTY_COLORIZATIONMETHOD = "colorizationMethod";

	static protected final String PROPERTY_COLORIZATIONTYPE = "colorizationType";

	static protected final String PROPERTY_COMMENTS = "comments";

	static protected final String PROPERTY_DATE = "date";

	static protected final String PROPERTY_EXPOSURETIME = "exposureTime";

	static protected final String PROPERTY_EXPOSURETIMEEXTENSION = "exposureTimeExtension";

	static protected final String PROPERTY_MIXTURE = "mixture";

	static protected final String PROPERTY_OXIDATION = "oxidation";

	static protected final String PROPERTY_QUANTITY = "quantity";

	/**
	 * Version.
	 */
	private static final long serialVersionUID = 20190721171319666L;

	/**
	 * Holds entries for only the two enum properties, both NONE; the other eight properties have
	 * no entry here.
	 */
	private final static Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

	static
	{
		s_platformDefaultValues.put(PROPERTY_COLORIZATIONMETHOD, KlierColorizationMethod.NONE);
		s_platformDefaultValues.put(PROPERTY_COLORIZATIONTYPE, KlierColorizationType.NONE);
	}

	/**
	 * Holds a reference to the color resource, not the resource itself; the copy constructor
	 * shares it with the source.
	 */
	@NFON_READ
	private PDORef<QuantityBasedResource> m_color;

	@NFON_READ
	private KlierColorizationMethod m_colorizationMethod;

	@NFON_READ
	private KlierColorizationType m_colorizationType;

	@NFON_READ
	private String m_comments;

	/**
	 * The date is the only field deep-copied by the copy constructor and the only one passed to
	 * checkForObserving.
	 */
	@NFON_READ
	private Date m_date;

	@NFON_READ
	private Quantity<UnitOfTime> m_exposureTime;

	@NFON_READ
	private Quantity<UnitOfTime> m_exposureTimeExtension;

	@NFON_READ
	private String m_mixture;

	@NFON_READ
	private FixedPoint6 m_oxidation;

	@NFON_READ
	private Quantity<UnitOfVolume> m_quantity;

	/**
	 * Construction the OOB way.
	 */
	public KlierColorCard()
	{
		super();

		// A new card starts with both enums at their platform default while every other field
		// stays null.
		_setupPropertyDefaults();
	}

	/**
	 * Copy constructor.
	 */
	protected KlierColorCard(final KlierColorCard in_copyFrom, final int in_copyDepth)
	{
		super(in_copyFrom, in_copyDepth);

		// Every field except the date is copied by reference, so the clone shares these value
		// objects with the source; only m_date is cloned to in_copyDepth and passed through
		// checkProperty.
		m_color = in_copyFrom.m_color;
		m_colorizationMethod = in_copyFrom.m_colorizationMethod;
		m_colorizationType = in_copyFrom.m_colorizationType;
		m_comments = in_copyFrom.m_comments;
		m_date = checkProperty(PROPERTY_DATE, null, N4Object.cloneCopy(in_copyFrom.m_date, in_copyDepth));
		m_exposureTime = in_copyFrom.m_exposureTime;
		m_exposureTimeExtension = in_copyFrom.m_exposureTimeExtension;
		m_mixture = in_copyFrom.m_mixture;
		m_oxidation = in_copyFrom.m_oxidation;
		m_quantity = in_copyFrom.m_quantity;
	}

	/**
	 * Create a clone of this objects.
	 */
	@Override
	protected N4Object _createClone(final int in_copyDepth)
	{
		return new KlierColorCard(this, in_copyDepth);
	}

	/**
	 * Construction from NFONConverter.
	 */
	public KlierColorCard(final Map<String, Object> in_nfonConvertedFrom)
	{
		super(in_nfonConvertedFrom);

		// An empty map gives the same state as the no-arg constructor: both enums at their
		// defaults, everything else null.
		if (in_nfonConvertedFrom.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}

		// Each key is removed from the map as it is read; a missing or null value leaves the field
		// null, except for the two enums, which fall back to their platform default. Generic casts
		// such as this one to PDORef are unchecked, so a wrong element type is not caught here.
		final Object colorObject = in_nfonConvertedFrom.remove(PROPERTY_COLOR);
		if (colorObject != null)
			m_color = checkProperty(PROPERTY_COLOR, null, (PDORef<QuantityBasedResource>) colorObject);
		final Object colorizationMethodObject = in_nfonConvertedFrom.remove(PROPERTY_COLORIZATIONMETHOD);
		if (colorizationMethodObject != null)
			m_colorizationMethod = checkProperty(PROPERTY_COLORIZATIONMETHOD, null, (KlierColorizationMethod) colorizationMethodObject);
		else
			m_colorizationMethod = (KlierColorizationMethod)_getPlatformDefaultAndUpdateState(PROPERTY_COLORIZATIONMETHOD);
		// Same fallback as the colorization method: without a value the type comes from the
		// platform default, not null.
		final Object colorizationTypeObject = in_nfonConvertedFrom.remove(PROPERTY_COLORIZATIONTYPE);
		if (colorizationTypeObject != null)
			m_colorizationType = checkProperty(PROPERTY_COLORIZATIONTYPE, null, (KlierColorizationType) colorizationTypeObject);
		else
			m_colorizationType = (KlierColorizationType)_getPlatformDefaultAndUpdateState(PROPERTY_COLORIZATIONTYPE);
		final Object commentsObject = in_nfonConvertedFrom.remove(PROPERTY_COMMENTS);
		if (commentsObject != null)
			m_comments = checkProperty(PROPERTY_COMMENTS, null, (String) commentsObject);
		final Object dateObject = in_nfonConvertedFrom.remove(PROPERTY_DATE);
		if (dateObject != null)
			m_date = checkProperty(PROPERTY_DATE, null, (Date) dateObject);
		final Object exposureTimeObject = in_nfonConvertedFrom.remove(PROPERTY_EXPOSURETIME);
		if (exposureTimeObject != null)
			m_exposureTime = checkProperty(PROPERTY_EXPOSURETIME, null, (Quantity<UnitOfTime>) exposureTimeObject);
		final Object exposureTimeExtensionObject = in_nfonConvertedFrom.remove(PROPERTY_EXPOSURETIMEEXTENSION);
		if (exposureTimeExtensionObject != null)
			m_exposureTimeExtension = checkProperty(PROPERTY_EXPOSURETIMEEXTENSION, null, (Quantity<UnitOfTime>) exposureTimeExtensionObject);
		final Object mixtureObject = in_nfonConvertedFrom.remove(PROPERTY_MIXTURE);
		if (mixtureObject != null)
			m_mixture = checkProperty(PROPERTY_MIXTURE, null, (String) mixtureObject);
		final Object oxidationObject = in_nfonConvertedFrom.remove(PROPERTY_OXIDATION);
		if (oxidationObject != null)
			m_oxidation = checkProperty(PROPERTY_OXIDATION, null, (FixedPoint6) oxidationObject);
		final Object quantityObject = in_nfonConvertedFrom.remove(PROPERTY_QUANTITY);
		if (quantityObject != null)
			m_quantity = checkProperty(PROPERTY_QUANTITY, null, (Quantity<UnitOfVolume>) quantityObject);
	}

	/**
	 * Strictly compare this object against another.
	 */
	@Override
	public boolean strictEquals(final Object in_anotherObject)
	{
		if (this == in_anotherObject)
			return true;
		if ((in_anotherObject == null) || !(in_anotherObject instanceof KlierColorCard))
			return false;

		// The type check comes first so attributesEquals only ever receives a KlierColorCard.
		return attributesEquals((KlierColorCard)in_anotherObject, true);
	}

	/**
	 * Compare attributes of this object against another.
	 */
	protected boolean attributesEquals(final KlierColorCard in_anotherObject, final boolean in_strict)
	{
		// Fields are compared in declaration order and the first difference returns false;
		// inherited attributes are compared last. Passing in_strict lets one walk serve both
		// strict and loose comparison.
		if (!CompareHelper.strictOrLooseEquals(m_color, in_anotherObject.m_color, in_strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_colorizationMethod, in_anotherObject.m_colorizationMethod, in_strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_colorizationType, in_anotherObject.m_colorizationType, in_strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_comments, in_anotherObject.m_comments, in_strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_date, in_anotherObject.m_date, in_strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_exposureTime, in_anotherObject.m_exposureTime, in_strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_exposureTimeExtension, in_anotherObject.m_exposureTimeExtension, in_strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_mixture, in_anotherObject.m_mixture, in_strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_oxidation, in_anotherObject.m_oxidation, in_strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_quantity, in_anotherObject.m_quantity, in_strict))
			return false;

		return super.attributesEquals(in_anotherObject, in_strict);
	}

	/**
	 * Set color.
	 */
	public void setColor(final PDORef<QuantityBasedResource> in_newValue)
	{
		// The same order holds in every setter: checkImmutable runs before anything is stored, and
		// the field is assigned only inside the lambda given to checkAndSetChangedValue.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COLOR, m_color, in_newValue, (value) -> m_color = value);
	}

	/**
	 * Get color.
	 */
	public PDORef<QuantityBasedResource> getColor()
	{
		return m_color;
	}

	/**
	 * Set colorizationMethod.
	 */
	public void setColorizationMethod(final KlierColorizationMethod in_newValue)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COLORIZATIONMETHOD, m_colorizationMethod, in_newValue, (value) -> m_colorizationMethod = value);
	}

	/**
	 * Get colorizationMethod.
	 */
	public KlierColorizationMethod getColorizationMethod()
	{
		return m_colorizationMethod;
	}

	/**
	 * Set colorizationType.
	 */
	public void setColorizationType(final KlierColorizationType in_newValue)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COLORIZATIONTYPE, m_colorizationType, in_newValue, (value) -> m_colorizationType = value);
	}

	/**
	 * Get colorizationType.
	 */
	public KlierColorizationType getColorizationType()
	{
		return m_colorizationType;
	}

	/**
	 * Set comments.
	 */
	public void setComments(final String in_newValue)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COMMENTS, m_comments, in_newValue, (value) -> m_comments = value);
	}

	/**
	 * Get comments.
	 */
	public String getComments()
	{
		return m_comments;
	}

	/**
	 * Set date.
	 */
	public void setDate(final Date in_newValue)
	{
		checkImmutable();
		// The new date is stored as given, not cloned, unlike the copy constructor, which clones
		// the source's date.
		checkAndSetChangedValue(PROPERTY_DATE, m_date, in_newValue, (value) -> m_date = value);
	}

	/**
	 * Get date.
	 */
	public Date getDate()
	{
		return m_date;
	}

	/**
	 * Set exposureTime.
	 */
	public void setExposureTime(final Quantity<UnitOfTime> in_newValue)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_EXPOSURETIME, m_exposureTime, in_newValue, (value) -> m_exposureTime = value);
	}

	/**
	 * Get exposureTime.
	 */
	public Quantity<UnitOfTime> getExposureTime()
	{
		return m_exposureTime;
	}

	/**
	 * Set exposureTimeExtension.
	 */
	public void setExposureTimeExtension(final Quantity<UnitOfTime> in_newValue)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_EXPOSURETIMEEXTENSION, m_exposureTimeExtension, in_newValue, (value) -> m_exposureTimeExtension = value);
	}

	/**
	 * Get exposureTimeExtension.
	 */
	public Quantity<UnitOfTime> getExposureTimeExtension()
	{
		return m_exposureTimeExtension;
	}

	/**
	 * Set mixture.
	 */
	public void setMixture(final String in_newValue)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MIXTURE, m_mixture, in_newValue, (value) -> m_mixture = value);
	}

	/**
	 * Get mixture.
	 */
	public String getMixture()
	{
		return m_mixture;
	}

	/**
	 * Set oxidation.
	 */
	public void setOxidation(final FixedPoint6 in_newValue)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_OXIDATION, m_oxidation, in_newValue, (value) -> m_oxidation = value);
	}

	/**
	 * Get oxidation.
	 */
	public FixedPoint6 getOxidation()
	{
		return m_oxidation;
	}

	/**
	 * Set quantity.
	 */
	public void setQuantity(final Quantity<UnitOfVolume> in_newValue)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_QUANTITY, m_quantity, in_newValue, (value) -> m_quantity = value);
	}

	/**
	 * Get quantity.
	 */
	public Quantity<UnitOfVolume> getQuantity()
	{
		return m_quantity;
	}

	/**
	 * Observing status changed.
	 */
	@Override
	protected void observingChanged(final boolean in_observingStatus)
	{
		// Only the date is passed to checkForObserving; the other nine fields are not.
		checkForObserving(in_observingStatus, PROPERTY_DATE, m_date);

		super.observingChanged(in_observingStatus);
	}

	/**
	 * Get PersistableDataObjectRef.
	 */
	@Override
	public IDORef<? extends PersistableDataObject, KlierColorCard> getDOReference(final boolean reduced)
	{
		// Both reference getters ask the base helper for a KlierColorCardDORef and pass reduced
		// through unchanged.
		return _getDOReference(KlierColorCardDORef.class, reduced);
	}

	/**
	 * Create a DOReference.
	 */
	public KlierColorCardDORef getKlierColorCardDOReference(final boolean reduced)
	{
		// The cast relies on _getDOReference returning an instance of the class it is given.
		return (KlierColorCardDORef) _getDOReference(KlierColorCardDORef.class, reduced);
	}

	/**
	 * Serialize to NFON. For subclasses.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI in_serializer)
		throws IOException
	{
		// Null fields are left out of the output. For example, a card with only comments set and
		// both enums set to null writes the type tag, comments and base data; reading that back
		// through the map constructor yields the comments plus both enums at their platform
		// default, not null.
		if (m_color != null)
			in_serializer.serializeValue(PROPERTY_COLOR, m_color);
		if (m_colorizationMethod != null)
			in_serializer.serializeValue(PROPERTY_COLORIZATIONMETHOD, m_colorizationMethod);
		if (m_colorizationType != null)
			in_serializer.serializeValue(PROPERTY_COLORIZATIONTYPE, m_colorizationType);
		if (m_comments != null)
			in_serializer.serializeValue(PROPERTY_COMMENTS, m_comments);
		if (m_date != null)
			in_serializer.serializeValue(PROPERTY_DATE, m_date);
		if (m_exposureTime != null)
			in_serializer.serializeValue(PROPERTY_EXPOSURETIME, m_exposureTime);
		if (m_exposureTimeExtension != null)
			in_serializer.serializeValue(PROPERTY_EXPOSURETIMEEXTENSION, m_exposureTimeExtension);
		if (m_mixture != null)
			in_serializer.serializeValue(PROPERTY_MIXTURE, m_mixture);
		if (m_oxidation != null)
			in_serializer.serializeValue(PROPERTY_OXIDATION, m_oxidation);
		if (m_quantity != null)
			in_serializer.serializeValue(PROPERTY_QUANTITY, m_quantity);

		super.serializeToNFON(in_serializer);
	}

	/**
	 * Serialize to NFON.
	 */
	@Override
	public void toNFON(NFONSerializerAPI in_serializer)
		throws IOException
	{
		// The type tag is written before any field, followed by this class's fields and then the
		// base ones.
		in_serializer.serializeValue("@type", "n4.custom.klier.KlierColorCard");

		serializeToNFON(in_serializer);
	}

	/**
	 * Get short name.
	 */
	@Override
	protected String getTypeShortName()
	{
		return "custom_klier_colorcard";
	}

	/**
	 * Shared by the no-arg and empty-map constructors; the map constructor repeats these two calls
	 * for each missing enum key instead.
	 */
	private final void _setupPropertyDefaults()
	{
		m_colorizationMethod = (KlierColorizationMethod)_getPlatformDefaultAndUpdateState(PROPERTY_COLORIZATIONMETHOD);
		m_colorizationType = (KlierColorizationType)_getPlatformDefaultAndUpdateState(PROPERTY_COLORIZATIONTYPE);
	}
}
