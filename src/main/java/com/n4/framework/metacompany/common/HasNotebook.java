package com.n4.framework.metacompany.common;

import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * The Interface HasNotebook.
 */
public interface HasNotebook {

	/**
	 * The total number of notes associated with this occurrence
	 * 
	 * @return the noteCount value
	 */
	Long getNoteCount();

	/**
	 * The folder containing the notebook associated with this occurrence
	 * 
	 * @return the notebookFolder value
	 */
	PDORef <DocumentFolder> getNotebookFolder();

	/**
	 * The total number of notebook sections associated with this occurrence
	 * 
	 * @return the notebookSectionCount value
	 */
	Long getNotebookSectionCount();

	/**
	 * Command to add an associated note to the notebook.
	 * 
	 * @param note the note
	 * @param content the content
	 * @param creator the creator
	 * @return the n4.metacompany.common.commands.AddNoteCommand command.
	 */
	default BatchableQueueableCommand <Void, Void> getAddNoteCommand(Document note, String content, ContactRef creator)  {
		Map <String, Object> argMapInternal = new HashMap <>();
		argMapInternal.put("note", note);
		argMapInternal.put("content", content);
		argMapInternal.put("creator", creator);
		BatchableQueueableCommand <Void, Void> thisCommand = new BatchableQueueableCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, argMapInternal);
		// Only note and content become apply parameters; creator travels in the argument map
		// alone. The third entry names THIS.noteCount with the value 1L, tying it to the property
		// read by getNoteCount, so renaming that property means updating this string.
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, content), new ApplyCommandParameter(1024, "THIS.noteCount", 1, 1L)});
		// The name must match the "note" key put into the map above.
		thisCommand.applyCreateParameterToPersistenceCoordinator("note");
		return thisCommand;
	}

	/**
	 * Command to add an associated note to the notebook.
	 * 
	 * @param note the note
	 * @param content the content
	 * @return the n4.metacompany.common.commands.AddNoteCommand command.
	 */
	default BatchableQueueableCommand <Void, Void> getAddNoteCommand(Document note, String content)  {
		// This overload omits creator entirely: the map has no "creator" key, rather than one
		// holding null.
		Map <String, Object> argMapInternal = new HashMap <>();
		argMapInternal.put("note", note);
		argMapInternal.put("content", content);
		BatchableQueueableCommand <Void, Void> thisCommand = new BatchableQueueableCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, argMapInternal);
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, note), new ApplyCommandParameter(128, null, content), new ApplyCommandParameter(1024, "THIS.noteCount", 1, 1L)});
		thisCommand.applyCreateParameterToPersistenceCoordinator("note");
		return thisCommand;
	}

	/**
	 * Command to add an associated notebook section
	 * 
	 * @param section the section
	 * @return the n4.metacompany.common.commands.AddNotebookSectionCommand
	 * command.
	 */
	default BatchableQueueableCommand <Void, Void> getAddNotebookSectionCommand(DocumentFolder section)  {
		Map <String, Object> argMapInternal = new HashMap <>();
		argMapInternal.put("section", section);
		BatchableQueueableCommand <Void, Void> thisCommand = new BatchableQueueableCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER, "addNotebookSection", true, argMapInternal);
		// As in getAddNoteCommand, the second entry names THIS.notebookSectionCount with 1L, so it
		// must follow any rename of the notebookSectionCount property.
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, section), new ApplyCommandParameter(1024, "THIS.notebookSectionCount", 1, 1L)});
		// Must equal the "section" key put into the map above.
		thisCommand.applyCreateParameterToPersistenceCoordinator("section");
		return thisCommand;
	}

}
