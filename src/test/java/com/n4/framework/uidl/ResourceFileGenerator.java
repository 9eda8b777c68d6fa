package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

/**
 * Build step (the pom runs it before the tests): writes the program's resource files,
 * cfg_generated/NAME.res, from the readable sources in src/main/uidl, with the framework's
 * BinaryReaderWriter.
 * <ul>
 * <li>NAME.uidl holds one resource object tree: "Type { key = value ... }". Key ids, value types
 * and type ids are looked up in the generated UIDL classes (KEY_key, the return type of get_key
 * or opt_key, the id that the parent's createResourceObject builds that type for); a value object may name
 * its type ("key = Type { ... }", the class name without N4). Ints are written as int, or as
 * pixel with the suffix px; the word runtime leaves a key to the view at run time (N4ResourceObject.hasRuntime); a colour is "[ alpha index ]"; a standard property (margin, background,
 * ...) lists its fields as plain values, "[ int 1 color [ 255 4 ] ]". A key named for one of the object's
 * states ("withSettingsBar = { ... }", its class's STATE_withSettingsBar) holds the keys that the state
 * changes (the object's state map). "supportedStates = [ state ... ]"
 * gives the state list that the object's own class reads last (its states as longs, e.g. an output field
 * set's column counts); its other state lists stay empty. A box's layout keys that
 * the source leaves out get their defaults (DEFAULTS). A line "define NAME value" names a value
 * that "$NAME" stands for in the lines below it; "include NAME" stands for the lines of the part
 * NAME (a .uidlpart file beside it, which is no resource file itself). The file is GZIP'd, as
 * N4ResourceManager.readResource reads it.</li>
 * <li>NAME.stream lists plain values ("int 3", "string "x"", "strings [ "a" "b" ]", also long,
 * byte, bool, ints) for the files read uncompressed through readResourceData or
 * getResourceBinaryReader (colors, sharedData, gradients, ...).</li>
 * </ul>
 * The UIDL classes are read by reflection, so this step also runs while they don't compile yet;
 * then it writes only the .stream files.
 */
public final class ResourceFileGenerator
{
	private static final String UIDL = "com.n4.framework.uidl.";
	private static final String GENERATED = UIDL + "generated.N4";
	/** N4ResourceBaseType's pixel type id and first object type id. */
	private static final int TYPE_PIXEL = 12, FIRST_OBJECT_TYPE = 13;
	/** The value types a getter returns: N4ResourceBaseType's type id, and how the value is written. */
	private static final Object[][] VALUE_TYPES = { { "int", 2, "int" }, { "long", 3, "long" },
			{ "java.lang.String", 4, "string" }, { "boolean", 6, "bool" }, { "[I", 9, "ints" },
			{ "[Ljava.lang.String;", 10, "strings" }, { UIDL + "N4Color", 11, "color" } };

	/** The value of a key that a box (BoxType) or flow box (FlowBoxType) leaves out: no margin,
	 * padding or offset, shown, aligned top left; its children flow top down from the start; a
	 * component container lays out in content size M (the only one), a text has no effect. */
	private static final String[][] DEFAULTS = { { "BoxType", "margin", "[ int 0 int 0 int 0 int 0 ]" },
			{ "BoxType", "padding", "[ int 0 int 0 int 0 int 0 ]" }, { "BoxType", "offset", "[ int 0 int 0 ]" },
			{ "BoxType", "alignmentInParent", "17" }, { "BoxType", "hidden", "false" },
			{ "FlowBoxType", "flowDirection", "1" }, { "FlowBoxType", "contentJustification", "1" },
			{ "FlowBoxType", "interChildSpacing", "0" }, { "ComponentContainerType", "contentSize", "6" },
			{ "ComponentContainerType", "useGridMargin", "false" }, { "TextBoxType", "effect", "1" } };

	private final BinaryReaderWriter m_out = new BinaryReaderWriter();
	private final Map<String, Integer> m_typeIds = new HashMap<String, Integer>();
	private Object m_types;
	private Method m_create;

