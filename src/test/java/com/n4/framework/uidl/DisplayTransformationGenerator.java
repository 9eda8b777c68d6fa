package com.n4.framework.uidl;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.NFONClassMapper;
import com.n4.framework.model.SimpleDataObject;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Run once, its output committed (see the README): writes the named JTL transformations that the
 * model classes run through JSONTransformator.transformWithName, "CLASS##DisplayInfo",
 * "CLASS##DisplayObject" and "CLASS##ContextualDisplayInfo_N", into the data file that
 * JTLTransformations loads (arguments: the source root src/main/java and the data file).
 * <p>
 * Each is a TypedObject of the display type whose attributes (its NFON_READ fields, less those that
 * PersistableDataObject stamps itself: revision, minor revision, creator application, reference)
 * are selected from the object's attributes of the same name (its public getter or field), see
 * selection; an attribute that the object doesn't have, or has in a type that the display type
 * can't take, is left out. The display info type of a class is the one that its DORef's
 * getDisplayInfo reads (else CLASSDisplayInfo), the display object type CLASSDisplayObject, each
 * looked up along the superclasses; a contextual display object of an ITEM in a CONTEXT (the types
 * of the BiFunction that runs it) is ITEMInCONTEXTDisplayObject, else the item's display object.
 * A transformation that subclasses share picks the type by the object's class.
 */
public final class DisplayTransformationGenerator
{
	private static final Pattern LITERAL = Pattern.compile("\"((?:\\w+\\.)+\\w+)##(\\w+)\"");
	private static final Pattern CLASS_NAME = Pattern.compile("(\\w+)\\.class\\.getName\\(\\)\\s*\\+\\s*\"##\"\\s*\\+\\s*(\\w+)\\.class\\.getSimpleName\\(\\)");
	private static final Pattern BI_FUNCTION = Pattern.compile("BiFunction<\\s*(\\w+)\\s*,\\s*(\\w+)\\s*,\\s*\\w+\\s*>");
	/** The texts of a name, by its class: the first that is not empty. */
	private static final Map<String, String[]> TEXT = new TreeMap<>();
	static
	{
		TEXT.put("com.n4.framework.model.common.Name", new String[] { "fullName" });
		TEXT.put("com.n4.framework.model.common.OrganizationName", new String[] { "registeredBusinessName", "commonName" });
	}
	private static final List<String> STAMPED = Arrays.asList("revision", "minorRevision", "creatorApplication", "reference");

	private final List<Class<?>> m_classes = new ArrayList<>();

	public static void main(String[] args) throws Exception
	{
		new DisplayTransformationGenerator().generate(Paths.get(args[0]), Paths.get(args[1]));
	}

	private void generate(Path sources, Path output) throws Exception
	{
		List<Path> files;

		try (Stream<Path> walk = Files.walk(sources))
		{
			files = walk.filter(file -> file.toString().endsWith(".java")).sorted().collect(Collectors.toList());
		}
		for (Path file : files)
		{
			Class<?> clazz = load(className(sources, file));

			if (clazz != null)
			{
				m_classes.add(clazz);
			}
		}

		Map<String, Object> transformations = new TreeMap<>();
		List<String> skipped = new ArrayList<>();

		for (Path file : files)
		{
			String source = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);

			if (!source.contains("transformWithName"))
			{
				continue;
			}

			String className = className(sources, file);
			Map<String, Integer> names = new LinkedHashMap<>();

			for (Matcher matcher = LITERAL.matcher(source); matcher.find();)
			{
				names.put(matcher.group(1) + "##" + matcher.group(2), matcher.start());
			}
			for (Matcher matcher = CLASS_NAME.matcher(source); matcher.find();)
			{
				if (className.endsWith("." + matcher.group(1)))
				{
					names.put(className + "##" + matcher.group(2), matcher.start());
				}
			}
			for (Map.Entry<String, Integer> name : names.entrySet())
			{
				Object transformation = transformation(name.getKey(), source, name.getValue(), className);

				if (transformation != null)
				{
					transformations.put(name.getKey(), transformation);
				}
				else
				{
					skipped.add(name.getKey());
				}
			}
		}

		StringBuilder json = new StringBuilder("{\n");

