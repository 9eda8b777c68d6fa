package com.n4.framework.util;

import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.persistence.NFON;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @brief evaluates JTL, the JSON transformation language
 * @description A JTL transformation is a JSON value. An object with one key is an operation, the key
 *              naming the operation and the value holding its arguments: an array is the argument list,
 *              any other value the single argument, for example
 *
 *              {"IfThenElse":[{"IsDefined":{"Select":"obj##context"}},"withContext","noContext"]}
 *
 *              Strings, numbers, booleans and null stand for themselves, and an array that is not an
 *              argument list evaluates to the list of its items.
 *
 *              A selector "name##path" selects the path (see PathSelector) below the variable "name",
 *              "name##" is the variable itself, and a selector without "##" selects below the input.
 *              Variables come from the map handed to transform; inside an operation made with
 *              DefineOperation only its parameters are variables.
 *
 *              A value that is not there is undefined: null, or a MultiValue without values (NoValue,
 *              an IfThenElse without a matching branch). The values of a MultiValue are spliced into
 *              the argument lists of Concat, Sum, Multiply, MultiValue, Object and TypedObject, so an
 *              empty one adds nothing there.
 *
 *              The operations made by JTLTransformations.s_defineOperations are defined when this
 *              class is loaded; named transformations are looked up in JTLTransformations.s_allTransformations.
 **/
public final class JSONTransformator
{
	private static final String LOG_TAG = JSONTransformator.class.getSimpleName();

	/**
	 * Built-in operations with their least and most argument count, -1 for no limit.
	 */
	private static final Map<String, int[]> s_builtInOperations = new HashMap<>();

	/**
	 * Operations made by DefineOperation, by name.
	 */
	private static final Map<String, DefinedOperation> s_definedOperations = new ConcurrentHashMap<>();

	static
	{
		defineBuiltIn("Select", 1, 1);
		defineBuiltIn("SelectDynamic", 1, 1);
		defineBuiltIn("Constant", 1, 1);
		defineBuiltIn("DefineOperation", 3, 3);
		defineBuiltIn("IfThenElse", 2, -1);
		defineBuiltIn("IsDefined", 1, 1);
		defineBuiltIn("Not", 1, 1);
		defineBuiltIn("And", 0, -1);
		defineBuiltIn("Or", 0, -1);
		defineBuiltIn("Is", 2, 2);
		defineBuiltIn("Equals", 2, 2);
		defineBuiltIn("IsGreater", 2, 2);
		defineBuiltIn("IsGreaterOrEqual", 2, 2);
		defineBuiltIn("IsLess", 2, 2);
		defineBuiltIn("Concat", 1, -1);
		defineBuiltIn("Sum", 0, -1);
		defineBuiltIn("Multiply", 0, -1);
		defineBuiltIn("Count", 1, 1);
		defineBuiltIn("Each", 2, 2);
		defineBuiltIn("MultiValue", 0, -1);
		defineBuiltIn("NoValue", 0, 0);
		defineBuiltIn("Object", 0, -1);
		defineBuiltIn("TypedObject", 1, -1);
		defineBuiltIn("PDOToRef", 1, 1);
		defineBuiltIn("PDOToDisplayObject", 1, 1);
		defineBuiltIn("IDOToRef", 2, 2);
		defineBuiltIn("IDOToDisplayObject", 2, 2);

		for (String definition : JTLTransformations.s_defineOperations)
		{
			JTLElement element = transformationFromJSON(definition);

			if (element == null)
			{
				N4Log.e(LOG_TAG, "Invalid JTL operation definition: %s", definition);
			}
			else
			{
				transform(element, null, null);
			}
		}
	}

	private JSONTransformator()
	{
	}

	/**
	 * A parsed JTL transformation, made by transformationFromJSON and run by transform.
	 */
	public static abstract class JTLElement
	{
		JTLElement()
		{
		}

		/**
		 * Returns the value, which may be a MultiValue.
		 */
		abstract Object evaluate(Object input, Map<String, ?> variables);
	}

	/**
	 * Parses a JTL transformation. Returns null when the text is no JSON, an operation has a wrong
	 * number of arguments, an object has more or less than one key, or a Constant can't be made.
	 */
	public static JTLElement transformationFromJSON(String json)
	{
		try
		{
			Object spec = NFON.parse(json, NFON.NFONFMT_SIMPLEJSON);

			return (spec == null) ? null : build(spec);
		}
		catch (RuntimeException e)
		{
			N4Log.w(LOG_TAG, e, "Can't parse JTL: " + json);
			return null;
		}
	}

