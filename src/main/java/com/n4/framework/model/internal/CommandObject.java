/*
 * Describes one command for a receiver: its type, persistence operation, permission groups,
 * payload map, and a StandardCommandAttributes block holding endpoint, target URI, device and
 * command IDs, revisions and return types. The constructor fills the fixed attributes and
 * registers a persistable receiver with PersistenceCoordinator. getNFONPart later completes
 * revision and target URI from the receiver and yields the payload to send. setResults stores the
 * outcome, which is read back through the generic getters.
 */
package com.n4.framework.model.internal;

import com.n4.framework.N4Instance;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandReturnType;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.commands.StandardCommandAttributes;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CommandObject {
	public final CommandReceiver commandReceiver;
	public final String type;
	public final PersistenceOperation operation;
	public final AuthPermissionGroup[] permissionGroups;
	/**
	 * Text after the last '/' of the target URI; null until a URI is known, either from the
	 * constructor or from getNFONPart.
	 */
	private String m_shortName;
	public final boolean requiresRevision;
	/**
	 * Never null after construction, but a map passed in is kept by reference, so later changes
	 * made by the caller show up here.
	 */
	public final Map<String,Object> payloadParameters;
	public final StandardCommandAttributes standardCommandAttributes = new StandardCommandAttributes();
	public ApplyCommandParameter[] applyCommandParameters = null;
	public CommandPrecondition[] commandPreconditions = null;
	public CommandCondition[] commandConditions = null;
	public List<Change> anticipationChanges = null;
	private Object m_primaryResult;
	private Object m_secondaryResult;
	public List<CommandObject> secondaryCommands = null;

	public CommandObject(CommandReceiver commandReceiver, String type, PersistenceOperation operation, String endpoint,
			boolean requiresRevision, Map<String,Object> payloadParameters, String targetUri,
			AuthPermissionGroup[] permissionGroups) {
		this.commandReceiver = commandReceiver;
		this.type            = type;
		this.operation       = operation;
		this.permissionGroups = permissionGroups;
		this.standardCommandAttributes.setEndpoint(endpoint);
		this.standardCommandAttributes.setTargetUri(targetUri);
		this.standardCommandAttributes.setDeviceIdentifier(N4Instance.getInstance().getRuntimeConfig().getClientID());
		this.standardCommandAttributes.setCommandID(UUID.randomUUID().toString());
		this.requiresRevision = requiresRevision;
		this.payloadParameters = payloadParameters == null ? new HashMap<String,Object>() : payloadParameters;
		// Takes the text after the last '/', e.g. "a/b/c" gives "c". With no '/', lastIndexOf
		// yields -1 and the whole URI is kept.
		if(targetUri != null)
			m_shortName = targetUri.substring(targetUri.lastIndexOf('/') + 1);
		if(commandReceiver instanceof PersistableDataObject) {
			PersistenceCoordinator.registerPDO((PersistableDataObject)commandReceiver);
		}
	}
	
	public void setAccessInfo(AccessInfo accessInfo) {
		if(accessInfo.getRepresentation() != null) {
			standardCommandAttributes.setRepresentation(accessInfo.getRepresentation());
		}
	}
	
	public Map<String,Object> getNFONPart() {
		// revision
		if(this.requiresRevision) {
			this.standardCommandAttributes.setRevision(commandReceiver.getRevision());
			this.standardCommandAttributes.setMinorRevision(commandReceiver.getMinorRevision());
		}

		// Only a missing target URI is asked of the receiver; one given to the constructor is not
		// replaced here.
		if(standardCommandAttributes.getTargetUri() == null) {
			N4URI uri = commandReceiver.getTargetURI();
			standardCommandAttributes.setTargetUri(uri.toString());
			m_shortName = uri.getPdoShortName();
		}
		// Works on a copy, so removing THIS and adding @type leave payloadParameters unchanged;
		// @type overwrites any payload entry of that name.
		Map<String,Object> payload = new HashMap<String, Object>(payloadParameters);
		payload.remove("THIS");
		payload.put("@type", this.type);

		return payload;
	}

	public void addCommandReturnType(CommandReturnType type) {
		String existing = this.standardCommandAttributes.getReturnType();
		String returnType = null;
		switch(type) {
		case DISPLAY_INFO:
			returnType = "displayInfo";
			break;

		case DISPLAY_OBJECT:
			returnType = "displayObject";
			break;

		case FULL_OBJECT:
			returnType = "fullObject";
			break;

		case SERVER_CHANGES:
			returnType = "serverChanges";
			break;
		}
		// Types without a case leave returnType null and the attribute untouched. Otherwise the
		// comma-separated list gains the name only when the lookup yields -1, e.g. "displayInfo"
		// plus FULL_OBJECT gives "displayInfo,fullObject", while adding DISPLAY_INFO again changes
		// nothing.
		if(returnType != null) {
			int idx = existing != null ? StringHelper.indexOf(existing.split("\\,"), returnType) : -1;
			if(-1 == idx) {
				// A null or empty value is replaced outright, so no leading comma appears.
				this.standardCommandAttributes.setReturnType(existing != null && !existing.isEmpty() ? existing + "," + returnType : returnType);
			}
		}
	}
	
	public void applyCreateParameterToPersistenceCoordinator(String[] parameters) {
		for(String parameterName : parameters) {
			Object parameter = this.payloadParameters.get(parameterName);
			// Missing or null entries are skipped, as are empty DataLists; any other non-list
			// value must be a PersistableDataObject or the cast throws ClassCastException.
			if(parameter != null) {
				if(parameter instanceof DataList) {
					DataList<PersistableDataObject> pdoDataList = (DataList<PersistableDataObject>)parameter;
					if(pdoDataList.size() > 0) {
						PersistenceCoordinator.registerPDOs(pdoDataList);
					}
				}
				else {
					PersistenceCoordinator.registerPDO((PersistableDataObject)parameter);
				}
			}
		}
	}
	
	public String getShortName() {
		return m_shortName;
	}
	
	public void setDeviceID(String id) {
		this.standardCommandAttributes.setDeviceIdentifier(id);
	}
	
	public void addSecondaryCommand(CommandObject cmdObj) {
		// Created on first use, so secondaryCommands stays null until a command is added.
		if(this.secondaryCommands == null)
			this.secondaryCommands = new ArrayList<CommandObject>();
		this.secondaryCommands.add(cmdObj);
	}

	/**
	 * Returns true if this CommandObject has AUTH in it's list of permissions.
	 */
	public boolean requiresSecureAccessToken() {
		if(this.permissionGroups != null) {
			for(AuthPermissionGroup group : this.permissionGroups) {
				if(AuthPermissionGroup.AUTH == group)
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Both results are stored as received. The generic getters cast without a check, so a wrong
	 * type argument fails with ClassCastException only where the result is assigned.
	 */
	public void setResults(Object primaryResult, Object secondaryResult) {
		m_primaryResult = primaryResult;
		m_secondaryResult = secondaryResult;
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getPrimaryResult() {
		return (T)m_primaryResult;
	}

	@SuppressWarnings("unchecked")
	public <T> T getSecondaryResult() {
		return (T)m_secondaryResult;
	}
}
