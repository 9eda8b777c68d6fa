/*
 * Holds a task's type, project display name and due date alongside the base DisplayInfo data. The
 * fields are filled either by setters or from a value map, and written out in NFON form. toNFON
 * writes the type tag and then calls serializeToNFON. serializeToNFON emits each of the three
 * fields only when it is non-null, then hands over to the superclass.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.util.Map;

public class TaskDisplayInfo extends DisplayInfo
{
    private static final long serialVersionUID = 20170223154953412L;
    @NFON_READ
    private TaskType m_type;
    @NFON_READ
    private String m_projectDisplayName;
    @NFON_READ
    private DateTime m_dueDate;
    
    public TaskDisplayInfo() 
    {
        super();        
    }
    
    public TaskDisplayInfo(Map<String, Object> values) 
    {
        // The superclass receives the map first, before the three keys are removed from it below.
        super(values);

        if (values.isEmpty())
        {
            return;
        }

        // remove() takes the key out of the caller's map; a value of the wrong type raises
        // ClassCastException, and a missing key leaves the field null.
        Object o = values.remove("type");
        if (o != null) 
        {
        	m_type = (TaskType) o;
        }
        o = values.remove("projectDisplayName");
        if (o != null) 
        {
        	m_projectDisplayName = (String) o;
        }
        o = values.remove("dueDate");
        if (o != null) 
        {
        	m_dueDate = (DateTime) o;
        }
    }

    public void setType(TaskType value)
    {
        m_type = value;
    }

    public TaskType getType()
    {
        return (m_type);
    }
    
	public void setProjectDisplayName(String projectDisplayName) {
		m_projectDisplayName = projectDisplayName;
	}

	public String getProjectDisplayName() {
		return m_projectDisplayName;
	}
	
	public void setDueDate(DateTime dueDate) {
		m_dueDate = dueDate;
		
	}
	
	public DateTime getDueDate() {
		return m_dueDate;
	}
	
	@Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
		// Null fields are skipped rather than written as null, so a reader sees only the fields
		// that are set.
		if(m_type != null) 
		{
			serializer.serializeValue("type", m_type);
		}
		if(m_projectDisplayName != null) 
		{
			serializer.serializeValue("projectDisplayName", m_projectDisplayName);
		}
		if(m_dueDate != null) 
		{
			serializer.serializeValue("dueDate", m_dueDate);
		}
		
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // The type tag is written before any field, and the fields then follow through
        // serializeToNFON.
        serializer.serializeValue("@type", "n4.metacompany.jobs.TaskDisplayInfo");
        serializeToNFON(serializer);
    }
}
