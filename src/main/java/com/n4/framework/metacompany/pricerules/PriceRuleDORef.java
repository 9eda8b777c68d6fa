/*
 * Typed reference to a PriceRule that also builds the commands for changing the tags and
 * references of the referenced rule. Each get...Command method puts its argument into a parameter
 * map under a fixed key and creates a command whose receiver is this reference. It then attaches
 * the same argument a second time as a single ApplyCommandParameter. The command is only returned,
 * and nothing in this class runs it. The add methods build SecondaryBatchQueueCommand instances,
 * while the update and remove methods build BatchableQueueableCommand instances.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

public class PriceRuleDORef extends PDORef<PriceRule> {

   private static final long serialVersionUID = 20181204122712247L;

   public PriceRuleDORef() {
      super();
   }

   public PriceRuleDORef(PriceRule aReferenceObject, DisplayInfo aDisplayInfo, N4URI aRelativeOrAbsoluteURI) {
      super(aReferenceObject, aDisplayInfo, aRelativeOrAbsoluteURI);
   }

   /**
    * Copy constructor used by _createClone; the depth is handed unchanged to the superclass copy
    * constructor.
    */
   protected PriceRuleDORef(PriceRuleDORef aDORef, int aDepth) {
      super(aDORef, aDepth);
   }

   /**
    * Narrows the return type by casting, which throws ClassCastException if the stored display
    * info is not a PriceRuleDisplayInfo, so this reference must be given that type of display
    * info.
    */
   @Override
   public PriceRuleDisplayInfo getDisplayInfo() {
      return (PriceRuleDisplayInfo) super.getDisplayInfo();
   }

   /**
    * 	<p>Adds given tags to this target entity.</p>
    *
    *  @param        aTags  The tags to be added.
    *  @return       The corresponding {@link SecondaryBatchQueueCommand}
    */
   public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand( DataList<PDORef<? extends PersistableDataObject>> aTags ) {

		// The argument is passed in two places: here in the map under the key "tags", and below as
		// the value of the apply parameter.
		final java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
		params.put("tags", aTags);
		final SecondaryBatchQueueCommand<Void, Void> command =
				new SecondaryBatchQueueCommand<Void, Void>(
						this,
						"n4.metacompany.common.commands.AddTagsCommand",
						PersistenceOperation.OTHER,
						"addTags",
						true,
						params
				);

		// Always a one-element array, holding one ApplyCommandParameter with the fixed code 128, a
		// null second argument and the caller's list.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, aTags)});

		return(command);
   }

   /**
    * 	<p>Removes given tags from this target entity.</p>
    *
    *  @param        aTags  The tags to be removed.
    *  @return       The corresponding {@link BatchableQueueableCommand}
    */
   public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand( DataList<PDORef<? extends PersistableDataObject>> aTags ) {

		final java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
		params.put("tags", aTags);
		// Removal builds a plain BatchableQueueableCommand rather than the
		// SecondaryBatchQueueCommand used for adding; the other steps match getAddTagsCommand,
		// with the remove command name and method name.
		final BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>(
						this,
						"n4.metacompany.common.commands.RemoveTagsCommand",
						PersistenceOperation.OTHER,
						"removeTags",
						true,
						params
				);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, aTags)});

		return(command);
   }

   /**
    * 	<p>Adds the given collection of {@link Reference}.</p>
    *
    *  @param        aReferences  The {@link Reference}s to be added
    *  @return       The corresponding {@link SecondaryBatchQueueCommand}
    */
   public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand( DataList<Reference> aReferences ) {

		final java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
		params.put("references", aReferences);
		// Same steps as getAddTagsCommand, with the key "references" and the Reference list as the
		// argument in both places.
		final SecondaryBatchQueueCommand<Void, Void> command =
				new SecondaryBatchQueueCommand<Void, Void>(
						this,
						"n4.metacompany.common.commands.AddReferencesCommand",
						PersistenceOperation.OTHER,
						"addReferences",
						true,
						params
				);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, aReferences)});

		return(command);
   }

   /**
    * 	<p>Updates an already present {@link Reference} with the new values.</p>
    *
    *  @param        aReference  The {@link Reference} to get changed
    *  @return       The corresponding {@link BatchableQueueableCommand}
    */
   public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand( Reference aReference ) {

		// Takes one Reference rather than a list and stores it under the singular key "reference".
		final java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
		params.put("reference", aReference);
		final BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>(
						this,
						"n4.metacompany.common.commands.UpdateReferenceCommand",
						PersistenceOperation.OTHER,
						"updateReference",
						true,
						params
				);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, aReference)});

		return(command);
   }

   /**
    * 	<p>Removes the given collection of {@link Reference}.</p>
    *
    *  @param        aReferences  The {@link Reference}s to be removed
    *  @return       The corresponding {@link BatchableQueueableCommand}
    */
   public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand( DataList<IDORef<? extends PersistableDataObject, Reference>> aReferences ) {

		// Unlike getAddReferencesCommand, which takes Reference values, this takes IDORef
		// references to Reference objects, yet uses the same "references" key.
		final java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
		params.put("references", aReferences);
		final BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<Void, Void>(
						this,
						"n4.metacompany.common.commands.RemoveReferencesCommand",
						PersistenceOperation.OTHER,
						"removeReferences",
						true,
						params
				);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, aReferences)});

		return(command);
   }

   /**
    * Returns a PriceRuleDORef rather than a plain DORef, so clones keep the command builders and
    * the narrowed getDisplayInfo.
    */
   @Override
   protected DORef<PriceRule> _createClone(final int aDepth) {
      return new PriceRuleDORef(this, aDepth);
   }
}
