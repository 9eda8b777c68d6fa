/*
 * Holds the display values of one sales item row in a search result and converts them to and from
 * NFON. The feature list is the only field with a default: the other constructors start it as an
 * empty DataList, the map constructor takes it from the map when present, and the clone
 * constructor copies it with N4Object.cloneCopy. Setters replace a field only when CompareHelper
 * reports a difference. serializeToNFON writes non-null fields ahead of TemplateValue's own, and
 * toNFON puts the type tag in front.
 */
package com.n4.framework.ui.templates.search.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SearchResultSalesItemFeatureUsageTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

    private static final long serialVersionUID = 20190117141630268L;

    protected static final String PROPERTY_FEATUREVALUES = "featureValues";
    protected static final String PROPERTY_IDENTITYIMAGEIDENTIFIER = "identityImageIdentifier";
    protected static final String PROPERTY_IDENTITYIMAGEREFERENCE = "identityImageReference";
    protected static final String PROPERTY_PRICEINFO = "priceInfo";
    protected static final String PROPERTY_RESOURCENAME = "resourceName";
    protected static final String PROPERTY_SALESCATEGORYNAME = "salesCategoryName";

    /**
     * Unlike the scalar fields, the feature list is normally non-null, so it is serialized even
     * when empty. setFeatureValues(null) makes it null, which drops it from the output.
     */
    @NFON_READ private DataList<TextWithIcon> m_featureValues;
    @NFON_READ private String m_identityImageIdentifier;
    @NFON_READ private PDORef<Document> m_identityImageReference;
    @NFON_READ private String m_priceInfo;
    @NFON_READ private String m_resourceName;
    @NFON_READ private String m_salesCategoryName;

    /**
     * Sets only the feature list; the other five fields start null.
     */
    private final void _setupPropertyDefaults() {
        m_featureValues = new DataList<>();
    }

    public SearchResultSalesItemFeatureUsageTemplateValue() {

        super();

        _setupPropertyDefaults();

    }


    /**
     * The given list's elements are pushed into this instance's own fresh list, so the caller's
     * DataList object is never stored. A null list leaves the feature list empty rather than null.
     */
    public SearchResultSalesItemFeatureUsageTemplateValue(DataList<TextWithIcon> featureValues,
            String identityImageIdentifier, String priceInfo, String resourceName) {

        super();

        _setupPropertyDefaults();

        if (featureValues != null) {
            m_featureValues.pushAll(featureValues);
        }

        if (identityImageIdentifier != null) {
            m_identityImageIdentifier = checkProperty(PROPERTY_IDENTITYIMAGEIDENTIFIER, m_identityImageIdentifier, identityImageIdentifier);
        }

        if (priceInfo != null) {
            m_priceInfo = checkProperty(PROPERTY_PRICEINFO, m_priceInfo, priceInfo);
        }

        if (resourceName != null) {
            m_resourceName = checkProperty(PROPERTY_RESOURCENAME, m_resourceName, resourceName);
        }

    }


    /**
     * Like the four-argument form without feature values, so the feature list stays empty.
     * identityImageReference and salesCategoryName cannot be set here.
     */
    public SearchResultSalesItemFeatureUsageTemplateValue(String identityImageIdentifier, String priceInfo,
            String resourceName) {

        super();

        _setupPropertyDefaults();

        if (identityImageIdentifier != null) {
            m_identityImageIdentifier = checkProperty(PROPERTY_IDENTITYIMAGEIDENTIFIER, m_identityImageIdentifier, identityImageIdentifier);
        }

        if (priceInfo != null) {
            m_priceInfo = checkProperty(PROPERTY_PRICEINFO, m_priceInfo, priceInfo);
        }

        if (resourceName != null) {
            m_resourceName = checkProperty(PROPERTY_RESOURCENAME, m_resourceName, resourceName);
        }

    }


    /**
     * Only the feature list goes through N4Object.cloneCopy with the clone mode. Every other
     * field, including the PDORef, is assigned by reference and shared with the original.
     */
    @SuppressWarnings("unused")
    protected SearchResultSalesItemFeatureUsageTemplateValue(SearchResultSalesItemFeatureUsageTemplateValue original, int cloneCopy) {

        super(original, cloneCopy);

        m_featureValues = N4Object.cloneCopy(original.m_featureValues, cloneCopy);
        m_identityImageIdentifier = original.m_identityImageIdentifier;
        m_identityImageReference = original.m_identityImageReference;
        m_priceInfo = original.m_priceInfo;
        m_resourceName = original.m_resourceName;
        m_salesCategoryName = original.m_salesCategoryName;

    }


    /**
     * Reads after TemplateValue has seen the map, removing each key it consumes. An entry of the
     * wrong class fails with ClassCastException, but the generic element types of DataList and
     * PDORef are not checked.
     */
    public SearchResultSalesItemFeatureUsageTemplateValue(Map<String, Object> values) {

        super(values);

        // An empty map gives an empty feature list and null for every other field, the same as the
        // no-argument constructor.
        if (values.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        // A present list passes through checkProperty with null as the prior value. A missing or
        // null entry gives a new empty list, which keeps the field non-null as the other
        // constructors do.
        Object featureValues = values.remove(PROPERTY_FEATUREVALUES);
        m_featureValues = featureValues != null ? checkProperty(PROPERTY_FEATUREVALUES, null,
                (DataList<com.n4.framework.ui.templates.util.TextWithIcon>) featureValues) : new DataList<>();

        Object identityImageIdentifier = values.remove(PROPERTY_IDENTITYIMAGEIDENTIFIER);
        if (identityImageIdentifier != null) {
            m_identityImageIdentifier = (String) identityImageIdentifier;
        }

        Object identityImageReference = values.remove(PROPERTY_IDENTITYIMAGEREFERENCE);
        if (identityImageReference != null) {
            m_identityImageReference = (PDORef<Document>) identityImageReference;
        }

        Object priceInfo = values.remove(PROPERTY_PRICEINFO);
        if (priceInfo != null) {
            m_priceInfo = (String) priceInfo;
        }

        Object resourceName = values.remove(PROPERTY_RESOURCENAME);
        if (resourceName != null) {
            m_resourceName = (String) resourceName;
        }

        Object salesCategoryName = values.remove(PROPERTY_SALESCATEGORYNAME);
        if (salesCategoryName != null) {
            m_salesCategoryName = (String) salesCategoryName;
        }

    }


    /**
     * When the assignment happens, the field refers to the caller's list itself, unlike the
     * four-argument constructor. Later changes the caller makes to that list are then visible
     * here.
     */
    public void setFeatureValues(final DataList<TextWithIcon> value) {

        if (!CompareHelper.strictOrLooseEquals(m_featureValues, value, true)) {
            m_featureValues = value;
        }

    }



    public DataList<TextWithIcon> getFeatureValues() {

        return m_featureValues;

    }


    public void setIdentityImageIdentifier(final String value) {

        if (!CompareHelper.strictOrLooseEquals(m_identityImageIdentifier, value, true)) {
            m_identityImageIdentifier = value;
        }

    }



    public String getIdentityImageIdentifier() {

        return m_identityImageIdentifier;

    }


    public void setIdentityImageReference(final PDORef<Document> value) {

        if (!CompareHelper.strictOrLooseEquals(m_identityImageReference, value, true)) {
            m_identityImageReference = value;
        }

    }



    public PDORef<Document> getIdentityImageReference() {

        return m_identityImageReference;

    }


    public void setPriceInfo(final String value) {

        if (!CompareHelper.strictOrLooseEquals(m_priceInfo, value, true)) {
            m_priceInfo = value;
        }

    }



    public String getPriceInfo() {

        return m_priceInfo;

    }


    public void setResourceName(final String value) {

        if (!CompareHelper.strictOrLooseEquals(m_resourceName, value, true)) {
            m_resourceName = value;
        }

    }



    public String getResourceName() {

        return m_resourceName;

    }


    public void setSalesCategoryName(final String value) {

        if (!CompareHelper.strictOrLooseEquals(m_salesCategoryName, value, true)) {
            m_salesCategoryName = value;
        }

    }



    public String getSalesCategoryName() {

        return m_salesCategoryName;

    }



    /**
     * Delegates to the copy constructor, which passes cloneMode to N4Object.cloneCopy for the
     * feature list.
     */
    @Override
    protected N4Object _createClone(final int cloneMode) {

        return new SearchResultSalesItemFeatureUsageTemplateValue(this, cloneMode);

    }

    /**
     * Writes non-null fields in alphabetical order of property name, and TemplateValue's
     * properties follow. A default instance writes only an empty featureValues list here.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {

        if (m_featureValues != null) {
            api.serializeValue(PROPERTY_FEATUREVALUES, m_featureValues);
        }

        if (m_identityImageIdentifier != null) {
            api.serializeValue(PROPERTY_IDENTITYIMAGEIDENTIFIER, m_identityImageIdentifier);
        }

        if (m_identityImageReference != null) {
            api.serializeValue(PROPERTY_IDENTITYIMAGEREFERENCE, m_identityImageReference);
        }

        if (m_priceInfo != null) {
            api.serializeValue(PROPERTY_PRICEINFO, m_priceInfo);
        }

        if (m_resourceName != null) {
            api.serializeValue(PROPERTY_RESOURCENAME, m_resourceName);
        }

        if (m_salesCategoryName != null) {
            api.serializeValue(PROPERTY_SALESCATEGORYNAME, m_salesCategoryName);
        }

        super.serializeToNFON(api);

    }

    /**
     * Writes the type tag first and then the properties from serializeToNFON.
     */
    @Override
    public void toNFON(final NFONSerializerAPI api) throws IOException {

        api.serializeValue("@type",
                "n4.ui.templates.search.sales.SearchResultSalesItemFeatureUsageTemplateValue");

        serializeToNFON(api);

    }


}
