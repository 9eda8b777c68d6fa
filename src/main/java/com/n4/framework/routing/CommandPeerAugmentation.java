/*
 * Mixin of default methods that build routing control commands addressed to the implementing
 * object. Each method fills a parameter map keyed by name and wraps it in a
 * BatchableQueueableCommand. The command is tagged with a routing command type, a method name and
 * PersistenceOperation.OTHER, and then gets an array of apply parameters. The implementing class
 * must also be a CommandReceiver, because each method casts this to that type and fails with
 * ClassCastException otherwise.
 */
package com.n4.framework.routing;

import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.CommandBaseResult;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface CommandPeerAugmentation
{
	public default BatchableQueueableCommand <Void, Void> getStopCommand (String runningCommandID)
	{
		Map <String, Object> paramMap = new HashMap <String, Object> ();
		paramMap.put ("runningCommandID", runningCommandID);
		BatchableQueueableCommand <Void, Void> command =
				new BatchableQueueableCommand <Void, Void> ((CommandReceiver)this,
						"n4.routing.StopCommand", PersistenceOperation.OTHER, "stop", false,
						paramMap);
		// Only runningCommandID goes into the apply parameters, matching the map's single entry.
		command.setApplyCommandParameters (new ApplyCommandParameter [] {
				new ApplyCommandParameter (128, null, runningCommandID) });
		return command;
	}

	public default BatchableQueueableCommand <Void, Void> getProcessingStateCommand (String runningCommandID,
			Object status)
	{
		Map <String, Object> paramMap = new HashMap <String, Object> ();
		paramMap.put ("runningCommandID", runningCommandID);
		paramMap.put ("status", status);
		BatchableQueueableCommand <Void, Void> command =
				new BatchableQueueableCommand <Void, Void> ((CommandReceiver)this,
						"n4.routing.ProcessingStateCommand", PersistenceOperation.OTHER, "processingState", false,
						paramMap);
		// The apply parameters keep the order runningCommandID, then status; both map entries are
		// stored even when null, since HashMap accepts null values.
		command.setApplyCommandParameters (new ApplyCommandParameter [] {
				new ApplyCommandParameter (128, null, runningCommandID),
				new ApplyCommandParameter (128, null, status) });
		return command;
	}

	public default BatchableQueueableCommand <Void, Void> getAsyncResponseCommand (CommandBaseResult result,
			String originatorCommandID, Object originatorSnippet, PDORef <? extends AbstractCommandPeer> peerUri)
	{
		Map <String, Object> paramMap = new HashMap <String, Object> ();
		paramMap.put ("result", result);
		paramMap.put ("originatorCommandID", originatorCommandID);
		paramMap.put ("originatorSnippet", originatorSnippet);
		paramMap.put ("peerUri", peerUri);
		BatchableQueueableCommand <Void, Void> command =
				new BatchableQueueableCommand <Void, Void> ((CommandReceiver)this,
						"n4.routing.AsyncResponseCommand", PersistenceOperation.OTHER, "asyncResponse", false,
						paramMap);
		// Of the four map entries only the result is placed in the apply parameters;
		// originatorCommandID, originatorSnippet and peerUri travel only in the map.
		command.setApplyCommandParameters (new ApplyCommandParameter [] {
				new ApplyCommandParameter (128, null, result) });
		return command;
	}

	/**
	 * Builds the same command type and apply parameters as the four-argument form, but the map
	 * holds just the result.
	 */
	public default BatchableQueueableCommand <Void, Void> getAsyncResponseCommand (CommandBaseResult result)
	{
		Map <String, Object> paramMap = new HashMap <String, Object> ();
		paramMap.put ("result", result);
		BatchableQueueableCommand <Void, Void> command =
				new BatchableQueueableCommand <Void, Void> ((CommandReceiver)this,
						"n4.routing.AsyncResponseCommand", PersistenceOperation.OTHER, "asyncResponse", false,
						paramMap);
		command.setApplyCommandParameters (new ApplyCommandParameter [] {
				new ApplyCommandParameter (128, null, result) });
		return command;
	}
}
