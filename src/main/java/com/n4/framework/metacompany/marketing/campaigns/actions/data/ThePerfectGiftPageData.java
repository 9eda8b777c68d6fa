package com.n4.framework.metacompany.marketing.campaigns.actions.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.FormattedTextSection;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.HeroImageSection;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.TitleSection;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Page data with a hero image, an info text and a title section, all optional. Each is cloned,
 * compared, observed and serialized under its property name.
 */
public class ThePerfectGiftPageData extends PageData implements SupportsNFON
{
    protected static final String PROPERTY_HEROIMAGE = "heroImage";
    protected static final String PROPERTY_INFOTEXT = "infoText";
    protected static final String PROPERTY_TITLE = "title";

    // change the serialVersionUID when changes to class definition are applied
    private static final long serialVersionUID = 20200717112825302L;

    @NFON_READ
    private HeroImageSection m_heroImage;

    @NFON_READ
    private FormattedTextSection m_infoText;

    @NFON_READ
    private TitleSection m_title;

    /**
     * Constructs an empty instance with no data.
     */
    public ThePerfectGiftPageData()
    {
        super();
    }

    /**
     * Constructs an instance with data specified for non-null parameters.
     *
     */
    public ThePerfectGiftPageData(HeroImageSection heroImage, 
        TitleSection title)
    {
        super();
        if ( heroImage != null ) {
            // The field is still null here. Null arguments leave their fields unset.
            m_heroImage = checkProperty(PROPERTY_HEROIMAGE, m_heroImage, heroImage);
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
    protected ThePerfectGiftPageData(ThePerfectGiftPageData src, int mode)
    {
        super(src, mode);
        // Every section, including infoText, goes through cloneCopy with the same mode and is
        // registered through checkProperty with no old value.
        m_heroImage = checkProperty(PROPERTY_HEROIMAGE, null, cloneCopy(src.m_heroImage, mode));
        m_infoText = checkProperty(PROPERTY_INFOTEXT, null, cloneCopy(src.m_infoText, mode));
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
        return new ThePerfectGiftPageData(this, mode);
    }
    
    /**
     * Constructs a new instance with data extracted from values in the map. Matching entries from the map are removed in the process.
     * The map, after construction, may contain entries set to other properties not declared in this class.
     * 
     * @param map	map containing values to extract.
     */
    public ThePerfectGiftPageData(Map<String, Object> map)
    {
        super(map);
        // super(map) has already removed its entries. An empty map means none of this class's keys
        // are present.
        if ( map.isEmpty() ) {
            // prevents overhead, if all removed entries return a null value below.
            return;
        }
        Object v;
        // is there an entry for heroImage?;
        v = map.remove(PROPERTY_HEROIMAGE);
        if ( v != null ) {
            // The entry is removed before the cast. A value of the wrong type throws
            // ClassCastException after the map has lost it.
            m_heroImage = checkProperty(PROPERTY_HEROIMAGE, null, (HeroImageSection) v);
        }
        // is there an entry for infoText?;
        v = map.remove(PROPERTY_INFOTEXT);
        if ( v != null ) {
            m_infoText = checkProperty(PROPERTY_INFOTEXT, null, (FormattedTextSection) v);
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
     * Returns true for the same reference and false for null or non-instances. Subclasses are
     * compared on the fields known here.
     */
    private static boolean equals(ThePerfectGiftPageData me, Object obj, boolean strict)
    {
        if ( me == obj ) {
            return true;
        } else {
            if ( obj != null && (obj instanceof ThePerfectGiftPageData) ) {
                return me.attributesEquals((ThePerfectGiftPageData) obj, strict);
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
    protected boolean attributesEquals(ThePerfectGiftPageData obj, boolean strict)
    {
        // Fields are compared in declaration order, and the superclass is compared last. The first
        // mismatch returns false.
        if ( !CompareHelper.strictOrLooseEquals(m_heroImage, obj.m_heroImage, strict) ) {
            return false;
        } else if ( !CompareHelper.strictOrLooseEquals(m_infoText, obj.m_infoText, strict) ) {
            return false;
        } else if ( !CompareHelper.strictOrLooseEquals(m_title, obj.m_title, strict) ) {
            return false;
        } else {
            return super.attributesEquals(obj, strict);
        }
    }

    ///////////// getters and setters /////////////

    public void setHeroImage( HeroImageSection heroImage ) {
        // checkImmutable runs before any change. The assignment happens only inside the
        // checkAndSetChangedValue callback.
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_HEROIMAGE,
            m_heroImage,
            heroImage,
            (newValue) -> {
                m_heroImage = newValue;
            });
    }

    public HeroImageSection getHeroImage() {
        return m_heroImage;
    }

    public void setInfoText( FormattedTextSection infoText ) {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_INFOTEXT,
            m_infoText,
            infoText,
            (newValue) -> {
                m_infoText = newValue;
            });
    }

    public FormattedTextSection getInfoText() {
        return m_infoText;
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
        // Each section field needs a matching call here, under the same property name used for
        // serialization.
        checkForObserving(state, PROPERTY_HEROIMAGE, m_heroImage);
        checkForObserving(state, PROPERTY_INFOTEXT, m_infoText);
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
        // Null sections are skipped. Missing and null read back the same.
        if ( m_heroImage != null ) {
            api.serializeValue(PROPERTY_HEROIMAGE, m_heroImage);
        }
        if ( m_infoText != null ) {
            api.serializeValue(PROPERTY_INFOTEXT, m_infoText);
        }
        if ( m_title != null ) {
            api.serializeValue(PROPERTY_TITLE, m_title);
        }
        
        // Fields of this class come before those of the superclass.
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
        // The "@type" entry comes first. Changing this string changes the type name in all output
        // for this class.
        api.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.ThePerfectGiftPageData");
        serializeToNFON(api);
    }
}
