/*
 * Stores arbitrary values under two keys, a sandbox name and then a label, and the one-argument
 * overloads use the application name from N4Environment as the sandbox. Both names must be
 * non-empty and made only of ASCII letters, digits and underscore: the accessors throw
 * IllegalArgumentException otherwise, while fromNFON silently drops bad names. Every set, and
 * every removal that finds a value, fires a change notification named "#sandbox:label". The maps
 * are created lazily and deep-copied on clone.
 */
package com.n4.framework.model;

import com.n4.framework.N4Environment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBag extends N4Object implements SupportsNFONCustom {
	private static final long serialVersionUID = 1334464458146575836L;

	/**
	 * Maps sandbox to label to value; it stays null until the first set or a non-empty fromNFON.
	 */
	private Map<String, Map<String, Object>> m_data;

	public DataBag() {
		super(false);
	}

	/**
	 * Fresh maps are built at both levels and each value goes through cloneCopy with the same
	 * cloneType, so changing the clone's maps leaves the original's untouched.
	 */
	protected DataBag(DataBag orig, int cloneType) {
		super(orig, cloneType);
		if (null != orig.m_data) {
			m_data = new HashMap<String, Map<String, Object>>();
			for (Map.Entry<String, Map<String, Object>> sandboxData : orig.m_data.entrySet()) {
				Map<String, Object> tmp = new HashMap<>();
				for (Map.Entry<String, Object> dataItem : sandboxData.getValue().entrySet()) {
					tmp.put(dataItem.getKey(), N4Object.cloneCopy(dataItem.getValue(), cloneType));
				}
				m_data.put(sandboxData.getKey(), tmp);
			}
		}
	}

	public Object get(final String k, final String sandbox) {
		Object result = null;

		if (!checkPattern(k)) {
			throw new IllegalArgumentException("Malformed label: " + k);
		}
		if (!checkPattern(sandbox)) {
			throw new IllegalArgumentException("Malformed sandbox name: " + sandbox);
		}

		// A missing bag, sandbox or label all give null, which cannot be told apart from a stored
		// null.
		if (null != m_data) {
			Map<String, Object> sandboxData = m_data.get(sandbox);
			if (null != sandboxData) {
				result = sandboxData.get(k);
			}
		}
		return result;
	}

	public Object get(final String k) {
		return get(k, N4Environment.getApplicationName());
	}

	public Object set(final String k, Object value, final String sandbox) {
		Object result = null;

		if (!checkPattern(k)) {
			throw new IllegalArgumentException("Malformed label: " + k);
		}
		if (!checkPattern(sandbox)) {
			throw new IllegalArgumentException("Malformed sandbox name: " + sandbox);
		}

		/* convert any ints to longs: */
		if (value instanceof Integer) {
			value = new Long(((Integer) value).intValue());
		}

		if (null == m_data) {
			m_data = new HashMap<String, Map<String, Object>>();
		}

		Map<String, Object> sandboxData = m_data.get(sandbox);
		if (null == sandboxData) {
			sandboxData = new HashMap<String, Object>();
			m_data.put(sandbox, sandboxData);
		}
		// The previous value, or null for a new label, is returned, and the notification fires
		// even when the new value equals the old one.
		result = sandboxData.put(k, value);

		// For sandbox "app" and label "count" the notification name is "#app:count".
		checkForObservingAndFireChangeNotification("#" + sandbox + ":" + k, result, value);
		return result;
	}

	public Object set(final String k, Object value) {
		return set(k, value, N4Environment.getApplicationName());
	}

	public boolean remove(final String k, final String sandbox) {
		boolean result = false;

		if (!checkPattern(k)) {
			throw new IllegalArgumentException("Malformed label: " + k);
		}
		if (!checkPattern(sandbox)) {
			throw new IllegalArgumentException("Malformed sandbox name: " + sandbox);
		}

		// Nothing removed means false and no notification; because a stored null also yields a
		// null oldValue, such an entry is removed but reported as false with no notification.
		if (null == m_data) {
			return false;
		}

		Map<String, Object> sandboxData = m_data.get(sandbox);
		Object oldValue = null;
		if (null != sandboxData) {
			oldValue = sandboxData.remove(k);
			if (null != oldValue) {
				checkForObservingAndFireChangeNotification("#" + sandbox + ":" + k, oldValue, null);
			}
		}

		result = (oldValue != null);

		return result;
	}

	public boolean remove(final String k) {
		return remove(k, N4Environment.getApplicationName());
	}

	public void removeAll(final String sandbox) {
		if (!checkPattern(sandbox)) {
			throw new IllegalArgumentException("Malformed sandbox name: " + sandbox);
		}

		if (m_data == null) {
			return;
		}

		Map<String, Object> sandboxData = m_data.get(sandbox);
		if (null == sandboxData || sandboxData.isEmpty()) {
			return;
		}

		// The keys are copied first because removing from the map while iterating its own key set
		// would throw ConcurrentModificationException.
		List<String> keyList = new ArrayList<String>(sandboxData.keySet());
		for (String key : keyList) {
			Object oldValue = sandboxData.remove(key);
			// One notification fires per removed label, even for null values, and the now-empty
			// sandbox map stays in m_data.
			checkForObservingAndFireChangeNotification("#" + sandbox + ":" + key, oldValue, null);
		}
	}

	public void removeAll() {
		removeAll(N4Environment.getApplicationName());
	}

	@Override
	protected void observingChanged(boolean isNowObserving) {
		// no-op
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.model.DataBag");

		if (m_data != null) {
			for (Map.Entry<String, Map<String, Object>> sandboxData : m_data.entrySet()) {
				// Each sandbox becomes an array whose first element is the "@type" marker, so two
				// labels give three elements.
				NameValuePair sandbox[] = new NameValuePair[sandboxData.getValue().size() + 1];
				sandbox[0] = new NameValuePair("@type", "n4.model.DataBagSandbox");

				int i = 1;
				for (Map.Entry<String, Object> dataItem : sandboxData.getValue().entrySet()) {
					sandbox[i] = new NameValuePair(dataItem.getKey(), dataItem.getValue());
					i++;
				}

				api.serializeValue(sandboxData.getKey(), sandbox);
			}
		}
	}

	public static DataBag fromNFON(Map<String, Object> obj) {
		DataBag result = new DataBag();

		for (Map.Entry<String, Object> sandboxArg : obj.entrySet()) {
			// Only entries whose value is a Map and whose key passes checkPattern become
			// sandboxes, so a top-level "@type" string is skipped.
			if ((sandboxArg.getValue() instanceof Map) && checkPattern(sandboxArg.getKey())) {
				@SuppressWarnings("unchecked")
				Map<String, Object> sandboxObj = (Map<String, Object>) sandboxArg.getValue();
				Map<String, Object> normalizedSandboxData = new HashMap<String, Object>(sandboxObj.size());

				for (Map.Entry<String, Object> item : sandboxObj.entrySet()) {
					// Labels such as "@type" fail the pattern and are dropped; values are stored
					// as read, without the Integer-to-Long widening that set applies.
					if (checkPattern(item.getKey())) {
						normalizedSandboxData.put(item.getKey(), item.getValue());
					}
				}

				// A sandbox left with no valid labels is not added, so an input with none keeps
				// m_data null.
				if (!normalizedSandboxData.isEmpty()) {
					if (result.m_data == null) {
						result.m_data = new HashMap<String, Map<String, Object>>();
					}
					result.m_data.put(sandboxArg.getKey(), normalizedSandboxData);
				}
			}
		}

		return result;
	}

	@Override
	protected N4Object _createClone(int cloneType) {
		return new DataBag(this, cloneType);
	}

	// allowed names consist of ASCII letters, digits and '_' only
	private final static boolean checkPattern(String name) {
		final int strLen = name.length();
		if (strLen == 0) {
			return false;
		}

		char currentChar;
		for (int i = 0; i < strLen; ++i) {
			currentChar = name.charAt(i);
			if (('a' > currentChar || 'z' < currentChar) && ('A' > currentChar || 'Z' < currentChar)
					&& ('0' > currentChar || '9' < currentChar) && ('_' != currentChar)) {
				return false;
			}
		}

		return true;
	}

}
