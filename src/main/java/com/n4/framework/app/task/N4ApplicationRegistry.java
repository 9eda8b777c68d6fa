/*
 * Lazily built singleton that, on first getInstance, reads json/RegisteredApplications.json
 * through the factory's resource file access and turns each element of its installedApplications
 * array into an N4ApplicationInfo, kept in file order. Callers then look entries up by identifier
 * and build Application objects by reflection from the stored class name. Any failure while
 * loading is printed and swallowed, so the list can be empty or hold only the entries parsed
 * before the error.
 */
package com.n4.framework.app.task;

import android.util.JsonReader;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceFileAccess;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class N4ApplicationRegistry
{
	private ArrayList<N4ApplicationInfo> m_installedApplications = new ArrayList<N4ApplicationInfo>(16);

	public final static N4ApplicationRegistry getInstance()
	{
		if (s_impl_application_registry == null)
		{
			s_impl_application_registry = new N4ApplicationRegistry();
			// init is only called here, on first creation, so the file is parsed once for the
			// singleton.
			s_impl_application_registry.init();
		}
		return s_impl_application_registry;
	}

	public ArrayList<N4ApplicationInfo> getInstalledApplications()
	{
		// Returns the live list rather than a copy, so a caller's changes affect the registry.
		return m_installedApplications;
	}

	/**
	 * Returns the application info for the specified identifier.
	 */
	public N4ApplicationInfo getApplicationInfo(String identifier)
	{
		for (N4ApplicationInfo applicationInfo : m_installedApplications)
		{
			// Linear scan returning the first entry whose identifier matches, or null after the
			// loop when none does.
			if (applicationInfo.identifier.equals(identifier))
				return applicationInfo;
		}

		return null;
	}

	/**
	 * Loads the application class named by the provided application info.
	 */
	public Class<Application> createApplicationClassFromInfo(N4ApplicationInfo applicationInfo)
			throws ClassNotFoundException, NoSuchMethodException, SecurityException, InstantiationException,
			IllegalAccessException, IllegalArgumentException, InvocationTargetException
	{
		Class<?> cls = Class.forName(applicationInfo.className);
		// The cast is unchecked, so a named class that is not an Application is not detected here.
		return (Class<Application>)cls;
	}

	/**
	 * Creates a new application instance as described by the provided
	 * application info.
	 */
	public Application createApplicationFromInfo(N4ApplicationInfo applicationInfo) throws ClassNotFoundException,
			NoSuchMethodException, SecurityException, InstantiationException, IllegalAccessException,
			IllegalArgumentException, InvocationTargetException
	{
		Class<Application> cls = createApplicationClassFromInfo(applicationInfo);
		// getConstructor finds only a public no-argument constructor and throws
		// NoSuchMethodException without one; the new instance receives its info through impl_init
		// before being returned.
		Constructor<Application> ct = cls.getConstructor();

		Application app = ct.newInstance();
		app.impl_init(applicationInfo);

		return app;
	}


	private final void init()
	{
		try
		{
			N4ResourceFileAccess access = N4Factory.getInstance().getResourceFileAccess();
			if (access == null)
				throw new N4ResourceException("No resource file access is set at the N4Factory");

			String filename = "json/RegisteredApplications.json";

			InputStream stream = access.openAssetResource(filename);
			if (stream == null)
				throw new N4ResourceException("No registered applications file found: " + filename);

			// Decodes the asset as UTF-8; closing the reader in finally also closes the stream
			// even when parsing throws.
			JsonReader reader = new JsonReader(new InputStreamReader(stream, "UTF-8"));
			try
			{
				readApplicationRegistry(reader);
			}
			finally
			{
				reader.close();
			}
		}
		catch (Exception e)
		{
			System.out.println("Exception caught while reading application registry: " + e.getMessage());
			e.printStackTrace();
		}
	}

	// HELPER METHODS TO READ THE APPLICATIONS FROM THE INPUT STREAM
	private void readApplicationRegistry(JsonReader reader) throws IOException
	{
		reader.beginObject();

		while (reader.hasNext())
		{
			String name = reader.nextName();
			// Only the installedApplications key is read; any other top-level value is skipped
			// whole.
			if (name.equals("installedApplications"))
			{
				readApplications(reader);
			}
			else
			{
				reader.skipValue();
			}
		}

		reader.endObject();
	}

	private void readApplications(JsonReader reader) throws IOException
	{
		reader.beginArray();

		while (reader.hasNext())
		{
			// Each array element becomes a fresh info appended at the end, keeping file order.
			N4ApplicationInfo def = new N4ApplicationInfo();
			def.readObject(reader);

			m_installedApplications.add(def);
		}

		reader.endArray();
	}

	/* the singleton instance */
	private static N4ApplicationRegistry s_impl_application_registry;
}
