/*
 * Translates between NFON type names and Java class names. A static map, synchronized on itself,
 * holds explicit pairs and also caches every name computed on demand. Unmapped "n4." types map to
 * the class of the same path under the framework package, and "test." "n4." types map under the
 * test package. A few listed types go to HashMap instead, and others go to a marker name that
 * means ignore. The reverse lookup searches the map's values first and otherwise swaps the Java
 * prefix for "n4.".
 */
package com.n4.framework.model;

import com.n4.framework.util.N4Log;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NFONClassMapper
{
	private static final String
							LOG_TAG = NFONClassMapper.class.getSimpleName(),
							s_N4Test_Java_Prefix = "com.n4.framework.tests." /*NFONCreator*/,
							s_N4Test_Prefix = "test." + "n4.";
	public static final String
							s_N4_Java_Prefix = "com.n4.framework." /*NFONCreator*/,
							s_N4_Prefix = "n4.";
	/**
	 * Built with new String, so this is a distinct instance that no interned literal is identical
	 * to.
	 */
	public static final String	s_ignoreObjectClassName = new String("ignoreObjectClassName"); // have a devil as classname 

	/**
	 * Read and written only inside synchronized blocks on itself. The two sets below are filled
	 * only in the static block and are only read afterwards.
	 */
	private static final Map<String, String> s_typeToClassNameMap = new HashMap<String, String>();
	/**
	 * Types whose Java class is mapped to HashMap.
	 */
	private static final Set<String> s_convert2Map = new HashSet<>();
	/**
	 * Types mapped to the ignore marker name.
	 */
	private static final Set<String> s_ignoreTypes = new HashSet<>();
	
	/**
	 * 'n4.lang.EnumSet' needs an explicit mapping
	 */
	static
	{
		synchronized(s_typeToClassNameMap)
		{
			s_convert2Map.addAll(Arrays.asList(
					"n4.persistence.QueryResult"
				  , "n4.dataexchange.remote.HttpCommand"
				  , "n4.model.DataBagSandbox"
				  , "n4.lang.Defaults"
					, "n4.lang.MapEntry"
				  , "n4.metacompany.conversations.commands.CreateConversationItemCommand"
				  , "n4.metacompany.documents.commands.CreateEnforeDocumentCommand"
				  , "n4.model.command.CommandBatch"
			));
			
			s_ignoreTypes.addAll(Arrays.asList(
					"n4.model.common.RevisionMap"
				  , "n4.model.common.RevisionLog"
				  , "n4.model.common.RevisionEntry"
			));

			s_typeToClassNameMap.put("Date", Date.class.getName());
			
			s_typeToClassNameMap.put("n4.lang.EnumSet", "com.n4.framework.lang.DataEnumSet");
			s_typeToClassNameMap.put("n4.lang.Set", "com.n4.framework.lang.DataSet");
			s_typeToClassNameMap.put("n4.lang.SetWithDefaults", "com.n4.framework.lang.DataSetWithDefaults");
			s_typeToClassNameMap.put("n4.lang.Map", "com.n4.framework.lang.DataMap");
			s_typeToClassNameMap.put("n4.lang.Range", "com.n4.framework.lang.IntegerRange");
			s_typeToClassNameMap.put("n4.lang.Binary", "com.n4.framework.model.persistence.NFONBinaryType");
			
			s_typeToClassNameMap.put("n4.model.command.Error", "com.n4.framework.model.command.CommandError");
			s_typeToClassNameMap.put("n4.model.command.CommandResult", "com.n4.framework.model.command.TransactionCommandResult");
			s_typeToClassNameMap.put("n4.model.command.ContinuousCommandResult", "com.n4.framework.model.command.TransactionContinuousCommandResult");
			
			s_typeToClassNameMap.put("n4.model.DataObjectRef", "com.n4.framework.model.PDORef");
			s_typeToClassNameMap.put("n4.model.ExtendedDataObjectRef", "com.n4.framework.model.IDORef");
			
			s_typeToClassNameMap.put("n4.model.query.ItemsResult", "com.n4.framework.model.internal.N4ItemsResult");
			s_typeToClassNameMap.put("n4.model.query.GroupsResult", "com.n4.framework.model.internal.N4GroupsResult");

			s_typeToClassNameMap.put("n4.model.SearchableObject", "com.n4.framework.model.search.SearchableObject");
		}
	}
	
	/**
	 * takes a given NFON type name and returns the mapped Java class name.
	 * null in return means no mapping is known.
	 * @param typeName the NFON type name
	 * @param in_optEntries if not null and no explicit mapping exists, no mapping is calculated
	 * @return the Java ClassName as String
	 */
	public static String toClassTypeName(String typeName, String in_optEntries)
	{
		String result = null;

		synchronized (s_typeToClassNameMap)
		{
			result = s_typeToClassNameMap.get(typeName);
		}

		if (result == null)
		{
			// When in_optEntries is non-null, an unmapped type yields null without anything being
			// computed or cached.
			if (in_optEntries != null)
				result = null;
			else
			{
				// s_convert2Map is consulted before s_ignoreTypes, so a name listed in both would
				// map to HashMap. Example: "n4.model.Foo" drops its 3-character prefix and becomes
				// "com.n4.framework.model.Foo".
				if (typeName.startsWith(s_N4_Prefix))
				{
					if (s_convert2Map.contains(typeName))
						result = HashMap.class.getName();
					else if (s_ignoreTypes.contains(typeName))
						result = s_ignoreObjectClassName;
					else
						result = s_N4_Java_Prefix + typeName.substring(3);
				}
				else if (typeName.startsWith(s_N4Test_Prefix))
				{
					// The prefix "test." plus "n4." is 8 characters, so "test.n4.x.Y" becomes
					// "com.n4.framework.tests.x.Y".
					result = s_N4Test_Java_Prefix + typeName.substring(8);
				}

				// Still null when the name has neither prefix; such names are not cached and
				// return null.
				if (result != null)
				{
					/*
					 * just as a store for programmatically calculated entries
					 */
					synchronized (s_typeToClassNameMap)
					{
						// Another thread may have stored the same name between the first lookup
						// and this put; its entry is then replaced and the previous value logged.
						String already = s_typeToClassNameMap.put(typeName, result);
						if (already != null)
							N4Log.e(LOG_TAG, "overwrite existing NFONMapping: %s - old: %s, new: %s", typeName, already, result);
					}
				}
			}
		}

		return result;
	}
	
	public static String toNFONTypeName(Class<?> in_clazz)
	{
		// Canonical names separate nested classes with dots, so Outer.Inner is treated like an
		// extra package segment.
		return toNFONTypeName(in_clazz.getCanonicalName());
	}
	
	public static String toNFONTypeName(String in_classType)
	{
		String result = null;
		
		// Class names outside the framework package return null.
		if (in_classType.startsWith(s_N4_Java_Prefix))
		{
			// reverse lookup
			synchronized (s_typeToClassNameMap)
			{
				// Returns the key of the first entry, in the map's iteration order, whose value
				// equals the class name. Cached computed entries are found here too.
				for (Map.Entry<String, String> entry : s_typeToClassNameMap.entrySet())
				{
					if (in_classType.equals(entry.getValue()))
						return entry.getKey();
				}
			}

			// Example: "com.n4.framework.model.Foo" with no mapped entry becomes "n4.model.Foo".
			result = s_N4_Prefix + in_classType.substring(s_N4_Java_Prefix.length());
		}
		
		return result;
	}
}
