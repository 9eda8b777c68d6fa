/*
 * Holds the data for a single message bubble: body text, a reference to a persistable content
 * object, context and primary info, an icon identifier and a numeric rating. Unlike the header
 * classes it has no default values, so every property is null until it is set by the map
 * constructor, a setter or cloning. The copy constructor used by _createClone copies every field
 * by reference. Serialization writes the type tag through toNFON and then each property that is
 * not null through serializeToNFON, and finally the superclass's properties.
 */
package com.n4.framework.ui.templates.chatcontent;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;

public class MessageBubbleTemplateValue extends TemplateValue implements SupportsNFON, Serializable{

    @NFON_READ
    private String m_body;

    /**
     * A reference to a persistable object, not the object itself. Clones share the same PDORef
     * instance because the copy constructor does not pass it through N4Object.cloneCopy.
     */
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_contentObject;

    @NFON_READ
    private String m_contextInfo;

    @NFON_READ
    private String m_iconIdentifier;

    @NFON_READ
    private String m_primaryInfo;

    /**
     * A boxed Long, so null means no rating and is left out by serializeToNFON.
     */
    @NFON_READ
    private Long m_rating;

    public MessageBubbleTemplateValue() {
        super();
    }

    /**
     * Every field is assigned by reference, including m_contentObject, so the original and its
     * clone point to the same PDORef.
     */
    protected MessageBubbleTemplateValue(MessageBubbleTemplateValue that, int why) {
        super(that, why);
        this.m_body = that.m_body;
        this.m_contentObject = that.m_contentObject;
        this.m_contextInfo = that.m_contextInfo;
        this.m_iconIdentifier = that.m_iconIdentifier;
        this.m_primaryInfo = that.m_primaryInfo;
        this.m_rating = that.m_rating;
    }

    protected static final String PROPERTY_BODY = "body";
    protected static final String PROPERTY_CONTENTOBJECT = "contentObject";
    protected static final String PROPERTY_CONTEXTINFO = "contextInfo";
    protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";
    protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
    protected static final String PROPERTY_RATING = "rating";

    public MessageBubbleTemplateValue(java.util.Map<java.lang.String, java.lang.Object> initProps) {
        super(initProps);
        // The map is checked only after the superclass constructor has used it. With nothing left,
        // every property here stays null, since this class has no defaults.
        if(initProps.isEmpty()) {
            return;
        }

        Object obj;
        // Each handled key is removed from the caller's map. A key that is absent or maps to null
        // leaves the field as null.
        obj = initProps.remove(PROPERTY_BODY);
        if(obj != null) {
            this.m_body = (String)obj;
        }

        obj = initProps.remove(PROPERTY_CONTENTOBJECT);
        if(obj != null) {
            // The cast is unchecked because of the wildcard type, so a PDORef with a different
            // type argument is accepted here without an error.
            this.m_contentObject = (PDORef<? extends PersistableDataObject>)obj;
        }

        obj = initProps.remove(PROPERTY_CONTEXTINFO);
        if(obj != null) {
            this.m_contextInfo = (String)obj;
        }

        obj = initProps.remove(PROPERTY_ICONIDENTIFIER);
        if(obj != null) {
            this.m_iconIdentifier = (String)obj;
        }

        obj = initProps.remove(PROPERTY_PRIMARYINFO);
        if(obj != null) {
            this.m_primaryInfo = (String)obj;
        }

        obj = initProps.remove(PROPERTY_RATING);
        if(obj != null) {
            // The value must already be a Long: a map entry of Integer 5 throws ClassCastException
            // here instead of being widened to 5L.
            this.m_rating = (Long)obj;
        }

    }

    public void setBody(String value) {
        if(CompareHelper.strictOrLooseEquals(m_body, value, true)) {
            return;
        }
        m_body = value;
    }
    public String getBody() {
        return m_body;
    }

    /**
     * Stores the given reference without copying it, and returns without assigning when
     * CompareHelper.strictOrLooseEquals reports the values as equal.
     */
    public void setContentObject(PDORef<? extends PersistableDataObject> value) {
        if(CompareHelper.strictOrLooseEquals(m_contentObject, value, true)) {
            return;
        }
        m_contentObject = value;
    }
    public PDORef<? extends PersistableDataObject> getContentObject() {
        return m_contentObject;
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

    public void setIconIdentifier(String value) {
        if(CompareHelper.strictOrLooseEquals(m_iconIdentifier, value, true)) {
            return;
        }
        m_iconIdentifier = value;
    }
    public String getIconIdentifier() {
        return m_iconIdentifier;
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

    public void setRating(Long value) {
        if(CompareHelper.strictOrLooseEquals(m_rating, value, true)) {
            return;
        }
        m_rating = value;
    }
    public Long getRating() {
        return m_rating;
    }


    @Override
    protected N4Object _createClone(int why) {
        return new MessageBubbleTemplateValue(this, why);
    }

    /**
     * Properties are written in alphabetical order, each only if it is non-null, and the
     * superclass's properties come last. A bubble with only body "Hi" and rating 3 writes just
     * those two keys before the superclass's output.
     */
    protected void serializeToNFON(NFONSerializerAPI sAPI) throws IOException {
        String tempval0;
        PDORef<? extends PersistableDataObject> tempval1;
        Long tempval2;

        tempval0 = this.m_body;
        if(tempval0 != null) sAPI.serializeValue("body", tempval0);
        tempval1 = this.m_contentObject;
        if(tempval1 != null) sAPI.serializeValue("contentObject", tempval1);
        tempval0 = this.m_contextInfo;
        if(tempval0 != null) sAPI.serializeValue("contextInfo", tempval0);
        tempval0 = this.m_iconIdentifier;
        if(tempval0 != null) sAPI.serializeValue("iconIdentifier", tempval0);
        tempval0 = this.m_primaryInfo;
        if(tempval0 != null) sAPI.serializeValue("primaryInfo", tempval0);
        tempval2 = this.m_rating;
        if(tempval2 != null) sAPI.serializeValue("rating", tempval2);

        super.serializeToNFON(sAPI);
    }

    public void toNFON(NFONSerializerAPI sAPI) throws IOException {
        // The type tag is written first so that it comes before all property values.
        sAPI.serializeValue("@type", "n4.ui.templates.chatcontent.MessageBubbleTemplateValue");
        serializeToNFON(sAPI);
    }
    private static final long serialVersionUID = 20170405132224759L;
}
