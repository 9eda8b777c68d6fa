/*
 * Holds a site's summary values: who hosts and created it, its text, type, preview hint, default
 * image, privacy level and participant counts. It moves these to and from NFON. The map
 * constructor lets DisplayObject read the map first, then removes each site key and casts its
 * value into the matching field. serializeToNFON writes non-null fields back under the same keys,
 * followed by the inherited fields, and toNFON writes the type tag before all of them. A field
 * left null therefore neither appears in output nor overwrites anything on load.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.OrganizationName;

import java.io.IOException;
import java.util.Map;

public class SiteDisplayObject
        extends DisplayObject
{
    //############################## CONSTRUCTORS #######

    public SiteDisplayObject ()
    {

    }

    /**
     * The superclass sees the whole map before any site keys are removed; an empty map skips every
     * lookup, and a null map is not handled here.
     */
    public SiteDisplayObject (Map<String,Object> data)
    {
        super(data);
        if (data.isEmpty()) {return;}
        Object temp = null;

        // Using remove rather than get takes each consumed key out of the caller's map, so
        // afterwards it holds none of these thirteen keys. A value of the wrong type throws
        // ClassCastException at its cast.
        temp = data.remove ("host");
        // A missing key or a null value leaves the field unchanged, which is null for a newly
        // built object.
        if (temp != null)
        {
            m_host = (OrganizationName) temp;
        }

        temp = data.remove ("creator");
        if (temp != null)
        {
            m_creator = (ContactRef) temp;
        }

        temp = data.remove ("title");
        if (temp != null)
        {
            m_title = (String) temp;
        }

        temp = data.remove ("type");
        if (temp != null)
        {
            m_type = (SiteType) temp;
        }

        temp = data.remove ("description");
        if (temp != null)
        {
            m_description = (String) temp;
        }

        temp = data.remove ("previewHint");
        if (temp != null)
        {
            // The value must already be a boxed Long; an Integer under this key fails the cast,
            // because no widening is done.
            m_previewHint = (Long) temp;
        }

        temp = data.remove ("defaultImage");
        if (temp != null)
        {
            // Because of generic erasure only PDORef is checked at run time; the Document type
            // argument is not verified.
            m_defaultImage = (PDORef<Document>) temp;
        }

        temp = data.remove ("participantCount");
        if (temp != null)
        {
            m_participantCount = (Long) temp;
        }

        temp = data.remove ("privacyLevel");
        if (temp != null)
        {
            m_privacyLevel = (SitePrivacyLevelType) temp;
        }

        temp = data.remove ("pendingCount");
        if (temp != null)
        {
            m_pendingCount = (Long) temp;
        }

        temp = data.remove ("acceptedCount");
        if (temp != null)
        {
            m_acceptedCount = (Long) temp;
        }

        temp = data.remove ("tentativeCount");
        if (temp != null)
        {
            m_tentativeCount = (Long) temp;
        }

        temp = data.remove ("declinedCount");
        if (temp != null)
        {
            m_declinedCount = (Long) temp;
        }
    }
    //############################## ACCESSORS #######

    public void setHost (OrganizationName host)
    {
        // Setters store the value as given, including null, and a null value then drops that key
        // from serializeToNFON output.
        m_host = host;
    }

    public OrganizationName getHost ()
    {
        return m_host;
    }

    public void setCreator (ContactRef creator)
    {
        m_creator = creator;
    }

    public ContactRef getCreator ()
    {
        return m_creator;
    }

    public void setTitle (String title)
    {
        m_title = title;
    }

    public String getTitle ()
    {
        return m_title;
    }

    public void setType (SiteType type)
    {
        m_type = type;
    }

    public SiteType getType ()
    {
        return m_type;
    }

    public void setDescription (String description)
    {
        m_description = description;
    }

    public String getDescription ()
    {
        return m_description;
    }

    public void setPreviewHint (Long previewHint)
    {
        m_previewHint = previewHint;
    }

    public Long getPreviewHint ()
    {
        return m_previewHint;
    }

    public void setDefaultImage (PDORef<Document> defaultImage)
    {
        m_defaultImage = defaultImage;
    }

    public PDORef<Document> getDefaultImage ()
    {
        return m_defaultImage;
    }

    public void setParticipantCount (Long participantCount)
    {
        m_participantCount = participantCount;
    }

    public Long getParticipantCount ()
    {
        return m_participantCount;
    }

    public void setPrivacyLevel (SitePrivacyLevelType privacyLevel)
    {
        m_privacyLevel = privacyLevel;
    }

    public SitePrivacyLevelType getPrivacyLevel ()
    {
        return m_privacyLevel;
    }

    public void setPendingCount (Long pendingCount)
    {
        m_pendingCount = pendingCount;
    }

    public Long getPendingCount ()
    {
        return m_pendingCount;
    }

    public void setAcceptedCount (Long acceptedCount)
    {
        m_acceptedCount = acceptedCount;
    }

    public Long getAcceptedCount ()
    {
        return m_acceptedCount;
    }

    public void setTentativeCount (Long tentativeCount)
    {
        m_tentativeCount = tentativeCount;
    }

    public Long getTentativeCount ()
    {
        return m_tentativeCount;
    }

    public void setDeclinedCount (Long declinedCount)
    {
        m_declinedCount = declinedCount;
    }

    public Long getDeclinedCount ()
    {
        return m_declinedCount;
    }

    //############################## METHODS #######

    /* (non-Javadoc)
     * @see com.n4.framework.model.DisplayObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    protected void serializeToNFON (SupportsNFON.NFONSerializerAPI x)
            throws IOException
    {

        // Each field is written only when non-null, under the same key the map constructor reads,
        // so a round trip restores set fields and leaves absent ones null.
        if (m_host != null)
        {
            x.serializeValue ("host", m_host);
        }
        
        if (m_creator != null)
        {
            x.serializeValue ("creator", m_creator);
        }
        
        if (m_title != null)
        {
            x.serializeValue ("title", m_title);
        }
        
        if (m_type != null)
        {
            x.serializeValue ("type", m_type);
        }
        
        if (m_description != null)
        {
            x.serializeValue ("description", m_description);
        }
        
        if (m_previewHint != null)
        {
            x.serializeValue ("previewHint", m_previewHint);
        }
        
        if (m_defaultImage != null)
        {
            x.serializeValue ("defaultImage", m_defaultImage);
        }
        
        if (m_participantCount != null)
        {
            x.serializeValue ("participantCount", m_participantCount);
        }
        
        if (m_privacyLevel != null)
        {
            x.serializeValue ("privacyLevel", m_privacyLevel);
        }
        
        if (m_pendingCount != null)
        {
            x.serializeValue ("pendingCount", m_pendingCount);
        }
        
        if (m_acceptedCount != null)
        {
            x.serializeValue ("acceptedCount", m_acceptedCount);
        }
        
        if (m_tentativeCount != null)
        {
            x.serializeValue ("tentativeCount", m_tentativeCount);
        }
        
        if (m_declinedCount != null)
        {
            x.serializeValue ("declinedCount", m_declinedCount);
        }
        
        // Inherited fields are written after all site fields.
        super.serializeToNFON (x);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.DisplayObject#toNFON()
     */
    @Override
    public void toNFON (SupportsNFON.NFONSerializerAPI x)
            throws IOException
    {
        // The @type entry precedes every field, both site and inherited.
        x.serializeValue ("@type", "n4.metacompany.sites.SiteDisplayObject");
        serializeToNFON (x);
    }




    //############################## STATIC FIELDS #######

    private static final long serialVersionUID = 201702231549542233L;

    //############################## FIELDS #######

    @NFON_READ private OrganizationName m_host;
    @NFON_READ private ContactRef m_creator;
    @NFON_READ private String m_title;
    @NFON_READ private SiteType m_type;
    @NFON_READ private String m_description;
    @NFON_READ private Long m_previewHint;
    @NFON_READ private PDORef<Document> m_defaultImage;
    @NFON_READ private Long m_participantCount;
    @NFON_READ private SitePrivacyLevelType m_privacyLevel;
    /**
     * The pending, accepted, tentative and declined counts are independent nullable Longs; nothing
     * here ties them to participantCount or to each other.
     */
    @NFON_READ private Long m_pendingCount;
    @NFON_READ private Long m_acceptedCount;
    @NFON_READ private Long m_tentativeCount;
    @NFON_READ private Long m_declinedCount;

}