	/**
	 * Runs the transformation on the input with the given variables (may be null). An undefined
	 * result is null, and a MultiValue with several values becomes a list.
	 */
	public static Object transform(JTLElement transformation, Object input, Map<String, ?> variables)
	{
		return single(transformation.evaluate(input, variables));
	}

	public static boolean existsTransformation(String name)
	{
		return JTLTransformations.s_allTransformations.containsKey(name);
	}

	/**
	 * Runs the transformation stored under the name in JTLTransformations.s_allTransformations, for
	 * example "com.n4.framework.graph.taxes.Tax##DisplayInfo". With typedResult, a resulting object
	 * or list is turned into the model objects its "@type"s name (through NFON), so a TypedObject of
	 * a display info type gives that DisplayInfo. Throws IllegalArgumentException for an unknown or
	 * invalid transformation. The result is returned as the type the caller expects, for example
	 * DisplayInfo.
	 */
	@SuppressWarnings("unchecked")
	public static <I, O> O transformWithName(String name, I input, boolean typedResult, Map<String, ?> variables)
	{
		Map<String, Object> definition = JTLTransformations.s_allTransformations.get(name);

		if (definition == null)
		{
			throw new IllegalArgumentException("No JTL transformation named " + name);
		}

		JTLElement transformation = build(definition);

		if (transformation == null)
		{
			throw new IllegalArgumentException("Invalid JTL transformation " + name);
		}

		Object result = transform(transformation, input, variables);

		return (O) (typedResult ? toTyped(result) : result);
	}

	//
	// -- parsing --
	//

	private static void defineBuiltIn(String name, int minArguments, int maxArguments)
	{
		s_builtInOperations.put(name, new int[] { minArguments, maxArguments });
	}

	private static JTLElement build(Object spec)
	{
		if (spec instanceof List<?>)
		{
			List<JTLElement> items = buildAll((List<?>) spec);

			return (items == null) ? null : new ListElement(items);
		}

		if (!(spec instanceof Map<?, ?>))
		{
			return new Literal(spec);
		}

		Map<?, ?> operation = (Map<?, ?>) spec;

		if (operation.size() != 1)
		{
			return null;
		}

		Map.Entry<?, ?> entry = operation.entrySet().iterator().next();
		String name = String.valueOf(entry.getKey());
		Object argumentSpec = entry.getValue();

		if ("Constant".equals(name))
		{
			Object constant = toTyped(argumentSpec);

			return (constant == null && argumentSpec != null) ? null : new Literal(constant);
		}

		if ("DefineOperation".equals(name))
		{
			return buildDefinition(argumentSpec);
		}

		List<?> argumentSpecs = (argumentSpec instanceof List<?>) ? (List<?>) argumentSpec : Collections.singletonList(argumentSpec);
		int[] argumentCount = s_builtInOperations.get(name);

		if (argumentCount != null && (argumentSpecs.size() < argumentCount[0] || (argumentCount[1] >= 0 && argumentSpecs.size() > argumentCount[1])))
		{
			return null;
		}

		List<JTLElement> arguments = buildAll(argumentSpecs);

		return (arguments == null) ? null : new Operation(name, arguments);
	}

	private static List<JTLElement> buildAll(List<?> specs)
	{
		List<JTLElement> elements = new ArrayList<>(specs.size());

		for (Object spec : specs)
		{
			JTLElement element = build(spec);

			if (element == null)
			{
				return null;
			}
			elements.add(element);
		}

		return elements;
	}

	/**
	 * ['Name', ['parameter', ...], body]
	 */
	private static JTLElement buildDefinition(Object spec)
	{
		if (!(spec instanceof List<?>) || ((List<?>) spec).size() != 3)
		{
			return null;
		}

		List<?> parts = (List<?>) spec;

		if (!(parts.get(0) instanceof String) || s_builtInOperations.containsKey(parts.get(0)) || !(parts.get(1) instanceof List<?>))
		{
			return null;
		}

		List<String> parameters = new ArrayList<>();

		for (Object parameter : (List<?>) parts.get(1))
		{
			if (!(parameter instanceof String))
			{
				return null;
			}
			parameters.add((String) parameter);
		}

		JTLElement body = build(parts.get(2));

		return (body == null) ? null : new Definition((String) parts.get(0), new DefinedOperation(parameters, body));
	}

