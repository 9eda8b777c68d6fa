/*
 * Reads and writes named settings held in an OrgObjectSettings, and picks the stored value that
 * best fits the current user, application and context map. Each SettingValues entry holds several
 * SettingValue records, each keyed by a context map. getSettingValue filters and ranks these
 * records. setSettingValue edits the record whose context exactly matches m_context, sends the
 * change through CommandExecutor unless the settings object is transient, and then fires a change
 * notification. The user and application ids are captured once at construction, so later changes
 * in N4Environment do not affect an existing instance.
 */
package com.n4.framework.model.settings;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.settings.OrgObjectSettings;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4Log;

import java.io.IOException;

public abstract class SettingsDataObject extends SimpleDataObject
{
	private static final long serialVersionUID = 3089778039592700810L;

	private static final String LOG_TAG = SettingsDataObject.class.getSimpleName();

	/**
	 * Current user id read at construction; a value whose USER context names a different user is
	 * skipped when reading.
	 */
	private String m_userContext;

	/**
	 * Current application id read at construction; a value whose APPLICATION context names a
	 * different application is skipped when reading.
	 */
	private String m_appContext;

	private OrgObjectSettings m_orgObjectSettings;

	/**
	 * Context this instance reads and writes under; a stored value counts as a full match only
	 * when its whole context map equals this one.
	 */
	private DataMap<String, String> m_context;

	protected SettingsDataObject(OrgObjectSettings orgObjectSettings, DataMap<String, String> context)
	{
		m_userContext = N4Environment.getCurrentUserContext();
		m_appContext = N4Environment.getApplicationID();
		m_orgObjectSettings = orgObjectSettings;
		// With no context given, the context holds only the USER entry, so writes are stored under
		// the current user.
		if (context == null) {
			context = new DataMap<>();
			context.set(ContextName.USER.name(), m_userContext);
		}
		m_context = context;
	}

	protected SettingsDataObject(SettingsDataObject settingsDataObject, int cloneMode)
	{
		super(settingsDataObject, cloneMode);
		m_userContext = settingsDataObject.m_userContext;
		m_appContext = settingsDataObject.m_appContext;
		m_context = checkProperty("context", null, N4Object.cloneCopy(settingsDataObject.m_context, cloneMode));
		m_orgObjectSettings = checkProperty("orgObjectSettings", null, N4Object.cloneCopy(
				settingsDataObject.m_orgObjectSettings, cloneMode));
	}

