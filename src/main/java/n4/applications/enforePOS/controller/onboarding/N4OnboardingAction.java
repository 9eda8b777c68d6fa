package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabDisplayMode;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabItemSize;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabSwitcherDisplayMode;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.common.commands.SetMarkDefaultOperation;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.action.N4Action;

/**
 * Action used for onboarding
 */
public class N4OnboardingAction extends N4Action
{
    // Data of the register currently being configured.
    private N4RegisterData m_registerData;

    /**
     * The register data is handed on unchanged to the flow controller created in
     * createDefaultController().
     */
    public N4OnboardingAction(N4RegisterData data)
    {
        m_registerData = data;
    }

    /**
     * @see com.n4.framework.ui_api.app.actions.ActionBase#setup()
     */
    @Override
    public Promise<ActionBase, ?> setup()
    {
        // No specific setup
        return super.setup();
    }

    /**
     * To be called when onboarding was successful. Will resolve action flow.
     * 
     * @param result The register being configured.
     */
    public void finishOnboarding(Device2 result)
    {
        // Either this or cancelOnboarding() resolves the action. The flow controller calls exactly
        // one of them for each wizard completion.
        resolveOk(result);
    }

    /**
     * To be called when onboarding was canceled. Will resolve action flow.
     */
    public void cancelOnboarding()
    {
        resolveCancel();
    }

    /**
     * @see com.n4.framework.ui_api.app.actions.ActionBase#createDefaultController()
     */
    @Override
    public UIController createDefaultController()
    {
        // The default controller presents the onboarding wizard.
        return new N4OnboardingFlowController(this, m_registerData);
    }

    /**
     * If no cash register definitions exist at onboarding, a default one must be created, otherwise
     * there wouldn't be any register definition to be used by new register onboarded.
     *
     * @return The command updating the register definitions, or null if definitions already exist.
     */
    public static BatchableQueueableCommand<Void, Void> addDefaultCashRegisterDefinition(CashRegisterService service)
    {
        // Stays null when definitions already exist, so callers must check for null before queuing
        // the command.
        BatchableQueueableCommand<Void, Void> cmd = null;

        DataSetWithDefaults<CashRegisterDefinition> allCashRegisterDefs = service.getRegisterDefinitions();
        String[] roleIds = N4RegisterData.DEFAULT_CASH_DEFINITION_REGISTER;
        // A default is added only when the set is empty. An existing set is left untouched, even
        // if none of its entries is marked as default.
        if (allCashRegisterDefs.size() == 0)
        {
            // # add a default cash register definition
            final CashRegisterDefinition defaultCashRegisterDefinition = getInitialCashRegisterDefinition();
            // # setup data set and mark default definition with known roles
            allCashRegisterDefs.add(defaultCashRegisterDefinition);
            // The in-memory set is changed here. The same add and mark-default changes are then
            // built as a mutation, so the service receives them through the update command.
            allCashRegisterDefs.markAsDefault(defaultCashRegisterDefinition, roleIds);
            // register mutation
            DataList registerMutation = new DataList<>(
                            new SetAddOperation(new PositionedItems(new DataList(defaultCashRegisterDefinition),
                                            new NewPosition(PositionType.AT_END))));

            // defaults mutation
            registerMutation.push(new SetMarkDefaultOperation<>(defaultCashRegisterDefinition.getID(), new DataList<String>(roleIds)));
            // update register definitions set
            cmd = service.getUpdateRegisterDefinitionsSetCommand(registerMutation);
        }
        return cmd;
    }

    /**
     * Creates a basic cash register definition having a single tab with same design as the generated default cash register definition.
     * 
     * @return default {@link CashRegisterDefinition}
     */
    private static CashRegisterDefinition getInitialCashRegisterDefinition()
    {
        // The result has one tab, which is active, shown as a grid of medium-sized items, and uses
        // the "all" icon.
        final CashRegisterDefinition defaultCashRegisterDefinition = new CashRegisterDefinition();
        defaultCashRegisterDefinition.setName(I18N.translate("n4.applications.enforePOS.register.controller.editor.registerdefinition.default.title"));
        defaultCashRegisterDefinition.setDisplayMode(CashRegisterTabSwitcherDisplayMode.ICON_WITH_LABEL);
        final CashRegisterQuantityBasedResourcesTab defaultTab = new CashRegisterQuantityBasedResourcesTab();
        // The tab is added before it is configured. The list holds the same object, so the setters
        // that follow still apply to it.
        ((DataSet) defaultCashRegisterDefinition.getTabs()).add(defaultTab);
        defaultTab.setActive(Boolean.TRUE);
        defaultTab.setDisplayMode(CashRegisterTabDisplayMode.GRID);
        defaultTab.setItemSize(CashRegisterTabItemSize.MEDIUM);
        defaultTab.setIconOrImage("all");
        defaultTab.setName(I18N.translate("n4.applications.enforePOS.register.definitions.default.allTab.label"));
        return defaultCashRegisterDefinition;
    }

    /**
     * @see com.n4.framework.ui_api.app.actions.ActionBase#getOperationDescription()
     */
    @Override
    public String getOperationDescription()
    {
        return null;
    }

    /**
     * @see com.n4.framework.ui_api.app.actions.ActionBase#getTitle()
     */
    @Override
    public String getTitle()
    {
        return null;
    }
}