	//
	// -- elements --
	//

	private static final class Literal extends JTLElement
	{
		private final Object m_value;

		Literal(Object value)
		{
			m_value = value;
		}

		@Override
		Object evaluate(Object input, Map<String, ?> variables)
		{
			return m_value;
		}
	}

	private static final class ListElement extends JTLElement
	{
		private final List<JTLElement> m_items;

		ListElement(List<JTLElement> items)
		{
			m_items = items;
		}

		@Override
		Object evaluate(Object input, Map<String, ?> variables)
		{
			return evaluateAll(m_items, input, variables);
		}
	}

	private static final class DefinedOperation
	{
		private final List<String> m_parameters;
		private final JTLElement m_body;

		DefinedOperation(List<String> parameters, JTLElement body)
		{
			m_parameters = parameters;
			m_body = body;
		}
	}

	/**
	 * Defines (or redefines) the operation when evaluated; its value is undefined.
	 */
	private static final class Definition extends JTLElement
	{
		private final String m_name;
		private final DefinedOperation m_operation;

		Definition(String name, DefinedOperation operation)
		{
			m_name = name;
			m_operation = operation;
		}

		@Override
		Object evaluate(Object input, Map<String, ?> variables)
		{
			s_definedOperations.put(m_name, m_operation);
			return MultiValue.NONE;
		}
	}

	/**
	 * Several values, or none, in the place of one.
	 */
	private static final class MultiValue
	{
		static final MultiValue NONE = new MultiValue(Collections.emptyList());

		private final List<Object> m_values;

		MultiValue(List<Object> values)
		{
			m_values = values;
		}
	}

	private static final class Operation extends JTLElement
	{
		private final String m_name;
		private final List<JTLElement> m_arguments;

		Operation(String name, List<JTLElement> arguments)
		{
			m_name = name;
			m_arguments = arguments;
		}

		private Object argument(int index, Object input, Map<String, ?> variables)
		{
			return single(m_arguments.get(index).evaluate(input, variables));
		}

