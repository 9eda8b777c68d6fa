/*
 * A typed PDORef to LoyaltyProgramPromotion that, besides cloning and a narrowed display-info
 * getter, builds command objects for reference and identity-image changes. Each builder puts its
 * argument into a fresh parameter map under one key. It then constructs a command aimed at this
 * ref with a command class name, PersistenceOperation.OTHER, a method name and true, and attaches
 * one ApplyCommandParameter holding the same argument. The builders only create and return
 * commands; nothing here runs or queues them, and each call yields a new command.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class LoyaltyProgramPromotionDORef extends PDORef<LoyaltyProgramPromotion>
{
   private static final long serialVersionUID = 20181204122712293L;

   /**
    * Command identifiers in class#method form. They are handed only to the command from
    * getAddIdentityImagesCommand, as its allowed secondary commands.
    */
   protected static final String[] s_allowedSecondaryCommands_addIdentityImages =
   {
      "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
      "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
   };

   public LoyaltyProgramPromotionDORef() { }

   public LoyaltyProgramPromotionDORef(final LoyaltyProgramPromotion target, final DisplayInfo displayInfo, final N4URI uri)
   {
      super(target, displayInfo, uri);
   }


   protected LoyaltyProgramPromotionDORef(final LoyaltyProgramPromotionDORef that, final int depth)
   {
      super(that, depth);
   }

   /**
    * Narrows the superclass result with a cast. A null display info passes through, while any
    * other type throws ClassCastException.
    */
   @Override
   public LoyaltyProgramPromotionDisplayInfo getDisplayInfo()
   {
      return (LoyaltyProgramPromotionDisplayInfo) super.getDisplayInfo();
   }

   /**
    * Unlike the other builders, this one returns a SecondaryBatchQueueCommand. The map entry holds
    * the caller's list itself, not a copy, so later edits to the list show through the parameters.
    */
   public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(final DataList<Reference> references)
   {
      final Map<String, Object> parameters = new HashMap<String, Object>();

      parameters.put("references", references);

      // The command class and method are plain strings, so the compiler does not check renames on
      // either side.
      final SecondaryBatchQueueCommand<Void, Void> command =
         new SecondaryBatchQueueCommand<Void, Void>(this,
                                        "n4.metacompany.common.commands.AddReferencesCommand",
                                        PersistenceOperation.OTHER,
                                        "addReferences",
                                        true,
                                        parameters);

      // Every builder here passes the same 128 and a null second argument, followed by its own
      // input value.
      command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
         new ApplyCommandParameter(128, null, references)
      });

      return command;
   }

   /**
    * Takes a single Reference under the singular key reference, unlike the list-based add and
    * remove builders.
    */
   public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(final Reference reference)
   {
      final Map<String, Object> parameters = new HashMap<String, Object>();

      parameters.put("reference", reference);

      final BatchableQueueableCommand<Void, Void> command =
         new BatchableQueueableCommand<Void, Void>(this,
                                        "n4.metacompany.common.commands.UpdateReferenceCommand",
                                        PersistenceOperation.OTHER,
                                        "updateReference",
                                        true,
                                        parameters);

      command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
         new ApplyCommandParameter(128, null, reference)
      });

      return command;
   }

   /**
    * Removal takes IDORef handles to the references, rather than the Reference values the add
    * builder uses.
    */
   public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(final DataList<IDORef<? extends PersistableDataObject, Reference>> references)
   {
      final Map<String, Object> parameters = new HashMap<String, Object>();

      parameters.put("references", references);

      final BatchableQueueableCommand<Void, Void> command =
         new BatchableQueueableCommand<Void, Void>(this,
                                        "n4.metacompany.common.commands.RemoveReferencesCommand",
                                        PersistenceOperation.OTHER,
                                        "removeReferences",
                                        true,
                                        parameters);

      command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
         new ApplyCommandParameter(128, null, references)
      });

      return command;
   }

   /**
    * The only builder that produces a PrimarySecondaryBatchQueueCommand, and the only one given an
    * allowed-secondary list.
    */
   public PrimarySecondaryBatchQueueCommand<Void, Void> getAddIdentityImagesCommand(final DataList<PDORef<Document>> identityImages)
   {
      final Map<String, Object> parameters = new HashMap<String, Object>();

      parameters.put("identityImages", identityImages);

      final PrimarySecondaryBatchQueueCommand<Void, Void> command =
         new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
                                        "n4.metacompany.common.commands.AddIdentityImagesCommand",
                                        PersistenceOperation.OTHER,
                                        "addIdentityImages",
                                        true,
                                        parameters,
                                        s_allowedSecondaryCommands_addIdentityImages);

      command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
         new ApplyCommandParameter(128, null, identityImages)
      });

      return command;
   }

   /**
    * Uses the same identityImages key as the add builder, but builds a plain
    * BatchableQueueableCommand with no secondary list.
    */
   public BatchableQueueableCommand<Void, Void> getRemoveIdentityImagesCommand(final DataList<PDORef<Document>> identityImages)
   {
      final Map<String, Object> parameters = new HashMap<String, Object>();

      parameters.put("identityImages", identityImages);

      final BatchableQueueableCommand<Void, Void> command =
         new BatchableQueueableCommand<Void, Void>(this,
                                        "n4.metacompany.common.commands.RemoveIdentityImagesCommand",
                                        PersistenceOperation.OTHER,
                                        "removeIdentityImages",
                                        true,
                                        parameters);

      command.setApplyCommandParameters(new ApplyCommandParameter[]
      {
         new ApplyCommandParameter(128, null, identityImages)
      });

      return command;
   }

   /**
    * Returns a new ref through the copy constructor, which passes the depth straight to the
    * superclass.
    */
   @Override
   protected DORef<LoyaltyProgramPromotion> _createClone(final int depth)
   {
      return new LoyaltyProgramPromotionDORef(this, depth);
   }
}