	public static void main(String[] args) throws Exception
	{
		File[] sources = new File(args[0]).listFiles();
		File outDir = new File(args[1]);
		outDir.mkdirs();
		ResourceFileGenerator generator = new ResourceFileGenerator();
		try
		{
			generator.m_types = Class.forName(GENERATED + "UIDLTypes").getConstructor().newInstance();
			call(Class.forName(UIDL + "N4ResourceManager").getMethod("getInstance").invoke(null), "setResourceObjectCreator", generator.m_types);
			generator.m_create = Class.forName(UIDL + "N4ResourceBaseType").getDeclaredMethod("createResourceObject", int.class);
			generator.m_create.setAccessible(true);
		}
		catch (ClassNotFoundException | NoClassDefFoundError e)
		{
			System.out.println("UIDL classes not compiled yet: only the .stream resource files are written");
			generator.m_types = null;
		}
		for (File source : sources)
		{
			String name = source.getName();
			boolean tree = name.endsWith(".uidl");
			// parts (.uidlpart) stand only where a source includes them
			if (tree && generator.m_types == null || !tree && !name.endsWith(".stream"))
				continue;
			byte[] data = generator.generate(source, tree);
			File target = new File(outDir, name.substring(0, name.lastIndexOf('.')) + ".res");
			try (OutputStream out = tree ? new GZIPOutputStream(new FileOutputStream(target)) : new FileOutputStream(target))
			{
				out.write(data);
			}
		}
	}

	private byte[] generate(File source, boolean tree) throws Exception
	{
		StringBuilder text = new StringBuilder();
		read(source, new HashMap<String, String>(), text);
		StreamTokenizer t = tokenizer(new StringReader(text.toString()));
		m_out.startWriting(1024);
		if (tree)
		{
			// the first four bytes hold the root object's offset, written last
			m_out.write4ByteInt(0);
			Class<?> type = Class.forName(GENERATED + word(t));
			expect(t, '{');
			int root = object(type, typeId(m_types, type), t);
			int end = m_out.getWritePos();
			m_out.resetBuffer(0);
			m_out.write4ByteInt(root);
			m_out.resetBuffer(end);
		}
		else
		{
			while (t.nextToken() != StreamTokenizer.TT_EOF)
				plain(t.sval, t);
		}
		return m_out.endWriting();
	}

	/**
	 * Appends the source's lines: "define NAME value" names a value that "$NAME" stands for in the
	 * lines after it, "include NAME" stands for the lines of the file NAME beside the source.
	 */
	private static void read(File source, Map<String, String> defines, StringBuilder text) throws Exception
	{
		for (String line : Files.readAllLines(source.toPath()))
		{
			for (Map.Entry<String, String> define : defines.entrySet())
				line = line.replace("$" + define.getKey(), define.getValue());
			String[] words = line.trim().split("\\s+", 3);
			if (words[0].equals("define") && words.length == 3)
				defines.put(words[1], words[2]);
			else if (words[0].equals("include") && words.length == 2)
				read(new File(source.getParentFile(), words[1]), defines, text);
			else
				text.append(line).append('\n');
		}
	}

	private static StreamTokenizer tokenizer(Reader source)
	{
		StreamTokenizer t = new StreamTokenizer(source);
		t.resetSyntax();
		t.wordChars('!', '~');
		t.whitespaceChars(0, ' ');
		t.whitespaceChars(',', ',');
		for (char c : "{}[]=".toCharArray())
			t.ordinaryChar(c);
		t.quoteChar('"');
		t.commentChar('#');
		return t;
	}

	/**
	 * Writes the object's values, then the object: type id, first key, key count, one value
	 * offset per key (0 for none), and an empty state map and state lists as far as its class
	 * reads them. Returns the object's offset.
	 */
	private int object(Class<?> type, int typeId, StreamTokenizer t) throws Exception
	{
		return object(type, typeId, t, true);
	}

