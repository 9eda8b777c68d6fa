/*
 * Holds the sections of a page with four optional parts: a product list, a hero image, an image
 * grid and a formatted info text. The class is built like its sibling page-data classes. It can be
 * created empty, from an info text, from a key/value map that it partly consumes, or as a clone
 * made by _createClone. Every setter goes through checkImmutable and then checkAndSetChangedValue
 * with a callback that writes the field. Equality checks the four sections in declaration order
 * before PageData, and serialization writes "@type", then the sections that are not null, then the
 * superclass output.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.FormattedTextSection;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.HeroImageSection;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.ImageGridSection;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.ProductListSection;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class NewPOSLocationPageData
        extends
          PageData
        implements
          SupportsNFON
{

    /**
     * Each constant is the single key used for its section when reading the map, tracking changes,
     * observing and serializing, so the four names must stay distinct.
     */
    protected static final String PROPERTY_FEATUREDPRODUCTS = "featuredProducts";
    protected static final String PROPERTY_HEROIMAGE = "heroImage";
    protected static final String PROPERTY_IMAGEGRID = "imageGrid";
    protected static final String PROPERTY_INFOTEXT = "infoText";
    private static final long serialVersionUID = 20200717112825291L;;
    @NFON_READ
    private ProductListSection m_featuredProducts;
    @NFON_READ
    private HeroImageSection m_heroImage;
    @NFON_READ
    private ImageGridSection m_imageGrid;
    @NFON_READ
    private FormattedTextSection m_infoText;

    public NewPOSLocationPageData() {
    }

    /**
     * Only infoText can be given here. A null argument skips checkProperty and leaves infoText
     * null. Otherwise checkProperty is called with null as the current value, because the field is
     * still unset, and its result becomes the field. featuredProducts, heroImage and imageGrid
     * remain null.
     */
    public NewPOSLocationPageData(FormattedTextSection m_infoText) {
        super();
        if (m_infoText != null) {
            this.m_infoText = checkProperty(PROPERTY_INFOTEXT, this.m_infoText, m_infoText);
        }
    }

    /**
     * super(source, cloneMode) copies the PageData state first. Each of the four sections is then
     * copied with N4Object.cloneCopy under the same cloneMode and passed to checkProperty with
     * null as the old value.
     */
    protected NewPOSLocationPageData(NewPOSLocationPageData source, int cloneMode) {
        super(source, cloneMode);
        m_featuredProducts = checkProperty(PROPERTY_FEATUREDPRODUCTS, null, N4Object.cloneCopy(source.m_featuredProducts, cloneMode));
        m_heroImage = checkProperty(PROPERTY_HEROIMAGE, null, N4Object.cloneCopy(source.m_heroImage, cloneMode));
        m_imageGrid = checkProperty(PROPERTY_IMAGEGRID, null, N4Object.cloneCopy(source.m_imageGrid, cloneMode));
        m_infoText = checkProperty(PROPERTY_INFOTEXT, null, N4Object.cloneCopy(source.m_infoText, cloneMode));
    }

    /**
     * This is the hook the N4Object clone machinery calls. It returns a new instance built by the
     * copy constructor above, so the clone has the same runtime class.
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
        return new NewPOSLocationPageData(this, cloneMode);
    }

    /**
     * super(keyValueMap) runs before any key is removed, so the superclass sees the map as the
     * caller passed it. When the map is empty the method returns at once and every section stays
     * null.
     */
    public NewPOSLocationPageData(Map<String, Object> keyValueMap) {
        super(keyValueMap);
        if (keyValueMap.isEmpty()) {
            return;
        }
        // Each remove() takes its key out of the caller's map, so after construction those four
        // keys are gone. For example, a map holding only "imageGrid" sets m_imageGrid and leaves
        // the other three null. A value that is not the expected section type throws
        // ClassCastException at the cast.
        Object featuredProductsValue = keyValueMap.remove(PROPERTY_FEATUREDPRODUCTS);
        if (featuredProductsValue!= null) {
            m_featuredProducts = checkProperty(PROPERTY_FEATUREDPRODUCTS, null, ((com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.ProductListSection) featuredProductsValue));
        }
        Object heroImageValue = keyValueMap.remove(PROPERTY_HEROIMAGE);
        if (heroImageValue!= null) {
            m_heroImage = checkProperty(PROPERTY_HEROIMAGE, null, ((com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.HeroImageSection) heroImageValue));
        }
        Object imageGridValue = keyValueMap.remove(PROPERTY_IMAGEGRID);
        if (imageGridValue!= null) {
            m_imageGrid = checkProperty(PROPERTY_IMAGEGRID, null, ((com.n4.framework.metacompany.marketing.campaigns.actions.data.sections.ImageGridSection) imageGridValue));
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
        // Any subclass instance also satisfies instanceof here. A null or unrelated object returns
        // false without any field being compared.
        if ((o == null)||(!(o instanceof NewPOSLocationPageData))) {
            return false;
        }
        NewPOSLocationPageData that = ((NewPOSLocationPageData) o);
        return attributesEquals(that, true);
    }

    @Override
    public boolean looseEquals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null)||(!(o instanceof NewPOSLocationPageData))) {
            return false;
        }
        NewPOSLocationPageData that = ((NewPOSLocationPageData) o);
        return attributesEquals(that, false);
    }

    /**
     * Short-circuits on the first section that differs, in the order featuredProducts, heroImage,
     * imageGrid, infoText. PageData's comparison runs only if all four match.
     */
    protected boolean attributesEquals(NewPOSLocationPageData that, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_featuredProducts, that.m_featuredProducts, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_heroImage, that.m_heroImage, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_imageGrid, that.m_imageGrid, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_infoText, that.m_infoText, strict)) {
            return false;
        }
        return super.attributesEquals(that, strict);
    }

    /**
     * checkImmutable comes first. The assignment sits inside the ValueSetter callback, so
     * m_featuredProducts changes only when checkAndSetChangedValue invokes it with the new value.
     */
    public void setFeaturedProducts(ProductListSection m_featuredProducts) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_FEATUREDPRODUCTS, this.m_featuredProducts, m_featuredProducts, new ValueSetter<ProductListSection>() {


            @Override
            public void setValue(ProductListSection value) {
                NewPOSLocationPageData.this.m_featuredProducts = (value);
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
                NewPOSLocationPageData.this.m_heroImage = (value);
            }

        }
        );
    }

    public HeroImageSection getHeroImage() {
        return(m_heroImage);
    }

    /**
     * Like the other setters: checkImmutable first, then checkAndSetChangedValue under "imageGrid"
     * with the current and new grid. The callback is the only place m_imageGrid is written after
     * construction.
     */
    public void setImageGrid(ImageGridSection m_imageGrid) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_IMAGEGRID, this.m_imageGrid, m_imageGrid, new ValueSetter<ImageGridSection>() {


            @Override
            public void setValue(ImageGridSection value) {
                NewPOSLocationPageData.this.m_imageGrid = (value);
            }

        }
        );
    }

    public ImageGridSection getImageGrid() {
        return(m_imageGrid);
    }

    public void setInfoText(FormattedTextSection m_infoText) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_INFOTEXT, this.m_infoText, m_infoText, new ValueSetter<FormattedTextSection>() {


            @Override
            public void setValue(FormattedTextSection value) {
                NewPOSLocationPageData.this.m_infoText = (value);
            }

        }
        );
    }

    public FormattedTextSection getInfoText() {
        return(m_infoText);
    }

    /**
     * All four sections are passed to checkForObserving with the same flag before the superclass
     * runs. A section field missing from this list would never be passed to checkForObserving.
     */
    @Override
    protected void observingChanged(boolean observing) {
        checkForObserving(observing, PROPERTY_FEATUREDPRODUCTS, m_featuredProducts);
        checkForObserving(observing, PROPERTY_HEROIMAGE, m_heroImage);
        checkForObserving(observing, PROPERTY_IMAGEGRID, m_imageGrid);
        checkForObserving(observing, PROPERTY_INFOTEXT, m_infoText);
        super.observingChanged(observing);
    }

    /**
     * Sections are written in the order featuredProducts, heroImage, imageGrid, infoText, and a
     * null section produces no entry. The superclass values follow last.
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
        if (m_imageGrid!= null) {
            serializer.serializeValue(PROPERTY_IMAGEGRID, m_imageGrid);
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
        // The type tag goes out before any section so that it heads the serialized object.
        // serializeToNFON then writes the properties.
        serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.NewPOSLocationPageData");
        serializeToNFON(serializer);
    }

}
