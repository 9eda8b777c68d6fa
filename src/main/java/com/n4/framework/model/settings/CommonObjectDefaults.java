/*
 * Builds queue commands that set or remove a named default for a context map, with the
 * implementing object as their receiver. Implementers supply the object type and the list of
 * SettingValues the defaults live in. Both builders pass the same pair of command ids, set and
 * remove, to each command.
 */
package com.n4.framework.model.settings;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface CommonObjectDefaults {
	/**
	 * For getSetDefaultCommand("x", ctx, 5) the map becomes {name="x", context=ctx, value=5}. The
	 * apply parameters follow the same order, name, context, value, and each is built with 128 and
	 * null.
	 */
	public default PrimarySecondaryBatchQueueCommand<Void, Void> getSetDefaultCommand(String name, DataMap<String, String> context, Object value) {
		Map<String, Object> _commandMap = new HashMap<String, Object>();
		_commandMap.put("name",name);
		_commandMap.put("context",context);
		_commandMap.put("value",value);
		// The cast of this to CommandReceiver throws ClassCastException when the implementing
		// class does not also implement CommandReceiver.
		PrimarySecondaryBatchQueueCommand<Void, Void> c = new PrimarySecondaryBatchQueueCommand<Void, Void>((CommandReceiver)CommonObjectDefaults.this, "n4.model.settings.commands.SetDefaultCommand", PersistenceOperation.OTHER, "setDefault", false, _commandMap, new String[] { "n4.model.settings.commands.SetDefaultCommand#setDefault", "n4.model.settings.commands.RemoveDefaultCommand#removeDefault" });
		c.setApplyCommandParameters(new ApplyCommandParameter(128, null, name), new ApplyCommandParameter(128, null, context), new ApplyCommandParameter(128, null, value));
		return c;
	}
	/**
	 * Mirrors the setter but has no value key and no value apply parameter.
	 */
	public default PrimarySecondaryBatchQueueCommand<Void, Void> getRemoveDefaultCommand(String name, DataMap<String, String> context) {
		Map<String, Object> _commandMap = new HashMap<String, Object>();
		_commandMap.put("name",name);
		_commandMap.put("context",context);
		PrimarySecondaryBatchQueueCommand<Void, Void> c = new PrimarySecondaryBatchQueueCommand<Void, Void>((CommandReceiver)CommonObjectDefaults.this, "n4.model.settings.commands.RemoveDefaultCommand", PersistenceOperation.OTHER, "removeDefault", false, _commandMap, new String[] { "n4.model.settings.commands.SetDefaultCommand#setDefault", "n4.model.settings.commands.RemoveDefaultCommand#removeDefault" });
		c.setApplyCommandParameters(new ApplyCommandParameter(128, null, name), new ApplyCommandParameter(128, null, context));
		return c;
	}
	public String getObjectType();
	public void setObjectType(String objectType);
	public DataList<SettingValues> getDefaults();
}
