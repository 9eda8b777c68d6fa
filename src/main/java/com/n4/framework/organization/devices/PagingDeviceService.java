package com.n4.framework.organization.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.PagerMessage;
import com.n4.framework.metacompany.devices.PagerMessageErrorCode;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a service that uses paging client devices to deliver messages 
 * to recipients. The messages become associated with this service to enable
 * paging client devices querying service for messages.
 * 
 */
public class PagingDeviceService extends DeviceService implements SupportsNFON {

	/**
	 * Property name for the list of messages associated with this device
	 * service. Value type is {@link ContentDataList}.{@value}
	 */
	protected static final String PROPERTY_MESSAGES = "messages";

	private static final long serialVersionUID = 201903061904254013L;
	
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>(); 
	
	static {
		s_platformDefaultValues.put("deviceServiceType", DeviceServiceType.UNDEFINED);
	}

	/**
	 * Final and assigned in every constructor, so getMessages never returns null.
	 */
	@NFON_READ
	private final ContentDataList<PagerMessage> m_messages;

	/**
	 * Creates an instance with no property values configured.
	 */
	public PagingDeviceService() {
		_setupPropertyDefaults();
		// The list is created with this service as its owner, after the property defaults are set
		// up.
		m_messages = new ContentDataList<PagerMessage>(this);
	}
	
								  
	public PagingDeviceService(DeviceServiceType deviceServiceType) {
		super(deviceServiceType);
		_setupPropertyDefaults();		
		m_messages = new ContentDataList<PagerMessage>(this);
			}

	// not a public constructor - use clone()
	protected PagingDeviceService(PagingDeviceService source, int cloneMode) { 
		super(source, cloneMode);
				// The copy made with the same cloneMode goes through checkProperty under
				// PROPERTY_MESSAGES, the same path the map constructor uses.
				m_messages = checkProperty(PagingDeviceService.PROPERTY_MESSAGES, null, N4Object.cloneCopy(source.m_messages,cloneMode));
				
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new PagingDeviceService(this,cloneMode);
	}	

