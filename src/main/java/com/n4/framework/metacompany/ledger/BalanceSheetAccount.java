/*
 * Ledger account for the balance sheet, built on Account, that adds organization-scoped
 * addressing, a typed reference class, display projections and static access to a command. Every
 * address it builds uses the type name "ledger_balancesheetaccount": loadByID and the
 * GetTipAccount command target pair it with the current organization context, while getTargetURI
 * pairs it with the instance's own space organization and ID. References come back as
 * BalanceSheetAccountDORef, display data is produced by named JSON transforms, and NFON output
 * adds only a type tag to what Account writes. Editable properties are tied to set commands by
 * getClassCommandMappings.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BalanceSheetAccount extends Account implements SupportsNFON {

    private static final long serialVersionUID = 20190214100145787L;

    /**
     * Filled once at class loading by the static block below; being static, a single map is shared
     * by every instance.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
    static {
        s_platformDefaultValues.put("isActive", true);
        s_platformDefaultValues.put("useBookingPeriods", false);
    }

    /**
     * Creates a new instance.
     */
    public BalanceSheetAccount() {
        super();
    }

    /**
     * Creates a new instance.
     * 
     * @param currency
     * @param name
     * @param accountType
     */
    public BalanceSheetAccount(Currency currency, String name, AccountType accountType) {
        super(currency, name, accountType);
    }

    /**
     * Reached through _createClone; all field copying is left to Account.
     */
    protected BalanceSheetAccount(final BalanceSheetAccount source, final int mode) {
        super(source, mode);
    }

    /**
     * Returns a BalanceSheetAccount, so clones made through this hook keep the concrete type.
     */
    @Override
    protected N4Object _createClone(final int mode) {
        return new BalanceSheetAccount(this, mode);
    }

    /**
     * Map reading is left entirely to Account; this class reads no keys of its own.
     */
    public BalanceSheetAccount(final Map<String, Object> properties) {
        super(properties);
    }

    /**
     * The instanceof test also rejects null and lets subclass instances through; the comparison
     * then runs with permissive set to true.
     */
    @Override
    public boolean strictEquals(Object o) {
        if (this == o)
            return true;
        if (o == null || !(o instanceof BalanceSheetAccount))
            return false;
        return attributesEquals((BalanceSheetAccount) o, true);
    }

    /**
     * Adds no fields of its own, so the result is whatever Account's comparison returns for the
     * same permissive flag.
     */
    protected boolean attributesEquals(BalanceSheetAccount that, boolean permissive) {
        return super.attributesEquals(that, permissive);
    }

    /**
     * Builds the display info with the JSON transform named after this class plus "##DisplayInfo"
     * and casts the result, so that transform must yield a DisplayInfo or a ClassCastException is
     * thrown.
     */
    @Override
    protected DisplayInfo _createDisplayInfo() {
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.BalanceSheetAccount##DisplayInfo",
                this, true, null);
    }

    /**
     * Same approach as _createDisplayInfo, using the "##DisplayObject" transform.
     */
    @Override
    public DisplayObject _createDisplayObject() {
        return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.BalanceSheetAccount##DisplayObject",
                this, true, null);
    }

    // ---- Static access to the command GetTipAccountCommand ----
    public static Command<PDORef<BalanceSheetAccount>, Void> getGetTipAccountCommand() {
        // Builds the command without running it: no parameters, a StaticCommandReceiver instead of
        // an instance, and a target URI taken from the organization context current at call time,
        // so a command built under one organization keeps that organization's URI.
        Map commandParams = new HashMap();
        return new Command(new StaticCommandReceiver(), "n4.metacompany.ledger.commands.GetTipAccountCommand",
                PersistenceOperation.OTHER, "getTipAccount", false, commandParams,
                "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_balancesheetaccount");
    }

    /**
     * Builds the command and hands it to CommandExecutor; the promise carries a CommandResult with
     * a PDORef to an account, or a CommandError.
     */
    public static Promise<CommandResult<PDORef<BalanceSheetAccount>, Void>, CommandError> getTipAccount() {
        return CommandExecutor.executeCommand(getGetTipAccountCommand());
    }
    // ---- End of static access to the command GetTipAccountCommand ----

    @Override
    public PDORef<BalanceSheetAccount> getDOReference(boolean copyDisplayInfo) {
        // Passing BalanceSheetAccountDORef.class makes the reference come back as that subclass,
        // which the cast in getBalanceSheetAccountDOReference relies on.
        return _getDOReference(BalanceSheetAccountDORef.class, copyDisplayInfo);
    }

    public BalanceSheetAccountDORef getBalanceSheetAccountDOReference(boolean copyDisplayInfo) {
        return (BalanceSheetAccountDORef) _getDOReference(BalanceSheetAccountDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI() {
        // Uses the account's own space organization and ID, not the current context, so the URI
        // points at this one account even when the current context is another organization.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_balancesheetaccount", getID());
    }

    /**
     * @return The URL which can be used to build n4URIs to BalanceSheetAccounts
     */
    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_balancesheetaccount";
    }

    public static Promise<BalanceSheetAccount, ?> loadByID(String id) {
        // The lookup follows whatever organization context is current when this is called.
        return PersistableDataObject._loadByID(getN4URI(), id);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        // Only the "@type" value differs from Account's output.
        serializer.serializeValue("@type", "n4.metacompany.ledger.BalanceSheetAccount");
        serializeToNFON(serializer);
    }

    /** Command mappings for the editable properties. */
    @SuppressWarnings("unused")
    private static Mapping getClassCommandMappings() {
        // Ties four properties to commands: currency, description and managedBy each pass the new
        // value as a PATH parameter named after the property, while data passes a CHANGESET
        // parameter named "changes" to the data-bag command. Apart from command name, parameter,
        // hint and method name, all four definitions use the same arguments.
        return new Mapping(new MappingEntry[] {

                new MappingEntry("currency", new MappingCommandEntry[] {

                        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {

                                new MappingCommandDefinition("n4.metacompany.ledger.commands.SetCurrencyCommand",
                                        new MappingCommandParameterEntry[] {
                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "currency") },
                                        MappingCommandHint.BALANCESHEETACCOUNT_SETCURRENCY,
                                        PersistenceOperation.OTHER,
                                        true,
                                        false,
                                        "setCurrency",
                                        false, null, null)

                        }, null, null) }),

                new MappingEntry("data", new MappingCommandEntry[] {

                        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {

                                new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
                                        new MappingCommandParameterEntry[] {
                                                new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") },
                                        MappingCommandHint.BALANCESHEETACCOUNT_UPDATEDATABAG,
                                        PersistenceOperation.OTHER,
                                        true,
                                        false,
                                        "updateDataBag",
                                        false, null, null)

                        }, null, null) }),

                new MappingEntry("description", new MappingCommandEntry[] {

                        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {

                                new MappingCommandDefinition("n4.metacompany.ledger.commands.SetDescriptionCommand",
                                        new MappingCommandParameterEntry[] {
                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description") },
                                        MappingCommandHint.BALANCESHEETACCOUNT_SETDESCRIPTION,
                                        PersistenceOperation.OTHER,
                                        true,
                                        false,
                                        "setDescription",
                                        false, null, null)

                        }, null, null) }),

                new MappingEntry("managedBy", new MappingCommandEntry[] {

                        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {

                                new MappingCommandDefinition("n4.metacompany.ledger.commands.SetManagedByCommand",
                                        new MappingCommandParameterEntry[] {
                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy") },
                                        MappingCommandHint.BALANCESHEETACCOUNT_SETMANAGEDBY,
                                        PersistenceOperation.OTHER,
                                        true,
                                        false,
                                        "setManagedBy",
                                        false, null, null)

                        }, null, null) })

        });
    }

    @Override
    protected String getTypeShortName() {
        // Must stay equal to the path segment spelled out separately in getN4URI, getTargetURI and
        // the command target.
        return "ledger_balancesheetaccount";
    }
}
