/*
 * Carries seven optional properties on top of PromotionIdentitySection: six strings (benefit info
 * and type, regular and resulting target price, savings info, target info) and one
 * ImageWithAltText. An instance is built empty, from three of the strings, from a property map
 * whose known keys are removed in turn, or by the depth-aware copy constructor behind
 * _createClone. Each setter runs checkImmutable and then checkAndSetChangedValue with a callback
 * that writes the field. Equality, observing and serialization each handle this class's fields
 * first and then hand off to PromotionIdentitySection.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data.sections;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.ImageWithAltText;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SimpleBenefitPromotionIdentitySection extends PromotionIdentitySection
    implements SupportsNFON
{
    /**
     * These key names are shared by the map constructor, the setters, observing and the NFON
     * output, so renaming one changes what is read and written under it.
     */
    protected static final String PROPERTY_BENEFITINFO = "benefitInfo"; //$NON-NLS-1$
    protected static final String PROPERTY_BENEFITTYPE = "benefitType"; //$NON-NLS-1$
    protected static final String PROPERTY_REGULARTARGETPRICE = "regularTargetPrice"; //$NON-NLS-1$
    protected static final String PROPERTY_RESULTINGPRICE = "resultingPrice"; //$NON-NLS-1$
    protected static final String PROPERTY_SAVINGSINFO = "savingsInfo"; //$NON-NLS-1$
    protected static final String PROPERTY_TARGETIMAGE = "targetImage"; //$NON-NLS-1$
    protected static final String PROPERTY_TARGETINFO = "targetInfo"; //$NON-NLS-1$
    /**
     * Java serialization compares this value on read, so changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 20200717112825341L;

    @NFON_READ
    private String m_benefitInfo;
    @NFON_READ
    private String m_benefitType;
    @NFON_READ
    private String m_regularTargetPrice;
    @NFON_READ
    private String m_resultingPrice;
    @NFON_READ
    private String m_savingsInfo;
    /**
     * This is the only child-object property. It is cloned in the copy constructor, forwarded in
     * observingChanged and compared as an object, while the strings are shared and not forwarded.
     */
    @NFON_READ
    private ImageWithAltText m_targetImage;
    @NFON_READ
    private String m_targetInfo;

    /**
     * Leaves all seven own fields null and relies on the base class's no-argument constructor.
     */
    public SimpleBenefitPromotionIdentitySection()
    {
    }

    /**
     * Sets only the three given strings, and null arguments are skipped, so passing null is the
     * same as omitting it. For example, ("10% off", null, "Shoes") sets benefitInfo and targetInfo
     * and leaves benefitType, both prices, savingsInfo and the image null.
     */
    public SimpleBenefitPromotionIdentitySection(final String benefitInfo,
                                                 final String benefitType,
                                                 final String targetInfo)
    {
        super();

        if ( benefitInfo != null )
        {
            // The current field, still null at this point, is passed as the old value.
            m_benefitInfo = checkProperty(PROPERTY_BENEFITINFO, m_benefitInfo, benefitInfo);
        }
        if ( benefitType != null )
        {
            m_benefitType = checkProperty(PROPERTY_BENEFITTYPE, m_benefitType, benefitType);
        }
        if ( targetInfo != null )
        {
            m_targetInfo = checkProperty(PROPERTY_TARGETINFO, m_targetInfo, targetInfo);
        }
    }

    /**
     * Copy constructor used for cloning this object
     */
    protected SimpleBenefitPromotionIdentitySection(final SimpleBenefitPromotionIdentitySection source, int depth)
    {
        // The base copy runs first. The six strings are then shared by reference, which is enough
        // because Java strings are immutable.
        super(source, depth);

        m_benefitInfo = source.m_benefitInfo;
        m_benefitType = source.m_benefitType;
        m_regularTargetPrice = source.m_regularTargetPrice;
        m_resultingPrice = source.m_resultingPrice;
        m_savingsInfo = source.m_savingsInfo;

        // The image is cloned to the caller's depth through N4Object.cloneCopy rather than shared.
        // Null is passed as the old value since the new object has none yet.
        m_targetImage = checkProperty(PROPERTY_TARGETIMAGE, null, N4Object.cloneCopy(source.m_targetImage, depth));
        m_targetInfo = source.m_targetInfo;
    }

    /**
     * Returns a copy of this object.
     *
     */
    @Override
    protected N4Object _createClone(int depth)
    {
        // Depth goes unchanged to the copy constructor, which passes it both to the base class and
        // to the image clone.
        return (new SimpleBenefitPromotionIdentitySection(this, depth));
    }

    /**
     * @param properties the map that holds all the data for this object
     */
    public SimpleBenefitPromotionIdentitySection(final Map<String, Object> properties)
    {
        // The base class receives the full map before this class removes its seven keys. With an
        // empty map, every own field stays null.
        super(properties);

        // Handle case where we are created as coming out of the default constructor
        if ( properties.isEmpty() )
        {
            return;
        }

        // Take the known properties out of the map; anything else stays in it
        final Object benefitInfo = properties.remove(PROPERTY_BENEFITINFO);
        // Each key is removed, and its value is cast only when non-null. A value of another type
        // makes the cast throw ClassCastException.
        if ( benefitInfo != null )
        {
            m_benefitInfo = checkProperty(PROPERTY_BENEFITINFO, null, (String) benefitInfo);
        }

        final Object benefitType = properties.remove(PROPERTY_BENEFITTYPE);
        if ( benefitType != null )
        {
            m_benefitType = checkProperty(PROPERTY_BENEFITTYPE, null, (String) benefitType);
        }

        final Object regularTargetPrice = properties.remove(PROPERTY_REGULARTARGETPRICE);
        if ( regularTargetPrice != null )
        {
            m_regularTargetPrice = checkProperty(PROPERTY_REGULARTARGETPRICE, null, (String) regularTargetPrice);
        }

        final Object resultingPrice = properties.remove(PROPERTY_RESULTINGPRICE);
        if ( resultingPrice != null )
        {
            m_resultingPrice = checkProperty(PROPERTY_RESULTINGPRICE, null, (String) resultingPrice);
        }

        final Object savingsInfo = properties.remove(PROPERTY_SAVINGSINFO);
        if ( savingsInfo != null )
        {
            m_savingsInfo = checkProperty(PROPERTY_SAVINGSINFO, null, (String) savingsInfo);
        }

        final Object targetImage = properties.remove(PROPERTY_TARGETIMAGE);
        if ( targetImage != null )
        {
            // The map entry must already be an ImageWithAltText object, because no conversion
            // happens here.
            m_targetImage = checkProperty(PROPERTY_TARGETIMAGE, null, (ImageWithAltText) targetImage);
        }

        final Object targetInfo = properties.remove(PROPERTY_TARGETINFO);
        if ( targetInfo != null )
        {
            m_targetInfo = checkProperty(PROPERTY_TARGETINFO, null, (String) targetInfo);
        }
    }

    /**
     * Identity gives true. Any other SimpleBenefitPromotionIdentitySection, subclasses included,
     * is compared field by field in strict mode, and everything else gives false.
     */
    @Override
    public boolean strictEquals(Object object)
    {
        if ( this == object )
        {
            return true;
        }

        if( (object != null) && object instanceof SimpleBenefitPromotionIdentitySection )
        {
            return attributesEquals((SimpleBenefitPromotionIdentitySection) object, true);
        }

        return false;
    }

    /**
     * Same as strictEquals but in loose mode, whose tolerance CompareHelper defines.
     */
    @Override
    public boolean looseEquals(Object object)
    {
        if ( this == object )
        {
            return true;
        }

        if( (object != null) && object instanceof SimpleBenefitPromotionIdentitySection )
        {
            return attributesEquals((SimpleBenefitPromotionIdentitySection) object, false);
        }

        return false;
    }

    /**
     * Helper method to ultimately compare object attributes in loose or strict mode.
     */
    protected boolean attributesEquals(final SimpleBenefitPromotionIdentitySection compareObj,
                                       boolean strict)
    {
        // Checks run in field order and stop at the first mismatch. For example, two sections that
        // differ only in savingsInfo under the chosen mode pass the first four checks and return
        // false at the fifth.
        if ( !CompareHelper.strictOrLooseEquals(m_benefitInfo, compareObj.m_benefitInfo, strict) )
        {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_benefitType, compareObj.m_benefitType, strict) )
        {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_regularTargetPrice, compareObj.m_regularTargetPrice, strict) )
        {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_resultingPrice, compareObj.m_resultingPrice, strict) )
        {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_savingsInfo, compareObj.m_savingsInfo, strict) )
        {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_targetImage, compareObj.m_targetImage, strict) )
        {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_targetInfo, compareObj.m_targetInfo, strict) )
        {
            return false;
        }
        // Inherited attributes are compared only after all seven own fields match.
        return super.attributesEquals(compareObj, strict);
    }

    public void setBenefitInfo(final String benefitInfo)
    {
        // checkImmutable runs before the change attempt, and the field is written only from the
        // callback passed to checkAndSetChangedValue.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_BENEFITINFO, m_benefitInfo, benefitInfo, (final String newValue) -> {
            m_benefitInfo = newValue;
        }
        );
    }

    public String getBenefitInfo()
    {
        return m_benefitInfo;
    }

    public void setBenefitType(final String benefitType)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_BENEFITTYPE, m_benefitType, benefitType, (final String newValue) -> {
            m_benefitType = newValue;
        }
        );
    }

    public String getBenefitType()
    {
        return m_benefitType;
    }

    public void setRegularTargetPrice(final String regularTargetPrice)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_REGULARTARGETPRICE, m_regularTargetPrice, regularTargetPrice, (final String newValue) -> {
            m_regularTargetPrice = newValue;
        }
        );
    }

    public String getRegularTargetPrice()
    {
        return m_regularTargetPrice;
    }

    public void setResultingPrice(final String resultingPrice)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_RESULTINGPRICE, m_resultingPrice, resultingPrice, (final String newValue) -> {
            m_resultingPrice = newValue;
        }
        );
    }

    public String getResultingPrice()
    {
        return m_resultingPrice;
    }

    public void setSavingsInfo(final String savingsInfo)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_SAVINGSINFO, m_savingsInfo, savingsInfo, (final String newValue) -> {
            m_savingsInfo = newValue;
        }
        );
    }

    public String getSavingsInfo()
    {
        return m_savingsInfo;
    }

    public void setTargetImage(final ImageWithAltText targetImage)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TARGETIMAGE, m_targetImage, targetImage, (final ImageWithAltText newValue) -> {
            m_targetImage = newValue;
        }
        );
    }

    public ImageWithAltText getTargetImage()
    {
        return m_targetImage;
    }

    public void setTargetInfo(final String targetInfo)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TARGETINFO, m_targetInfo, targetInfo, (final String newValue) -> {
            m_targetInfo = newValue;
        }
        );
    }

    public String getTargetInfo()
    {
        return m_targetInfo;
    }

    /**
     * Only the target image is forwarded to checkForObserving, under its key, before the base
     * class runs. A null image is passed as it is.
     */
    @Override
    protected void observingChanged(boolean observing)
    {
        // Check the observers for the contained children
        checkForObserving(observing, PROPERTY_TARGETIMAGE, m_targetImage);

        // And let the base class do its job
        super.observingChanged(observing);
    }

    /**
     * This method can be overridden by derived classes to add own properties to the NFON representation.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer)
            throws IOException
    {
        // Null fields are omitted, which matches the map constructor: it leaves a field null when
        // its key is absent.
        if ( m_benefitInfo != null )
        {
            serializer.serializeValue(PROPERTY_BENEFITINFO, m_benefitInfo);
        }
        if ( m_benefitType != null )
        {
            serializer.serializeValue(PROPERTY_BENEFITTYPE, m_benefitType);
        }
        if ( m_regularTargetPrice != null )
        {
            serializer.serializeValue(PROPERTY_REGULARTARGETPRICE, m_regularTargetPrice);
        }
        if ( m_resultingPrice != null )
        {
            serializer.serializeValue(PROPERTY_RESULTINGPRICE, m_resultingPrice);
        }
        if ( m_savingsInfo != null )
        {
            serializer.serializeValue(PROPERTY_SAVINGSINFO, m_savingsInfo);
        }
        if ( m_targetImage != null )
        {
            serializer.serializeValue(PROPERTY_TARGETIMAGE, m_targetImage);
        }
        if ( m_targetInfo != null )
        {
            serializer.serializeValue(PROPERTY_TARGETINFO, m_targetInfo);
        }
        // Own properties go out before those of PromotionIdentitySection.
        super.serializeToNFON(serializer);
    }

    /**
     * Tell the serializer to serialize this object.
     */
    @Override
    public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer)
            throws IOException
    {
        // This override writes the subclass's own type tag first. serializeToNFON then writes this
        // class's fields and then the base class's.
        serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.sections.SimpleBenefitPromotionIdentitySection"); //$NON-NLS-1$ //$NON-NLS-2$
        serializeToNFON(serializer);
    }
}
