/*
 * Carries a ticket work item's priority, type and assignee on top of the base display info, filled
 * from a property map or from setters and written out as NFON. The map constructor lets the
 * superclass read the map first and then removes its own three keys. toNFON writes a type marker,
 * then the non-null fields of this class, then the superclass fields.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Priority;

import java.io.IOException;
import java.util.Map;

public class TicketWorkItemDisplayInfo extends DisplayInfo
{
    private static final long serialVersionUID = 20170223154953444L;

    @NFON_READ
    private Priority m_priority;

    @NFON_READ
    private TicketWorkItemType m_type;

    @NFON_READ
    private ContactRef m_assignedTo;

    public TicketWorkItemDisplayInfo()
    {
    }

    /**
     * Removes the three keys rather than only reading them, so the caller's map loses them. An
     * empty map returns early with all fields null, and a missing or null entry leaves that field
     * null. A value of the wrong class throws ClassCastException.
     */
    public TicketWorkItemDisplayInfo( Map<String,Object> properties ) {
        super( properties );
        if( properties.isEmpty() )
        {
            return;
        }
        Object value;
        value = properties.remove("priority");
        if( value != null ) {
            m_priority = (Priority) value;
        }
        value = properties.remove("type");
        if( value != null ) {
            m_type = (TicketWorkItemType) value;
        }
        value = properties.remove("assignedTo");
        if( value != null ) {
            m_assignedTo = (ContactRef) value;
        }
    }

    public void setPriority( Priority priority )
    {
        m_priority = priority;
    }

    public Priority getPriority()
    {
        return m_priority;
    }

    public void setType( TicketWorkItemType type )
    {
        m_type = type;
    }

    public TicketWorkItemType getType()
    {
        return m_type;
    }

    public void setAssignedTo( ContactRef assignedTo )
    {
        m_assignedTo = assignedTo;
    }

    public ContactRef getAssignedTo()
    {
        return m_assignedTo;
    }

    /**
     * Null fields are skipped entirely, so a reader sees no key at all rather than a null value;
     * the fields of this class are written before those of the superclass.
     */
    @Override
    protected void serializeToNFON( final SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
        if (m_priority != null) serializer.serializeValue("priority", m_priority);
        if (m_type != null) serializer.serializeValue("type", m_type);
        if (m_assignedTo != null) serializer.serializeValue("assignedTo", m_assignedTo);
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON( final SupportsNFON.NFONSerializerAPI serializer ) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.jobs.TicketWorkItemDisplayInfo");
        serializeToNFON( serializer );
    }
}
