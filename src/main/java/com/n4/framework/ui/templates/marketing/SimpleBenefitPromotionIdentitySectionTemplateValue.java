/*
 * Holds the content of a promotion section: a title, a kicker, two sublines, additional info text
 * and a reference to an image document. It follows the same pattern as the other template values:
 * fill it by setters, a property map or cloning, then write it with serializeToNFON or toNFON. No
 * field has a default, so after the no-arg constructor or an empty map every field is null. Each
 * null field is left out of the serialized output.
 */
package com.n4.framework.ui.templates.marketing;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SimpleBenefitPromotionIdentitySectionTemplateValue
extends
    TemplateValue
implements
    SupportsNFON,
    Serializable {
    /**
     * The map constructor and serializeToNFON share these six keys for reading and writing the
     * same properties.
     */
    protected final static String PROPERTY_ADDITIONALINFO = "additionalInfo";
    protected final static String PROPERTY_IMAGE = "image";
    protected final static String PROPERTY_KICKER = "kicker";
    protected final static String PROPERTY_SUBLINE1 = "subline1";
    protected final static String PROPERTY_SUBLINE2 = "subline2";
    protected final static String PROPERTY_TITLE = "title";
    private static final long serialVersionUID=20200623114931351L;

    @NFON_READ
    private String m_additionalInfo;
    @NFON_READ
    private PDORef<Document> m_image;
    @NFON_READ
    private String m_kicker;
    @NFON_READ
    private String m_subline1;
    @NFON_READ
    private String m_subline2;
    @NFON_READ
    private String m_title;

    
    /**
     * No defaults are set, so all six fields begin as null.
     */
    public SimpleBenefitPromotionIdentitySectionTemplateValue()
    {
        super();
        
    }

    protected SimpleBenefitPromotionIdentitySectionTemplateValue(SimpleBenefitPromotionIdentitySectionTemplateValue aSource, int aCloneMode)
    {
        super(aSource, aCloneMode);
        m_additionalInfo = aSource.m_additionalInfo;
        // The image reference is assigned directly rather than through cloneCopy, so the source
        // and the clone hold the same PDORef instance.
        m_image = aSource.m_image;
        m_kicker = aSource.m_kicker;
        m_subline1 = aSource.m_subline1;
        m_subline2 = aSource.m_subline2;
        m_title = aSource.m_title;
    }
    ///CLOVER:OFF

    /**
     * see @PropertyDocu(name="additionalInfo", info="Kann Klein geschrieben und mit Randen angezeigt werden")
     * see @PropertyDocu(name="image", info="Bildelement")
     * see @PropertyDocu(name="kicker", info="")
     * see @PropertyDocu(name="subline1", info="")
     * see @PropertyDocu(name="subline2", info="")
     * see @PropertyDocu(name="title", info="")
     */
    public SimpleBenefitPromotionIdentitySectionTemplateValue(Map<String, Object> aProps)
    {
        // The superclass takes the map first; the blocks below then remove their keys from the
        // caller's map.
        super(aProps);
        // On an empty map nothing is assigned, which leaves the object in the same all-null state
        // as the no-arg constructor.
        if (aProps.isEmpty()) {
            // Only reset attributes properly in case of empty props.
            // They have been set otherwise...
            return;
        }
        {
            // A missing key or a null value leaves the field null. A non-String value throws
            // ClassCastException.
            Object val = aProps.remove(PROPERTY_ADDITIONALINFO);
            if (val != null) {
                m_additionalInfo = (String)val;
            }
        }
        {
            Object val = aProps.remove(PROPERTY_IMAGE);
            if (val != null) {
                // At runtime only the PDORef type is checked; the Document type argument is
                // unchecked.
                m_image = (PDORef<Document>)val;
            }
        }
        {
            Object val = aProps.remove(PROPERTY_KICKER);
            if (val != null) {
                m_kicker = (String)val;
            }
        }
        {
            Object val = aProps.remove(PROPERTY_SUBLINE1);
            if (val != null) {
                m_subline1 = (String)val;
            }
        }
        {
            Object val = aProps.remove(PROPERTY_SUBLINE2);
            if (val != null) {
                m_subline2 = (String)val;
            }
        }
        {
            Object val = aProps.remove(PROPERTY_TITLE);
            if (val != null) {
                m_title = (String)val;
            }
        }
    }

    /**
     * Kann Klein geschrieben und mit Randen angezeigt werden
     */
    public void setAdditionalInfo(String aAdditionalInfo)
    {
        // The field is assigned only when strictOrLooseEquals reports a difference from the
        // current value.
        if (!CompareHelper.strictOrLooseEquals(m_additionalInfo, aAdditionalInfo, true)) {
            m_additionalInfo = aAdditionalInfo;
        }
    }

    /**
     * Kann Klein geschrieben und mit Randen angezeigt werden
     */
    public String getAdditionalInfo()
    {
        return m_additionalInfo;
    }

    /**
     * Bildelement
     */
    public void setImage(PDORef<Document> aImage)
    {
        // Passing null clears the image, and the image key is then omitted from serialization.
        if (!CompareHelper.strictOrLooseEquals(m_image, aImage, true)) {
            m_image = aImage;
        }
    }

    /**
     * Bildelement
     */
    public PDORef<Document> getImage()
    {
        return m_image;
    }

    /**
     * The kicker, both sublines and the title have no documentation text. They follow the same
     * compare-then-assign rule as the other setters.
     */
    public void setKicker(String aKicker)
    {
        if (!CompareHelper.strictOrLooseEquals(m_kicker, aKicker, true)) {
            m_kicker = aKicker;
        }
    }

    public String getKicker()
    {
        return m_kicker;
    }

    public void setSubline1(String aSubline1)
    {
        if (!CompareHelper.strictOrLooseEquals(m_subline1, aSubline1, true)) {
            m_subline1 = aSubline1;
        }
    }

    public String getSubline1()
    {
        return m_subline1;
    }

    public void setSubline2(String aSubline2)
    {
        if (!CompareHelper.strictOrLooseEquals(m_subline2, aSubline2, true)) {
            m_subline2 = aSubline2;
        }
    }

    public String getSubline2()
    {
        return m_subline2;
    }

    public void setTitle(String aTitle)
    {
        if (!CompareHelper.strictOrLooseEquals(m_title, aTitle, true)) {
            m_title = aTitle;
        }
    }

    public String getTitle()
    {
        return m_title;
    }
    ///CLOVER:ON

    /**Clone the object and return the clone copy.*/
    protected N4Object _createClone(int aCloneMode)
    {
        return new SimpleBenefitPromotionIdentitySectionTemplateValue(this, aCloneMode);
    }

    /**
     * Fields are written in key order (additionalInfo, image, kicker, subline1, subline2, title)
     * and then the superclass state. Null fields are skipped entirely.
     */
    protected void serializeToNFON(NFONSerializerAPI aNFON)
        throws IOException
    {
        {
            String state = m_additionalInfo;
            if (state != null) {
                aNFON.serializeValue(PROPERTY_ADDITIONALINFO, state);
            }
        }
        {
            PDORef<Document> state = m_image;
            if (state != null) {
                aNFON.serializeValue(PROPERTY_IMAGE, state);
            }
        }
        {
            String state = m_kicker;
            if (state != null) {
                aNFON.serializeValue(PROPERTY_KICKER, state);
            }
        }
        {
            String state = m_subline1;
            if (state != null) {
                aNFON.serializeValue(PROPERTY_SUBLINE1, state);
            }
        }
        {
            String state = m_subline2;
            if (state != null) {
                aNFON.serializeValue(PROPERTY_SUBLINE2, state);
            }
        }
        {
            String state = m_title;
            if (state != null) {
                aNFON.serializeValue(PROPERTY_TITLE, state);
            }
        }
        super.serializeToNFON(aNFON);
    }

    ///CLOVER:OFF
    public void toNFON(NFONSerializerAPI serializer)
        throws IOException
    {
        // The type tag is written first, ahead of every property.
        serializer.serializeValue("@type", "n4.ui.templates.marketing.SimpleBenefitPromotionIdentitySectionTemplateValue");
        serializeToNFON(serializer);
    }
    ///CLOVER:ON
}
