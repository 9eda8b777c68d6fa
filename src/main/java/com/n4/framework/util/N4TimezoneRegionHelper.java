package com.n4.framework.util;

import com.n4.framework.model.common.TimezoneRegion;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Converts between the time zone regions of the model and java.util.TimeZone.
 */
public final class N4TimezoneRegionHelper
{
	private N4TimezoneRegionHelper()
	{
	}

	/**
	 * The regions of TimezoneRegion by their ids ("Europe/Berlin"), filled on first use.
	 */
	private static final Map<String, TimezoneRegion> s_idToRegion = new HashMap<>();

	/**
	 * The id of the region, such as "Europe/Berlin", as TimeZone and joda's DateTimeZone take it.
	 * A null region gives null.
	 */
	public static String timeZoneRegionToTimezoneID(final TimezoneRegion region)
	{
		return (region != null) ? region.id : null;
	}

	/**
	 * The TimeZone of the region. A null region gives null, so callers can pick their own
	 * fallback.
	 */
	public static TimeZone timeZoneRegionToTimeZone(final TimezoneRegion region)
	{
		return (region != null) ? TimeZone.getTimeZone(region.id) : null;
	}

	/**
	 * The region with the id of the time zone. A zone with another id but the rules of UTC (such
	 * as "UTC" or "GMT") gives ETC_UTC. Any other zone, and null, gives null.
	 */
	public static TimezoneRegion timeZoneToTimeZoneRegion(final TimeZone zone)
	{
		if (zone == null)
		{
			return null;
		}
		TimezoneRegion region;
		synchronized (s_idToRegion)
		{
			if (s_idToRegion.isEmpty())
			{
				for (TimezoneRegion r : TimezoneRegion.getAllInstances())
				{
					s_idToRegion.put(r.id, r);
				}
			}
			region = s_idToRegion.get(zone.getID());
		}
		if (region == null && TimeZone.getTimeZone("UTC").hasSameRules(zone))
		{
			region = TimezoneRegion.ETC_UTC;
		}
		return region;
	}
}
