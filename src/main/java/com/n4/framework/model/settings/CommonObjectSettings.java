/*
 * Builds queue commands that set or remove a named setting for a context map, with the
 * implementing object as their receiver. Implementers expose the object type, a reference to the
 * object, and the list of SettingValues the settings live in. Both builders pass the same pair of
 * command ids, set and remove, to each command.
 */
package com.n4.framework.model.settings;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface CommonObjectSettings {
	/**
	 * For getSetSettingCommand("x", ctx, 5) the map holds name, context and value under those
	 * keys. Three apply parameters follow in that order, each built with 128 and null.
	 */
	public default PrimarySecondaryBatchQueueCommand<Void, Void> getSetSettingCommand(String name, DataMap<String, String> context, Object value) {
		Map<String, Object> _commandMap = new HashMap<String, Object>();
		_commandMap.put("name",name);
		_commandMap.put("context",context);
		_commandMap.put("value",value);
		// Casting this to CommandReceiver throws ClassCastException unless the implementing class
		// is also a CommandReceiver.
		PrimarySecondaryBatchQueueCommand<Void, Void> c = new PrimarySecondaryBatchQueueCommand<Void, Void>((CommandReceiver)CommonObjectSettings.this, "n4.model.settings.commands.SetSettingCommand", PersistenceOperation.OTHER, "setSetting", false, _commandMap, new String[] { "n4.model.settings.commands.SetSettingCommand#setSetting", "n4.model.settings.commands.RemoveSettingCommand#removeSetting" });
		c.setApplyCommandParameters(new ApplyCommandParameter(128, null, name), new ApplyCommandParameter(128, null, context), new ApplyCommandParameter(128, null, value));
		return c;
	}
	/**
	 * Works like the setter but carries only name and context, in both the map and the apply
	 * parameters.
	 */
	public default PrimarySecondaryBatchQueueCommand<Void, Void> getRemoveSettingCommand(String name, DataMap<String, String> context) {
		Map<String, Object> _commandMap = new HashMap<String, Object>();
		_commandMap.put("name",name);
		_commandMap.put("context",context);
		PrimarySecondaryBatchQueueCommand<Void, Void> c = new PrimarySecondaryBatchQueueCommand<Void, Void>((CommandReceiver)CommonObjectSettings.this, "n4.model.settings.commands.RemoveSettingCommand", PersistenceOperation.OTHER, "removeSetting", false, _commandMap, new String[] { "n4.model.settings.commands.SetSettingCommand#setSetting", "n4.model.settings.commands.RemoveSettingCommand#removeSetting" });
		c.setApplyCommandParameters(new ApplyCommandParameter(128, null, name), new ApplyCommandParameter(128, null, context));
		return c;
	}
	public String getObjectType();
	public void setObjectType(String objectType);
	public DORef<? extends ReferenceableDataObject> getObjectRef();
	public void setObjectRef(DORef<? extends ReferenceableDataObject> objectRef);
	public DataList<SettingValues> getSettings();
}