	/**
	 * Two instances are equal only when user, application, settings and context all match under
	 * the same strict or loose rule, and the superclass attributes match too.
	 */
	protected boolean attributesEquals(SettingsDataObject o, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_userContext, o.m_userContext, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_appContext, o.m_appContext, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_orgObjectSettings, o.m_orgObjectSettings, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_context, o.m_context, strict)) {
			return false;
		}
		return super.attributesEquals(o, strict);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
	}

	/**
	 * Sends one remove command per stored key under m_context. Each failure only logs a warning
	 * and is passed on, and the loop goes on to the next key without waiting.
	 */
	public void clearAllSettings()
	{
		// iterate over a copy of the settings list
		DataList<SettingValues> settings = new DataList<>(m_orgObjectSettings.getSettings());
		for (SettingValues settingValues : settings) {
			final String key = settingValues.getName();

			// remove from DB
			CommandExecutor.executeCommand(m_orgObjectSettings.getRemoveSettingCommand(key, m_context)).then(
					Promise.emptyVoidSuccessHandler(),
					promiseError -> {

						N4Log.w(LOG_TAG, "Can't remove the settingValue for key %s", key);

						return promiseError;
					});
		}
	}

	/**
	 * Linear search that returns the first SettingValues with that name, or null. The key must not
	 * be null, since key.equals is called on it.
	 */
	public SettingValues getSettingValues(String key)
	{
		for (SettingValues settingValues : m_orgObjectSettings.getSettings()) {
			if (key.equals(settingValues.getName())) {
				return settingValues;
			}
		}

		return null;
	}

	/**
	 * Returns null when the key is missing or no stored value passes the user and application
	 * filters. The cast to T is unchecked, so a wrong T fails at the caller.
	 */
	protected <T> T getSettingValue(String key)
	{
		//
		// Return value if key exists
		//

		T value = null;

		SettingValues values = getSettingValues(key);
		if (values != null) {
			DataList<SettingValue> settingValueList = values.getValues();
			boolean gotOne = false;
			boolean hasUserContext = false;
			boolean hasAppContext = false;
			boolean hasFullContext = false;

			for (int i = 0, size = settingValueList.size(); i < size; i++) {
				SettingValue settingValue = settingValueList.get(i);
				String userContext = settingValue.getContext().get(ContextName.USER.name());

				// A value without a USER entry applies to every user.
				if ((userContext != null) && !userContext.equals(m_userContext)) {
					continue;
				}

				String appContext = settingValue.getContext().get(ContextName.APPLICATION.name());

				if ((appContext != null) && !appContext.equals(m_appContext)) {
					continue;
				}

				// A value whose context map has extra or missing keys is only a partial match,
				// even if its USER and APPLICATION entries fit.
				boolean fullContext = m_context.equals(settingValue.getContext());

				//
				// Here is where we do the setting priority assignment...
				// - user context before no-user context
				// - application context before no-app context
				// - full context over partial-context before no-context
				//
				if (!gotOne || ((!hasUserContext || (userContext != null))
						&& (!hasAppContext || (appContext != null)) && (!hasFullContext || fullContext))) {

					// A later candidate replaces the current pick only if it keeps every user,
					// application and full match the pick already has; on ties the later one wins.
					// Example with m_context {USER:u} and values [{}->a, {USER:u}->b, {}->c]: a is
					// taken first, b replaces it with a user and full match, and c is rejected for
					// lacking a user context. An app-only value and a user-only value cannot
					// displace each other, so the earlier of the two stays.
					hasUserContext = userContext != null;
					hasAppContext = appContext != null;
					hasFullContext = fullContext;
					value = (T) settingValue.getValue();

					gotOne = true;
				}
			}
		}
		return value;

	}

	/**
	 * Only the record whose context strictly equals m_context is changed; records under other
	 * contexts are left alone.
	 */
	protected void setSettingValue(final String key, Object newValue)
	{
		SettingValues values = getSettingValues(key);

		SettingValue setting = null;

		if (values != null) {
			DataList<SettingValue> settingsList = values.getValues();
			for (int i = 0, size = settingsList.size(); i < size; i++) {
				setting = settingsList.get(i);
				if (m_context.strictEquals(setting.getContext())) {
					break;
				}
				// Reset so that setting is null after the loop unless a match broke out of it.
				setting = null;
			}
		}

		Object oldValue = null;

		if (setting != null) {
			// An unchanged value returns early, so no command is sent and no notification fires.
			if (CompareHelper.strictOrLooseEquals(setting.getValue(), newValue, true)) {
				// new value is the same. Abort
				return;
			}
			oldValue = setting.getValue();
			if (newValue != null) {
				setting.setValue(newValue);
			}
			else {
				// A null newValue removes the matching record instead of storing null.
				values.getValues().deleteByValue(setting);
			}
		}
		else {
			if (newValue != null) {
				setting = new SettingValue((DataMap<String, String>) m_context.copyObject(),
						newValue);
				// For a new key, values is null here; the record is then added further down inside
				// a new SettingValues.
				if (values != null) {
					values.getValues().push(setting);
				}
			}
		}

		if (newValue != null) {
			if (values == null) {
				values = new SettingValues(key, new DataList<SettingValue>(setting));
				m_orgObjectSettings.getSettings().push(values);
			}
			// persist new value
			if (ObjectState.TRANSIENT != m_orgObjectSettings.getObjectState()) {
				CommandExecutor.executeCommand(
						m_orgObjectSettings.getSetSettingCommand(key, m_context, newValue)).then(
								Promise.emptyVoidSuccessHandler(),
								promiseError -> {

									N4Log.w(LOG_TAG, "Can't persist the new settingValue for key %s",
											key);

									return promiseError;
								});
			}
		}
		else {
			// remove from DB
			if (ObjectState.TRANSIENT != m_orgObjectSettings.getObjectState()) {
				CommandExecutor.executeCommand(
						m_orgObjectSettings.getRemoveSettingCommand(key, m_context)).then(
								Promise.emptyVoidSuccessHandler(),
								promiseError -> {

									N4Log.w(LOG_TAG, "Can't remove the settingValue for key %s",
											key);

									return promiseError;
								});
			}
		}

		// Reached on every path except an unchanged value; oldValue is null when no record
		// matched.
		fireChangeNotification(key, oldValue, newValue);
	}

}
