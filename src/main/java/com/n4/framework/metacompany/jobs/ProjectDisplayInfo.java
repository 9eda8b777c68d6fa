/*
 * Holds three optional display values for a project (its type, due date and responsible contact
 * name) on top of the base display info. The map constructor hands the map to the superclass and
 * then removes these three keys from it, so the caller's map no longer holds them afterwards.
 * Serialization writes a type tag first, then each non-null field, then the base-class fields.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.util.Map;

/**
 * Class containing display info for a {@link Project} root object. 
 */
public class ProjectDisplayInfo extends DisplayInfo   
{
    private static final long serialVersionUID = 20170223154953393L;
    
    /**
     * Constructor.
     */
    public ProjectDisplayInfo()
    {
        super(); 
    }

    /**
     * Constructor. Takes the known display values out of the given map.
     */
    public ProjectDisplayInfo(Map<String, Object> desiredDisplayValues)
    { 
        super(desiredDisplayValues);
        // An empty map holds none of the three keys, so returning early skips three lookups that
        // would all find nothing.
        if(desiredDisplayValues.isEmpty())
        {
            return;
        }
        
        // remove both reads the value and deletes the key from the caller's map. A value of the
        // wrong class throws ClassCastException at the cast, and a null value leaves the field
        // unset.
        Object value = desiredDisplayValues.remove("type");
        
        if(value != null)
        {
            m_type = (ProjectType)value;
        }

        value = desiredDisplayValues.remove("dueDate");
        if(value != null)
        {
            m_dueDate = (DateTime)value;
        }

        value = desiredDisplayValues.remove("responsibleContact");
        if(value != null)
        {
            m_responsibleContact = (String)value;
        }
    }
    
     @NFON_READ
     private ProjectType m_type;    
     @NFON_READ 
     private DateTime m_dueDate;    
     @NFON_READ 
     private String m_responsibleContact;    

    /**
    *@param type the type to set
    */
    public void setType(ProjectType type)
    {
        m_type = type;
    }

    /**
    * @return the type
    */
    public ProjectType getType()
    {
        return m_type;
    }   

    /**
    *@param dueDate the dueDate to set
    */
    public void setDueDate(DateTime dueDate)
    {
        m_dueDate = dueDate;
    }

    /**
    * @return the dueDate
    */
    public DateTime getDueDate()
    {
        return m_dueDate;
    }   

    /**
    *@param responsibleContact the responsibleContact to set
    */
    public void setResponsibleContact(String responsibleContact)
    {
        m_responsibleContact = responsibleContact;
    }

    /**
    * @return the responsibleContact
    */
    public String getResponsibleContact()
    {
        return m_responsibleContact;
    }   

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // Null fields are omitted entirely rather than written as null entries, so a missing key
        // means the value was never set.
        if(m_type != null) {
            serializer.serializeValue("type", m_type);
        }
        
        if(m_dueDate != null) {
            serializer.serializeValue("dueDate", m_dueDate);
        }
        
        if(m_responsibleContact != null) {
            serializer.serializeValue("responsibleContact", m_responsibleContact);
        }
        
        // This class's fields are written before the base-class fields.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // The "@type" entry comes first, ahead of every field value.
        serializer.serializeValue("@type", "n4.metacompany.jobs.ProjectDisplayInfo");
        serializeToNFON(serializer);
    }

}
