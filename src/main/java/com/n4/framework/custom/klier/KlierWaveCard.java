/*
 * Models a wave card as an identifiable data object with nine optional properties: comments, a
 * date, four enum selections, a product reference, a reaction time and a winding technique. An
 * instance is built empty, from a property map, or as a clone through the mode-based copy
 * constructor, and the first two ways fill the four enum fields from platform defaults when they
 * get no value. Every setter checks immutability before recording a change. Equality walks the
 * properties before handing off to the superclass, and NFON output writes each non-null property
 * under the same key constants used for map input.
 */
package com.n4.framework.custom.klier;

import com.n4.framework.NFON_READ;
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
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class KlierWaveCard extends IdentifiableDataObject implements SupportsNFON
{
	private static final long	 serialVersionUID		= 201907211713196683L;

	/**
	 * These keys are shared by the map constructor, the setters' change tracking and NFON output,
	 * so renaming one changes the stored and serialized name everywhere it is used.
	 */
	protected static final String PROPERTY_COMMENTS		 = "comments";
	protected static final String PROPERTY_DATE   = "date";
	protected static final String PROPERTY_HEATSUPPLY   = "heatSupply";
	protected static final String PROPERTY_ORIENTATION   = "orientation";
	protected static final String PROPERTY_PRODUCT   = "product";
	protected static final String PROPERTY_REACTIONTIME   = "reactionTime";
	protected static final String PROPERTY_TKCARE   = "tkCare";
	protected static final String PROPERTY_TYPE   = "type";
	protected static final String PROPERTY_WINDINGTECHNIQUE   = "windingTechnique";

	/**
	 * Filled once by the static block at the end of the class, which maps the four enum property
	 * keys to their NONE constants; this field is declared above that block, so it already exists
	 * when the block runs.
	 */
	static private final Map<String,Object>	s_platformDefaultValues		 = new HashMap<String,Object>();

	/**
	 * Asks for a platform default only for the four enum properties; comments, date, product,
	 * reaction time and winding technique get no default and stay null.
	 */
	private void _setupPropertyDefaults()
	{
		m_heatSupply		= (KlierWaveHeatSupplyType)_getPlatformDefaultAndUpdateState("heatSupply");
		m_orientation		= (KlierWaveOrientationType)_getPlatformDefaultAndUpdateState("orientation");
		m_tkCare		= (KlierWaveTKCareType)_getPlatformDefaultAndUpdateState("tkCare");
		m_type		= (KlierWaveType)_getPlatformDefaultAndUpdateState("type");
	}

	public KlierWaveCard()
	{
		super();
		_setupPropertyDefaults();
	}

	protected KlierWaveCard (KlierWaveCard src, int mode)
	{
		super(src,mode);
		m_comments = src.m_comments;
		// The date is the only property run through N4Object.cloneCopy with the clone mode and
		// through checkProperty; the other eight fields are assigned straight from the source
		// object.
		m_date = checkProperty(PROPERTY_DATE,null,        N4Object.cloneCopy(src.m_date,mode));
		m_heatSupply = src.m_heatSupply;
		m_orientation = src.m_orientation;
		m_product = src.m_product;
		m_reactionTime = src.m_reactionTime;
		m_tkCare = src.m_tkCare;
		m_type = src.m_type;
		m_windingTechnique = src.m_windingTechnique;
	}

	@Override
	protected N4Object _createClone(int mode)
	{
		return new KlierWaveCard(this,mode);
	}

	public KlierWaveCard (Map<String,Object> map)
	{
		super(map);
		// An empty map is treated as a fresh object: it gets the same enum defaults as the
		// no-argument constructor and nothing else is read.
		if (map.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}
		Object obj;
		// Each known key is removed from the caller's map as it is read, so this constructor
		// changes the map it is given. Because remove returns null both for a missing key and for
		// a key mapped to null, either case leaves a plain property null or makes an enum property
		// fall back to its platform default.
		obj = map.remove(PROPERTY_COMMENTS);
		if (obj != null)
			m_comments = checkProperty(PROPERTY_COMMENTS,null,(String)obj);
		obj = map.remove(PROPERTY_DATE);
		if (obj != null)
			m_date = checkProperty(PROPERTY_DATE,null,      (Date)obj);
		obj = map.remove(PROPERTY_HEATSUPPLY);
		if (obj != null)
			m_heatSupply = checkProperty(PROPERTY_HEATSUPPLY,null,(KlierWaveHeatSupplyType)obj);
		else
			m_heatSupply = (KlierWaveHeatSupplyType)_getPlatformDefaultAndUpdateState(PROPERTY_HEATSUPPLY);
		obj = map.remove(PROPERTY_ORIENTATION);
		if (obj != null)
			m_orientation = checkProperty(PROPERTY_ORIENTATION,null,(KlierWaveOrientationType)obj);
		else
			m_orientation = (KlierWaveOrientationType)_getPlatformDefaultAndUpdateState(PROPERTY_ORIENTATION);
		obj = map.remove("product");
		if (obj != null)
			m_product = checkProperty(PROPERTY_PRODUCT,null,(PDORef<QuantityBasedResource>)obj);
		obj = map.remove(PROPERTY_REACTIONTIME);
		if (obj != null)
			m_reactionTime = checkProperty(PROPERTY_REACTIONTIME,null,(Quantity<UnitOfTime>)obj);
		obj = map.remove(PROPERTY_TKCARE);
		if (obj != null)
			m_tkCare = checkProperty(PROPERTY_TKCARE,null,(KlierWaveTKCareType)obj);
		else
			m_tkCare = (KlierWaveTKCareType)_getPlatformDefaultAndUpdateState(PROPERTY_TKCARE);
		obj = map.remove("type");
		if (obj != null)
			m_type = checkProperty(PROPERTY_TYPE,null,(KlierWaveType)obj);
		else
			m_type = (KlierWaveType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
		obj = map.remove(PROPERTY_WINDINGTECHNIQUE);
		if (obj != null)
			m_windingTechnique = checkProperty(PROPERTY_WINDINGTECHNIQUE,null,(String)obj);
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) return true;
		// Null and any object that is not a KlierWaveCard are unequal; otherwise the comparison is
		// strict over all nine properties and then the superclass attributes.
		if (obj == null || obj instanceof KlierWaveCard == false)
			return false;
		KlierWaveCard		other = (KlierWaveCard) obj;
		return attributesEquals(other,true);
	}

	/**
	 * Compares the nine properties in declaration order and returns false at the first mismatch,
	 * so the superclass comparison runs only when all of them match; strict chooses between
	 * CompareHelper's strict and loose comparison for each pair.
	 */
	protected boolean attributesEquals(KlierWaveCard other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_comments,other.m_comments,strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_date,other.m_date,strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_heatSupply,other.m_heatSupply,strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_orientation,other.m_orientation,strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_product,other.m_product,strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_reactionTime,other.m_reactionTime,strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_tkCare,other.m_tkCare,strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_type,other.m_type,strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_windingTechnique,other.m_windingTechnique,strict))
			return false;
		return super.attributesEquals(other, strict);
	}

    public void setComments(String value) {
        // The immutability check comes before the change is recorded, so a frozen object is left
        // untouched; the lambda is what finally writes the field. Every setter below follows the
        // same pattern.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COMMENTS, m_comments, value, v->m_comments = v);
    }

    public String getComments(){ return m_comments; }

	@NFON_READ
	private String m_comments;

    @NFON_READ
    private Date	m_date;

    public void setDate(Date value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DATE, m_date, value, v->m_date = v);
	}

    public Date getDate() {
		return m_date;
	}

    public void setHeatSupply(KlierWaveHeatSupplyType value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_HEATSUPPLY, m_heatSupply, value, v->m_heatSupply = v);
    }

    public KlierWaveHeatSupplyType getHeatSupply(){ return m_heatSupply; }

	@NFON_READ
	private KlierWaveHeatSupplyType m_heatSupply;

    public void setOrientation(KlierWaveOrientationType value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ORIENTATION, m_orientation, value, v->m_orientation = v);
    }

    public KlierWaveOrientationType getOrientation(){ return m_orientation; }

	@NFON_READ
	private KlierWaveOrientationType m_orientation;

    public void setProduct(PDORef<QuantityBasedResource> value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PRODUCT, m_product, value, v->m_product = v);
    }

    public PDORef<QuantityBasedResource> getProduct(){ return m_product; }

	@NFON_READ
	private PDORef<QuantityBasedResource> m_product;

    public void setReactionTime(Quantity<UnitOfTime> value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REACTIONTIME, m_reactionTime, value, v->m_reactionTime = v);
    }

    public Quantity<UnitOfTime> getReactionTime(){ return m_reactionTime; }

	@NFON_READ
	private Quantity<UnitOfTime> m_reactionTime;

    public void setTkCare(KlierWaveTKCareType value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TKCARE, m_tkCare, value, v->m_tkCare = v);
    }

    public KlierWaveTKCareType getTkCare(){ return m_tkCare; }

	@NFON_READ
	private KlierWaveTKCareType m_tkCare;

    public void setType(KlierWaveType value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TYPE, m_type, value, v->m_type = v);
    }

    public KlierWaveType getType(){ return m_type; }

	@NFON_READ
	private KlierWaveType m_type;

    public void setWindingTechnique(String value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_WINDINGTECHNIQUE, m_windingTechnique, value, v->m_windingTechnique = v);
    }

    public String getWindingTechnique(){ return m_windingTechnique; }

	@NFON_READ
	private String m_windingTechnique;

	@Override
	protected void observingChanged(boolean observing)
	{
		// Only the date is passed to checkForObserving, matching that it is the one property
		// copied through cloneCopy; the superclass then handles its own properties.
		checkForObserving(observing, PROPERTY_DATE,m_date);
		super.observingChanged(observing);
	}

	@Override
	public IDORef<? extends PersistableDataObject, KlierWaveCard> getDOReference(boolean reduced) {
		return _getDOReference(KlierWaveCardDORef.class, reduced);
	}

	/**
	 * Returns the same reference as getDOReference, but typed as KlierWaveCardDORef so callers
	 * need no cast.
	 */
	public KlierWaveCardDORef getKlierWaveCardDOReference(boolean reduced)
	{
		return (KlierWaveCardDORef)_getDOReference(KlierWaveCardDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonss) throws IOException
	{
		// Each field is read into a local once and written only when it is non-null, so unset
		// properties are left out of the output instead of being written as null; superclass
		// properties follow last.
		String					 comments = m_comments;
		if (comments != null) nfonss.serializeValue(PROPERTY_COMMENTS, comments);
		Date date = m_date;
		if (date != null) nfonss.serializeValue(PROPERTY_DATE,date);
		KlierWaveHeatSupplyType heatSupply = m_heatSupply;
		if (heatSupply != null) nfonss.serializeValue(PROPERTY_HEATSUPPLY,heatSupply);
		KlierWaveOrientationType orientation = m_orientation;
		if (orientation != null) nfonss.serializeValue(PROPERTY_ORIENTATION,orientation);
		PDORef<QuantityBasedResource> product = m_product;
		if (product != null) nfonss.serializeValue(PROPERTY_PRODUCT,product);
		Quantity<UnitOfTime> reactionTime = m_reactionTime;
		if (reactionTime != null) nfonss.serializeValue(PROPERTY_REACTIONTIME,reactionTime);
		KlierWaveTKCareType tkCare = m_tkCare;
		if (tkCare != null) nfonss.serializeValue(PROPERTY_TKCARE,tkCare);
		KlierWaveType type = m_type;
		if (type != null) nfonss.serializeValue(PROPERTY_TYPE,type);
		String windingTechnique = m_windingTechnique;
		if (windingTechnique != null) nfonss.serializeValue(PROPERTY_WINDINGTECHNIQUE,windingTechnique);
		super.serializeToNFON(nfonss);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonss) throws IOException
	{
		// The type tag is written before any property, so it leads the serialized object.
		nfonss.serializeValue("@type", "n4.custom.klier.KlierWaveCard");
		serializeToNFON(nfonss);
	}

	@Override
	protected String getTypeShortName()
	{
		return "custom_klier_wavecard";
	}

	/**
	 * Runs once when the class is initialized, after the map field above has been created; every
	 * enum default is the NONE constant.
	 */
	static
	{
		s_platformDefaultValues.put(PROPERTY_HEATSUPPLY,KlierWaveHeatSupplyType.NONE);
		s_platformDefaultValues.put(PROPERTY_ORIENTATION,KlierWaveOrientationType.NONE);
		s_platformDefaultValues.put(PROPERTY_TKCARE,KlierWaveTKCareType.NONE);
		s_platformDefaultValues.put(PROPERTY_TYPE,KlierWaveType.NONE);
	}
}
