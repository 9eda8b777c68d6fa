/*
 * Builds the numeric keypad view for entering a set-inventory value, and the constructor does all
 * of the building. The header gets a toolbar with one large button that shows the CDO's current
 * mode, location and condition and asks the delegate to open source selection when it is pressed.
 * The content is a fixed-input calculator whose confirmed value is converted to a long KPI value
 * and passed to the delegate. setup does nothing, and getContent returns the same calculator
 * instance on every call, so whatever has been entered stays in place across repeated content
 * requests.
 */
package com.n4.framework.ui.resourcemodule.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.calculator.CalculatorContent;
import com.n4.framework.ui_api.ui.content.calculator.NumpadStyle;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;

import java.math.BigDecimal;
import java.util.function.Function;

final class N4SetInventoryKeypadViewController extends ContentViewController {
	private static final long serialVersionUID = -5984573752627574003L;

	private N4InventoryManagmentDelegate m_delegate;
	private N4InventorySetInventoryCDO m_cdo;
	private N4InventoryManagmentMode m_qbrMode;

	private CalculatorContent m_content;
	
	public N4SetInventoryKeypadViewController(N4InventoryManagmentDelegate delegate, N4InventorySetInventoryCDO cdo) {
		m_delegate = delegate;
		m_cdo = cdo;
		// The QBR mode is captured once here, whereas mode, location and condition are read from
		// the CDO each time the button's template is built, so only those three follow later
		// changes.
		m_qbrMode = cdo.getQbrMode();
		
		
		TemplateButtonActionComponent selectionDisplayButton = new TemplateButtonActionComponent();
		selectionDisplayButton.actions = new TemplateButtonAction[1];
		TemplateButtonAction<N4InventorySetInventoryCDO> action = new TemplateButtonAction<>();
		selectionDisplayButton.actions[0] = action;
		selectionDisplayButton.actionSize = ItemSize3.L;
		action.object = cdo;
		// The provider receives the button's object, which is this same CDO, and rebuilds the
		// template from it whenever it is called, so the button reflects the current selection.
		action.templateConfigProvider = (Function<N4InventorySetInventoryCDO, TemplateConfig<N4InventorySetInventoryCDO>>) (N4InventorySetInventoryCDO tmpCDO) -> {
			return N4InventorySetInventoryCDO.getTemplateConfig(cdo, m_qbrMode, tmpCDO.getMode(), tmpCDO.getLocation(), tmpCDO.getCondition());
		};
		action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			@Override
			public void onEvent(GenericActionBase EventArg) {
				// Opening the source selection is left to the delegate; this view neither tracks
				// nor applies the choice itself.
				m_delegate.showSourceSelection();
			}
		});
		
		Toolbar toolbar = new Toolbar(new AbstractToolbarElement[]{new ToolbarComponentGroup(selectionDisplayButton)});
		
		HeaderArea header = getHeaderArea();
		// The delegate fills the header only when the CDO holds more than one resource CDO; the
		// selection toolbar is added to the header in either case.
		if (cdo.m_resourceCDOs.size() > 1) m_delegate.setHeader(header);
		header.addToolbar(toolbar);
		
		CalculatorContent calculator = new CalculatorContent();
		m_content = calculator;
		// The display format and the multiplier used on confirmation both come from the delegate,
		// so the figure typed on the keypad and the stored KPI value are meant to share one scale.
		calculator.format = m_delegate.getKpiCalulatorDisplayFormat();
		calculator.inputMode = NumericInputMode.FIXED;
		calculator.numpadStyle = NumpadStyle.BASIC_NO_MATH;
		calculator.onValueConfirmed.add(new EventDelegateHandler1<CalculatorContent, BigDecimal>() {
			@Override
			public void onEvent(CalculatorContent EventArg, BigDecimal displayValue) {
				// The confirmed decimal is turned back into the long KPI value with the delegate's
				// multiplier before the delegate receives it together with the calculator that
				// fired the event.
				long newValue = N4ResourceUIHelper.convertDisplayValueToKpiValue(displayValue, m_delegate.getKpiMultiplier());
				// notify the main controller
				m_delegate.confirmCalculatorContentValue(EventArg, newValue);
			}
		});
	}
	
	@Override
	public Promise<Void,?> setup() {
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		return m_content;
	}
}
