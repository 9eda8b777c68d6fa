/*
 * Loads the DATEV export configuration from the income transaction singleton, lets a settings
 * screen edit a working copy of it, and writes the copy back. setup() must complete first, because
 * it fills m_singleton, m_editSet and m_editSettings, and every other method reads at least one of
 * them. The setters change the working copy. checkIfValidToPersist() checks the cost center
 * lengths. persist() commits the edit set and sends the result to the singleton as a command.
 * Whether card accounts are kept per card type or as one account is derived on load and applied
 * again on save.
 */
package n4.applications.enforePOS.register.controller.registerReports.accounting;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.ledger.DatevExportConfiguration;
import com.n4.framework.metacompany.ledger.IncomeTransactionSingleton;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.CreditCardType;
import com.n4.framework.model.common.DebitCardType;
import com.n4.framework.model.editing.InMemoryEditSet;

public class N4DatevAccountsSettingsCDO extends N4Object
{
    private static final long serialVersionUID = 2504549059481454731L;
    public static final int COSTCENTER_MAX_CHARACTERS = 8;
    /**
     * Created in setup(); records the edits made to m_editSettings so that persist() can detect,
     * commit and read them back.
     */
    private InMemoryEditSet m_editSet;
    private DatevExportConfiguration m_editSettings;
    /**
     * Source of the stored configuration and of the command that saves it.
     */
    private IncomeTransactionSingleton m_singleton;
    /**
     * When false, persist() empties both per-type card account maps, so only the single credit and
     * debit accounts are saved.
     */
    private boolean m_individualCardAccounts;

    public N4DatevAccountsSettingsCDO()
    {
        super();
    }

    public void setEditSettings(DatevExportConfiguration d)
    {
        checkAndSetChangedValue("editSettings", m_editSettings, d, val -> m_editSettings = val);
    }

    public DatevExportConfiguration getEditSettings()
    {
        return m_editSettings;
    }

    /**
     * Returns false as soon as one cost center value is longer than COSTCENTER_MAX_CHARACTERS. For
     * example, "12345678" (8 characters) passes and "123456789" (9) fails. An empty cost center
     * map passes.
     */
    public boolean checkIfValidToPersist()
    {
        for(String costCenterValue: m_editSettings.getCostCenters().values())
        {
            if(COSTCENTER_MAX_CHARACTERS < costCenterValue.length())
                return false;
        }
        return true;
    }

    public void setIndividualCardAccounts(boolean b)
    {
        checkAndSetChangedValue("individualCardAccounts", m_individualCardAccounts, b, val ->
        {
            m_individualCardAccounts = val;
            if(m_individualCardAccounts)
            {
                // For the sake of a better experience for the user we initialize multiple account mapping with
                // the then existing single account
                DataMap<CreditCardType, String> creditTypeAccounts = m_editSettings.getCreditCardTypeAccounts();
                // The maps are seeded only while they are empty, so per-type entries the user
                // already made are kept. Switching the flag off does not clear them here;
                // persist() does that.
                if(creditTypeAccounts.size() == 0)
                {
                    String singleCreditAccount = m_editSettings.getCreditCardAccount();
                    if(singleCreditAccount != null)
                    {
                        creditTypeAccounts.set(CreditCardType.VISA, singleCreditAccount);
                        creditTypeAccounts.set(CreditCardType.MASTERCARD, singleCreditAccount);
                        creditTypeAccounts.set(CreditCardType.AMERICAN_EXPRESS, singleCreditAccount);
                    }
                }
                DataMap<DebitCardType, String> debitTypeAccounts = m_editSettings.getDebitCardTypeAccounts();
                if(debitTypeAccounts.size() == 0)
                {
                    String singleDebitAccount = m_editSettings.getDebitCardAccount();
                    if(singleDebitAccount != null)
                    {
                        debitTypeAccounts.set(DebitCardType.MAESTRO, singleDebitAccount);
                        debitTypeAccounts.set(DebitCardType.V_PAY, singleDebitAccount);
                        debitTypeAccounts.set(DebitCardType.VISA_ELECTRON, singleDebitAccount);
                    }
                }
            }
        });
    }

    public boolean getIndividualCardAccounts()
    {
        return m_individualCardAccounts;
    }

    @Override
    protected N4Object _createClone(int cloneType)
    {
        // This object cannot be cloned; every clone request throws.
        throw new IllegalCloneCopyCallException(getClass(), cloneType);
    }

    @Override
    protected void observingChanged(boolean observing)
    {
        checkForObserving(observing, "editSettings", m_editSettings);
    }

    public Promise<Void, ?> setup()
    {
        // A null configuration from the singleton is replaced by a new default
        // DatevExportConfiguration, so m_editSettings is never null after setup. The returned null
        // completes the Void promise.
        return IncomeTransactionSingleton.getSingleton().then(promise ->
                                                              {
                                                                m_singleton = (IncomeTransactionSingleton) promise.primaryResult;
                                                                DatevExportConfiguration config = m_singleton.getDatevConfiguration();
                                                                if(config == null)
                                                                {
                                                                    config = new DatevExportConfiguration();
                                                                }
                                                                m_editSet = new InMemoryEditSet();
                                                                m_editSettings = m_editSet.getMutableObject(config);
                                                                // Per-type mode is on when either per-type map
                                                                // already has at least one entry, for example one
                                                                // VISA credit account.
                                                                m_individualCardAccounts =
                                                                                         m_editSettings.getCreditCardTypeAccounts().size() > 0 || m_editSettings.getDebitCardTypeAccounts().size() > 0;

                                                                return null;
                                                              }, Promise.emptyFailureHandler());
    }

    public Promise<Void, ?> persist()
    {
        // The maps are cleared before the change count is checked, so clearing them counts as an
        // edit and gets saved.
        if(!m_individualCardAccounts)
        {
            m_editSettings.getCreditCardTypeAccounts().clear();
            m_editSettings.getDebitCardTypeAccounts().clear();
        }
        // With no recorded edits, nothing is sent and an already-resolved promise is returned.
        if(m_editSet.getChanges().size() > 0)
        {
            m_editSet.commitChanges();
            // The committed edits are read back as an immutable configuration, which the
            // singleton's command then stores.
            return CommandExecutor
                                   .executeCommand(m_singleton.getSetDatevConfigurationCommand(m_editSet.getImmutableObject(m_editSettings)))
                                   .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
        }
        return Promise.when(null);
    }
}