	private int object(Class<?> type, int typeId, StreamTokenizer t, boolean defaults) throws Exception
	{
		TreeMap<Integer, Integer> values = new TreeMap<Integer, Integer>();
		TreeMap<Long, Integer> stateMap = new TreeMap<Long, Integer>();
		List<Long> supportedStates = null;
		while (t.nextToken() != '}')
		{
			String key = t.sval;
			expect(t, '=');
			if (!hasField(type, "KEY_" + key) && hasField(type, "STATE_" + key))
			{
				// what the object's state changes: an object of its type with just those keys
				expect(t, '{');
				stateMap.put(type.getField("STATE_" + key).getLong(null), object(type, typeId, t, false));
				continue;
			}
			if (key.equals("supportedStates"))
			{
				supportedStates = new ArrayList<Long>();
				for (expect(t, '['); t.nextToken() != ']';)
					supportedStates.add(Long.parseLong(t.sval));
				continue;
			}
			values.put(type.getField("KEY_" + key).getInt(null), value(type, getter(type, key).getReturnType(), t));
		}
		// the keys that a box, flow box, component container or text leaves out get DEFAULTS
		for (String[] keyDefault : DEFAULTS)
		{
			if (defaults && Class.forName(GENERATED + keyDefault[0]).isAssignableFrom(type) && !values.containsKey(type.getField("KEY_" + keyDefault[1]).getInt(null)))
			{
				StreamTokenizer d = tokenizer(new StringReader(keyDefault[2]));
				values.put(type.getField("KEY_" + keyDefault[1]).getInt(null), value(type, getter(type, keyDefault[1]).getReturnType(), d));
			}
		}
		int stateReads = stateReads(type, typeId);
		int offset = m_out.getWritePos();
		m_out.writeInt(typeId);
		if (values.isEmpty())
		{
			m_out.writeInt(0);
			m_out.writeInt(0);
		}
		else
		{
			int first = values.firstKey();
			m_out.writeInt(first);
			m_out.writeInt(values.lastKey() - first + 1);
			for (int key = first; key <= values.lastKey(); key++)
				m_out.writeInt(values.containsKey(key) ? values.get(key) : 0);
		}
		if (!stateMap.isEmpty())
		{
			m_out.writeInt(stateMap.size());
			for (Map.Entry<Long, Integer> state : stateMap.entrySet())
			{
				m_out.writeLong(state.getKey());
				m_out.writeInt(state.getValue());
			}
		}
		for (int i = (supportedStates == null ? 0 : 1) + (stateMap.isEmpty() ? 0 : 1); i < stateReads; i++)
			m_out.writeInt(0);
		if (supportedStates != null)
		{
			m_out.writeInt(supportedStates.size());
			for (long state : supportedStates)
				m_out.writeLong(state);
		}
		return offset;
	}

	private int value(Class<?> parent, Class<?> type, StreamTokenizer t) throws Exception
	{
		// a type name (capitalised) before '{' names the value object's type
		if (t.nextToken() == StreamTokenizer.TT_WORD && Character.isUpperCase(t.sval.charAt(0)))
		{
			type = Class.forName(GENERATED + t.sval);
			expect(t, '{');
		}
		if (t.ttype == '{')
			return object(type, typeId(parent.getConstructor().newInstance(), type), t);
		int offset = m_out.getWritePos();
		if (t.ttype == StreamTokenizer.TT_WORD && t.sval.equals("runtime"))
		{
			// the Runtime marker (N4ResourceBaseType.RESOURCE_STANDARD_TYPE_RUNTIME): the view decides the key at run time
			m_out.writeInt(1);
			return offset;
		}
		if (t.ttype == '[' && Class.forName(UIDL + "N4UIDLResourceStrandardProperty").isAssignableFrom(type))
		{
			// a standard property (margin, background, outerShadow, ...): its fields in the order
			// that its readData reads them, each as a plain value ("[ int 1 int 3 ]")
			m_out.writeInt(typeId(parent.getConstructor().newInstance(), type));
			while (t.nextToken() != ']')
				plain(t.sval, t);
			return offset;
		}
		if (type == int.class && t.sval.endsWith("px"))
		{
			m_out.writeInt(TYPE_PIXEL);
			m_out.writeInt(Integer.decode(t.sval.substring(0, t.sval.length() - 2)));
			return offset;
		}
		for (Object[] valueType : VALUE_TYPES)
		{
			if (valueType[0].equals(type.getName()))
			{
				m_out.writeInt((Integer) valueType[1]);
				t.pushBack();
				plain((String) valueType[2], t);
				return offset;
			}
		}
		throw new IllegalArgumentException(parent.getSimpleName() + ": no value of type " + type + " at line " + t.lineno());
	}

