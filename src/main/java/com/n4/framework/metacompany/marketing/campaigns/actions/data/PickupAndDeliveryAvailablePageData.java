/*
 * Holds the sections of another page kind: an optional product list, hero image and formatted info
 * text. Values arrive through the constructors, the map constructor that removes its three keys
 * from the passed map, the clone path, or the setters. The setters check immutability and then
 * hand the write to checkAndSetChangedValue through a callback. The observing toggle, equality and
 * NFON output each go through the three sections in the same fixed order and then call PageData.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.FormattedTextSection;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.HeroImageSection;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.ProductListSection;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PickupAndDeliveryAvailablePageData
        extends
          PageData
        implements
          SupportsNFON
{

    /**
     * The same three strings serve as map keys, change-tracking names, observing names and
     * serialized names for this class.
     */
    protected static final String PROPERTY_FEATUREDPRODUCTS = "featuredProducts";
    protected static final String PROPERTY_HEROIMAGE = "heroImage";
    protected static final String PROPERTY_INFOTEXT = "infoText";
    private static final long serialVersionUID = 20200717112825295L;;
    @NFON_READ
    private ProductListSection m_featuredProducts;
    @NFON_READ
    private HeroImageSection m_heroImage;
    @NFON_READ
    private FormattedTextSection m_infoText;

    public PickupAndDeliveryAvailablePageData() {
    }

    /**
     * When m_infoText is null, nothing is set and the instance equals one made by the no-arg
     * constructor. Otherwise the value goes through checkProperty with a null previous value
     * before it is stored.
     */
    public PickupAndDeliveryAvailablePageData(FormattedTextSection m_infoText) {
        super();
        if (m_infoText != null) {
            this.m_infoText = checkProperty(PROPERTY_INFOTEXT, this.m_infoText, m_infoText);
        }
    }

    /**
     * The superclass copy runs first. Each section is then copied by N4Object.cloneCopy using the
     * caller's cloneMode, and checkProperty is told there was no previous value (null).
     */
    protected PickupAndDeliveryAvailablePageData(PickupAndDeliveryAvailablePageData source, int cloneMode) {
        super(source, cloneMode);
        m_featuredProducts = checkProperty(PROPERTY_FEATUREDPRODUCTS, null, N4Object.cloneCopy(source.m_featuredProducts, cloneMode));
        m_heroImage = checkProperty(PROPERTY_HEROIMAGE, null, N4Object.cloneCopy(source.m_heroImage, cloneMode));
        m_infoText = checkProperty(PROPERTY_INFOTEXT, null, N4Object.cloneCopy(source.m_infoText, cloneMode));
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        return new PickupAndDeliveryAvailablePageData(this, cloneMode);
    }

    /**
     * The superclass constructor reads the map before this class removes its keys. If the map is
     * empty, the method returns at once with no sections set.
     */
    public PickupAndDeliveryAvailablePageData(Map<String, Object> keyValueMap) {
        super(keyValueMap);
        if (keyValueMap.isEmpty()) {
            return;
        }
        // remove() consumes the key from the caller's map. A missing or null value leaves the
        // section null. A value of the wrong class fails the cast and aborts construction with
        // ClassCastException.
        Object featuredProductsValue = keyValueMap.remove(PROPERTY_FEATUREDPRODUCTS);
        if (featuredProductsValue!= null) {
            m_featuredProducts = checkProperty(PROPERTY_FEATUREDPRODUCTS, null, ((com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.ProductListSection) featuredProductsValue));
        }
        Object heroImageValue = keyValueMap.remove(PROPERTY_HEROIMAGE);
        if (heroImageValue!= null) {
            m_heroImage = checkProperty(PROPERTY_HEROIMAGE, null, ((com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.HeroImageSection) heroImageValue));
        }
        Object infoTextValue = keyValueMap.remove(PROPERTY_INFOTEXT);
        if (infoTextValue!= null) {
            m_infoText = checkProperty(PROPERTY_INFOTEXT, null, ((com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.FormattedTextSection) infoTextValue));
        }
    }

    @Override
    public boolean strictEquals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check also accepts subclasses and rejects null without a separate test
        // being needed, though the explicit null check is kept.
        if ((o == null)||(!(o instanceof PickupAndDeliveryAvailablePageData))) {
            return false;
        }
        PickupAndDeliveryAvailablePageData that = ((PickupAndDeliveryAvailablePageData) o);
        return attributesEquals(that, true);
    }

    @Override
    public boolean looseEquals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null)||(!(o instanceof PickupAndDeliveryAvailablePageData))) {
            return false;
        }
        PickupAndDeliveryAvailablePageData that = ((PickupAndDeliveryAvailablePageData) o);
        return attributesEquals(that, false);
    }

    /**
     * Each section goes through CompareHelper with the given strict flag, and the first difference
     * returns false. Only when all three match does PageData get to compare its own attributes.
     */
    protected boolean attributesEquals(PickupAndDeliveryAvailablePageData that, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_featuredProducts, that.m_featuredProducts, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_heroImage, that.m_heroImage, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_infoText, that.m_infoText, strict)) {
            return false;
        }
        return super.attributesEquals(that, strict);
    }

    /**
     * checkImmutable is called before the change is attempted. The field is set only through the
     * ValueSetter callback, so whether and when m_featuredProducts changes is decided inside
     * checkAndSetChangedValue.
     */
    public void setFeaturedProducts(ProductListSection m_featuredProducts) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_FEATUREDPRODUCTS, this.m_featuredProducts, m_featuredProducts, new ValueSetter<ProductListSection>() {


            @Override
            public void setValue(ProductListSection value) {
                PickupAndDeliveryAvailablePageData.this.m_featuredProducts = (value);
            }

        }
        );
    }

    public ProductListSection getFeaturedProducts() {
        return(m_featuredProducts);
    }

    public void setHeroImage(HeroImageSection m_heroImage) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_HEROIMAGE, this.m_heroImage, m_heroImage, new ValueSetter<HeroImageSection>() {


            @Override
            public void setValue(HeroImageSection value) {
                PickupAndDeliveryAvailablePageData.this.m_heroImage = (value);
            }

        }
        );
    }

    public HeroImageSection getHeroImage() {
        return(m_heroImage);
    }

    /**
     * The same pattern applies to infoText: checkImmutable, then checkAndSetChangedValue under
     * "infoText" with the current and new text. The callback assignment is the only write to the
     * field outside the constructors.
     */
    public void setInfoText(FormattedTextSection m_infoText) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_INFOTEXT, this.m_infoText, m_infoText, new ValueSetter<FormattedTextSection>() {


            @Override
            public void setValue(FormattedTextSection value) {
                PickupAndDeliveryAvailablePageData.this.m_infoText = (value);
            }

        }
        );
    }

    public FormattedTextSection getInfoText() {
        return(m_infoText);
    }

    /**
     * Toggles observing for the three sections under their property names with the same flag, then
     * lets the superclass update itself.
     */
    @Override
    protected void observingChanged(boolean observing) {
        checkForObserving(observing, PROPERTY_FEATUREDPRODUCTS, m_featuredProducts);
        checkForObserving(observing, PROPERTY_HEROIMAGE, m_heroImage);
        checkForObserving(observing, PROPERTY_INFOTEXT, m_infoText);
        super.observingChanged(observing);
    }

    /**
     * Only sections that are not null are written, in the order featuredProducts, heroImage,
     * infoText, and the superclass values follow.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer)
            throws IOException
    {
        if (m_featuredProducts!= null) {
            serializer.serializeValue(PROPERTY_FEATUREDPRODUCTS, m_featuredProducts);
        }
        if (m_heroImage!= null) {
            serializer.serializeValue(PROPERTY_HEROIMAGE, m_heroImage);
        }
        if (m_infoText!= null) {
            serializer.serializeValue(PROPERTY_INFOTEXT, m_infoText);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer)
            throws IOException
    {
        // "@type" is written first with the fully qualified type name, followed by the properties
        // from serializeToNFON.
        serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.PickupAndDeliveryAvailablePageData");
        serializeToNFON(serializer);
    }

}
