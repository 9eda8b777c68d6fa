/*
 * Carries the display fields of a time sheet: recorded at/for, type, start and completion dates,
 * billing status, logged and billed time totals, and number. Values come from a parameter map or
 * from setters and are written to NFON. The map constructor runs the superclass first, then takes
 * its own keys out of the map. serializeToNFON writes each non-null field before the superclass
 * fields, and toNFON writes the type tag before all of them.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.util.Map;

public class TimeSheetDisplayObject extends DisplayObject
{
private static final long serialVersionUID = 201907231946231743L;

public TimeSheetDisplayObject()
{
}

public TimeSheetDisplayObject(Map<String, Object> params)
{
    super(params);

    // An empty map returns early. Otherwise each recognised key is removed from the caller's map
    // as it is read, and an absent or null value leaves that field null.
    if (params.isEmpty()) {
        return;
    }

    Object value = params.remove("recordedAt");
    if (value != null) {
         String nValue = (String)value;
         m_recordedAt = nValue;
    }
    value = params.remove("recordedFor");
    if (value != null) {
         String nValue = (String)value;
         m_recordedFor = nValue;
    }
    value = params.remove("type");
    if (value != null) {
         // Values are cast, not converted. Type must arrive as TimeSheetType, dates as DateTime,
         // billing status as BillingStatus and the totals as Long, or a ClassCastException is
         // thrown.
         TimeSheetType nValue = (TimeSheetType)value;
         m_type = nValue;
    }
    value = params.remove("startDate");
    if (value != null) {
         DateTime nValue = (DateTime)value;
         m_startDate = nValue;
    }
    value = params.remove("completionDate");
    if (value != null) {
         DateTime nValue = (DateTime)value;
         m_completionDate = nValue;
    }
    value = params.remove("billingStatus");
    if (value != null) {
         BillingStatus nValue = (BillingStatus)value;
         m_billingStatus = nValue;
    }
    value = params.remove("totalTimeLogged");
    if (value != null) {
         // An Integer stored under this key is not widened to Long. For example, 3600 boxed as
         // Integer fails this cast with ClassCastException.
         Long nValue = (Long)value;
         m_totalTimeLogged = nValue;
    }
    value = params.remove("totalTimeBilled");
    if (value != null) {
         Long nValue = (Long)value;
         m_totalTimeBilled = nValue;
    }
    value = params.remove("number");
    if (value != null) {
         String nValue = (String)value;
         m_number = nValue;
    }

}

public void setRecordedAt(String recordedAt)
{
   m_recordedAt = recordedAt;
}

@NFON_READ
private String m_recordedAt;

public String getRecordedAt()
{
   return m_recordedAt;
}

public void setRecordedFor(String recordedFor)
{
   m_recordedFor = recordedFor;
}

@NFON_READ
private String m_recordedFor;

public String getRecordedFor()
{
   return m_recordedFor;
}

public void setType(TimeSheetType type)
{
   m_type = type;
}

@NFON_READ
private TimeSheetType m_type;

public TimeSheetType getType()
{
   return m_type;
}

public void setStartDate(DateTime startDate)
{
   m_startDate = startDate;
}

@NFON_READ
private DateTime m_startDate;

public DateTime getStartDate()
{
   return m_startDate;
}

public void setCompletionDate(DateTime completionDate)
{
   m_completionDate = completionDate;
}

@NFON_READ
private DateTime m_completionDate;

public DateTime getCompletionDate()
{
   return m_completionDate;
}

public void setBillingStatus(BillingStatus billingStatus)
{
   m_billingStatus = billingStatus;
}

@NFON_READ
private BillingStatus m_billingStatus;

public BillingStatus getBillingStatus()
{
   return m_billingStatus;
}

public void setTotalTimeLogged(Long totalTimeLogged)
{
   m_totalTimeLogged = totalTimeLogged;
}

/**
 * The totals are boxed Longs, so null can mean not set. Null totals are left out of the NFON
 * output rather than written as zero.
 */
@NFON_READ
private Long m_totalTimeLogged;

public Long getTotalTimeLogged()
{
   return m_totalTimeLogged;
}

public void setTotalTimeBilled(Long totalTimeBilled)
{
   m_totalTimeBilled = totalTimeBilled;
}

@NFON_READ
private Long m_totalTimeBilled;

public Long getTotalTimeBilled()
{
   return m_totalTimeBilled;
}

public void setNumber(String number)
{
   m_number = number;
}

@NFON_READ
private String m_number;

public String getNumber()
{
   return m_number;
}


/**
 * The order of these checks fixes the order of keys in the output, and the superclass fields
 * always follow them.
 */
@Override
protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException
{
	if (m_recordedAt != null){
		out.serializeValue("recordedAt", m_recordedAt);
	}
	if (m_recordedFor != null){
		out.serializeValue("recordedFor", m_recordedFor);
	}
	if (m_type != null){
		out.serializeValue("type", m_type);
	}
	if (m_startDate != null){
		out.serializeValue("startDate", m_startDate);
	}
	if (m_completionDate != null){
		out.serializeValue("completionDate", m_completionDate);
	}
	if (m_billingStatus != null){
		out.serializeValue("billingStatus", m_billingStatus);
	}
	if (m_totalTimeLogged != null){
		out.serializeValue("totalTimeLogged", m_totalTimeLogged);
	}
	if (m_totalTimeBilled != null){
		out.serializeValue("totalTimeBilled", m_totalTimeBilled);
	}
	if (m_number != null){
		out.serializeValue("number", m_number);
	}
	super.serializeToNFON(out);
}

@Override
public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException
{
	// Writes the type tag first, then every field through serializeToNFON.
	out.serializeValue("@type", "n4.metacompany.jobs.TimeSheetDisplayObject");//$NON-NLS-1$
	serializeToNFON(out);
}
}
