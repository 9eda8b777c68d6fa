package n4.applications.enforePOS.register.controller.editor.importFlow;

import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;

/*
 * Base class for the steps of the cash register import flow.
 */
public abstract
class N4CashRegisterImportDefinitionGuidedFlowStepController
  extends GuidedFlowStepController
{
  @SuppressWarnings("unused")
  private static final long serialVersionUID = -8109058689311963536L;

  /**
   * Indices start at 1 because the controller reserves 0 for "no current step". Previews compare
   * these values, so their order must follow the flow order.
   */
  public static final int STEP_IMPORT_DEVICE_SELECTION = 1;
  public static final int STEP_IMPORT_DEFINITION_SELECTION = 2;
  public static final int STEP_IMPORT_TAB_SELECTION = 3;

  private int m_stepIndex;

  public N4CashRegisterImportDefinitionGuidedFlowStepController(int stepIndex)
  {
    m_stepIndex = stepIndex;
  }

  public int getStepIndex()
  {
    return m_stepIndex;
  }

  /**
   * Casts the owning flow controller, which is only valid when the step runs inside
   * N4CashRegisterImportDefinitionController.
   */
  public N4CashRegisterImportDefinitionController getConfigureLineItemGuidedFlowController()
  {
    return (N4CashRegisterImportDefinitionController)super.getGuidedFlowController();
  }

  /**
   * A method to be called by the Guided Flow Controller to know if the next/finish button should be enabled or not.
   * @return true if the next/finish button should be enabled
   */
  public boolean isNextOrConfirmPossible()
  {
    return true;
  }

  public void onCustomAction(GuidedFlowNavigationAction action)
  {
  }

  /**
   * Hook called by the controller after it has filled in the default buttons; it does nothing by
   * default.
   */
  public void updateActionsForStep(GuidedFlowNavigationActions actions)
  {
  }
}
