/*
 * Shows label printing for one resource in a frameset whose title names that item. The layout is a
 * single row type A row with only the right slot declared, and that slot is served by the settings
 * controller built in the constructor. getControllerForSlot maps the two slot names to the preview
 * and settings fields and returns null for any other name. setup has nothing to load, so it
 * resolves at once.
 */
package n4.applications.enforePOS.labelprinting;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

public class N4LabelPrintViewController extends FramesetViewController
{

  protected static final String FRAMESLOT_LEFT  = "left_slot";
  protected static final String FRAMESLOT_RIGHT = "right_slot";
  static final long             serialVersionUID = -1631294377284410070L;

  private N4LabelPrinterPreviewPDFViewController m_labelPrintPreviewController;
  private N4LabelPrinterSettingViewController    m_labelPrintSettingController;
  private Resource                               m_resource;

  public N4LabelPrintViewController(Resource resource)
  {
    m_resource = resource;
    // The settings controller gets the same resource and is created once, so every lookup of the
    // right slot returns this instance.
    m_labelPrintSettingController = new N4LabelPrinterSettingViewController(m_resource);

    title = I18N.translateWithParams("n4.applications.enforePOS.sales.items.details.label.printing.viewcontroller.title",
        I18N.asParameterMap("item", N4CoreHelper.nameFromDataObject(m_resource)));
  }

  @Override
  public FramesetLayout getFramesetLayout()
  {
    FramesetLayout framesetLayout = new FramesetLayout(new RowLayout[] { RowLayout.A });
    // Only the right slot is added to the layout; the left slot name appears only in
    // getControllerForSlot.
    framesetLayout.addSlot(new SlotDefinition(FRAMESLOT_RIGHT, 1, 1, 1));
    return framesetLayout;
  }

  @Override
  public FramesetSlotController getControllerForSlot(String slotDefinitionName)
  {
    FramesetSlotController slotController = null;

    if (StringHelper.equals(slotDefinitionName, FRAMESLOT_LEFT))
      slotController = m_labelPrintPreviewController;
    else if (StringHelper.equals(slotDefinitionName, FRAMESLOT_RIGHT))
      slotController = m_labelPrintSettingController;

    return slotController;
  }

  @Override
  public Promise<Void, ? > setup()
  {
    return Promise.when(null);
  }

}