		@Override
		Object evaluate(Object input, Map<String, ?> variables)
		{
			switch (m_name)
			{
				case "Select":
				case "SelectDynamic":
				{
					Object selector = argument(0, input, variables);

					return (selector == null) ? null : select(String.valueOf(selector), input, variables);
				}
				case "IfThenElse":
				{
					// condition, value, condition, value, ..., optional else value
					int count = m_arguments.size();
					int index = 0;

					for (; index + 1 < count; index += 2)
					{
						if (isTrue(argument(index, input, variables)))
						{
							return m_arguments.get(index + 1).evaluate(input, variables);
						}
					}
					return (index < count) ? m_arguments.get(index).evaluate(input, variables) : MultiValue.NONE;
				}
				case "IsDefined":
					return argument(0, input, variables) != null;
				case "Not":
					return !isTrue(argument(0, input, variables));
				case "And":
					for (int index = 0; index < m_arguments.size(); index++)
					{
						if (!isTrue(argument(index, input, variables)))
						{
							return false;
						}
					}
					return true;
				case "Or":
					for (int index = 0; index < m_arguments.size(); index++)
					{
						if (isTrue(argument(index, input, variables)))
						{
							return true;
						}
					}
					return false;
				case "Is":
					return valuesEqual(argument(0, input, variables), argument(1, input, variables), true);
				case "Equals":
					return valuesEqual(argument(0, input, variables), argument(1, input, variables), false);
				case "IsGreater":
				{
					Integer order = order(argument(0, input, variables), argument(1, input, variables));
					return order != null && order > 0;
				}
				case "IsGreaterOrEqual":
				{
					Integer order = order(argument(0, input, variables), argument(1, input, variables));
					return order != null && order >= 0;
				}
				case "IsLess":
				{
					Integer order = order(argument(0, input, variables), argument(1, input, variables));
					return order != null && order < 0;
				}
				case "Concat":
				{
					// separator, parts ...; undefined parts are left out
					List<Object> values = evaluateAll(m_arguments, input, variables);
					String separator = (values.isEmpty() || values.get(0) == null) ? "" : toText(values.get(0));
					StringBuilder text = new StringBuilder();
					boolean first = true;

					for (Object value : values.subList(Math.min(1, values.size()), values.size()))
					{
						if (value != null)
						{
							if (!first)
							{
								text.append(separator);
							}
							text.append(toText(value));
							first = false;
						}
					}
					return text.toString();
				}
				case "Sum":
					return arithmetic(evaluateAll(m_arguments, input, variables), false);
				case "Multiply":
					return arithmetic(evaluateAll(m_arguments, input, variables), true);
				case "Count":
					return (long) elements(argument(0, input, variables)).size();
				case "Each":
				{
					// collection, transformation run with each element as input (null: the element)
					JTLElement transformation = m_arguments.get(1);
					List<Object> results = new ArrayList<>();

					for (Object element : elements(argument(0, input, variables)))
					{
						if (transformation instanceof Literal && ((Literal) transformation).m_value == null)
						{
							results.add(element);
						}
						else
						{
							addSpliced(results, transformation.evaluate(element, variables));
						}
					}
					return results;
				}
				case "MultiValue":
					return new MultiValue(evaluateAll(m_arguments, input, variables));
				case "NoValue":
					return MultiValue.NONE;
				case "Object":
					return toObject(evaluateAll(m_arguments, input, variables), 0, new LinkedHashMap<String, Object>());
				case "TypedObject":
				{
					// type, name, value, name, value, ...
					List<Object> values = evaluateAll(m_arguments, input, variables);
					Map<String, Object> object = new LinkedHashMap<>();

					object.put("@type", values.get(0));
					return toObject(values, 1, object);
				}
				case "PDOToRef":
				{
					Object pdo = argument(0, input, variables);
					return (pdo == null) ? null : ((ReferenceableDataObject) pdo).getDOReference(false);
				}
				case "PDOToDisplayObject":
				{
					Object pdo = argument(0, input, variables);
					return (pdo == null) ? null : ((PersistableDataObject) pdo).createDisplayObject();
				}
				case "IDOToRef":
				{
					Object ido = argument(0, input, variables);
					Object pdo = argument(1, input, variables);
					return (ido == null || pdo == null) ? null : ((IdentifiableDataObject) ido).resolveReferenceIn((PersistableDataObject) pdo);
				}
				case "IDOToDisplayObject":
				{
					Object ido = argument(0, input, variables);
					Object pdo = argument(1, input, variables);
					return (ido == null || pdo == null) ? null : ((PersistableDataObject) pdo).getContextualDisplayObject((IdentifiableDataObject) ido);
				}
				default:
				{
					DefinedOperation operation = s_definedOperations.get(m_name);

					if (operation == null)
					{
						throw new IllegalArgumentException("Unknown JTL operation: " + m_name);
					}

					// arguments are bound to the parameters by position
					Map<String, Object> parameters = new HashMap<>();

					for (int index = 0; index < operation.m_parameters.size(); index++)
					{
						parameters.put(operation.m_parameters.get(index), (index < m_arguments.size()) ? argument(index, input, variables) : null);
					}
					return operation.m_body.evaluate(input, parameters);
				}
			}
		}
	}

	//
	// -- helpers --
	//

	/**
	 * A MultiValue without values is undefined, one with one value is that value, and one with more
	 * values is their list.
	 */
	private static Object single(Object value)
	{
		if (value instanceof MultiValue)
		{
			List<Object> values = ((MultiValue) value).m_values;

			return values.isEmpty() ? null : (values.size() == 1) ? values.get(0) : new ArrayList<>(values);
		}
		return value;
	}

	private static void addSpliced(List<Object> target, Object value)
	{
		if (value instanceof MultiValue)
		{
			target.addAll(((MultiValue) value).m_values);
		}
		else
		{
			target.add(value);
		}
	}

	private static List<Object> evaluateAll(List<JTLElement> elements, Object input, Map<String, ?> variables)
	{
		List<Object> values = new ArrayList<>(elements.size());

		for (JTLElement element : elements)
		{
			addSpliced(values, element.evaluate(input, variables));
		}
		return values;
	}

	private static Object select(String selector, Object input, Map<String, ?> variables)
	{
		Object root = input;
		String path = selector;
		int variableEnd = selector.indexOf("##");

		if (variableEnd >= 0)
		{
			String variable = selector.substring(0, variableEnd);

			path = selector.substring(variableEnd + 2);
			if (!variable.isEmpty())
			{
				root = (variables == null) ? null : variables.get(variable);
			}
		}

		return (root == null || path.isEmpty()) ? root : PathSelector.select(root, path);
	}

