/*
 * Holds the data for a context header above a group of message bubbles: a context info string, a
 * primary info string and a list of secondary info strings. It follows the same pattern as the
 * single bubble header, minus the additional info property. The list starts empty when the object
 * is built without arguments, or from a map that lacks the list. Cloning goes through the copy
 * constructor, and output goes through toNFON, which writes the type tag and then the properties
 * that are not null.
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

public class MessageBubblesContextHeaderTemplateValue extends TemplateValue implements SupportsNFON, Serializable{

    @NFON_READ
    private String m_contextInfo;

    @NFON_READ
    private String m_primaryInfo;

    @NFON_READ
    private DataList<String> m_secondaryInfos;

    /**
     * Run by the no-argument constructor and by the map constructor when the map is empty. The
     * copy constructor does not run it because it takes the list from the source.
     */
    private final void _setupPropertyDefaults() {
        m_secondaryInfos = new DataList<String>();
    }

    public MessageBubblesContextHeaderTemplateValue() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * The strings are shared by reference, while the list goes through N4Object.cloneCopy using
     * the clone's why value.
     */
    protected MessageBubblesContextHeaderTemplateValue(MessageBubblesContextHeaderTemplateValue that, int why) {
        super(that, why);
        this.m_contextInfo = that.m_contextInfo;
        this.m_primaryInfo = that.m_primaryInfo;
        this.m_secondaryInfos = N4Object.cloneCopy(that.m_secondaryInfos, why);
    }

    protected static final String PROPERTY_CONTEXTINFO = "contextInfo";
    protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
    protected static final String PROPERTY_SECONDARYINFOS = "secondaryInfos";

    public MessageBubblesContextHeaderTemplateValue(java.util.Map<java.lang.String, java.lang.Object> initProps) {
        super(initProps);
        // This runs after super(initProps) has seen the map, so an empty map here gets the default
        // empty list and no other property.
        if(initProps.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        Object obj;
        obj = initProps.remove(PROPERTY_CONTEXTINFO);
        if(obj != null) {
            this.m_contextInfo = (String)obj;
        }

        obj = initProps.remove(PROPERTY_PRIMARYINFO);
        if(obj != null) {
            this.m_primaryInfo = (String)obj;
        }

        obj = initProps.remove(PROPERTY_SECONDARYINFOS);

        // A missing or null secondaryInfos entry still yields an empty list. A present entry goes
        // through checkProperty after an unchecked cast.
        this.m_secondaryInfos = obj != null ? checkProperty(PROPERTY_SECONDARYINFOS, null, (DataList<String>)obj) : new DataList<String>();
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
     * The list is stored by reference, and passing null clears it, so serializeToNFON then omits
     * the key.
     */
    public void setSecondaryInfos(DataList<String> value) {
        if(CompareHelper.strictOrLooseEquals(m_secondaryInfos, value, true)) {
            return;
        }
        m_secondaryInfos = value;
    }
    /**
     * Returns the stored list itself, so callers that change it change this header.
     */
    public DataList<String> getSecondaryInfos() {
        return m_secondaryInfos;
    }


    @Override
    protected N4Object _createClone(int why) {
        return new MessageBubblesContextHeaderTemplateValue(this, why);
    }

    /**
     * This class's non-null properties are written before those of the superclass, in the order
     * contextInfo, primaryInfo, secondaryInfos.
     */
    protected void serializeToNFON(NFONSerializerAPI sAPI) throws IOException {
        String tempval0;
        DataList<String> tempval1;

        tempval0 = this.m_contextInfo;
        if(tempval0 != null) sAPI.serializeValue("contextInfo", tempval0);
        tempval0 = this.m_primaryInfo;
        if(tempval0 != null) sAPI.serializeValue("primaryInfo", tempval0);
        tempval1 = this.m_secondaryInfos;
        if(tempval1 != null) sAPI.serializeValue("secondaryInfos", tempval1);

        super.serializeToNFON(sAPI);
    }

    public void toNFON(NFONSerializerAPI sAPI) throws IOException {
        // The type tag is written ahead of the properties.
        sAPI.serializeValue("@type", "n4.ui.templates.chatcontent.MessageBubblesContextHeaderTemplateValue");
        serializeToNFON(sAPI);
    }
    private static final long serialVersionUID = 20170405132224761L;
}
