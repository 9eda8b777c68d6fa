/*
 * Holds the display values for a single-line template entry: seven optional text fields and a
 * status level that defaults to StatusLevel.NONE. Instances come from the no-argument or
 * primaryInfo constructors, from a property map whose recognised keys are removed as they are
 * read, or from _createClone through the protected copy constructor. Setters store a new value
 * only when CompareHelper.strictOrLooseEquals reports it differs from the current one. toNFON
 * writes an @type entry, then serializeToNFON emits every non-null field under the same keys the
 * map constructor reads, followed by the inherited TemplateValue properties.
 */
package com.n4.framework.ui.templates.generic;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SingleLineTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    /**
     * Each constant holds the same text as the literal key used by the map constructor and
     * serializeToNFON, so renaming a key means changing the constant and both literals together.
     */
    protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
    protected static final String PROPERTY_PRIMARYINFODEEMPHASISED = "primaryInfoDeemphasised";
    protected static final String PROPERTY_PRIMARYINFOLEADINGICON = "primaryInfoLeadingIcon";
    protected static final String PROPERTY_PRIMARYINFOTRAILINGICON = "primaryInfoTrailingIcon";
    protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
    protected static final String PROPERTY_PRIMARYVALUELABEL = "primaryValueLabel";
    protected static final String PROPERTY_PRIMARYVALUEPAST = "primaryValuePast";
    protected static final String PROPERTY_PRIMARYVALUESTATUSLEVEL = "primaryValueStatusLevel";
    
    /**
     * Java serialization checks this value on read; changing it makes previously serialized
     * instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 20191211171737953L;
    
    @NFON_READ
    private String m_primaryInfo;
    @NFON_READ
    private String m_primaryInfoDeemphasised;
    @NFON_READ
    private String m_primaryInfoLeadingIcon;
    @NFON_READ
    private String m_primaryInfoTrailingIcon;
    @NFON_READ
    private String m_primaryValue;
    @NFON_READ
    private String m_primaryValueLabel;
    @NFON_READ
    private String m_primaryValuePast;
    /**
     * The only field with a default; the text fields start null and stay null until set.
     */
    @NFON_READ
    private StatusLevel m_primaryValueStatusLevel;

    /**
     * Called by the constructors that build from nothing; it sets only the status level, so every
     * text field stays null.
     */
    private final void _setupPropertyDefaults() {
        m_primaryValueStatusLevel = StatusLevel.NONE;
    }

    public SingleLineTemplateValue() {
        _setupPropertyDefaults();
    }

    /**
     * A null primaryInfo skips checkProperty, leaving the field null; otherwise the field takes
     * whatever checkProperty returns for the current value (still null here) and the given one.
     */
    public SingleLineTemplateValue(String primaryInfo) {
        _setupPropertyDefaults();

        if (primaryInfo != null) {
            m_primaryInfo = checkProperty("primaryInfo", m_primaryInfo, primaryInfo);
        }
    }

    /**
     * The base class copies its own state with the same flags first; each field then takes the
     * source's reference, so the copy and the source refer to the same objects.
     */
    protected SingleLineTemplateValue(SingleLineTemplateValue value, int flags) {
        super(value, flags);
        m_primaryInfo = value.m_primaryInfo;
        m_primaryInfoDeemphasised = value.m_primaryInfoDeemphasised;
        m_primaryInfoLeadingIcon = value.m_primaryInfoLeadingIcon;
        m_primaryInfoTrailingIcon = value.m_primaryInfoTrailingIcon;
        m_primaryValue = value.m_primaryValue;
        m_primaryValueLabel = value.m_primaryValueLabel;
        m_primaryValuePast = value.m_primaryValuePast;
        m_primaryValueStatusLevel = value.m_primaryValueStatusLevel;
    }

    /**
     * super(map) runs before any key below is removed. Every key read here is removed from the
     * caller's map, so what remains there afterwards is what this class did not consume.
     */
    public SingleLineTemplateValue(Map<String, Object> map) {
        super(map);

        // An empty map gets the no-argument defaults; a map with only unrelated keys takes the
        // else branch, where a missing status level also falls back to NONE, so both paths end
        // with NONE.
        if (map.isEmpty()) {
            _setupPropertyDefaults();
        } else {
            // A missing key and an explicit null both leave the field null, since remove returns
            // null in either case; a value of another type fails the cast with ClassCastException.
            Object primaryInfoValue = map.remove("primaryInfo");
            if (primaryInfoValue != null) {
                m_primaryInfo = (String)primaryInfoValue;
            }

            Object primaryInfoDeemphasisedValue = map.remove("primaryInfoDeemphasised");
            if (primaryInfoDeemphasisedValue != null) {
                m_primaryInfoDeemphasised = (String)primaryInfoDeemphasisedValue;
            }

            Object primaryInfoLeadingIconValue = map.remove("primaryInfoLeadingIcon");
            if (primaryInfoLeadingIconValue != null) {
                m_primaryInfoLeadingIcon = (String)primaryInfoLeadingIconValue;
            }

            Object primaryInfoTrailingIconValue = map.remove("primaryInfoTrailingIcon");
            if (primaryInfoTrailingIconValue != null) {
                m_primaryInfoTrailingIcon = (String)primaryInfoTrailingIconValue;
            }

            Object primaryValueValue = map.remove("primaryValue");
            if (primaryValueValue != null) {
                m_primaryValue = (String)primaryValueValue;
            }

            Object primaryValueLabelValue = map.remove("primaryValueLabel");
            if (primaryValueLabelValue != null) {
                m_primaryValueLabel = (String)primaryValueLabelValue;
            }

            Object primaryValuePastValue = map.remove("primaryValuePast");
            if (primaryValuePastValue != null) {
                m_primaryValuePast = (String)primaryValuePastValue;
            }

            // Unlike the text fields, the status level falls back to NONE, so a map holding only
            // primaryInfo "A" yields primaryInfo "A", six null text fields and NONE.
            Object primaryValueStatusLevelValue = map.remove("primaryValueStatusLevel");
            if (primaryValueStatusLevelValue != null) {
                m_primaryValueStatusLevel = (StatusLevel)primaryValueStatusLevelValue;
            } else {
                m_primaryValueStatusLevel = StatusLevel.NONE;
            }

        }
    }

    /**
     * The parameter shadows the field, hence the this. prefix. The assignment runs only when
     * strictOrLooseEquals, called with true, reports the values unequal; every setter below
     * follows this pattern and accepts null.
     */
    public void setPrimaryInfo(String m_primaryInfo) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfo, m_primaryInfo, true)) {
            this.m_primaryInfo = m_primaryInfo;
        }
    }

    public String getPrimaryInfo() {
        return m_primaryInfo;
    }

    public void setPrimaryInfoDeemphasised(String m_primaryInfoDeemphasised) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfoDeemphasised, m_primaryInfoDeemphasised, true)) {
            this.m_primaryInfoDeemphasised = m_primaryInfoDeemphasised;
        }
    }

    public String getPrimaryInfoDeemphasised() {
        return m_primaryInfoDeemphasised;
    }

    public void setPrimaryInfoLeadingIcon(String m_primaryInfoLeadingIcon) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfoLeadingIcon, m_primaryInfoLeadingIcon, true)) {
            this.m_primaryInfoLeadingIcon = m_primaryInfoLeadingIcon;
        }
    }

    public String getPrimaryInfoLeadingIcon() {
        return m_primaryInfoLeadingIcon;
    }

    public void setPrimaryInfoTrailingIcon(String m_primaryInfoTrailingIcon) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfoTrailingIcon, m_primaryInfoTrailingIcon, true)) {
            this.m_primaryInfoTrailingIcon = m_primaryInfoTrailingIcon;
        }
    }

    public String getPrimaryInfoTrailingIcon() {
        return m_primaryInfoTrailingIcon;
    }

    public void setPrimaryValue(String m_primaryValue) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryValue, m_primaryValue, true)) {
            this.m_primaryValue = m_primaryValue;
        }
    }

    public String getPrimaryValue() {
        return m_primaryValue;
    }

    public void setPrimaryValueLabel(String m_primaryValueLabel) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryValueLabel, m_primaryValueLabel, true)) {
            this.m_primaryValueLabel = m_primaryValueLabel;
        }
    }

    public String getPrimaryValueLabel() {
        return m_primaryValueLabel;
    }

    public void setPrimaryValuePast(String m_primaryValuePast) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryValuePast, m_primaryValuePast, true)) {
            this.m_primaryValuePast = m_primaryValuePast;
        }
    }

    public String getPrimaryValuePast() {
        return m_primaryValuePast;
    }

    /**
     * Null can be stored here; serializeToNFON then omits the key, and reading that output back
     * through the map constructor gives NONE rather than null.
     */
    public void setPrimaryValueStatusLevel(StatusLevel m_primaryValueStatusLevel) {
        if (!CompareHelper.strictOrLooseEquals(this.m_primaryValueStatusLevel, m_primaryValueStatusLevel, true)) {
            this.m_primaryValueStatusLevel = m_primaryValueStatusLevel;
        }
    }

    public StatusLevel getPrimaryValueStatusLevel() {
        return m_primaryValueStatusLevel;
    }

    /**
     * Builds the clone through the copy constructor, passing flags on unchanged to the base class.
     */
    @Override
    protected N4Object _createClone(int flags) {
        return new SingleLineTemplateValue(this, flags);
    }

    /**
     * Writes each field only when non-null, in declaration order, under the keys the map
     * constructor removes; each local copy reads its field once for both the check and the write.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        String m_primaryInfo = this.m_primaryInfo;
        if (m_primaryInfo != null) {
            api.serializeValue("primaryInfo", m_primaryInfo);
        }

        String m_primaryInfoDeemphasised = this.m_primaryInfoDeemphasised;
        if (m_primaryInfoDeemphasised != null) {
            api.serializeValue("primaryInfoDeemphasised", m_primaryInfoDeemphasised);
        }

        String m_primaryInfoLeadingIcon = this.m_primaryInfoLeadingIcon;
        if (m_primaryInfoLeadingIcon != null) {
            api.serializeValue("primaryInfoLeadingIcon", m_primaryInfoLeadingIcon);
        }

        String m_primaryInfoTrailingIcon = this.m_primaryInfoTrailingIcon;
        if (m_primaryInfoTrailingIcon != null) {
            api.serializeValue("primaryInfoTrailingIcon", m_primaryInfoTrailingIcon);
        }

        String m_primaryValue = this.m_primaryValue;
        if (m_primaryValue != null) {
            api.serializeValue("primaryValue", m_primaryValue);
        }

        String m_primaryValueLabel = this.m_primaryValueLabel;
        if (m_primaryValueLabel != null) {
            api.serializeValue("primaryValueLabel", m_primaryValueLabel);
        }

        String m_primaryValuePast = this.m_primaryValuePast;
        if (m_primaryValuePast != null) {
            api.serializeValue("primaryValuePast", m_primaryValuePast);
        }

        StatusLevel m_primaryValueStatusLevel = this.m_primaryValueStatusLevel;
        if (m_primaryValueStatusLevel != null) {
            api.serializeValue("primaryValueStatusLevel", m_primaryValueStatusLevel);
        }

        // Base-class properties are written after this class's own.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.ui.templates.generic.SingleLineTemplateValue");
        serializeToNFON(api);
    }

}
