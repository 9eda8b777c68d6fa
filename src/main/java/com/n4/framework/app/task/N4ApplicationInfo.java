/*
 * Fills application metadata from one JSON object; the JsonReader must sit at the object's start,
 * keys other than the eight handled ones are skipped, and the reader is left just past the object.
 */
package com.n4.framework.app.task;

import android.util.JsonReader;

import com.n4.framework.ui_api.app.ApplicationInfo;
import com.n4.framework.util.I18N;

import java.io.IOException;

public class N4ApplicationInfo extends ApplicationInfo
{
	public String scheme;
	public String type;
	public String summary;
	public String className;
	public boolean removeable;


	public void readObject(JsonReader reader) throws IOException
	{
		reader.beginObject();
		
		while (reader.hasNext())
		{
			String name = reader.nextName();

			if (name.equals("scheme"))
			{
				scheme = reader.nextString();
				// The scheme also becomes the inherited identifier that lookups by identifier
				// compare against.
				identifier = scheme;
			}
			else if (name.equals("version"))
			{
				version = reader.nextString();
			}
			else if (name.equals("principalClass"))
			{
				className = reader.nextString();
			}
			else if (name.equals("title"))
			{
				String proto = reader.nextString();
				// The raw string is passed as both arguments to I18N.translate; shortSummary is
				// handled the same way.
				title = I18N.translate(proto, proto);
			}
			else if (name.equals("shortSummary"))
			{
				String proto = reader.nextString();
				summary = I18N.translate(proto, proto);
			}
			else if (name.equals("iconname"))
			{
				icon = reader.nextString();
			}
			else if (name.equals("removable"))
			{
				removeable = reader.nextBoolean();
			}
			else if (name.equals("type"))
			{
				type = reader.nextString();
			}
			else
			{
				reader.skipValue();
			}
		}
		
		reader.endObject();		
	}
}
