/*
 * Builds template display text in a StringBuilder created on first append, joining appended
 * strings with single automatic spaces. The m_addSpace flag holds a pending separator.
 * appendString and appendSeparator set it after writing, and checkAddSpace turns it into a space
 * only when the buffer already holds text. The explicit spacing methods clear it instead. Values
 * can come from the template value through PathSelector paths, and static helpers test such paths,
 * convert objects to strings or lists, and pick the first non-null of several values.
 */
package com.n4.framework.view.template.content;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.template.N4TemplateAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class N4TemplateBuilderBase
{
	public N4TemplateBuilderBase(Object value)
	{
		m_templateValue = value;
	}

	public Object getTemplateValue()
	{
		return m_templateValue;
	}

	/**
	 * Emits the pending space only if text precedes it, so the text never starts with a generated
	 * space; the flag is cleared either way.
	 */
	protected void checkAddSpace()
	{
		if (m_addSpace)
		{
			if (m_buffer != null && m_buffer.length() > 0)
			{
				appendChar(' ');
			}
			m_addSpace = false;
		}
	}

	protected final void setAddSpace()
	{
		m_addSpace = true;
	}

	protected final void resetAddSpace()
	{
		m_addSpace = false;
	}

	/**
	 * Writes the character directly, without consulting or changing the pending-space flag.
	 */
	public final N4TemplateBuilderBase appendChar(char c)
	{
		if (m_buffer == null)
		{
			m_buffer = new StringBuilder();
		}
		m_buffer.append(c);

		return this;
	}

	/**
	 * Null or empty strings are skipped without touching the flag, so appending "a", "" and "b"
	 * yields "a b" with exactly one space.
	 */
	public final N4TemplateBuilderBase appendString(String s)
	{
		if (s != null && s.length() > 0)
		{
			checkAddSpace();
			appendStringInternal(s);
			setAddSpace();
		}
		return this;
	}

	protected final void appendStringInternal(String s)
	{
		if (s != null && s.length() > 0)
		{
			if (m_buffer == null)
			{
				m_buffer = new StringBuilder();
			}
			m_buffer.append(s);
		}
	}

	/**
	 * Clearing the flag lets the explicit space replace the automatic one instead of adding
	 * another beside it.
	 */
	public final N4TemplateBuilderBase appendNonBreakingSpace()
	{
		appendChar('\u00A0');  /* no break white space */
		m_addSpace = false;
		return this;
	}

	public final N4TemplateBuilderBase appendSpace(SpaceSizeType spaceType)
	{
		// spaceType must not be null, since switching on a null enum throws NullPointerException.
		switch (spaceType)
		{
		case S:
			appendChar('\u2009'); /* thin space */
			break;
		case L:
			appendChar('\u2002');  /* EN SPACE */
			break;
		case XL:
			appendChar('\u2003');  /* EM SPACE */
			break;
		case M:
			appendChar(' ');	  /* simple space*/
			break;
		}

		m_addSpace = false;
		return this;
	}

	/**
	 * Only cancels the pending space, so "a", appendNoSpace, "b" gives "ab".
	 */
	public final N4TemplateBuilderBase appendNoSpace()
	{
		m_addSpace = false;
		return this;
	}

	public final N4TemplateBuilderBase appendLineBreak()
	{
		appendChar('\n');
		m_addSpace = false;
		return this;
	}

	public final N4TemplateBuilderBase appendSeparator(SeparatorType separatorType)
	{
		// A separator is added only after existing text, so a leading separator is dropped.
		boolean hasContent = m_buffer != null && m_buffer.length() > 0;

		if (hasContent)
		{
			int val = 0;

			N4ViewOptions opts = N4Factory.getInstance().getViewOptions();

			switch (separatorType)
			{
				case DOT:
					val = opts.getTemplateSeparatorDotCharacter();
					break;
				case CROSS:
					val = opts.getTemplateSeparatorCrossCharacter();
					break;
				case RIGHT_ARROW:
					val = opts.getTemplateSeparatorRightArrowCharacter();
					break;
			}

			// A character code of 0 from the view options means no separator for that type; then
			// nothing is written and no pending space is set.
			if (val != 0)
			{
				// The separator gets automatic spaces on both sides: "a", DOT, "b" gives "a",
				// space, separator, space, "b".
				checkAddSpace();
				appendChar((char)val);
				setAddSpace();
			}
		}

		return this;
	}

	public final N4TemplateBuilderBase appendTranslate(String key)
	{
		// A key is complete when it starts with "n4" and contains a dot; otherwise it is looked up
		// under "n4.ui.", so "close" becomes "n4.ui.close". key must not be null.
		boolean completeKey = key.startsWith("n4") && (-1 != key.indexOf('.'));
		String fullKey = key;
		if (!completeKey)
			fullKey = "n4.ui." + key;

		String s = I18N.translate(fullKey);

		// A translation equal to the looked-up key counts as missing, and the key as given,
		// without the added prefix, is appended instead.
		if (!fullKey.equals(s))
			key = s;  // use result of translatation, otherwise use the key as given

		// m_notEmpty is set only here and in appendTranslateWithParams, and not when a subclass
		// reports being inside a label.
		if (!this.isInsideLabel())
			m_notEmpty = true;

		appendString(key);
		return this;
	}

	/**
	 * Same key completion and missing-translation fallback as appendTranslate, with the parameters
	 * passed to the translation.
	 */
	public final N4TemplateBuilderBase appendTranslateWithParams(String key, Map<String,Object> parameters)
	{
		boolean completeKey = key.startsWith("n4") && (-1 != key.indexOf('.'));
		String fullKey = key;
		if (!completeKey)
			fullKey = "n4.ui." + key;

		String s = I18N.translateWithParams(fullKey, parameters);

		if (!fullKey.equals(s))
			key = s;  // use result of translatation, otherwise use the key as given

		if (!this.isInsideLabel())
			m_notEmpty = true;

		appendString(key);
		return this;
	}
	
	public final N4TemplateBuilderBase appendSelector(String pathDefinition, String label)
	{
		// With no template value the selection is skipped and a null value is appended.
		Object value = m_templateValue != null ? PathSelector.select(m_templateValue,  pathDefinition) : null;

		_appendValue(value,label);

		return this;
	}

	public final N4TemplateBuilderBase appendValue(Object value, String label)
	{
		_appendValue(value,label);
		return this;
	}

	private void _appendValue(Object value, String label)
	{
		// m_value keeps the last raw value appended, before its string conversion.
		m_value = value;
		String text = objectToString(value);
		this.appendString(text);
	}

	/**
	 * This default form only appends the label text; the action is not used here.
	 */
	protected void appendMoreAction(String label, N4TemplateAction action)
	{
		appendString(label);
	}

	public N4TemplateBuilderBase appendJoin(String firstSeparator, int maxStringCount,
	boolean buildMoreActionIfNecessary,
	String secondSeparator, String labelKey, List<String> stringList,
	N4TemplateAction action)
	{
		int itemCount = stringList.size();

		// lastIndex counts the items shown, and a maxStringCount of 0 or less means no limit. With
		// 5 items and a maximum of 3, lastIndex is 3, m_value becomes the third item, and the more
		// label gets count 2.
		int lastIndex = itemCount;
		if ((maxStringCount > 0) && (itemCount > maxStringCount))
		{
			lastIndex = maxStringCount;
		}

		// An empty list leaves m_value unchanged.
		if (lastIndex > 0)
		{
			m_value = stringList.get(lastIndex - 1);
		}

		// append
		String s = N4TemplateConversionHelper.joinedStringFor(stringList.iterator(), firstSeparator, secondSeparator, maxStringCount, buildMoreActionIfNecessary);
		appendString(s);

		// appending "more" action if required
		if ((action != null) && (lastIndex < itemCount))
		{
			// Reached only when an action is given and items were cut off.
			int amount = itemCount - lastIndex;
			String label = labelKey;

			if (label == null)
			{
				// use default system label
				label = "n4.ui.templates.content.join.defaultMoreLabel";
			}
			// The label key, given or default, is translated with the hidden item count as
			// parameter "count".
			String labelWithParams = I18N.translateWithParams(label, I18N.asParameterMap("count", amount));
			appendMoreAction(labelWithParams, action);
		}

		return this;
	}

	/**
	 * Returns true for a null or empty path and false when there is no template value or the
	 * selection is null. A selected collection yields true only if it has at least one element;
	 * any other non-null selection is true.
	 */
	final public boolean checkHasValue(String selectorPath)
	{
		if (selectorPath == null || selectorPath.isEmpty())
			return true;

		Object templateValue = m_templateValue;
		if (templateValue == null)
			return false;

		Object object = PathSelector.select(templateValue,  selectorPath);
		if (object != null)
		{
			if (object instanceof IDataCollection)
			{
				return ((IDataCollection)object).iterator().hasNext();
			}
		}
		else
		{
			return false;
		}

		return true;
	}

	/**
	 * Also returns true for a null or empty path, so for such paths it is not the opposite of
	 * checkHasValue. Otherwise it is true when there is no template value, the selection is null,
	 * or the selected collection is empty.
	 */
	final public boolean checkHasNoValue(String selectorPath)
	{
		if (selectorPath == null || selectorPath.isEmpty())
			return true;

		Object templateValue = m_templateValue;
		if (templateValue == null)
			return true;

		Object object = PathSelector.select(templateValue,  selectorPath);
		if (object != null)
		{
			if (object instanceof IDataCollection)
			{
				return !((IDataCollection)object).iterator().hasNext();
			}
		}
		else
		{
			return true;
		}

		return false;
	}

	/**
	 * Reads parameters as key, value pairs, so ("a", 1, "b", obj) gives a=1 and b=obj's string
	 * form. A trailing key without a value is ignored, and fewer than two parameters give an empty
	 * map. Keys go through toString, so a null key throws NullPointerException.
	 */
	public static Map<String, Object> toHashMap(Object ... parameters)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		if (parameters != null && 1 < parameters.length)
		{
			for (int i = 1; i < parameters.length; i+=2)
			{
				Object mapValue = parameters[i];

				// Strings and numbers are kept as they are; any other value, including null, is
				// stored as its objectToString form.
				if (!(mapValue instanceof String) && !(mapValue instanceof Number))
				{
					mapValue = objectToString(mapValue);
				}

				map.put(parameters[i - 1].toString(), mapValue);
			}
		}

		return map;
	}

	/**
	 * A List is copied, and IDataCollection elements are copied in iteration order. Anything else,
	 * including null, gives an immutable empty list. The casts are unchecked, so element types are
	 * only checked where the elements are used.
	 */
	public static <T> List<T> dataCollectionToList(Object value)
	{
		if (null != value)
		{
			if (value instanceof List<?>)
			{
				List<T> list = (List <T>)value;
				return new ArrayList<T>(list);
			}
			if (value instanceof IDataCollection)
			{
				IDataCollection collection = (IDataCollection)value;
				List<T> list = new ArrayList<T>(collection.size());

				for(Object object : collection)
				{
					list.add((T)object);
				}

				return list;
			}
		}

		return Collections.emptyList();
	}

	public static String objectToString(Object value)
	{
		return N4CoreHelper.nameFromDataObject(value);
	}
	
	/**
	 * Returns a boolean determining wether a template is to be drawn.
	 *
	 * If selectorPath is supplied, then the result of that selection has to be not null and not an empty collection.
	 * If whenNotSelectorPath is supplied, then the result of that selection has to be null or an empty collection.
	 *
	 * @param value The value both paths are selected from.
	 * @param selectorPath The path whose selection has to be set.
	 * @param whenNotSelectorPath The path whose selection must not be set.
	 * @return Whether both conditions are met.
	 */
	public static boolean whenSetOrNot(Object value, String selectorPath, String whenNotSelectorPath)
	{
		boolean isOK = true;


		// A null or empty path imposes no condition, so with both paths unset the result is true.
		if (selectorPath != null && !selectorPath.isEmpty() )
		{
			Object selected = PathSelector.select(value, selectorPath);
			if (selected == null)
			{
				isOK = false;
			}
			else if (selected instanceof IDataCollection)
			{
				IDataCollection collection = (IDataCollection)selected;
				isOK = collection.size() > 0;
			}
		}

		if (!isOK)
			return false;

		if (whenNotSelectorPath != null && !whenNotSelectorPath.isEmpty() )
		{
			Object selected = PathSelector.select(value, whenNotSelectorPath);

			if (selected != null)
			{
				isOK = selected instanceof IDataCollection && ((IDataCollection)selected).size() == 0;
			}
		}

		return isOK;
	}

	/**
	 * Passes when the first path selects exactly Boolean.TRUE and the second selects anything
	 * else, including null or a non-boolean; a null or empty path imposes no condition.
	 */
	public static boolean whenTrueOrNot(Object value, String conjoinedSelectorPath, String nosedSelectorPath)
	{
		boolean isOK = true;

		if (conjoinedSelectorPath != null && !conjoinedSelectorPath.isEmpty() )
		{
			Object selected = PathSelector.select(value, conjoinedSelectorPath);

			isOK = Boolean.TRUE.equals(selected);
		}

		if (!isOK)
		{
			return false;
		}

		if (nosedSelectorPath != null && !nosedSelectorPath.isEmpty() )
		{
			Object selected = PathSelector.select(value, nosedSelectorPath);

			isOK = !Boolean.TRUE.equals(selected);
		}

		return isOK;
	}

	/**
	 * True only until the first character is written. Appending empty strings leaves it true,
	 * while a buffer holding only a space counts as not empty.
	 */
	public final boolean isEmpty()
	{
		return (m_buffer == null);
	}

	public final int getLength()
	{
		return (m_buffer == null) ? 0 : m_buffer.length();
	}

	protected String getBufferContent()
	{
		// Returns null rather than an empty string when nothing was written.
		return ( m_buffer != null) ? m_buffer.toString() : null;
	}

	/**
	 * Clears only the text and the pending space; m_value, m_notEmpty and the template value stay
	 * as they were.
	 */
	protected void reset()
	{
		m_buffer = null;
		m_addSpace = false;
	}

	/**
	 * Returns value1 if non-null, else value2 if non-null, else value3, which may itself be null.
	 */
	public static <T> T chooseValue(T value1, T value2, T value3)
	{
		if(value1 == null)
		{
			if (value2 != null)
			{
				value1 = value2;
			}
			else
			{
				value1 = value3;
			}
		}

		return value1;
	}

	/**
	 * Returns the first non-null argument, taking the entries of values in order after value2. If
	 * all are null, the result is null. Calls with three single values take the form above, which
	 * builds no array.
	 */
	@SafeVarargs
	public static <T> T chooseValue(T value1, T value2, T... values)
	{
		T value = value1 != null ? value1 : value2;
		// The loop stops at the first non-null value and tolerates a null array.
		for (int i = 0; value == null && values != null && i < values.length; i++)
		{
			value = values[i];
		}
		return value;
	}

	/**
	 * Returns value1 if it is not null, else the first non-null entry of values, else null.
	 */
	public static <T> T chooseValue(T value1, T[] values)
	{
		// Passing null as value2 makes the search go straight from value1 to the array entries.
		return chooseValue(value1, null, values);
	}

	/**
	 * Subclasses may override this; returning false here means translated text always marks the
	 * builder as not empty.
	 */
	protected boolean isInsideLabel()
	{
		return false;
	}

	public enum SeparatorType
	{
		DOT,
		CROSS,
		RIGHT_ARROW,
	}


	public enum SpaceSizeType
	{
		S,
		M,
		L,
		XL
	}

	/**
	 * Last raw value from appendValue or appendSelector, or the last shown item of appendJoin.
	 */
	protected Object m_value;
	protected Object m_templateValue;
	protected StringBuilder m_buffer;
	/**
	 * Set only by translation calls, not by plain string or value appends.
	 */
	protected boolean m_notEmpty;
	/**
	 * Pending-space flag consumed by checkAddSpace.
	 */
	protected boolean m_addSpace;
}
