/*
 * Holds the data for a message bubble header: additional, context and primary info strings plus a
 * list of secondary info strings. It is filled by one of three constructors (empty, copy for
 * cloning, or from a property map), changed through setters, and written out through toNFON.
 * toNFON emits the type tag and then serializeToNFON writes each property that is not null before
 * handing on to the superclass. The secondary list is the only property given a default value, and
 * it is the only one whose clone goes through N4Object.cloneCopy.
 */
package com.n4.framework.ui.templates.chatcontent;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;

public class MessageBubbleHeaderTemplateValue extends TemplateValue implements SupportsNFON, Serializable{

    @NFON_READ
    private String m_additionalInfo;

    @NFON_READ
    private String m_contextInfo;

    @NFON_READ
    private String m_primaryInfo;

    /**
     * The no-argument constructor, and the map constructor when the map has no secondaryInfos
     * entry, start this as an empty list; setSecondaryInfos(null) can still make it null, and
     * serializeToNFON then leaves it out.
     */
    @NFON_READ
    private DataList<String> m_secondaryInfos;

    /**
     * Called by the no-argument constructor and by the map constructor when the map is empty, but
     * not by the copy constructor, which takes the source's list instead.
     */
    private final void _setupPropertyDefaults() {
        m_secondaryInfos = new DataList<String>();
    }

    public MessageBubbleHeaderTemplateValue() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * Used by _createClone: the strings are shared by reference, while the list goes through
     * N4Object.cloneCopy with the same why value.
     */
    protected MessageBubbleHeaderTemplateValue(MessageBubbleHeaderTemplateValue that, int why) {
        super(that, why);
        this.m_additionalInfo = that.m_additionalInfo;
        this.m_contextInfo = that.m_contextInfo;
        this.m_primaryInfo = that.m_primaryInfo;
        this.m_secondaryInfos = N4Object.cloneCopy(that.m_secondaryInfos, why);
    }

    protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";
    protected static final String PROPERTY_CONTEXTINFO = "contextInfo";
    protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
    protected static final String PROPERTY_SECONDARYINFOS = "secondaryInfos";

    public MessageBubbleHeaderTemplateValue(java.util.Map<java.lang.String, java.lang.Object> initProps) {
        super(initProps);
        // The check runs after the superclass constructor has already been given the same map, so
        // the defaults are applied only if nothing is left in it.
        if(initProps.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        Object obj;
        // Each handled key is removed from the caller's map, so a map like {primaryInfo="A",
        // extra=1} leaves m_primaryInfo as "A" and this constructor leaves "extra" behind; a value
        // of the wrong type throws ClassCastException.
        obj = initProps.remove(PROPERTY_ADDITIONALINFO);
        if(obj != null) {
            this.m_additionalInfo = (String)obj;
        }

        obj = initProps.remove(PROPERTY_CONTEXTINFO);
        if(obj != null) {
            this.m_contextInfo = (String)obj;
        }

        obj = initProps.remove(PROPERTY_PRIMARYINFO);
        if(obj != null) {
            this.m_primaryInfo = (String)obj;
        }

        obj = initProps.remove(PROPERTY_SECONDARYINFOS);

        // A missing or null entry gives an empty list, so a map with only primaryInfo still ends
        // up with a non-null secondary list.
        this.m_secondaryInfos = obj != null ? checkProperty(PROPERTY_SECONDARYINFOS, null, (DataList<String>)obj) : new DataList<String>();
    }

    public void setAdditionalInfo(String value) {
        if(CompareHelper.strictOrLooseEquals(m_additionalInfo, value, true)) {
            return;
        }
        m_additionalInfo = value;
    }
    public String getAdditionalInfo() {
        return m_additionalInfo;
    }

    public void setContextInfo(String value) {
        if(CompareHelper.strictOrLooseEquals(m_contextInfo, value, true)) {
            return;
        }
        m_contextInfo = value;
    }
    public String getContextInfo() {
        return m_contextInfo;
    }

    public void setPrimaryInfo(String value) {
        if(CompareHelper.strictOrLooseEquals(m_primaryInfo, value, true)) {
            return;
        }
        m_primaryInfo = value;
    }
    public String getPrimaryInfo() {
        return m_primaryInfo;
    }

    /**
     * The given list is stored as is rather than copied, so later changes the caller makes to it
     * show up here.
     */
    public void setSecondaryInfos(DataList<String> value) {
        if(CompareHelper.strictOrLooseEquals(m_secondaryInfos, value, true)) {
            return;
        }
        m_secondaryInfos = value;
    }
    /**
     * Returns the stored list itself, so callers that change it change this object.
     */
    public DataList<String> getSecondaryInfos() {
        return m_secondaryInfos;
    }


    @Override
    protected N4Object _createClone(int why) {
        return new MessageBubbleHeaderTemplateValue(this, why);
    }

    /**
     * Null properties are left out entirely rather than written as null, and this class's
     * properties are written before those of the superclass.
     */
    protected void serializeToNFON(NFONSerializerAPI sAPI) throws IOException {
        String tempval0;
        DataList<String> tempval1;

        tempval0 = this.m_additionalInfo;
        if(tempval0 != null) sAPI.serializeValue("additionalInfo", tempval0);
        tempval0 = this.m_contextInfo;
        if(tempval0 != null) sAPI.serializeValue("contextInfo", tempval0);
        tempval0 = this.m_primaryInfo;
        if(tempval0 != null) sAPI.serializeValue("primaryInfo", tempval0);
        tempval1 = this.m_secondaryInfos;
        if(tempval1 != null) sAPI.serializeValue("secondaryInfos", tempval1);

        super.serializeToNFON(sAPI);
    }

    public void toNFON(NFONSerializerAPI sAPI) throws IOException {
        // The type tag is written before any property, ahead of the call to serializeToNFON.
        sAPI.serializeValue("@type", "n4.ui.templates.chatcontent.MessageBubbleHeaderTemplateValue");
        serializeToNFON(sAPI);
    }
    private static final long serialVersionUID = 20170405132224758L;
}