	private static boolean isTrue(Object value)
	{
		return Boolean.TRUE.equals(value);
	}

	private static BigDecimal toDecimal(Object value)
	{
		if (value instanceof BigDecimal)
		{
			return (BigDecimal) value;
		}
		if (value instanceof Number)
		{
			try
			{
				return new BigDecimal(value.toString());
			}
			catch (NumberFormatException e)
			{
				return BigDecimal.valueOf(((Number) value).doubleValue());
			}
		}
		return null;
	}

	/**
	 * Numbers are equal by value whatever their type, so a length 0 (Integer or Long) is 0. Other
	 * values are compared by CompareHelper, strictly for Is and loosely for Equals.
	 */
	private static boolean valuesEqual(Object value1, Object value2, boolean strict)
	{
		BigDecimal number1 = toDecimal(value1);
		BigDecimal number2 = toDecimal(value2);

		if (number1 != null && number2 != null)
		{
			return number1.compareTo(number2) == 0;
		}
		return CompareHelper.strictOrLooseEquals(value1, value2, strict);
	}

	/**
	 * Returns negative, 0 or positive, or null when the values can't be ordered or one is undefined.
	 */
	private static Integer order(Object value1, Object value2)
	{
		if (value1 == null || value2 == null)
		{
			return null;
		}

		BigDecimal number1 = toDecimal(value1);
		BigDecimal number2 = toDecimal(value2);

		if (number1 != null && number2 != null)
		{
			return number1.compareTo(number2);
		}

		switch (CompareHelper.compareValueTo(value1, value2))
		{
			case LESS:
				return -1;
			case EQUAL:
				return 0;
			case GREATER:
				return 1;
			default:
				return null;
		}
	}

	/**
	 * Whole numbers give a Long, others a BigDecimal; an operand that is no number makes the result
	 * undefined.
	 */
	private static Object arithmetic(List<Object> values, boolean multiply)
	{
		boolean whole = true;

		for (Object value : values)
		{
			if (!(value instanceof Number))
			{
				return null;
			}
			whole &= (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte);
		}

		if (whole)
		{
			long result = multiply ? 1 : 0;

			for (Object value : values)
			{
				result = multiply ? result * ((Number) value).longValue() : result + ((Number) value).longValue();
			}
			return result;
		}

		BigDecimal result = multiply ? BigDecimal.ONE : BigDecimal.ZERO;

		for (Object value : values)
		{
			result = multiply ? result.multiply(toDecimal(value)) : result.add(toDecimal(value));
		}
		return result;
	}

	private static String toText(Object value)
	{
		return (value instanceof BigDecimal) ? ((BigDecimal) value).toPlainString() : String.valueOf(value);
	}

	/**
	 * The elements of a collection, array or map (its values); a single value is its only element.
	 */
	private static List<Object> elements(Object value)
	{
		List<Object> elements = new ArrayList<>();

		if (value instanceof Map<?, ?>)
		{
			value = ((Map<?, ?>) value).values();
		}

		if (value instanceof Iterable<?>)
		{
			for (Object element : (Iterable<?>) value)
			{
				elements.add(element);
			}
		}
		else if (value != null && value.getClass().isArray())
		{
			for (int index = 0, length = Array.getLength(value); index < length; index++)
			{
				elements.add(Array.get(value, index));
			}
		}
		else if (value != null)
		{
			elements.add(value);
		}
		return elements;
	}

	private static Map<String, Object> toObject(List<Object> values, int start, Map<String, Object> object)
	{
		if ((values.size() - start) % 2 != 0)
		{
			throw new IllegalArgumentException("JTL object needs name and value pairs: " + values);
		}

		for (int index = start; index < values.size(); index += 2)
		{
			object.put(String.valueOf(values.get(index)), values.get(index + 1));
		}
		return object;
	}

	/**
	 * Turns objects carrying "@type" (and lists of them) into the model objects NFON makes for them.
	 */
	private static Object toTyped(Object value)
	{
		if (value instanceof Map<?, ?> || value instanceof Collection<?>)
		{
			return NFON.parse(NFON.serializeToJSONString(value), NFON.NFONFMT_NORMAL);
		}
		return value;
	}
}
