/*
 * Holds three optional strings shown for a time sheet: recorded at, recorded for and number. They
 * are filled from a parameter map or from setters and written to NFON. The map constructor lets
 * the superclass read the map first, then removes its own keys. Serialization writes the non-null
 * fields, then the superclass fields, and toNFON writes the type tag before both.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class TimeSheetDisplayInfo extends DisplayInfo
{
private static final long serialVersionUID = 20190723194623174L;

public TimeSheetDisplayInfo()
{
}

public TimeSheetDisplayInfo(Map<String, Object> params)
{
    super(params);

    // An empty map skips the lookups. A non-empty one loses each key read here, so the caller's
    // map is changed.
    if (params.isEmpty()) {
        return;
    }

    Object value = params.remove("recordedAt");
    if (value != null) {
         // A value that is not a String throws ClassCastException; a missing or null value leaves
         // the field null.
         String nValue = (String)value;
         m_recordedAt = nValue;
    }
    value = params.remove("recordedFor");
    if (value != null) {
         String nValue = (String)value;
         m_recordedFor = nValue;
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


@Override
protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException
{
	if (m_recordedAt != null){
		out.serializeValue("recordedAt", m_recordedAt);
	}
	if (m_recordedFor != null){
		out.serializeValue("recordedFor", m_recordedFor);
	}
	if (m_number != null){
		out.serializeValue("number", m_number);
	}
	super.serializeToNFON(out);
}

@Override
public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException
{
	// The @type tag goes out before any field, so it comes first in the output.
	out.serializeValue("@type", "n4.metacompany.jobs.TimeSheetDisplayInfo");//$NON-NLS-1$
	serializeToNFON(out);
}
}
