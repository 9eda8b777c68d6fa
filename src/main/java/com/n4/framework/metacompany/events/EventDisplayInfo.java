/*
 * Display data for an event that adds type, all-day flag, duration and timezone to the base
 * DisplayInfo fields. The fields are filled from an options map or by setters and written out to
 * NFON. Only fields that are not null are serialized, with the event fields written before the
 * base fields.
 */
package com.n4.framework.metacompany.events;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimezoneRegion;

import java.io.IOException;
import java.util.Map;

public class EventDisplayInfo extends DisplayInfo{
	private static final long serialVersionUID = 20170223154953240L;

	@NFON_READ
	private EventType m_type;
	@NFON_READ
	private Boolean m_isAllDayEvent;
	@NFON_READ
	private TimeSpan m_duration;
	@NFON_READ
	private TimezoneRegion m_timezone;

	public EventDisplayInfo(){
	}

	public EventDisplayInfo(Map<String,Object> options){
		super(options);

		// super has already seen the whole map at this point. The removes below take the four
		// event keys out of the caller's map, and a value of the wrong type throws
		// ClassCastException.
		if(options.isEmpty())
			return;

		Object value;
		value = options.remove("type");
		if(value != null){
			m_type = (EventType)value;
		}
		value = options.remove("isAllDayEvent");
		if(value != null){
			m_isAllDayEvent = (Boolean)value;
		}
		value = options.remove("duration");
		if(value != null){
			m_duration = (TimeSpan)value;
		}
		value = options.remove("timezone");
		if(value != null){
			m_timezone = (TimezoneRegion)value;
		}
	}

	public void setType(EventType type){
		this.m_type = type;
	}

	public EventType getType(){
		return m_type;
	}

	public void setIsAllDayEvent(Boolean isAllDayEvent){
		this.m_isAllDayEvent = isAllDayEvent;
	}

	public Boolean getIsAllDayEvent(){
		return m_isAllDayEvent;
	}

	public void setDuration(TimeSpan duration){
		this.m_duration = duration;
	}

	public TimeSpan getDuration(){
		return m_duration;
	}

	public void setTimezone(TimezoneRegion timezone){
		this.m_timezone = timezone;
	}

	public TimezoneRegion getTimezone(){
		return m_timezone;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException{
		// Null fields are skipped rather than written, so a field never set does not appear in the
		// output.
		if(m_type != null)
			nfonSerializer.serializeValue("type",m_type);

		if(m_isAllDayEvent != null)
			nfonSerializer.serializeValue("isAllDayEvent",m_isAllDayEvent);

		if(m_duration != null)
			nfonSerializer.serializeValue("duration",m_duration);

		if(m_timezone != null)
			nfonSerializer.serializeValue("timezone",m_timezone);

		super.serializeToNFON(nfonSerializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException{
		// The type tag is written first, then the event fields, and the base class fields last.
		nfonSerializer.serializeValue("@type","n4.metacompany.events.EventDisplayInfo");
		serializeToNFON(nfonSerializer);
	}
}
