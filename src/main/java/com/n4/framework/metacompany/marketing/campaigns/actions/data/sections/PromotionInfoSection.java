/*
 * Holds a list of ActionButton entries plus three optional strings: the promotion description, its
 * terms and conditions, and the target description. An instance is built empty, from a property
 * map whose known keys are removed one by one, or by the depth-aware copy constructor that
 * _createClone calls. Each setter runs checkImmutable and then checkAndSetChangedValue. Equality
 * compares every own field in strict or loose mode before deferring to the base class. toNFON
 * writes the type tag and then lets serializeToNFON write the fields.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data.sections;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.ActionButton;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PromotionInfoSection extends SimpleDataObject
    implements SupportsNFON
{
    /**
     * These names are the map keys read by the map constructor, the property names given to change
     * checks and observing, and the keys in the NFON output, so renaming one changes what is read
     * and written.
     */
    protected static final String PROPERTY_ACTIONS = "actions"; //$NON-NLS-1$
    protected static final String PROPERTY_PROMOTIONDESCRIPTION = "promotionDescription"; //$NON-NLS-1$
    protected static final String PROPERTY_PROMOTIONTERMSANDCONDITIONS = "promotionTermsAndConditions"; //$NON-NLS-1$
    protected static final String PROPERTY_TARGETDESCRIPTION = "targetDescription"; //$NON-NLS-1$
    private static final long serialVersionUID = 20200717112825339L;

    /**
     * This field is final and is assigned in every constructor. Both fresh-list paths build the
     * list with this object as its argument, and getActions returns the list itself rather than a
     * copy, which is why there is no setter.
     */
    @NFON_READ
    private final ContentDataList<ActionButton> m_actions;
    @NFON_READ
    private String m_promotionDescription;
    @NFON_READ
    private String m_promotionTermsAndConditions;
    @NFON_READ
    private String m_targetDescription;

    public PromotionInfoSection()
    {
        _setupPropertyDefaults();

        m_actions = new ContentDataList<>(this);
    }

    /**
     * Copy constructor used for cloning this object
     */
    protected PromotionInfoSection(final PromotionInfoSection source, int depth)
    {
        super(source, depth);

        // The action list goes through N4Object.cloneCopy with the caller's depth instead of being
        // assigned like the strings below. Null is passed as the old value because the new object
        // has none yet.
        m_actions = checkProperty(PROPERTY_ACTIONS, null, N4Object.cloneCopy(source.m_actions, depth));

        m_promotionDescription = source.m_promotionDescription;
        m_promotionTermsAndConditions = source.m_promotionTermsAndConditions;
        m_targetDescription = source.m_targetDescription;
    }

    /**
     * Returns a copy of this object.
     *
     */
    @Override
    protected N4Object _createClone(int depth)
    {
        return (new PromotionInfoSection(this, depth));
    }

    /**
     * @param properties the map that holds all the data for this object
     */
    public PromotionInfoSection(final Map<String, Object> properties)
    {
        // The base class sees the full map first, and this constructor then removes its own four
        // keys. A value of the wrong type under a known key makes its cast throw
        // ClassCastException.
        super(properties);

        // Handle case where we are created as coming out of the default constructor
        if ( properties.isEmpty() )
        {
            _setupPropertyDefaults();

            // A final field must be set before this early return, so the empty-map path builds the
            // same fresh list as the no-argument constructor.
            m_actions = new ContentDataList<>(this);

            return;
        }

        // Take the known properties out of the map; anything else stays in it
        final Object actions = properties.remove(PROPERTY_ACTIONS);
        // A missing or null actions entry yields a fresh list tied to this object. A present value
        // is cast to DataList, and the checked result is cast to ContentDataList.
        m_actions = actions != null ? (ContentDataList<ActionButton>) checkProperty(PROPERTY_ACTIONS, null, (DataList<ActionButton>) actions) : new ContentDataList<>(this);

        final Object promotionDescription = properties.remove(PROPERTY_PROMOTIONDESCRIPTION);
        if ( promotionDescription != null )
        {
            m_promotionDescription = checkProperty(PROPERTY_PROMOTIONDESCRIPTION, null, (String) promotionDescription);
        }

        final Object promotionTermsAndConditions = properties.remove(PROPERTY_PROMOTIONTERMSANDCONDITIONS);
        if ( promotionTermsAndConditions != null )
        {
            m_promotionTermsAndConditions = checkProperty(PROPERTY_PROMOTIONTERMSANDCONDITIONS, null, (String) promotionTermsAndConditions);
        }

        final Object targetDescription = properties.remove(PROPERTY_TARGETDESCRIPTION);
        if ( targetDescription != null )
        {
            m_targetDescription = checkProperty(PROPERTY_TARGETDESCRIPTION, null, (String) targetDescription);
        }
    }

    /**
     * Identity short-circuits to true. Any other PromotionInfoSection, subclasses included, goes
     * to attributesEquals in strict mode, and null or another type gives false.
     */
    @Override
    public boolean strictEquals(Object object)
    {
        if ( this == object )
        {
            return true;
        }

        if( (object != null) && object instanceof PromotionInfoSection )
        {
            return attributesEquals((PromotionInfoSection) object, true);
        }

        return false;
    }

    @Override
    public boolean looseEquals(Object object)
    {
        if ( this == object )
        {
            return true;
        }

        if( (object != null) && object instanceof PromotionInfoSection )
        {
            return attributesEquals((PromotionInfoSection) object, false);
        }

        return false;
    }

    /**
     * Helper method to ultimately compare object attributes in loose or strict mode.
     */
    protected boolean attributesEquals(final PromotionInfoSection compareObj,
                                       boolean strict)
    {
        // Fields are checked in declaration order, and the first mismatch returns false. For
        // example, equal action lists but descriptions that differ under the chosen mode stop at
        // the second check, so the base class is never reached.
        if ( !CompareHelper.strictOrLooseEquals(m_actions, compareObj.m_actions, strict) )
        {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_promotionDescription, compareObj.m_promotionDescription, strict) )
        {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_promotionTermsAndConditions, compareObj.m_promotionTermsAndConditions, strict) )
        {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_targetDescription, compareObj.m_targetDescription, strict) )
        {
            return false;
        }
        return super.attributesEquals(compareObj, strict);
    }

    public DataList<ActionButton> getActions()
    {
        return m_actions;
    }

    public void setPromotionDescription(final String promotionDescription)
    {
        checkImmutable();

        // The field is written only from this callback, so checkAndSetChangedValue decides whether
        // the new value is stored.
        checkAndSetChangedValue(PROPERTY_PROMOTIONDESCRIPTION, m_promotionDescription, promotionDescription, (final String newValue) -> {
            m_promotionDescription = newValue;
        }
        );
    }

    public String getPromotionDescription()
    {
        return m_promotionDescription;
    }

    public void setPromotionTermsAndConditions(final String promotionTermsAndConditions)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_PROMOTIONTERMSANDCONDITIONS, m_promotionTermsAndConditions, promotionTermsAndConditions, (final String newValue) -> {
            m_promotionTermsAndConditions = newValue;
        }
        );
    }

    public String getPromotionTermsAndConditions()
    {
        return m_promotionTermsAndConditions;
    }

    public void setTargetDescription(final String targetDescription)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TARGETDESCRIPTION, m_targetDescription, targetDescription, (final String newValue) -> {
            m_targetDescription = newValue;
        }
        );
    }

    public String getTargetDescription()
    {
        return m_targetDescription;
    }

    private final void _setupPropertyDefaults()
    {
    }

    /**
     * Only the action list is handed to checkForObserving, under its property key, before the base
     * class runs. The string fields are not forwarded.
     */
    @Override
    protected void observingChanged(boolean observing)
    {
        // Check the observers for the contained children
        checkForObserving(observing, PROPERTY_ACTIONS, m_actions);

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
        {
            serializer.serializeValue(PROPERTY_ACTIONS, m_actions);
        }
        // Actions above are written even when empty, but each string is written only when
        // non-null. A read-back map then lacks the key, and the map constructor leaves that field
        // null.
        if ( m_promotionDescription != null )
        {
            serializer.serializeValue(PROPERTY_PROMOTIONDESCRIPTION, m_promotionDescription);
        }
        if ( m_promotionTermsAndConditions != null )
        {
            serializer.serializeValue(PROPERTY_PROMOTIONTERMSANDCONDITIONS, m_promotionTermsAndConditions);
        }
        if ( m_targetDescription != null )
        {
            serializer.serializeValue(PROPERTY_TARGETDESCRIPTION, m_targetDescription);
        }
        super.serializeToNFON(serializer);
    }

    /**
     * Tell the serializer to serialize this object.
     */
    @Override
    public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer)
            throws IOException
    {
        // The type tag is written ahead of every property, and serializeToNFON then writes this
        // class's fields followed by the base class's.
        serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.sections.PromotionInfoSection"); //$NON-NLS-1$ //$NON-NLS-2$
        serializeToNFON(serializer);
    }
}
