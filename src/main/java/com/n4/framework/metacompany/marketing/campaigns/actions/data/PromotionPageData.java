package com.n4.framework.metacompany.marketing.campaigns.actions.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.PromotionIdentitySection;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.PromotionInfoSection;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.TitleSection;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Page data with three optional sections: promotion identity, promotion info and title. Each
 * section is copied on clone, compared in equals, watched while observing is on, and written to
 * NFON only when it is set.
 */
public class PromotionPageData extends PageData implements SupportsNFON
{
    protected static final String PROPERTY_PROMOTIONIDENTITY = "promotionIdentity";
    protected static final String PROPERTY_PROMOTIONINFO = "promotionInfo";
    protected static final String PROPERTY_TITLE = "title";

    // change the serialVersionUID when changes to class definition are applied
    private static final long serialVersionUID = 20200717112825297L;

    @NFON_READ
    private PromotionIdentitySection m_promotionIdentity;

    @NFON_READ
    private PromotionInfoSection m_promotionInfo;

    @NFON_READ
    private TitleSection m_title;

    /**
     * Constructs an empty instance with no data.
     */
    public PromotionPageData()
    {
        super();
    }

    /**
     * Constructs an instance with data specified for non-null parameters.
     *
     */
    public PromotionPageData(PromotionIdentitySection promotionIdentity, 
        PromotionInfoSection promotionInfo, 
        TitleSection title)
    {
        super();
        if ( promotionIdentity != null ) {
            // The field is still null in this constructor, so checkProperty gets null as the old
            // value. A null argument leaves its field unset.
            m_promotionIdentity = checkProperty(PROPERTY_PROMOTIONIDENTITY, m_promotionIdentity, promotionIdentity);
        }
        if ( promotionInfo != null ) {
            m_promotionInfo = checkProperty(PROPERTY_PROMOTIONINFO, m_promotionInfo, promotionInfo);
        }
        if ( title != null ) {
            m_title = checkProperty(PROPERTY_TITLE, m_title, title);
        }
    }

    /**
     * Constructs a copy (clone) of the <code>src</code> instance.
     *
     * @param src	the source instance to copy.
     * @param mode	the clone mode.
     */
    protected PromotionPageData(PromotionPageData src, int mode)
    {
        super(src, mode);
        // Each section goes through cloneCopy with the same mode and is registered through
        // checkProperty with no old value. A null section in src stays null here.
        m_promotionIdentity = checkProperty(PROPERTY_PROMOTIONIDENTITY, null, cloneCopy(src.m_promotionIdentity, mode));
        m_promotionInfo = checkProperty(PROPERTY_PROMOTIONINFO, null, cloneCopy(src.m_promotionInfo, mode));
        m_title = checkProperty(PROPERTY_TITLE, null, cloneCopy(src.m_title, mode));
    }

    /**
     * Creates a new copy (clone) of this instance.
     *
     * @param mode	the clone mode.
     * @return	a new copy of this object's content.
     */
    @Override
    protected N4Object _createClone(int mode)
    {
        return new PromotionPageData(this, mode);
    }
    
    /**
     * Constructs a new instance with data extracted from values in the map. Matching entries from the map are removed in the process.
     * The map, after construction, may contain entries set to other properties not declared in this class.
     * 
     * @param map	map containing values to extract.
     */
    public PromotionPageData(Map<String, Object> map)
    {
        super(map);
        // super(map) has already removed its own entries, so an empty map here means none of this
        // class's keys can be present.
        if ( map.isEmpty() ) {
            // prevents overhead, if all removed entries return a null value below.
            return;
        }
        Object v;
        // is there an entry for promotionIdentity?;
        v = map.remove(PROPERTY_PROMOTIONIDENTITY);
        if ( v != null ) {
            // The entry is removed before the cast. If the value has another type, a
            // ClassCastException is thrown and the map has already lost that entry.
            m_promotionIdentity = checkProperty(PROPERTY_PROMOTIONIDENTITY, null, (PromotionIdentitySection) v);
        }
        // is there an entry for promotionInfo?;
        v = map.remove(PROPERTY_PROMOTIONINFO);
        if ( v != null ) {
            m_promotionInfo = checkProperty(PROPERTY_PROMOTIONINFO, null, (PromotionInfoSection) v);
        }
        // is there an entry for title?;
        v = map.remove(PROPERTY_TITLE);
        if ( v != null ) {
            m_title = checkProperty(PROPERTY_TITLE, null, (TitleSection) v);
        }
    }

    ///////////// equals implementation /////////////

