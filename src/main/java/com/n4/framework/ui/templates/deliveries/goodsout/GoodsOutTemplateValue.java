/*
 * Holds the display properties of one goods-out entry as a template value: customer and merchant
 * names, numbers, badge settings, an amount and related text. It converts them between constructor
 * arguments, a map of named values and an NFON serializer stream. Three properties have defaults:
 * badgeDisplayMode NORMAL, badgeStatusLevel NONE and variantID "Generic". The no-argument
 * constructor and both argument constructors apply these first through _setupPropertyDefaults, and
 * the map constructor applies the same values itself whenever a key is absent. The other eleven
 * properties have no default. Setters assign only when CompareHelper reports a change, and
 * serializeToNFON writes each non-null property under the PROPERTY_ key that the map constructor
 * reads.
 */
package com.n4.framework.ui.templates.deliveries.goodsout;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class GoodsOutTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    protected static final String PROPERTY_ASSEMBLYLOCATIONNAME = "assemblyLocationName";
    protected static final String PROPERTY_BADGECONTEXTTEXT = "badgeContextText";
    protected static final String PROPERTY_BADGEDISPLAYMODE = "badgeDisplayMode";
    protected static final String PROPERTY_BADGESTATUSLEVEL = "badgeStatusLevel";
    protected static final String PROPERTY_BADGEVALUETEXT = "badgeValueText";
    protected static final String PROPERTY_CUSTOMERNAME = "customerName";
    protected static final String PROPERTY_GOODSOUTDETAILS = "goodsOutDetails";
    protected static final String PROPERTY_GOODSOUTNUMBER = "goodsOutNumber";
    protected static final String PROPERTY_MERCHANTNAME = "merchantName";
    protected static final String PROPERTY_NUMBEROFLINEITEMS = "numberOfLineItems";
    protected static final String PROPERTY_PAGERNUMBERORPICKUPCODE = "pagerNumberOrPickupCode";
    protected static final String PROPERTY_PARTIALORDERAMOUNT = "partialOrderAmount";
    protected static final String PROPERTY_SOURCEINFO = "sourceInfo";
    protected static final String PROPERTY_VARIANTID = "variantID";
    /**
     * Changing this number makes instances written by Java serialization under the current value
     * unreadable by the changed class.
     */
    private static final long serialVersionUID = 20190410110423517L;
    /**
     * Defaults to NORMAL in the non-copy constructors, but the setter can still store null,
     * because the default is not reapplied after construction.
     */
    @NFON_READ
    private RibbonAndBadgeCellDisplayMode m_badgeDisplayMode;
    @NFON_READ
    private com.n4.framework.model.common.StatusLevel m_badgeStatusLevel;
    @NFON_READ
    private String m_customerName;
    @NFON_READ
    private String m_goodsOutDetails;
    @NFON_READ
    private String m_goodsOutNumber;
    /**
     * Boxed Long, so an unset count stays null and is left out of serialization. The map
     * constructor casts to Long, so an Integer stored in the map throws ClassCastException.
     */
    @NFON_READ
    private Long m_numberOfLineItems;
    @NFON_READ
    private Money m_partialOrderAmount;
    @NFON_READ
    private String m_assemblyLocationName;
    @NFON_READ
    private String m_badgeContextText;
    @NFON_READ
    private String m_badgeValueText;
    @NFON_READ
    private String m_merchantName;
    @NFON_READ
    private String m_pagerNumberOrPickupCode;
    /**
     * The only field that the copy constructor clones with N4Object.cloneCopy instead of sharing
     * the reference.
     */
    @NFON_READ
    private TextWithIcon m_sourceInfo;
    @NFON_READ
    private String m_variantID;


    /**
     * Sets the three defaulted fields. Callers must run it before applying arguments, because the
     * argument constructor passes the current field value to checkProperty, and a later call would
     * overwrite given display modes and status levels with the defaults. The copy constructor does
     * not call it, since it takes every field from the original.
     */
    private final void _setupPropertyDefaults() {
        m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
        m_badgeStatusLevel = StatusLevel.NONE;
        m_variantID = "Generic";
    }


    public GoodsOutTemplateValue() {
        _setupPropertyDefaults();
    }


    /**
     * A null badgeDisplayMode or badgeStatusLevel keeps its default. Otherwise checkProperty
     * receives the default (NORMAL or NONE) as the old value, and its return is stored. Every
     * other null argument leaves its field null. The seven properties not taken here stay null,
     * except variantID, which stays "Generic".
     */
    public GoodsOutTemplateValue(RibbonAndBadgeCellDisplayMode badgeDisplayMode, StatusLevel badgeStatusLevel,
            String customerName, String goodsOutDetails, String goodsOutNumber, Long numberOfLineItems,
            Money partialOrderAmount) {
        _setupPropertyDefaults();
        if (badgeDisplayMode != null) {
            m_badgeDisplayMode = checkProperty(PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode, badgeDisplayMode);
        }
        if (badgeStatusLevel != null) {
            m_badgeStatusLevel = checkProperty(PROPERTY_BADGESTATUSLEVEL, m_badgeStatusLevel, badgeStatusLevel);
        }
        if (customerName != null) {
            m_customerName = checkProperty(PROPERTY_CUSTOMERNAME, m_customerName, customerName);
        }
        if (goodsOutDetails != null) {
            m_goodsOutDetails = checkProperty(PROPERTY_GOODSOUTDETAILS, m_goodsOutDetails, goodsOutDetails);
        }
        if (goodsOutNumber != null) {
            m_goodsOutNumber = checkProperty(PROPERTY_GOODSOUTNUMBER, m_goodsOutNumber, goodsOutNumber);
        }
        if (numberOfLineItems != null) {
            m_numberOfLineItems = checkProperty(PROPERTY_NUMBEROFLINEITEMS, m_numberOfLineItems, numberOfLineItems);
        }
        if (partialOrderAmount != null) {
            m_partialOrderAmount = checkProperty(PROPERTY_PARTIALORDERAMOUNT, m_partialOrderAmount, partialOrderAmount);
        }
    }


    /**
     * Same as the longer constructor without the badge arguments, so badgeDisplayMode and
     * badgeStatusLevel are always NORMAL and NONE afterwards.
     */
    public GoodsOutTemplateValue(String customerName, String goodsOutDetails, String goodsOutNumber,
            Long numberOfLineItems, Money partialOrderAmount) {
        _setupPropertyDefaults();
        if (customerName != null) {
            m_customerName = checkProperty(PROPERTY_CUSTOMERNAME, m_customerName, customerName);
        }
        if (goodsOutDetails != null) {
            m_goodsOutDetails = checkProperty(PROPERTY_GOODSOUTDETAILS, m_goodsOutDetails, goodsOutDetails);
        }
        if (goodsOutNumber != null) {
            m_goodsOutNumber = checkProperty(PROPERTY_GOODSOUTNUMBER, m_goodsOutNumber, goodsOutNumber);
        }
        if (numberOfLineItems != null) {
            m_numberOfLineItems = checkProperty(PROPERTY_NUMBEROFLINEITEMS, m_numberOfLineItems, numberOfLineItems);
        }
        if (partialOrderAmount != null) {
            m_partialOrderAmount = checkProperty(PROPERTY_PARTIALORDERAMOUNT, m_partialOrderAmount, partialOrderAmount);
        }
    }


    /**
     * Every field except sourceInfo is shared by reference. sourceInfo goes through
     * N4Object.cloneCopy with the same cloneMode the superclass receives. Defaults are not
     * reapplied, so an original whose badgeDisplayMode was set to null yields a copy with null,
     * not NORMAL.
     */
    protected GoodsOutTemplateValue(GoodsOutTemplateValue original, int cloneMode) {
        super(original, cloneMode);
        m_assemblyLocationName = original.m_assemblyLocationName;
        m_badgeContextText = original.m_badgeContextText;
        m_badgeDisplayMode = original.m_badgeDisplayMode;
        m_badgeStatusLevel = original.m_badgeStatusLevel;
        m_badgeValueText = original.m_badgeValueText;
        m_customerName = original.m_customerName;
        m_goodsOutDetails = original.m_goodsOutDetails;
        m_goodsOutNumber = original.m_goodsOutNumber;
        m_merchantName = original.m_merchantName;
        m_numberOfLineItems = original.m_numberOfLineItems;
        m_pagerNumberOrPickupCode = original.m_pagerNumberOrPickupCode;
        m_partialOrderAmount = original.m_partialOrderAmount;
        m_sourceInfo = N4Object.cloneCopy(original.m_sourceInfo, cloneMode);
        m_variantID = original.m_variantID;
    }


    /**
     * Removes each of the fourteen property keys from the caller's map as it reads them. A missing
     * key or null value leaves the field null, except for the three defaulted fields, which fall
     * back to NORMAL, NONE and "Generic". Each cast throws ClassCastException when the map holds
     * another type.
     */
    public GoodsOutTemplateValue(Map<String, Object> values) {
        super(values);

        // The early return skips the per-key fallbacks below, so the defaults must be set here as
        // well; without this call an empty map would leave all three defaulted fields null.
        if (values.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        Object assemblyLocationName = values.remove(PROPERTY_ASSEMBLYLOCATIONNAME);

        if (assemblyLocationName != null) {
            m_assemblyLocationName = (String) assemblyLocationName;
        }

        Object badgeContextText = values.remove(PROPERTY_BADGECONTEXTTEXT);

        if (badgeContextText != null) {
            m_badgeContextText = (String) badgeContextText;
        }

        Object badgeDisplayMode = values.remove(PROPERTY_BADGEDISPLAYMODE);

        if (badgeDisplayMode != null) {
            m_badgeDisplayMode = (RibbonAndBadgeCellDisplayMode) badgeDisplayMode;
        }
        else {
            // Must match the value in _setupPropertyDefaults; change both together, or empty and
            // non-empty maps would give different defaults.
            m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
        }

        Object badgeStatusLevel = values.remove(PROPERTY_BADGESTATUSLEVEL);

        if (badgeStatusLevel != null) {
            m_badgeStatusLevel = (StatusLevel) badgeStatusLevel;
        }
        else {
            // Same rule as above: this must equal the default set in _setupPropertyDefaults.
            m_badgeStatusLevel = StatusLevel.NONE;
        }

        Object badgeValueText = values.remove(PROPERTY_BADGEVALUETEXT);

        if (badgeValueText != null) {
            m_badgeValueText = (String) badgeValueText;
        }

        Object customerName = values.remove(PROPERTY_CUSTOMERNAME);

        if (customerName != null) {
            m_customerName = (String) customerName;
        }

        Object goodsOutDetails = values.remove(PROPERTY_GOODSOUTDETAILS);

        if (goodsOutDetails != null) {
            m_goodsOutDetails = (String) goodsOutDetails;
        }

        Object goodsOutNumber = values.remove(PROPERTY_GOODSOUTNUMBER);

        if (goodsOutNumber != null) {
            m_goodsOutNumber = (String) goodsOutNumber;
        }

        Object merchantName = values.remove(PROPERTY_MERCHANTNAME);

        if (merchantName != null) {
            m_merchantName = (String) merchantName;
        }

        Object numberOfLineItems = values.remove(PROPERTY_NUMBEROFLINEITEMS);

        if (numberOfLineItems != null) {
            m_numberOfLineItems = (Long) numberOfLineItems;
        }

        Object pagerNumberOrPickupCode = values.remove(PROPERTY_PAGERNUMBERORPICKUPCODE);

        if (pagerNumberOrPickupCode != null) {
            m_pagerNumberOrPickupCode = (String) pagerNumberOrPickupCode;
        }

        Object partialOrderAmount = values.remove(PROPERTY_PARTIALORDERAMOUNT);

        if (partialOrderAmount != null) {
            m_partialOrderAmount = (Money) partialOrderAmount;
        }

        Object sourceInfo = values.remove(PROPERTY_SOURCEINFO);

        if (sourceInfo != null) {
            // The TextWithIcon from the map is stored as given, not cloned.
            m_sourceInfo = (TextWithIcon) sourceInfo;
        }

        Object variantID = values.remove(PROPERTY_VARIANTID);

        if (variantID != null) {
            m_variantID = (String) variantID;
        }
        else {
            // Same fallback as _setupPropertyDefaults; for example, a map holding only
            // customerName still yields variantID "Generic".
            m_variantID = "Generic";
        }
    }


    public void setAssemblyLocationName(String assemblyLocationName) {
        String oldAssemblyLocationName = m_assemblyLocationName;

        if (CompareHelper.strictOrLooseEquals(oldAssemblyLocationName, assemblyLocationName, true) == false) {
            m_assemblyLocationName = assemblyLocationName;
        }
    }


    public String getAssemblyLocationName() {
        return m_assemblyLocationName;
    }


    public void setBadgeContextText(String badgeContextText) {
        String oldBadgeContextText = m_badgeContextText;

        if (CompareHelper.strictOrLooseEquals(oldBadgeContextText, badgeContextText, true) == false) {
            m_badgeContextText = badgeContextText;
        }
    }


    public String getBadgeContextText() {
        return m_badgeContextText;
    }


    /**
     * Null can be stored here when the helper reports it unequal to the current mode.
     * serializeToNFON then omits the key, and a map built from that output gives NORMAL in the map
     * constructor, so the null is not restored there.
     */
    public void setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode badgeDisplayMode) {
        RibbonAndBadgeCellDisplayMode oldBadgeDisplayMode = m_badgeDisplayMode;

        if (CompareHelper.strictOrLooseEquals(oldBadgeDisplayMode, badgeDisplayMode, true) == false) {
            m_badgeDisplayMode = badgeDisplayMode;
        }
    }


    public RibbonAndBadgeCellDisplayMode getBadgeDisplayMode() {
        return m_badgeDisplayMode;
    }


    public void setBadgeStatusLevel(StatusLevel badgeStatusLevel) {
        StatusLevel oldBadgeStatusLevel = m_badgeStatusLevel;

        if (CompareHelper.strictOrLooseEquals(oldBadgeStatusLevel, badgeStatusLevel, true) == false) {
            m_badgeStatusLevel = badgeStatusLevel;
        }
    }


    public StatusLevel getBadgeStatusLevel() {
        return m_badgeStatusLevel;
    }


    public void setBadgeValueText(String badgeValueText) {
        String oldBadgeValueText = m_badgeValueText;

        if (CompareHelper.strictOrLooseEquals(oldBadgeValueText, badgeValueText, true) == false) {
            m_badgeValueText = badgeValueText;
        }
    }


    public String getBadgeValueText() {
        return m_badgeValueText;
    }


    public void setCustomerName(String customerName) {
        String oldCustomerName = m_customerName;

        if (CompareHelper.strictOrLooseEquals(oldCustomerName, customerName, true) == false) {
            m_customerName = customerName;
        }
    }


    public String getCustomerName() {
        return m_customerName;
    }


    public void setGoodsOutDetails(String goodsOutDetails) {
        String oldGoodsOutDetails = m_goodsOutDetails;

        if (CompareHelper.strictOrLooseEquals(oldGoodsOutDetails, goodsOutDetails, true) == false) {
            m_goodsOutDetails = goodsOutDetails;
        }
    }


    public String getGoodsOutDetails() {
        return m_goodsOutDetails;
    }


    public void setGoodsOutNumber(String goodsOutNumber) {
        String oldGoodsOutNumber = m_goodsOutNumber;

        if (CompareHelper.strictOrLooseEquals(oldGoodsOutNumber, goodsOutNumber, true) == false) {
            m_goodsOutNumber = goodsOutNumber;
        }
    }


    public String getGoodsOutNumber() {
        return m_goodsOutNumber;
    }


    public void setMerchantName(String merchantName) {
        String oldMerchantName = m_merchantName;

        if (CompareHelper.strictOrLooseEquals(oldMerchantName, merchantName, true) == false) {
            m_merchantName = merchantName;
        }
    }


    public String getMerchantName() {
        return m_merchantName;
    }


    public void setNumberOfLineItems(Long numberOfLineItems) {
        Long oldNumberOfLineItems = m_numberOfLineItems;

        if (CompareHelper.strictOrLooseEquals(oldNumberOfLineItems, numberOfLineItems, true) == false) {
            m_numberOfLineItems = numberOfLineItems;
        }
    }


    public Long getNumberOfLineItems() {
        return m_numberOfLineItems;
    }


    public void setPagerNumberOrPickupCode(String pagerNumberOrPickupCode) {
        String oldPagerNumberOrPickupCode = m_pagerNumberOrPickupCode;

        if (CompareHelper.strictOrLooseEquals(oldPagerNumberOrPickupCode, pagerNumberOrPickupCode, true) == false) {
            m_pagerNumberOrPickupCode = pagerNumberOrPickupCode;
        }
    }


    public String getPagerNumberOrPickupCode() {
        return m_pagerNumberOrPickupCode;
    }


    public void setPartialOrderAmount(Money partialOrderAmount) {
        Money oldPartialOrderAmount = m_partialOrderAmount;

        if (CompareHelper.strictOrLooseEquals(oldPartialOrderAmount, partialOrderAmount, true) == false) {
            m_partialOrderAmount = partialOrderAmount;
        }
    }


    public Money getPartialOrderAmount() {
        return m_partialOrderAmount;
    }


    /**
     * Stores the given instance itself, not a copy. Only the copy constructor clones this value.
     */
    public void setSourceInfo(TextWithIcon sourceInfo) {
        TextWithIcon oldSourceInfo = m_sourceInfo;

        if (CompareHelper.strictOrLooseEquals(oldSourceInfo, sourceInfo, true) == false) {
            m_sourceInfo = sourceInfo;
        }
    }


    public TextWithIcon getSourceInfo() {
        return m_sourceInfo;
    }


    /**
     * Like the badge setters, this can store null, which drops the key from serialization and
     * reads back as "Generic" through the map constructor.
     */
    public void setVariantID(String variantID) {
        String oldVariantID = m_variantID;

        if (CompareHelper.strictOrLooseEquals(oldVariantID, variantID, true) == false) {
            m_variantID = variantID;
        }
    }


    public String getVariantID() {
        return m_variantID;
    }


    @Override
    protected N4Object _createClone(int cloneMode) {
        return new GoodsOutTemplateValue(this, cloneMode);
    }


    /**
     * Writes the fourteen properties in alphabetical order of their keys, each only when non-null,
     * followed by the superclass properties. Defaulted fields are written even at their default
     * value. An instance from the no-argument constructor therefore already emits
     * badgeDisplayMode, badgeStatusLevel and variantID, and nothing else from this class.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        String assemblyLocationName = m_assemblyLocationName;

        if (assemblyLocationName != null) {
            serializer.serializeValue(PROPERTY_ASSEMBLYLOCATIONNAME, assemblyLocationName);
        }

        String badgeContextText = m_badgeContextText;

        if (badgeContextText != null) {
            serializer.serializeValue(PROPERTY_BADGECONTEXTTEXT, badgeContextText);
        }

        RibbonAndBadgeCellDisplayMode badgeDisplayMode = m_badgeDisplayMode;

        if (badgeDisplayMode != null) {
            serializer.serializeValue(PROPERTY_BADGEDISPLAYMODE, badgeDisplayMode);
        }

        StatusLevel badgeStatusLevel = m_badgeStatusLevel;

        if (badgeStatusLevel != null) {
            serializer.serializeValue(PROPERTY_BADGESTATUSLEVEL, badgeStatusLevel);
        }

        String badgeValueText = m_badgeValueText;

        if (badgeValueText != null) {
            serializer.serializeValue(PROPERTY_BADGEVALUETEXT, badgeValueText);
        }

        String customerName = m_customerName;

        if (customerName != null) {
            serializer.serializeValue(PROPERTY_CUSTOMERNAME, customerName);
        }

        String goodsOutDetails = m_goodsOutDetails;

        if (goodsOutDetails != null) {
            serializer.serializeValue(PROPERTY_GOODSOUTDETAILS, goodsOutDetails);
        }

        String goodsOutNumber = m_goodsOutNumber;

        if (goodsOutNumber != null) {
            serializer.serializeValue(PROPERTY_GOODSOUTNUMBER, goodsOutNumber);
        }

        String merchantName = m_merchantName;

        if (merchantName != null) {
            serializer.serializeValue(PROPERTY_MERCHANTNAME, merchantName);
        }

        Long numberOfLineItems = m_numberOfLineItems;

        if (numberOfLineItems != null) {
            serializer.serializeValue(PROPERTY_NUMBEROFLINEITEMS, numberOfLineItems);
        }

        String pagerNumberOrPickupCode = m_pagerNumberOrPickupCode;

        if (pagerNumberOrPickupCode != null) {
            serializer.serializeValue(PROPERTY_PAGERNUMBERORPICKUPCODE, pagerNumberOrPickupCode);
        }

        Money partialOrderAmount = m_partialOrderAmount;

        if (partialOrderAmount != null) {
            serializer.serializeValue(PROPERTY_PARTIALORDERAMOUNT, partialOrderAmount);
        }

        TextWithIcon sourceInfo = m_sourceInfo;

        if (sourceInfo != null) {
            serializer.serializeValue(PROPERTY_SOURCEINFO, sourceInfo);
        }

        String variantID = m_variantID;

        if (variantID != null) {
            serializer.serializeValue(PROPERTY_VARIANTID, variantID);
        }
        // Runs after this class's values, so base properties follow them in the output.
        super.serializeToNFON(serializer);

    }


    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The "@type" entry is written first, and its string is fixed text that does not follow
        // the Java class's package.
        serializer.serializeValue("@type", "n4.ui.templates.deliveries.goodsout.GoodsOutTemplateValue");
        serializeToNFON(serializer);
    }
}
