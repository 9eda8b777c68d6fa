/*
 * Holds the content sections of one kind of marketing page: a product list, a hero image and a
 * formatted info text, each optional. Instances come from the no-arg constructor, the info-text
 * constructor, a key/value map or a clone of another instance. Setters route each change through
 * the inherited checkImmutable and checkAndSetChangedValue, and observingChanged passes every
 * section on to checkForObserving. Strict and loose equality compare the three sections and then
 * defer to PageData, while toNFON writes a type tag followed by each section that is not null.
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

public class NewOpeningHoursPageData
        extends
          PageData
        implements
          SupportsNFON
{

    /**
     * These names key the map constructor, the checkProperty, checkAndSetChangedValue and
     * checkForObserving calls, and the serialized output, so changing one changes every one of
     * those places at once.
     */
    protected static final String PROPERTY_FEATUREDPRODUCTS = "featuredProducts";
    protected static final String PROPERTY_HEROIMAGE = "heroImage";
    protected static final String PROPERTY_INFOTEXT = "infoText";
    private static final long serialVersionUID = 20200717112825288L;;
    @NFON_READ
    private ProductListSection m_featuredProducts;
    @NFON_READ
    private HeroImageSection m_heroImage;
    @NFON_READ
    private FormattedTextSection m_infoText;

    public NewOpeningHoursPageData() {
    }

    /**
     * A null argument leaves infoText null and skips checkProperty. At this point this.m_infoText
     * is still null, so checkProperty receives null as the previous value and the argument as the
     * new one. The other two sections start out null.
     */
    public NewOpeningHoursPageData(FormattedTextSection m_infoText) {
        super();
        if (m_infoText != null) {
            this.m_infoText = checkProperty(PROPERTY_INFOTEXT, this.m_infoText, m_infoText);
        }
    }

    /**
     * Each section is copied through N4Object.cloneCopy with the same cloneMode as the superclass
     * copy. The copy is then passed to checkProperty with null as the previous value, because the
     * new object has no section yet.
     */
    protected NewOpeningHoursPageData(NewOpeningHoursPageData source, int cloneMode) {
        super(source, cloneMode);
        m_featuredProducts = checkProperty(PROPERTY_FEATUREDPRODUCTS, null, N4Object.cloneCopy(source.m_featuredProducts, cloneMode));
        m_heroImage = checkProperty(PROPERTY_HEROIMAGE, null, N4Object.cloneCopy(source.m_heroImage, cloneMode));
        m_infoText = checkProperty(PROPERTY_INFOTEXT, null, N4Object.cloneCopy(source.m_infoText, cloneMode));
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        return new NewOpeningHoursPageData(this, cloneMode);
    }

    /**
     * The superclass gets the whole map before this constructor removes any key. An empty map
     * leaves all three sections null.
     */
    public NewOpeningHoursPageData(Map<String, Object> keyValueMap) {
        super(keyValueMap);
        if (keyValueMap.isEmpty()) {
            return;
        }
        // remove() both reads the value and takes the key out of the caller's map. A missing key
        // or a null value leaves the field null. A value of the wrong type fails the cast with
        // ClassCastException, so the object is never built.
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
        // Because this is an instanceof test, an instance of a subclass also passes and is
        // compared only on the fields of this class and PageData.
        if ((o == null)||(!(o instanceof NewOpeningHoursPageData))) {
            return false;
        }
        NewOpeningHoursPageData that = ((NewOpeningHoursPageData) o);
        return attributesEquals(that, true);
    }

    @Override
    public boolean looseEquals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null)||(!(o instanceof NewOpeningHoursPageData))) {
            return false;
        }
        NewOpeningHoursPageData that = ((NewOpeningHoursPageData) o);
        return attributesEquals(that, false);
    }

    /**
     * The sections are compared in a fixed order, and the first mismatch returns false before the
     * later sections or PageData are checked. The strict flag is passed unchanged to CompareHelper
     * and to the superclass.
     */
    protected boolean attributesEquals(NewOpeningHoursPageData that, boolean strict) {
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
     * checkImmutable runs first, so it can stop the call before anything else happens. The field
     * is never assigned here directly: the new value reaches m_featuredProducts only if
     * checkAndSetChangedValue calls the ValueSetter, which is given the property name, the old
     * value and the new value.
     */
    public void setFeaturedProducts(ProductListSection m_featuredProducts) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_FEATUREDPRODUCTS, this.m_featuredProducts, m_featuredProducts, new ValueSetter<ProductListSection>() {


            @Override
            public void setValue(ProductListSection value) {
                NewOpeningHoursPageData.this.m_featuredProducts = (value);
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
                NewOpeningHoursPageData.this.m_heroImage = (value);
            }

        }
        );
    }

    public HeroImageSection getHeroImage() {
        return(m_heroImage);
    }

    public void setInfoText(FormattedTextSection m_infoText) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_INFOTEXT, this.m_infoText, m_infoText, new ValueSetter<FormattedTextSection>() {


            @Override
            public void setValue(FormattedTextSection value) {
                NewOpeningHoursPageData.this.m_infoText = (value);
            }

        }
        );
    }

    public FormattedTextSection getInfoText() {
        return(m_infoText);
    }

    /**
     * Each section is handed to checkForObserving under its own property name with the same flag,
     * and the superclass handles its own state afterwards.
     */
    @Override
    protected void observingChanged(boolean observing) {
        checkForObserving(observing, PROPERTY_FEATUREDPRODUCTS, m_featuredProducts);
        checkForObserving(observing, PROPERTY_HEROIMAGE, m_heroImage);
        checkForObserving(observing, PROPERTY_INFOTEXT, m_infoText);
        super.observingChanged(observing);
    }

    /**
     * A null section is left out of the output entirely rather than written as null. This class's
     * sections are written before anything the superclass adds.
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
        // The "@type" entry is written before any property, and serializeToNFON then adds the
        // sections and the superclass values.
        serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.NewOpeningHoursPageData");
        serializeToNFON(serializer);
    }

}