    /**
     * Tests the values are equivalent or identical.
     * @param obj	the value to test.
     * @return	<code>true</code> if the test value is considered identical to this one.
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        return equals(this, obj, true);
    }

    /**
     * Tests the values are equivalent or equal.
     * @param obj	the value to test.
     * @return	<code>true</code> if the test value is considered equal to this one.
     */
    @Override
    public boolean looseEquals(Object obj)
    {
        return equals(this, obj, false);
    }

    /**
     * Returns true for the same reference and false for null or a non-PromotionPageData. Subclass
     * instances pass the instanceof check and are compared on the fields known here.
     */
    private static boolean equals(PromotionPageData me, Object obj, boolean strict)
    {
        if ( me == obj ) {
            return true;
        } else {
            if ( obj != null && (obj instanceof PromotionPageData) ) {
                return me.attributesEquals((PromotionPageData) obj, strict);
            }
        }
        return false;
    }

    /**
     * Compares the attributes of this object with those of <code>obj</code>.
     * 
     * @param obj	second object to compare.
     * @param strict	<code>true</code> for <i>strict</i> compare or <code>false</code> for <i>loose</i> compare.
     * @return	<code>true</code> if this object and the <code>obj</code> are considered equal either loosely or strictly.
     */
    protected boolean attributesEquals(PromotionPageData obj, boolean strict)
    {
        // Fields of this class are compared first and the superclass last. The first mismatch ends
        // the comparison.
        if ( !CompareHelper.strictOrLooseEquals(m_promotionIdentity, obj.m_promotionIdentity, strict) ) {
            return false;
        } else if ( !CompareHelper.strictOrLooseEquals(m_promotionInfo, obj.m_promotionInfo, strict) ) {
            return false;
        } else if ( !CompareHelper.strictOrLooseEquals(m_title, obj.m_title, strict) ) {
            return false;
        } else {
            return super.attributesEquals(obj, strict);
        }
    }

    ///////////// getters and setters /////////////

    public void setPromotionIdentity( PromotionIdentitySection promotionIdentity ) {
        // checkImmutable runs before anything else, so a rejected call leaves the field untouched.
        // The field is written only inside the callback, so property change handling stays with
        // checkAndSetChangedValue.
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_PROMOTIONIDENTITY,
            m_promotionIdentity,
            promotionIdentity,
            (newValue) -> {
                m_promotionIdentity = newValue;
            });
    }

    public PromotionIdentitySection getPromotionIdentity() {
        return m_promotionIdentity;
    }

    public void setPromotionInfo( PromotionInfoSection promotionInfo ) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_PROMOTIONINFO,
            m_promotionInfo,
            promotionInfo,
            (newValue) -> {
                m_promotionInfo = newValue;
            });
    }

    public PromotionInfoSection getPromotionInfo() {
        return m_promotionInfo;
    }

    public void setTitle( TitleSection title ) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_TITLE,
            m_title,
            title,
            (newValue) -> {
                m_title = newValue;
            });
    }

    public TitleSection getTitle() {
        return m_title;
    }

    @Override
    protected void observingChanged(boolean state)
    {
        // Each section field needs its own call here, under the same property name used in
        // serialization and cloning.
        checkForObserving(state, PROPERTY_PROMOTIONIDENTITY, m_promotionIdentity);
        checkForObserving(state, PROPERTY_PROMOTIONINFO, m_promotionInfo);
        checkForObserving(state, PROPERTY_TITLE, m_title);
        
        super.observingChanged(state);
    }

    ///////////// NFONSupport interface methods /////////////

    /**
     * Serializes data fields to the <code>NFONSerializerAPI</code>. Used to serialize this object and its super
     * classes.
     *
     * @param api		structure to receive generated nfon data.
     * @throws IOException if there is any error serializing this object.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        // Null sections are left out instead of being written as null. The map constructor treats
        // a missing key and a null value the same way.
        if ( m_promotionIdentity != null ) {
            api.serializeValue(PROPERTY_PROMOTIONIDENTITY, m_promotionIdentity);
        }
        if ( m_promotionInfo != null ) {
            api.serializeValue(PROPERTY_PROMOTIONINFO, m_promotionInfo);
        }
        if ( m_title != null ) {
            api.serializeValue(PROPERTY_TITLE, m_title);
        }
        
        // Fields of this class are written before those of the superclass.
        super.serializeToNFON(api);
    }

    /**
     * Serializes this object to the API's builder instance.
     * 
     * @param api		builder to receive the NFON data for this.
     * @throws IOException if there is any error serializing this instance.
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // The "@type" entry is written before any field. Changing this string changes the type
        // name in all NFON output for this class.
        api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.PromotionPageData");
        serializeToNFON(api);
    }
}