		for (Map.Entry<String, Object> transformation : transformations.entrySet())
		{
			json.append(json.length() > 2 ? ",\n" : "");
			write(json, transformation.getKey());
			write(json.append(": "), transformation.getValue());
		}
		Files.createDirectories(output.getParent());
		Files.write(output, json.append("\n}\n").toString().getBytes(StandardCharsets.UTF_8));
		System.out.println(transformations.size() + " transformations written to " + output + "; without a display type or not a display transformation: " + skipped);
	}

	private static String className(Path sources, Path file)
	{
		String name = sources.relativize(file).toString().replace(File.separatorChar, '.');

		return name.substring(0, name.length() - ".java".length());
	}

	private static Class<?> load(String name)
	{
		try
		{
			return Class.forName(name, false, DisplayTransformationGenerator.class.getClassLoader());
		}
		catch (Throwable e)
		{
			return null;
		}
	}

	/**
	 * The transformation for NAME, or null where no display type is found.
	 */
	private Object transformation(String name, String source, int position, String className)
	{
		String[] parts = name.split("##");
		Class<?> named = load(parts[0]);

		if (named == null)
		{
			return null;
		}
		if (parts[1].equals("DisplayInfo") || parts[1].equals("DisplayObject"))
		{
			boolean info = parts[1].equals("DisplayInfo");

			return byClass(named, info ? "_createDisplayInfo" : "_createDisplayObject", object -> info ? displayInfoType(object) : displayType(object, "DisplayObject"));
		}
		if (parts[1].startsWith("ContextualDisplayInfo_"))
		{
			String context = null, itemName = null;

			for (Matcher matcher = BI_FUNCTION.matcher(source.substring(0, position)); matcher.find();)
			{
				context = matcher.group(1);
				itemName = matcher.group(2);
			}

			String contextName = context;
			Class<?> item = (itemName == null) ? null : resolve(itemName, source, className);

			return (item == null) ? null : byClass(item, null, object -> {
				Class<?> type = load(object.getPackage().getName() + "." + object.getSimpleName() + "In" + contextName + "DisplayObject");

				return (type != null) ? type : displayType(object, "DisplayObject");
			});
		}
		return null;
	}

	/** The class that a simple name in a source names: beside it or imported. */
	private static Class<?> resolve(String simpleName, String source, String className)
	{
		Matcher imported = Pattern.compile("import\\s+([\\w.]+\\." + simpleName + ")\\s*;").matcher(source);

		return imported.find() ? load(imported.group(1)) : load(className.substring(0, className.lastIndexOf('.') + 1) + simpleName);
	}

	/**
	 * The TypedObject for the objects of NAMED and its subclasses that take the transformation
	 * from it (whose method CREATOR, if given, is NAMED's); several types are told apart by the
	 * object's class.
	 */
	private Object byClass(Class<?> named, String creator, Function<Class<?>, Class<?>> typeOf)
	{
		Map<Object, List<String>> byResult = new LinkedHashMap<>();

		for (Class<?> object : m_classes)
		{
			if (named.isAssignableFrom(object) && !Modifier.isAbstract(object.getModifiers()) && !object.isInterface() && (creator == null || creatorOf(object, creator) == named))
			{
				Class<?> type = typeOf.apply(object);

				if (type != null)
				{
					byResult.computeIfAbsent(typedObject(type, object), result -> new ArrayList<>()).add(object.getName());
				}
			}
		}
		if (byResult.size() <= 1)
		{
			return byResult.isEmpty() ? null : byResult.keySet().iterator().next();
		}

		List<Object> branches = new ArrayList<>();

		for (Map.Entry<Object, List<String>> result : byResult.entrySet())
		{
			List<Object> tests = new ArrayList<>();

			for (String object : result.getValue())
			{
				tests.add(operation("Equals", Arrays.asList(operation("Select", "class.name"), object)));
			}
			branches.add(tests.size() == 1 ? tests.get(0) : operation("Or", tests));
			branches.add(result.getKey());
		}
		return operation("IfThenElse", branches);
	}

	private static Class<?> creatorOf(Class<?> object, String creator)
	{
		for (Class<?> clazz = object; clazz != null; clazz = clazz.getSuperclass())
		{
			for (Method method : clazz.getDeclaredMethods())
			{
				if (method.getName().equals(creator) && method.getParameterCount() == 0)
				{
					return clazz;
				}
			}
		}
		return null;
	}

	/** The type that the DORef of the class (or of a superclass) reads, else CLASSDisplayInfo. */
	private static Class<?> displayInfoType(Class<?> object)
	{
		for (Class<?> clazz = object; clazz != null; clazz = clazz.getSuperclass())
		{
			Class<?> reference = load(clazz.getName() + "DORef");

			if (reference != null)
			{
				try
				{
					Class<?> type = reference.getMethod("getDisplayInfo").getReturnType();

					if (concrete(type, DisplayInfo.class))
					{
						return type;
					}
				}
				catch (NoSuchMethodException | LinkageError e)
				{
					// no display info read there
				}
			}

			Class<?> type = load(clazz.getName() + "DisplayInfo");

			if (type != null && concrete(type, DisplayInfo.class))
			{
				return type;
			}
		}
		return null;
	}

	/** CLASSSUFFIX of the class or of a superclass. */
	private static Class<?> displayType(Class<?> object, String suffix)
	{
		for (Class<?> clazz = object; clazz != null; clazz = clazz.getSuperclass())
		{
			Class<?> type = load(clazz.getName() + suffix);

			if (type != null && concrete(type, DisplayObject.class))
			{
				return type;
			}
		}
		return null;
	}

	private static boolean concrete(Class<?> type, Class<?> base)
	{
		return base.isAssignableFrom(type) && type != base && !Modifier.isAbstract(type.getModifiers());
	}

	/**
	 * {"TypedObject":[TYPE, {"Attribute":[NAME, {"Select":NAME}]}, ...]} with each attribute of the
	 * display type that the object has.
	 */
	private static Object typedObject(Class<?> type, Class<?> object)
	{
		List<Object> arguments = new ArrayList<>();

		arguments.add(NFONClassMapper.toNFONTypeName(type));
		for (Class<?> clazz = type; clazz != Object.class; clazz = clazz.getSuperclass())
		{
			for (Field field : clazz.getDeclaredFields())
			{
				String attribute = field.getName().startsWith("m_") ? field.getName().substring(2) : field.getName();

				if (field.isAnnotationPresent(NFON_READ.class) && !STAMPED.contains(attribute))
				{
					Object selection = selection(object, attribute, field.getType());

					if (selection != null)
					{
						arguments.add(operation("Attribute", Arrays.asList(attribute, selection)));
					}
				}
			}
		}
		return operation("TypedObject", arguments);
	}

	/**
	 * Selects the attribute of the object, if its type fits: the object's own, or, where it has
	 * none, that of the one value (SimpleDataObject) among its attributes that has it; a text
	 * from a name as N4CoreHelper.nameFromName and nameFromOrganizationName read it.
	 */
	private static Object selection(Class<?> object, String attribute, Class<?> wanted)
	{
		Class<?> type = attributeType(object, attribute);

		if (type != null)
		{
			String[] text = TEXT.get(type.getName());

			if (box(wanted).isAssignableFrom(box(type)))
			{
				return operation("Select", attribute);
			}
			if (wanted != String.class || text == null)
			{
				return null;
			}
			// the first of the name's texts that is not empty
			Object selection = operation("Select", attribute + "." + text[text.length - 1]);

			for (int index = text.length - 2; index >= 0; index--)
			{
				Object part = operation("Select", attribute + "." + text[index]);

				selection = operation("IfThenElse", Arrays.asList(operation("And", Arrays.asList(operation("IsDefined", part), operation("Not", operation("Equals", Arrays.asList(part, ""))))), part, selection));
			}
			return selection;
		}

		List<String> paths = new ArrayList<>();

		for (Method getter : object.getMethods())
		{
			Class<?> value = getter.getReturnType();

			if (getter.getParameterCount() == 0 && getter.getName().startsWith("get") && SimpleDataObject.class.isAssignableFrom(value) && attributeType(value, attribute) != null
					&& box(wanted).isAssignableFrom(box(attributeType(value, attribute))))
			{
				paths.add(Character.toLowerCase(getter.getName().charAt(3)) + getter.getName().substring(4) + "." + attribute);
			}
		}
		return (paths.size() == 1) ? operation("Select", paths.get(0)) : null;
	}

	/** The type of the object's attribute as PathSelector reads it: getter, method or field. */
	private static Class<?> attributeType(Class<?> object, String attribute)
	{
		for (String method : new String[] { "get" + Character.toUpperCase(attribute.charAt(0)) + attribute.substring(1), attribute })
		{
			try
			{
				return object.getMethod(method).getReturnType();
			}
			catch (NoSuchMethodException | LinkageError e)
			{
				// try the next form
			}
		}
		for (Class<?> clazz = object; clazz != null; clazz = clazz.getSuperclass())
		{
			for (String field : new String[] { "m_" + attribute, attribute })
			{
				try
				{
					return clazz.getDeclaredField(field).getType();
				}
				catch (NoSuchFieldException | LinkageError e)
				{
					// try the next form
				}
			}
		}
		return null;
	}

	private static Class<?> box(Class<?> type)
	{
		if (!type.isPrimitive())
		{
			return type;
		}
		return (type == long.class) ? Long.class : (type == int.class) ? Integer.class : (type == boolean.class) ? Boolean.class
				: (type == double.class) ? Double.class : (type == float.class) ? Float.class : (type == short.class) ? Short.class
				: (type == byte.class) ? Byte.class : Character.class;
	}

	private static Map<String, Object> operation(String name, Object arguments)
	{
		Map<String, Object> operation = new LinkedHashMap<>();

		operation.put(name, arguments);
		return operation;
	}

	private static void write(StringBuilder json, Object value)
	{
		if (value instanceof Map<?, ?>)
		{
			Map.Entry<?, ?> entry = ((Map<?, ?>) value).entrySet().iterator().next();

			write(json.append('{'), entry.getKey());
			write(json.append(':'), entry.getValue());
			json.append('}');
		}
		else if (value instanceof List<?>)
		{
			json.append('[');
			for (Object item : (List<?>) value)
			{
				write(json.append(json.charAt(json.length() - 1) == '[' ? "" : ","), item);
			}
			json.append(']');
		}
		else
		{
			json.append('"').append(String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		}
	}
}