	/** Reads the value after the word kind and writes it as BinaryReaderWriter writes that kind. */
	private void plain(String kind, StreamTokenizer t) throws Exception
	{
		t.nextToken();
		switch (kind)
		{
			case "int": m_out.writeInt(Integer.decode(t.sval)); break;
			case "long": m_out.writeLong(Long.decode(t.sval)); break;
			case "byte": m_out.writeByte((byte) Integer.parseInt(t.sval)); break;
			case "bool": m_out.writeBoolean(Boolean.parseBoolean(t.sval)); break;
			case "string": m_out.writeString(t.sval); break;
			case "strings": m_out.writeStringArray(list(t).toArray(new String[0])); break;
			case "ints": m_out.writeIntArray(list(t).stream().mapToInt(Integer::decode).toArray()); break;
			case "color":
				// [ alpha index ] as N4Color.readColor reads it: alpha 0 (transparent) has no index
				List<String> color = list(t);
				m_out.writeByte((byte) Integer.parseInt(color.get(0)));
				if (Integer.parseInt(color.get(0)) != 0)
					m_out.writeInt(Integer.decode(color.get(1)));
				break;
			default: throw new IllegalArgumentException("unknown value kind " + kind + " at line " + t.lineno());
		}
	}

	/** The items between '[' (the current token) and ']'. */
	private static List<String> list(StreamTokenizer t) throws Exception
	{
		if (t.ttype != '[')
			throw new IllegalArgumentException("[ expected at line " + t.lineno());
		List<String> items = new ArrayList<String>();
		while (t.nextToken() != ']')
			items.add(t.sval);
		return items;
	}

	/** The id for which the creator (the parent object, or N4UIDLTypes for a root) builds the type. */
	private int typeId(Object creator, Class<?> type) throws Exception
	{
		String cacheKey = creator.getClass().getName() + '>' + type.getName();
		Integer cached = m_typeIds.get(cacheKey);
		if (cached != null)
			return cached;
		for (int id = FIRST_OBJECT_TYPE; id < 20000; id++)
		{
			if (create(creator, id).getClass() == type)
			{
				m_typeIds.put(cacheKey, id);
				return id;
			}
		}
		throw new IllegalArgumentException("no type id builds " + type.getName());
	}

	private Object create(Object creator, int id) throws Exception
	{
		try
		{
			Object created = creator == m_types ? call(m_types, "createResourceObject", id) : m_create.invoke(creator, id);
			return created != null ? created : this;
		}
		catch (InvocationTargetException e)
		{
			return this;
		}
	}

	/** How many ints the type's readData reads after an empty key table (its state map and lists). */
	private int stateReads(Class<?> type, int typeId) throws Exception
	{
		byte[] probe = new byte[64];
		Object file = Class.forName(UIDL + "N4ResourceFile").getConstructor(byte[].class, float.class).newInstance(probe, 1.0f);
		Object obj = type.getConstructor().newInstance();
		BinaryReaderWriter reader = new BinaryReaderWriter();
		reader.startReading(probe);
		call(obj, "initData", file, typeId);
		call(obj, "readData", file, reader);
		return reader.getCurrentPosition() - 2;
	}

	private static boolean hasField(Class<?> type, String name)
	{
		try
		{
			type.getField(name);
			return true;
		}
		catch (NoSuchFieldException e)
		{
			return false;
		}
	}

	/** The getter of a key: get_key, or opt_key for an optional one. */
	private static Method getter(Class<?> type, String key) throws Exception
	{
		try
		{
			return type.getMethod("get_" + key);
		}
		catch (NoSuchMethodException e)
		{
			return type.getMethod("opt_" + key);
		}
	}

	private static Object call(Object target, String name, Object... args) throws Exception
	{
		for (Method method : target.getClass().getMethods())
			if (method.getName().equals(name) && method.getParameterCount() == args.length)
				return method.invoke(target, args);
		throw new NoSuchMethodException(name);
	}

	private static String word(StreamTokenizer t) throws Exception
	{
		if (t.nextToken() != StreamTokenizer.TT_WORD)
			throw new IllegalArgumentException("name expected at line " + t.lineno());
		return t.sval;
	}

	private static void expect(StreamTokenizer t, char c) throws Exception
	{
		if (t.nextToken() != c)
			throw new IllegalArgumentException(c + " expected at line " + t.lineno());
	}
}
