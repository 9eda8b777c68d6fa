package com.n4.framework.metacompany.contacts;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.HasHighlightColor;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.activitylog.ExternalActivityPostable;
import com.n4.framework.metacompany.alerts.Alertable;
import com.n4.framework.metacompany.common.AppearsInSmartLists;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasAssignment;
import com.n4.framework.metacompany.common.HasCustomStatusLevel;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasGoodsLogEntries;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasNotebook;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasStatusUpdates;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.HasTimeLogEntries;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.common.IsEntityObject;
import com.n4.framework.metacompany.common.Quotable;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.conversations.Commentable;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base for contact objects. Besides its capability interfaces, it has factory methods
 * that build commands for this contact's phone, address and web-address sets but never execute
 * them; the caller decides what to do with the returned command. Every command is bound to this
 * instance and built with PersistenceOperation.OTHER.
 */
public abstract class ContactBase extends PersistableDataObject implements Starrable, Muteable, Likeable,
        Archiveable, HasHighlightColor, ExternalActivityPostable,
        Alertable, HasIdentityImages, Commentable, HasBusinessDocuments, Todoable, HasTimeLogEntries,
        HasGoodsLogEntries, HasTags, Tagger, HasDataBag, HasNotebook, Deletable,
        HasStatusUpdates, Quotable, IsEntityObject, HasTopicChats, HasQuestions, HasPolls,
                                     HasMCLocations, HasCustomStatusLevel, AppearsInSmartLists, HasAssignment,
                                     SupportsNFON {

    //----------------------------------- start commands -----------------------------------

        public SecondaryBatchQueueCommand<Void, Void> getUpdatePhonesInSetCommand(DataList<Phone> phones) {
            // Each call builds a fresh map keyed by the parameter names. No argument is checked,
            // so a null argument is stored as a null value under its key rather than leaving the
            // key out.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("phones", phones);

            // The handler is named by a string literal, not a class reference, so renaming a
            // command class or operation does not update these literals. The class string
            // ("SetUpdatePhonesCommand") and the operation name ("updatePhonesInSet") also use
            // different word orders, so neither can be derived from the other.
            SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetUpdatePhonesCommand", PersistenceOperation.OTHER, "updatePhonesInSet", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, phones)
            });
            return command;
        }


        /**
         * The ids are plain strings, not references, and they become the single apply parameter.
         */
        public SecondaryBatchQueueCommand<Void, Void> getRemovePhonesFromSetCommand(DataList<String> ids) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ids", ids);

            SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetRemovePhonesCommand", PersistenceOperation.OTHER, "removePhonesFromSet", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, ids)
            });
            return command;
        }


        /**
         * Move commands use the plain BatchableQueueableCommand, not a secondary or
         * primary-secondary type; the mark, clear and ensure commands use it too.
         */
        public BatchableQueueableCommand<Void, Void> getMovePhonesCommand(DataList<PositionedItems<String>> positions) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("positions", positions);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MovePhonesCommand", PersistenceOperation.OTHER, "movePhones", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, positions)
            });
            return command;
        }


        public BatchableQueueableCommand<Void, Void> getMarkDefaultPhoneCommand(String id, DataList<String> tokens) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", id);
            params.put("tokens", tokens);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MarkDefaultPhoneCommand", PersistenceOperation.OTHER, "markDefaultPhone", true, params);
            // id and tokens are listed in the same order as the method's parameters. Like every
            // apply parameter in this class, each one uses 128 and null.
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, id),
                new ApplyCommandParameter(128, null, tokens)
            });
            return command;
        }


        public BatchableQueueableCommand<Void, Void> getClearDefaultPhoneCommand(String id, DataList<String> tokens) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", id);
            params.put("tokens", tokens);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ClearDefaultPhoneCommand", PersistenceOperation.OTHER, "clearDefaultPhone", true, params);
            return command;
        }


        /**
         * Both overloads pass s_allowedSecondaryCommands_updatePhoneSet, and only operations
         * becomes an apply parameter. professionalIdentityID is carried only in the map.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdatePhoneSetCommand(DataList<SetOperation<Phone>> operations, String professionalIdentityID) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("operations", operations);
            params.put("professionalIdentityID", professionalIdentityID);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdatePhoneSetCommand", PersistenceOperation.OTHER, "updatePhoneSet", true, params, s_allowedSecondaryCommands_updatePhoneSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, operations)
            });
            return command;
        }


        /**
         * Leaves "professionalIdentityID" out of the map entirely instead of storing null;
         * everything else matches the two-argument form.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdatePhoneSetCommand(DataList<SetOperation<Phone>> operations) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("operations", operations);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdatePhoneSetCommand", PersistenceOperation.OTHER, "updatePhoneSet", true, params, s_allowedSecondaryCommands_updatePhoneSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, operations)
            });
            return command;
        }


        /**
         * Only addresses becomes an apply parameter; defaultTokens and professionalIdentityID
         * travel in the params map only, and may be null there.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getAddAddressesToSetCommand(DataList<PositionedItems<Address>> addresses, DataList<String> defaultTokens, String professionalIdentityID) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("addresses", addresses);
            params.put("defaultTokens", defaultTokens);
            params.put("professionalIdentityID", professionalIdentityID);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetAddAddressesCommand", PersistenceOperation.OTHER, "addAddressesToSet", true, params, s_allowedSecondaryCommands_addAddressesToSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, addresses)
            });
            return command;
        }


        /**
         * The short form puts only the "addresses" key in the map and leaves out the other two
         * entries instead of storing nulls. It uses the same command name, operation name and
         * s_allowedSecondaryCommands_addAddressesToSet as the three-argument form.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getAddAddressesToSetCommand(DataList<PositionedItems<Address>> addresses) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("addresses", addresses);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetAddAddressesCommand", PersistenceOperation.OTHER, "addAddressesToSet", true, params, s_allowedSecondaryCommands_addAddressesToSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, addresses)
            });
            return command;
        }


        /**
         * The update-in-set and remove-from-set commands are SecondaryBatchQueueCommand instances
         * and take no allowed-secondary list, unlike the add-to-set and update-set commands.
         */
        public SecondaryBatchQueueCommand<Void, Void> getUpdateAddressesInSetCommand(DataList<Address> addresses) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("addresses", addresses);

            SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetUpdateAddressesCommand", PersistenceOperation.OTHER, "updateAddressesInSet", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, addresses)
            });
            return command;
        }


        /**
         * The ids go in as strings under the "ids" key, the same key the phone and web-address
         * remove commands use.
         */
        public SecondaryBatchQueueCommand<Void, Void> getRemoveAddressesFromSetCommand(DataList<String> ids) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ids", ids);

            SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetRemoveAddressesCommand", PersistenceOperation.OTHER, "removeAddressesFromSet", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, ids)
            });
            return command;
        }


        /**
         * positions pairs string ids with positions. The whole list is one apply parameter, not
         * one per entry.
         */
        public BatchableQueueableCommand<Void, Void> getMoveAddressesCommand(DataList<PositionedItems<String>> positions) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("positions", positions);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MoveAddressesCommand", PersistenceOperation.OTHER, "moveAddresses", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, positions)
            });
            return command;
        }


        public BatchableQueueableCommand<Void, Void> getMarkDefaultAddressCommand(String id, DataList<String> tokens) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", id);
            params.put("tokens", tokens);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MarkDefaultAddressCommand", PersistenceOperation.OTHER, "markDefaultAddress", true, params);
            // Same two apply parameters, in the same order, as the phone and web-address
            // mark-default commands.
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, id),
                new ApplyCommandParameter(128, null, tokens)
            });
            return command;
        }


        public BatchableQueueableCommand<Void, Void> getClearDefaultAddressCommand(String id, DataList<String> tokens) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", id);
            params.put("tokens", tokens);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ClearDefaultAddressCommand", PersistenceOperation.OTHER, "clearDefaultAddress", true, params);
            return command;
        }


        /**
         * Mirrors the phone update-set command with s_allowedSecondaryCommands_updateAddressSet.
         * professionalIdentityID is kept out of the apply parameters.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateAddressSetCommand(DataList<SetOperation<Address>> operations, String professionalIdentityID) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("operations", operations);
            params.put("professionalIdentityID", professionalIdentityID);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateAddressSetCommand", PersistenceOperation.OTHER, "updateAddressSet", true, params, s_allowedSecondaryCommands_updateAddressSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, operations)
            });
            return command;
        }


        /**
         * No "professionalIdentityID" key is put in the map here.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateAddressSetCommand(DataList<SetOperation<Address>> operations) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("operations", operations);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateAddressSetCommand", PersistenceOperation.OTHER, "updateAddressSet", true, params, s_allowedSecondaryCommands_updateAddressSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, operations)
            });
            return command;
        }


        /**
         * Same pattern as the address version: only webAddresses becomes an apply parameter, and
         * defaultTokens and professionalIdentityID are held in the map alone.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getAddWebAddressesToSetCommand(DataList<PositionedItems<WebAddress>> webAddresses, DataList<String> defaultTokens, String professionalIdentityID) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("webAddresses", webAddresses);
            params.put("defaultTokens", defaultTokens);
            params.put("professionalIdentityID", professionalIdentityID);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetAddWebAddressesCommand", PersistenceOperation.OTHER, "addWebAddressesToSet", true, params, s_allowedSecondaryCommands_addWebAddressesToSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, webAddresses)
            });
            return command;
        }


        /**
         * The map has only "webAddresses"; the secondary-command list and names match the
         * three-argument overload.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getAddWebAddressesToSetCommand(DataList<PositionedItems<WebAddress>> webAddresses) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("webAddresses", webAddresses);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetAddWebAddressesCommand", PersistenceOperation.OTHER, "addWebAddressesToSet", true, params, s_allowedSecondaryCommands_addWebAddressesToSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, webAddresses)
            });
            return command;
        }


        /**
         * The webAddresses list goes in unchanged as both the "webAddresses" map value and the
         * only apply parameter.
         */
        public SecondaryBatchQueueCommand<Void, Void> getUpdateWebAddressesInSetCommand(DataList<WebAddress> webAddresses) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("webAddresses", webAddresses);

            SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetUpdateWebAddressesCommand", PersistenceOperation.OTHER, "updateWebAddressesInSet", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, webAddresses)
            });
            return command;
        }


        public SecondaryBatchQueueCommand<Void, Void> getRemoveWebAddressesFromSetCommand(DataList<String> ids) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ids", ids);

            SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetRemoveWebAddressesCommand", PersistenceOperation.OTHER, "removeWebAddressesFromSet", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, ids)
            });
            return command;
        }


        public BatchableQueueableCommand<Void, Void> getMoveWebAddressesCommand(DataList<PositionedItems<String>> positions) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("positions", positions);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MoveWebAddressesCommand", PersistenceOperation.OTHER, "moveWebAddresses", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, positions)
            });
            return command;
        }


        public BatchableQueueableCommand<Void, Void> getMarkDefaultWebAddressCommand(String id, DataList<String> tokens) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", id);
            params.put("tokens", tokens);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MarkDefaultWebAddressCommand", PersistenceOperation.OTHER, "markDefaultWebAddress", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, id),
                new ApplyCommandParameter(128, null, tokens)
            });
            return command;
        }


        public BatchableQueueableCommand<Void, Void> getClearDefaultWebAddressCommand(String id, DataList<String> tokens) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", id);
            params.put("tokens", tokens);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ClearDefaultWebAddressCommand", PersistenceOperation.OTHER, "clearDefaultWebAddress", true, params);
            return command;
        }


        /**
         * Mirrors the phone and address update-set commands with
         * s_allowedSecondaryCommands_updateWebAddressSet. Only operations is an apply parameter.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateWebAddressSetCommand(DataList<SetOperation<WebAddress>> operations, String professionalIdentityID) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("operations", operations);
            params.put("professionalIdentityID", professionalIdentityID);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateWebAddressSetCommand", PersistenceOperation.OTHER, "updateWebAddressSet", true, params, s_allowedSecondaryCommands_updateWebAddressSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, operations)
            });
            return command;
        }


        /**
         * No "professionalIdentityID" key is put in the map here.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateWebAddressSetCommand(DataList<SetOperation<WebAddress>> operations) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("operations", operations);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateWebAddressSetCommand", PersistenceOperation.OTHER, "updateWebAddressSet", true, params, s_allowedSecondaryCommands_updateWebAddressSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, operations)
            });
            return command;
        }


        /**
         * Unlike the one-argument overload, this always puts "email" and "phone" keys in the map,
         * with null values if the caller passes null, since HashMap accepts null values. The two
         * overloads therefore produce different key sets even when email and phone are both null.
         */
        public BatchableQueueableCommand<Void, Void> getEnsureAddressExtensionCommand(IDORef<? extends ContactBase,Address> address, IDORef<? extends ContactBase,Email> email, IDORef<? extends ContactBase,Phone> phone) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("address", address);
            params.put("email", email);
            params.put("phone", phone);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.EnsureAddressExtensionCommand", PersistenceOperation.OTHER, "ensureAddressExtension", true, params);
            // Only the address reference becomes an apply parameter; email and phone reach the
            // command through the params map alone.
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, address)
            });
            return command;
        }


        /**
         * The map gets only the "address" key; there are no "email" or "phone" entries at all, not
         * even null ones.
         */
        public BatchableQueueableCommand<Void, Void> getEnsureAddressExtensionCommand(IDORef<? extends ContactBase,Address> address) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("address", address);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.EnsureAddressExtensionCommand", PersistenceOperation.OTHER, "ensureAddressExtension", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, address)
            });
            return command;
        }


    //----------------------------------- end commands -----------------------------------

}
