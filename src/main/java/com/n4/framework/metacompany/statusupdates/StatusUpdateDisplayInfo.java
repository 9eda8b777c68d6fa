/*
 * Display info for a status update that adds an author name to the inherited fields; the name is
 * read from a property map, set directly, and written to NFON after the type tag.
 */
package com.n4.framework.metacompany.statusupdates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class StatusUpdateDisplayInfo
        extends DisplayInfo
{
    private static final long serialVersionUID = 20170223154954255L;

    @NFON_READ
    private String m_authorName;

    public StatusUpdateDisplayInfo()
    {
    }

    /**
     * The base fields are read first, then "authorName" is removed from the caller's map; a
     * non-String value fails at the cast.
     */
    public StatusUpdateDisplayInfo(Map<String, Object> sourceData)
    {
        super(sourceData);

        if (sourceData.isEmpty())
            return;

        Object authorNameValue = sourceData.remove("authorName");
        if (authorNameValue != null)
            m_authorName = (String) authorNameValue;

    }

    public void setAuthorName(String authorName)
    {
        // Assigns the field directly, with no immutability check and no change record.
        m_authorName = authorName;
    }

    public String getAuthorName()
    {
        return m_authorName;
    }


    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
    {
        // Skipped when null, so the key is left out of the output.
        if (m_authorName != null)
            s.serializeValue("authorName", m_authorName);
        super.serializeToNFON(s);
    }


    @Override
    public void toNFON( SupportsNFON.NFONSerializerAPI s ) throws IOException
    {
        s.serializeValue("@type", "n4.metacompany.statusupdates.StatusUpdateDisplayInfo");
        serializeToNFON(s);
    }
}
