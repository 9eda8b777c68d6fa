package com.n4.framework.ui.templates.generic;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * <b>A template value with three lines of text and a status badge.</b>
 * 
 */
public class TripleLineWithStatusBadgeTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

    /**
     * Changing this number makes Java serialization reject instances written with the old value,
     * with an InvalidClassException, when they are read back.
     */
    private static final long serialVersionUID = 20200408121624545L;

    /**
     * Name of the additionalInfo property.
     */
    protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo"; // NOSONAR

    /**
     * Name of the additionalInfoLeadingIcon property.
     */
    protected static final String PROPERTY_ADDITIONALINFOLEADINGICON = "additionalInfoLeadingIcon"; // NOSONAR

    /**
     * Name of the additionalInfoTrailingIcon property.
     */
    protected static final String PROPERTY_ADDITIONALINFOTRAILINGICON = "additionalInfoTrailingIcon"; // NOSONAR

    /**
     * Name of the primaryInfo property.
     */
    protected static final String PROPERTY_PRIMARYINFO = "primaryInfo"; // NOSONAR

    /**
     * Name of the primaryInfoDeemphasised property.
     */
    protected static final String PROPERTY_PRIMARYINFODEEMPHASISED = "primaryInfoDeemphasised"; // NOSONAR

    /**
     * Name of the primaryInfoLeadingIcon property.
     */
    protected static final String PROPERTY_PRIMARYINFOLEADINGICON = "primaryInfoLeadingIcon"; // NOSONAR

    /**
     * Name of the primaryInfoTrailingIcon property.
     */
    protected static final String PROPERTY_PRIMARYINFOTRAILINGICON = "primaryInfoTrailingIcon"; // NOSONAR

    /**
     * Name of the primaryValue property.
     */
    protected static final String PROPERTY_PRIMARYVALUE = "primaryValue"; // NOSONAR

    /**
     * Name of the primaryValueLabel property.
     */
    protected static final String PROPERTY_PRIMARYVALUELABEL = "primaryValueLabel"; // NOSONAR

    /**
     * Name of the primaryValueStatusLevel property.
     */
    protected static final String PROPERTY_PRIMARYVALUESTATUSLEVEL = "primaryValueStatusLevel"; // NOSONAR

    /**
     * Name of the secondaryInfo property.
     */
    protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo"; // NOSONAR

    /**
     * Name of the secondaryInfoLeadingIcon property.
     */
    protected static final String PROPERTY_SECONDARYINFOLEADINGICON = "secondaryInfoLeadingIcon"; // NOSONAR

    /**
     * Name of the secondaryInfoTrailingIcon property.
     */
    protected static final String PROPERTY_SECONDARYINFOTRAILINGICON = "secondaryInfoTrailingIcon"; // NOSONAR

    /**
     * Name of the secondaryValue property.
     */
    protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue"; // NOSONAR

    /**
     * Name of the secondaryValueLabel property.
     */
    protected static final String PROPERTY_SECONDARYVALUELABEL = "secondaryValueLabel"; // NOSONAR

    /**
     * Name of the secondaryValueStatusLevel property.
     */
    protected static final String PROPERTY_SECONDARYVALUESTATUSLEVEL = "secondaryValueStatusLevel"; // NOSONAR

    /**
     * Name of the statusBadgeDisplayMode property.
     */
    protected static final String PROPERTY_STATUSBADGEDISPLAYMODE = "statusBadgeDisplayMode"; // NOSONAR

    /**
     * Name of the statusBadgeStatusLevel property.
     */
    protected static final String PROPERTY_STATUSBADGESTATUSLEVEL = "statusBadgeStatusLevel"; // NOSONAR

    /**
     * Name of the statusBadgeText property.
     */
    protected static final String PROPERTY_STATUSBADGETEXT = "statusBadgeText"; // NOSONAR

    /**
     * Additional info.
     */
    @NFON_READ
    private String m_additionalInfo;

    /**
     * Name of additional info leading icon.
     */
    @NFON_READ
    private String m_additionalInfoLeadingIcon;

    /**
     * Name of additional info trailing icon.
     */
    @NFON_READ
    private String m_additionalInfoTrailingIcon;

    /**
     * Primary info.
     */
    @NFON_READ
    private String m_primaryInfo;

    /**
     * Deemphasised primary info.
     */
    @NFON_READ
    private String m_primaryInfoDeemphasised;

    /**
     * Name of primary info leading icon.
     */
    @NFON_READ
    private String m_primaryInfoLeadingIcon;

    /**
     * Name of primary info trailing icon.
     */
    @NFON_READ
    private String m_primaryInfoTrailingIcon;

    /**
     * Primary value.
     */
    @NFON_READ
    private String m_primaryValue;

    /**
     * Primary value label.
     */
    @NFON_READ
    private String m_primaryValueLabel;

    /**
     * Primary value status level.
     */
    @NFON_READ
    private StatusLevel m_primaryValueStatusLevel;

    /**
     * Secondary info.
     */
    @NFON_READ
    private String m_secondaryInfo;

    /**
     * Secondary info leading icon.
     */
    @NFON_READ
    private String m_secondaryInfoLeadingIcon;

    /**
     * Secondary info trailing icon.
     */
    @NFON_READ
    private String m_secondaryInfoTrailingIcon;

    /**
     * Secondary value.
     */
    @NFON_READ
    private String m_secondaryValue;

    /**
     * Secondary value label.
     */
    @NFON_READ
    private String m_secondaryValueLabel;

    /**
     * Secondary value status level.
     */
    @NFON_READ
    private StatusLevel m_secondaryValueStatusLevel;

    /**
     * Status badge display mode.
     */
    @NFON_READ
    private RibbonAndBadgeCellDisplayMode m_statusBadgeDisplayMode;

    /**
     * Status badge status level.
     */
    @NFON_READ
    private StatusLevel m_statusBadgeStatusLevel;

    /**
     * Status badge text.
     */
    @NFON_READ
    private String m_statusBadgeText;

    /**
     * Setup property default values.
     */
    private final void _setupPropertyDefaults() {
        // Only the four enum-typed properties get defaults. All String properties start as null
        // and are then left out of NFON output until set.
        m_primaryValueStatusLevel = StatusLevel.NONE;
        m_secondaryValueStatusLevel = StatusLevel.NONE;
        m_statusBadgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
        m_statusBadgeStatusLevel = StatusLevel.NONE;

    }

    /**
     * Initializes a newly created template value with empty values.
     */
    public TripleLineWithStatusBadgeTemplateValue() {

        // No field initializers give these properties their defaults. A new constructor that skips
        // _setupPropertyDefaults leaves the status levels and display mode null instead of NONE
        // and NORMAL.
        super();

        // Set up property default values
        //
        _setupPropertyDefaults();

    }

    /**
     * @param statusBadgeDisplayMode May be absent (null); the default is kept then.
     * @param statusBadgeStatusLevel May be absent (null); the default is kept then.
     * @param statusBadgeText May be absent (null).
     */
    public TripleLineWithStatusBadgeTemplateValue(RibbonAndBadgeCellDisplayMode statusBadgeDisplayMode,
                                                  StatusLevel                   statusBadgeStatusLevel,
                                                  String                        statusBadgeText) {

        // Defaults are set before the parameters are applied because checkProperty receives the
        // current field value as its second argument. The field is assigned whatever checkProperty
        // returns, not the argument itself.
        super();

        // Set up property default values
        //
        _setupPropertyDefaults();

        // Copy values from incoming parameters
        //
        if (statusBadgeDisplayMode != null) m_statusBadgeDisplayMode = checkProperty(PROPERTY_STATUSBADGEDISPLAYMODE, m_statusBadgeDisplayMode, statusBadgeDisplayMode);
        // A null argument skips the assignment, so the default set above stays. Unlike the
        // setters, this constructor never stores null for the display mode or status level.
        if (statusBadgeStatusLevel != null) m_statusBadgeStatusLevel = checkProperty(PROPERTY_STATUSBADGESTATUSLEVEL, m_statusBadgeStatusLevel, statusBadgeStatusLevel);
        if (statusBadgeText != null) m_statusBadgeText = checkProperty(PROPERTY_STATUSBADGETEXT, m_statusBadgeText, statusBadgeText);

    }

    /**
     * @param statusBadgeText May be absent (null).
     */
    public TripleLineWithStatusBadgeTemplateValue(String statusBadgeText) {

        // Only the badge text is given. The badge display mode and status level keep NORMAL and
        // NONE, and all other text properties stay null.
        super();

        // Set up property default values
        //
        _setupPropertyDefaults();

        // Copy values from incoming parameters
        //
        if (statusBadgeText != null) m_statusBadgeText = checkProperty(PROPERTY_STATUSBADGETEXT, m_statusBadgeText, statusBadgeText);

    }

    /**
     * Creates a new template value by cloning an existing instance.
     * @param templateValue Absent value results in a NullPointerException!
     * @param valueId An optional value id.
     */
    protected TripleLineWithStatusBadgeTemplateValue(TripleLineWithStatusBadgeTemplateValue templateValue, int valueId) {

        // Every field is copied from the source, nulls included, so defaults are not set here. A
        // status level the source holds as null stays null in the clone. The references are shared
        // between source and clone, not copied.
        super(templateValue, valueId);

        // Copy values from the template value being cloned
        //
        m_additionalInfo = templateValue.m_additionalInfo;
        m_additionalInfoLeadingIcon = templateValue.m_additionalInfoLeadingIcon;
        m_additionalInfoTrailingIcon = templateValue.m_additionalInfoTrailingIcon;
        m_primaryInfo = templateValue.m_primaryInfo;
        m_primaryInfoDeemphasised = templateValue.m_primaryInfoDeemphasised;
        m_primaryInfoLeadingIcon = templateValue.m_primaryInfoLeadingIcon;
        m_primaryInfoTrailingIcon = templateValue.m_primaryInfoTrailingIcon;
        m_primaryValue = templateValue.m_primaryValue;
        m_primaryValueLabel = templateValue.m_primaryValueLabel;
        m_primaryValueStatusLevel = templateValue.m_primaryValueStatusLevel;
        m_secondaryInfo = templateValue.m_secondaryInfo;
        m_secondaryInfoLeadingIcon = templateValue.m_secondaryInfoLeadingIcon;
        m_secondaryInfoTrailingIcon = templateValue.m_secondaryInfoTrailingIcon;
        m_secondaryValue = templateValue.m_secondaryValue;
        m_secondaryValueLabel = templateValue.m_secondaryValueLabel;
        m_secondaryValueStatusLevel = templateValue.m_secondaryValueStatusLevel;
        m_statusBadgeDisplayMode = templateValue.m_statusBadgeDisplayMode;
        m_statusBadgeStatusLevel = templateValue.m_statusBadgeStatusLevel;
        m_statusBadgeText = templateValue.m_statusBadgeText;

    }

    /**
     * Creates new template value instance using property values from template value map.
     * @param templateValueMap Map of all the template value properties. Absent value results in a NullPointerException!
     */
    public TripleLineWithStatusBadgeTemplateValue(Map<String, Object> templateValueMap) {

        super(templateValueMap);

        // The empty check runs after super(templateValueMap), so the base constructor sees the map
        // before this class removes any entry. An empty map gives the same state as the
        // no-argument constructor.
        if (templateValueMap.isEmpty()) {
            // Empty map: use the property defaults
            //
            _setupPropertyDefaults();
            // The non-empty path below never calls _setupPropertyDefaults. Instead, each
            // enum-typed property falls back to its own default. A map holding only some keys
            // still ends with NONE or NORMAL for the missing status levels and display mode.
            // String properties absent from the map stay null.
            return;
        }

        // Copy values from map, removing each consumed property
        //

        Object additionalInfoObject;
        // Each property is taken out of the map with remove, so the caller's map is changed.
        // Afterwards no key named by the PROPERTY_ constants is left in it, whether its value was
        // null or not. A value of the wrong type fails its cast with a ClassCastException, and the
        // properties read before it have already been removed from the map by then.
        additionalInfoObject = templateValueMap.remove(PROPERTY_ADDITIONALINFO);
        if (additionalInfoObject != null) m_additionalInfo = (String)additionalInfoObject;

        Object additionalInfoLeadingIconObject;
        additionalInfoLeadingIconObject = templateValueMap.remove(PROPERTY_ADDITIONALINFOLEADINGICON);
        if (additionalInfoLeadingIconObject != null) m_additionalInfoLeadingIcon = (String)additionalInfoLeadingIconObject;

        Object additionalInfoTrailingIconObject;
        additionalInfoTrailingIconObject = templateValueMap.remove(PROPERTY_ADDITIONALINFOTRAILINGICON);
        if (additionalInfoTrailingIconObject != null) m_additionalInfoTrailingIcon = (String)additionalInfoTrailingIconObject;

        Object primaryInfoObject;
        primaryInfoObject = templateValueMap.remove(PROPERTY_PRIMARYINFO);
        if (primaryInfoObject != null) m_primaryInfo = (String)primaryInfoObject;

        Object primaryInfoDeemphasisedObject;
        primaryInfoDeemphasisedObject = templateValueMap.remove(PROPERTY_PRIMARYINFODEEMPHASISED);
        if (primaryInfoDeemphasisedObject != null) m_primaryInfoDeemphasised = (String)primaryInfoDeemphasisedObject;

        Object primaryInfoLeadingIconObject;
        primaryInfoLeadingIconObject = templateValueMap.remove(PROPERTY_PRIMARYINFOLEADINGICON);
        if (primaryInfoLeadingIconObject != null) m_primaryInfoLeadingIcon = (String)primaryInfoLeadingIconObject;

        Object primaryInfoTrailingIconObject;
        primaryInfoTrailingIconObject = templateValueMap.remove(PROPERTY_PRIMARYINFOTRAILINGICON);
        if (primaryInfoTrailingIconObject != null) m_primaryInfoTrailingIcon = (String)primaryInfoTrailingIconObject;

        Object primaryValueObject;
        primaryValueObject = templateValueMap.remove(PROPERTY_PRIMARYVALUE);
        if (primaryValueObject != null) m_primaryValue = (String)primaryValueObject;

        Object primaryValueLabelObject;
        primaryValueLabelObject = templateValueMap.remove(PROPERTY_PRIMARYVALUELABEL);
        if (primaryValueLabelObject != null) m_primaryValueLabel = (String)primaryValueLabelObject;

        Object primaryValueStatusLevelObject;
        primaryValueStatusLevelObject = templateValueMap.remove(PROPERTY_PRIMARYVALUESTATUSLEVEL);
        // A missing key and a key mapped to null are treated alike, and both give NONE.
        // serializeToNFON writes nothing for a null status level. So if the map is built from that
        // output, a level set to null through its setter is read back here as NONE, not null.
        if (primaryValueStatusLevelObject != null) {
            m_primaryValueStatusLevel = (StatusLevel)primaryValueStatusLevelObject;
        } else {
            // Here NONE is set explicitly rather than left to an earlier default, because this
            // path skips _setupPropertyDefaults.
            m_primaryValueStatusLevel = StatusLevel.NONE;
        }

        Object secondaryInfoObject;
        secondaryInfoObject = templateValueMap.remove(PROPERTY_SECONDARYINFO);
        if (secondaryInfoObject != null) m_secondaryInfo = (String)secondaryInfoObject;

        Object secondaryInfoLeadingIconObject;
        secondaryInfoLeadingIconObject = templateValueMap.remove(PROPERTY_SECONDARYINFOLEADINGICON);
        if (secondaryInfoLeadingIconObject != null) m_secondaryInfoLeadingIcon = (String)secondaryInfoLeadingIconObject;

        Object secondaryInfoTrailingIconObject;
        secondaryInfoTrailingIconObject = templateValueMap.remove(PROPERTY_SECONDARYINFOTRAILINGICON);
        if (secondaryInfoTrailingIconObject != null) m_secondaryInfoTrailingIcon = (String)secondaryInfoTrailingIconObject;

        Object secondaryValueObject;
        secondaryValueObject = templateValueMap.remove(PROPERTY_SECONDARYVALUE);
        if (secondaryValueObject != null) m_secondaryValue = (String)secondaryValueObject;

        Object secondaryValueLabelObject;
        secondaryValueLabelObject = templateValueMap.remove(PROPERTY_SECONDARYVALUELABEL);
        if (secondaryValueLabelObject != null) m_secondaryValueLabel = (String)secondaryValueLabelObject;

        Object secondaryValueStatusLevelObject;
        secondaryValueStatusLevelObject = templateValueMap.remove(PROPERTY_SECONDARYVALUESTATUSLEVEL);
        if (secondaryValueStatusLevelObject != null) {
            m_secondaryValueStatusLevel = (StatusLevel)secondaryValueStatusLevelObject;
        } else {
            m_secondaryValueStatusLevel = StatusLevel.NONE;
        }

        Object statusBadgeDisplayModeObject;
        statusBadgeDisplayModeObject = templateValueMap.remove(PROPERTY_STATUSBADGEDISPLAYMODE);
        // NORMAL here and NONE in the status level branches repeat the values in
        // _setupPropertyDefaults. This path does not call that method, so a changed default has to
        // be changed in both places.
        if (statusBadgeDisplayModeObject != null) {
            m_statusBadgeDisplayMode = (RibbonAndBadgeCellDisplayMode)statusBadgeDisplayModeObject;
        } else {
            m_statusBadgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
        }

        Object statusBadgeStatusLevelObject;
        statusBadgeStatusLevelObject = templateValueMap.remove(PROPERTY_STATUSBADGESTATUSLEVEL);
        if (statusBadgeStatusLevelObject != null) {
            m_statusBadgeStatusLevel = (StatusLevel)statusBadgeStatusLevelObject;
        } else {
            // As with the other status levels, an absent or null entry gives NONE rather than
            // null.
            m_statusBadgeStatusLevel = StatusLevel.NONE;
        }

        Object statusBadgeTextObject;
        statusBadgeTextObject = templateValueMap.remove(PROPERTY_STATUSBADGETEXT);
        // An absent or null badge text leaves the field null, and no default applies to it.
        if (statusBadgeTextObject != null) m_statusBadgeText = (String)statusBadgeTextObject;

    }

    /**
     * @param additionalInfo May be absent (set to null).
     */
    public void setAdditionalInfo(String additionalInfo) {

        // The field is assigned only when strictOrLooseEquals reports a difference. When the
        // helper reports the values equal, the stored object is kept and the incoming one is
        // dropped. Every setter in this class passes true as the third argument in the same way.
        if (!CompareHelper.strictOrLooseEquals(m_additionalInfo, additionalInfo, true)) {
            m_additionalInfo = additionalInfo;
        }
    }

    /**
     * @return May be absent (null).
     */
    public String getAdditionalInfo() {
        return m_additionalInfo;
    }

    /**
     * @param additionalInfoLeadingIcon May be absent (set to null).
     */
    public void setAdditionalInfoLeadingIcon(String additionalInfoLeadingIcon) {

        if (!CompareHelper.strictOrLooseEquals(m_additionalInfoLeadingIcon, additionalInfoLeadingIcon, true)) {
            m_additionalInfoLeadingIcon = additionalInfoLeadingIcon;
        }
    }

    /**
     * @return May be absent (null).
     */
    public String getAdditionalInfoLeadingIcon() {
        return m_additionalInfoLeadingIcon;
    }

    /**
     * @param additionalInfoTrailingIcon May be absent (set to null).
     */
    public void setAdditionalInfoTrailingIcon(String additionalInfoTrailingIcon) {

        if (!CompareHelper.strictOrLooseEquals(m_additionalInfoTrailingIcon, additionalInfoTrailingIcon, true)) {
            m_additionalInfoTrailingIcon = additionalInfoTrailingIcon;
        }
    }

    /**
     * @return May be absent (null).
     */
    public String getAdditionalInfoTrailingIcon() {
        return m_additionalInfoTrailingIcon;
    }

    /**
     * @param primaryInfo May be absent (set to null).
     */
    public void setPrimaryInfo(String primaryInfo) {

        if (!CompareHelper.strictOrLooseEquals(m_primaryInfo, primaryInfo, true)) {
            m_primaryInfo = primaryInfo;
        }
    }

    /**
     * @return May be absent (null).
     */
    public String getPrimaryInfo() {
        return m_primaryInfo;
    }

    /**
     * @param primaryInfoDeemphasised May be absent (set to null).
     */
    public void setPrimaryInfoDeemphasised(String primaryInfoDeemphasised) {

        if (!CompareHelper.strictOrLooseEquals(m_primaryInfoDeemphasised, primaryInfoDeemphasised, true)) {
            m_primaryInfoDeemphasised = primaryInfoDeemphasised;
        }
    }

    /**
     * @return May be absent (null).
     */
    public String getPrimaryInfoDeemphasised() {
        return m_primaryInfoDeemphasised;
    }

    /**
     * @param primaryInfoLeadingIcon May be absent (set to null).
     */
    public void setPrimaryInfoLeadingIcon(String primaryInfoLeadingIcon) {

        if (!CompareHelper.strictOrLooseEquals(m_primaryInfoLeadingIcon, primaryInfoLeadingIcon, true)) {
            m_primaryInfoLeadingIcon = primaryInfoLeadingIcon;
        }
    }

    /**
     * @return May be absent (null).
     */
    public String getPrimaryInfoLeadingIcon() {
        return m_primaryInfoLeadingIcon;
    }

    /**
     * @param primaryInfoTrailingIcon May be absent (set to null).
     */
    public void setPrimaryInfoTrailingIcon(String primaryInfoTrailingIcon) {

        if (!CompareHelper.strictOrLooseEquals(m_primaryInfoTrailingIcon, primaryInfoTrailingIcon, true)) {
            m_primaryInfoTrailingIcon = primaryInfoTrailingIcon;
        }
    }

    /**
     * @return May be absent (null).
     */
    public String getPrimaryInfoTrailingIcon() {
        return m_primaryInfoTrailingIcon;
    }

    /**
     * @param primaryValue May be absent (set to null).
     */
    public void setPrimaryValue(String primaryValue) {

        if (!CompareHelper.strictOrLooseEquals(m_primaryValue, primaryValue, true)) {
            m_primaryValue = primaryValue;
        }
    }

    /**
     * @return May be absent (null).
     */
    public String getPrimaryValue() {
        return m_primaryValue;
    }

    /**
     * @param primaryValueLabel May be absent (set to null).
     */
    public void setPrimaryValueLabel(String primaryValueLabel) {

        if (!CompareHelper.strictOrLooseEquals(m_primaryValueLabel, primaryValueLabel, true)) {
            m_primaryValueLabel = primaryValueLabel;
        }
    }

    /**
     * @return May be absent (null).
     */
    public String getPrimaryValueLabel() {
        return m_primaryValueLabel;
    }

    /**
     * @param primaryValueStatusLevel May be absent (set to null).
     */
    public void setPrimaryValueStatusLevel(StatusLevel primaryValueStatusLevel) {

        // Setters accept null even for the status levels and the display mode, replacing the NONE
        // or NORMAL default. The getter then returns null, and serializeToNFON leaves the property
        // out.
        if (!CompareHelper.strictOrLooseEquals(m_primaryValueStatusLevel, primaryValueStatusLevel, true)) {
            m_primaryValueStatusLevel = primaryValueStatusLevel;
        }
    }

    /**
     * @return May be absent (null).
     */
    public StatusLevel getPrimaryValueStatusLevel() {
        // Can be null after setPrimaryValueStatusLevel(null), although every constructor except
        // the clone one starts it at NONE.
        return m_primaryValueStatusLevel;
    }

    /**
     * @param secondaryInfo May be absent (set to null).
     */
    public void setSecondaryInfo(String secondaryInfo) {

        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo, true)) {
            m_secondaryInfo = secondaryInfo;
        }
    }

    /**
     * @return May be absent (null).
     */
    public String getSecondaryInfo() {
        return m_secondaryInfo;
    }

    /**
     * @param secondaryInfoLeadingIcon May be absent (set to null).
     */
    public void setSecondaryInfoLeadingIcon(String secondaryInfoLeadingIcon) {

        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfoLeadingIcon, secondaryInfoLeadingIcon, true)) {
            m_secondaryInfoLeadingIcon = secondaryInfoLeadingIcon;
        }
    }

    /**
     * @return May be absent (null).
     */
    public String getSecondaryInfoLeadingIcon() {
        return m_secondaryInfoLeadingIcon;
    }

    /**
     * @param secondaryInfoTrailingIcon May be absent (set to null).
     */
    public void setSecondaryInfoTrailingIcon(String secondaryInfoTrailingIcon) {

        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfoTrailingIcon, secondaryInfoTrailingIcon, true)) {
            m_secondaryInfoTrailingIcon = secondaryInfoTrailingIcon;
        }
    }

    /**
     * @return May be absent (null).
     */
    public String getSecondaryInfoTrailingIcon() {
        return m_secondaryInfoTrailingIcon;
    }

    /**
     * @param secondaryValue May be absent (set to null).
     */
    public void setSecondaryValue(String secondaryValue) {

        if (!CompareHelper.strictOrLooseEquals(m_secondaryValue, secondaryValue, true)) {
            m_secondaryValue = secondaryValue;
        }
    }

    /**
     * @return May be absent (null).
     */
    public String getSecondaryValue() {
        return m_secondaryValue;
    }

    /**
     * @param secondaryValueLabel May be absent (set to null).
     */
    public void setSecondaryValueLabel(String secondaryValueLabel) {

        if (!CompareHelper.strictOrLooseEquals(m_secondaryValueLabel, secondaryValueLabel, true)) {
            m_secondaryValueLabel = secondaryValueLabel;
        }
    }

    /**
     * @return May be absent (null).
     */
    public String getSecondaryValueLabel() {
        return m_secondaryValueLabel;
    }

    /**
     * @param secondaryValueStatusLevel May be absent (set to null).
     */
    public void setSecondaryValueStatusLevel(StatusLevel secondaryValueStatusLevel) {

        if (!CompareHelper.strictOrLooseEquals(m_secondaryValueStatusLevel, secondaryValueStatusLevel, true)) {
            m_secondaryValueStatusLevel = secondaryValueStatusLevel;
        }
    }

    /**
     * @return May be absent (null).
     */
    public StatusLevel getSecondaryValueStatusLevel() {
        return m_secondaryValueStatusLevel;
    }

    /**
     * @param statusBadgeDisplayMode May be absent (set to null).
     */
    public void setStatusBadgeDisplayMode(RibbonAndBadgeCellDisplayMode statusBadgeDisplayMode) {

        // Storing null here replaces NORMAL. The map constructor would turn an absent display mode
        // back into NORMAL, but this getter returns null until another value is set.
        if (!CompareHelper.strictOrLooseEquals(m_statusBadgeDisplayMode, statusBadgeDisplayMode, true)) {
            m_statusBadgeDisplayMode = statusBadgeDisplayMode;
        }
    }

    /**
     * @return May be absent (null).
     */
    public RibbonAndBadgeCellDisplayMode getStatusBadgeDisplayMode() {
        return m_statusBadgeDisplayMode;
    }

    /**
     * @param statusBadgeStatusLevel May be absent (set to null).
     */
    public void setStatusBadgeStatusLevel(StatusLevel statusBadgeStatusLevel) {

        if (!CompareHelper.strictOrLooseEquals(m_statusBadgeStatusLevel, statusBadgeStatusLevel, true)) {
            m_statusBadgeStatusLevel = statusBadgeStatusLevel;
        }
    }

    /**
     * @return May be absent (null).
     */
    public StatusLevel getStatusBadgeStatusLevel() {
        return m_statusBadgeStatusLevel;
    }

    /**
     * @param statusBadgeText May be absent (set to null).
     */
    public void setStatusBadgeText(String statusBadgeText) {

        if (!CompareHelper.strictOrLooseEquals(m_statusBadgeText, statusBadgeText, true)) {
            m_statusBadgeText = statusBadgeText;
        }
    }

    /**
     * @return May be absent (null).
     */
    public String getStatusBadgeText() {
        return m_statusBadgeText;
    }

    /**
     * Creates a clone of this template value.
     * @param valueId An optional value id.
     * @return The clone of this object.
     */
    @Override
    protected N4Object _createClone(int valueId) {
        // The clone is built by the protected copy constructor, so it holds the same field values
        // as this instance at the time of the call. The valueId is passed on to the base class
        // unchanged.
        return new TripleLineWithStatusBadgeTemplateValue(this, valueId);
    }

    /**
     * Serializes the properties of this template value using the NFON serializer.
     * @param serializerApi Absent value results in a NullPointerException!
     * @throws IOException Problems writing NFON data.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializerApi) throws IOException {

        // Serialize properties
        //
        String additionalInfo = m_additionalInfo;
        // A null property is not written at all, so the output has no key for it rather than an
        // explicit null. Every property below follows the same rule.
        if (additionalInfo != null) serializerApi.serializeValue(PROPERTY_ADDITIONALINFO, additionalInfo);

        String additionalInfoLeadingIcon = m_additionalInfoLeadingIcon;
        if (additionalInfoLeadingIcon != null) serializerApi.serializeValue(PROPERTY_ADDITIONALINFOLEADINGICON, additionalInfoLeadingIcon);

        String additionalInfoTrailingIcon = m_additionalInfoTrailingIcon;
        if (additionalInfoTrailingIcon != null) serializerApi.serializeValue(PROPERTY_ADDITIONALINFOTRAILINGICON, additionalInfoTrailingIcon);

        String primaryInfo = m_primaryInfo;
        if (primaryInfo != null) serializerApi.serializeValue(PROPERTY_PRIMARYINFO, primaryInfo);

        String primaryInfoDeemphasised = m_primaryInfoDeemphasised;
        if (primaryInfoDeemphasised != null) serializerApi.serializeValue(PROPERTY_PRIMARYINFODEEMPHASISED, primaryInfoDeemphasised);

        String primaryInfoLeadingIcon = m_primaryInfoLeadingIcon;
        if (primaryInfoLeadingIcon != null) serializerApi.serializeValue(PROPERTY_PRIMARYINFOLEADINGICON, primaryInfoLeadingIcon);

        String primaryInfoTrailingIcon = m_primaryInfoTrailingIcon;
        if (primaryInfoTrailingIcon != null) serializerApi.serializeValue(PROPERTY_PRIMARYINFOTRAILINGICON, primaryInfoTrailingIcon);

        String primaryValue = m_primaryValue;
        if (primaryValue != null) serializerApi.serializeValue(PROPERTY_PRIMARYVALUE, primaryValue);

        String primaryValueLabel = m_primaryValueLabel;
        if (primaryValueLabel != null) serializerApi.serializeValue(PROPERTY_PRIMARYVALUELABEL, primaryValueLabel);

        StatusLevel primaryValueStatusLevel = m_primaryValueStatusLevel;
        // This is skipped only when the level was set to null through the setter or copied as null
        // by the clone constructor. The other constructors always leave it non-null.
        if (primaryValueStatusLevel != null) serializerApi.serializeValue(PROPERTY_PRIMARYVALUESTATUSLEVEL, primaryValueStatusLevel);

        String secondaryInfo = m_secondaryInfo;
        if (secondaryInfo != null) serializerApi.serializeValue(PROPERTY_SECONDARYINFO, secondaryInfo);

        String secondaryInfoLeadingIcon = m_secondaryInfoLeadingIcon;
        if (secondaryInfoLeadingIcon != null) serializerApi.serializeValue(PROPERTY_SECONDARYINFOLEADINGICON, secondaryInfoLeadingIcon);

        String secondaryInfoTrailingIcon = m_secondaryInfoTrailingIcon;
        if (secondaryInfoTrailingIcon != null) serializerApi.serializeValue(PROPERTY_SECONDARYINFOTRAILINGICON, secondaryInfoTrailingIcon);

        String secondaryValue = m_secondaryValue;
        if (secondaryValue != null) serializerApi.serializeValue(PROPERTY_SECONDARYVALUE, secondaryValue);

        String secondaryValueLabel = m_secondaryValueLabel;
        if (secondaryValueLabel != null) serializerApi.serializeValue(PROPERTY_SECONDARYVALUELABEL, secondaryValueLabel);

        StatusLevel secondaryValueStatusLevel = m_secondaryValueStatusLevel;
        if (secondaryValueStatusLevel != null) serializerApi.serializeValue(PROPERTY_SECONDARYVALUESTATUSLEVEL, secondaryValueStatusLevel);

        RibbonAndBadgeCellDisplayMode statusBadgeDisplayMode = m_statusBadgeDisplayMode;
        if (statusBadgeDisplayMode != null) serializerApi.serializeValue(PROPERTY_STATUSBADGEDISPLAYMODE, statusBadgeDisplayMode);

        StatusLevel statusBadgeStatusLevel = m_statusBadgeStatusLevel;
        if (statusBadgeStatusLevel != null) serializerApi.serializeValue(PROPERTY_STATUSBADGESTATUSLEVEL, statusBadgeStatusLevel);

        String statusBadgeText = m_statusBadgeText;
        if (statusBadgeText != null) serializerApi.serializeValue(PROPERTY_STATUSBADGETEXT, statusBadgeText);

        // This class's properties are written before those of the base class. Moving this call
        // changes the order of keys in the output.
        super.serializeToNFON(serializerApi);

    }

    /**
     * Serializes this template value to NFON.
     * @param serializerApi Absent value results in a NullPointerException!
     * @throws IOException Problems writing NFON data.
     */
    @Override
    public void toNFON(NFONSerializerAPI serializerApi) throws IOException {

        // Add type name of this template value
        //
        serializerApi.serializeValue("@type", "n4.ui.templates.generic.TripleLineWithStatusBadgeTemplateValue");

        // Serialize all other annotations / properties of this template value
        //
        serializeToNFON(serializerApi);

    }

}