	/***************************************************************************
	 * Serialization Constructor
	 **************************************************************************/
	public PagingDeviceService(Map<String, Object> map) {
		super(map);
		// An empty map carries no serialized state, so the result matches the no-argument
		// constructor.
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			m_messages = new ContentDataList<PagerMessage>(this);
						return;
		}
		Object tmp;
				// The entry is removed, so the caller's map no longer holds "messages" after
				// construction. An absent or null value yields an empty list owned by this
				// service.
				tmp = map.remove(PagingDeviceService.PROPERTY_MESSAGES);
		m_messages = tmp !=null ? (ContentDataList<PagerMessage>) checkProperty(PagingDeviceService.PROPERTY_MESSAGES, null, (DataList<PagerMessage>) tmp) : new ContentDataList<PagerMessage>(this);
			}

	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		} else if (other == null || !(other instanceof PagingDeviceService)) {
			return false;
		} else {
			// Strict comparison. attributesEquals with strict=false is the loose variant.
			return attributesEquals((PagingDeviceService) other, true);
		}
	}

	protected boolean attributesEquals(PagingDeviceService other, boolean strict) {
		// Messages are compared first, and a mismatch returns before the inherited attributes are
		// checked.
		if (!CompareHelper.strictOrLooseEquals( m_messages, other.m_messages, strict)) {
			return false;
		}
				return super.attributesEquals(other, strict);
	}

	/**
	 * List of pager messages for this device service.
	 * 
	 * @return DataList containing the associated pager message objects. Never
	 *         <b>null</b>.
	 */
	public DataList<PagerMessage> getMessages() {
		return m_messages;
	}
		
	@Override
	protected void observingChanged(final boolean observing) {
				// The message list's observing state follows this object's, before the inherited
				// properties are handled.
				checkForObserving(observing, PROPERTY_MESSAGES, m_messages);
		super.observingChanged(observing);
	}

	/***************************************************************************
	 * Commands
	 **************************************************************************/

	
	/**
	 * Returns a command to add a list of pager messages to the message queue for this device service. 
	 * @param pagerMessages A list of pager messages to add to the queue.
	 * @return the AddMessagesCommand
	 */
	public BatchableQueueableCommand<Void, Void> getAddMessagesCommand(DataList<PagerMessage> pagerMessages)
	{
		final Map<String, Object> scope = new HashMap<String, Object>();
		// The key "messages" is the same text as PROPERTY_MESSAGES.
		scope.put("messages", pagerMessages);
		
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.devices.commands.AddMessagesCommand", PersistenceOperation.OTHER, "addMessages",
				true, scope);
		// The same list goes into both the scope and the apply parameters.
		// PagingDeviceServiceDORef builds an identical command, so both must change together.
		command.setApplyCommandParameters(
				new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, pagerMessages)});
		return command;
	}
	
	/**
	 * Returns a command to remove a pager message with the specified ID from the message queue for this device service.
	 * @param pagerMessageId ID of the message to remove
	 * @return the RemoveMessageCommand
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveMessageCommand(String pagerMessageId) 
	{
		final Map<String, Object> scope = new HashMap<String, Object>();
		scope.put("pagerMessageId", pagerMessageId);
		
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.devices.commands.RemoveMessageCommand", PersistenceOperation.OTHER, "removeMessage",
				true, scope);
		// The message ID is passed both in the scope and as the single apply parameter.
		command.setApplyCommandParameters(
				new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, pagerMessageId)});
		return command;
	}

	/**
	 * Returns a command to set an error status for a pager message with the specified ID in the queue for this device service.
	 * @param pagerMessageId ID of the message to set the error status for
	 * @param pagerMessageErrorCode the error code to record
	 * @return the RecordMessageErrorCommand
	 */
	public BatchableQueueableCommand<Void, Void> getRecordMessageErrorCommand(String pagerMessageId, PagerMessageErrorCode pagerMessageErrorCode) 
	{
		final Map<String, Object> scope = new HashMap<String, Object>();
		scope.put("pagerMessageId", pagerMessageId);
		scope.put("errorCode", pagerMessageErrorCode);
		
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.devices.commands.RecordMessageErrorCommand", PersistenceOperation.OTHER, "recordMessageError",
				true, scope);
		// Apply parameters are in the order message ID, then error code. The scope holds the same
		// two values under "pagerMessageId" and "errorCode".
		command.setApplyCommandParameters(
				new ApplyCommandParameter[] { 
						new ApplyCommandParameter(128, null, pagerMessageId),
						new ApplyCommandParameter(128, null, pagerMessageErrorCode)
						});
		return command;
	}
	
	/***************************************************************************
	 * DataObject Interface
	 **************************************************************************/

	/**
	 * Creates and returns an {@link PagingDeviceServiceDORef} populated with a
	 * reference to <i>this</i> object.
	 */
	@Override
	public IDORef<Device2, PagingDeviceService> getDOReference(
			final boolean reduced) {
		// The class passed here must stay PagingDeviceServiceDORef, because
		// getPagingDeviceServiceDOReference casts the result to it.
		return _getDOReference(PagingDeviceServiceDORef.class, reduced);
	}

	/**
	 * @see PagingDeviceService#getDOReference(boolean)
	 */
	public PagingDeviceServiceDORef getPagingDeviceServiceDOReference(
			final boolean reduced) {
		// The cast holds because the requested reference class is PagingDeviceServiceDORef.
		return (PagingDeviceServiceDORef) _getDOReference(
				PagingDeviceServiceDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException  { 				
		// Messages are written before the inherited properties.
		serializer.serializeValue( PagingDeviceService.PROPERTY_MESSAGES, m_messages);
		
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The "@type" tag is written first, ahead of every property.
		serializer.serializeValue("@type", "n4.organization.devices.PagingDeviceService");
		serializeToNFON(serializer);
	}  
		
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private final void _setupPropertyDefaults() {
			}

	@Override
	protected String getTypeShortName() {
		return "devices_pagingdeviceservice";
	}
}
