/*
 * Lets the user choose between in-house consumption and takeaway, and whether the choice applies
 * to the full order or only to the line item. Each change in the single-selection list updates
 * m_deliveryType and re-checks whether the primary button may be enabled, which it is only when
 * the choice differs from the original. Each footer button records its scope and pops the view.
 * dispose then calls the completion handler once, with the chosen type and true for the full order
 * or false for the line item only. Leaving any other way leaves the result null, and the handler
 * is not called.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.function.BiConsumer;

public class N4DiningOptionForLineItemSelectionEditor extends ContentViewController  implements SectionSelectionDelegate<TemplateValue, TemplateValue>{

    private TextButtonAction m_commitAction;
    /**
     * Tri-state: null until a footer button is pressed, true for the full order, false for the
     * line item only.
     */
    private Boolean m_commitActionResult = null;
    private DeliveryType m_originalDeliveryType;
    private DeliveryType m_deliveryType;
    /**
     * Cleared after its first call, so a later dispose does nothing more.
     */
    private BiConsumer<DeliveryType, Boolean> m_completionHandler;
    
    public N4DiningOptionForLineItemSelectionEditor(DeliveryType original_delivery_type, BiConsumer<DeliveryType, Boolean> completion_handler) {
	super();
	m_originalDeliveryType = original_delivery_type;
	m_deliveryType = original_delivery_type;
	m_completionHandler = completion_handler;
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities ui_capabilities, ContentSwitcherTab tab) {
	SingleLineTemplateValueWithIcon inhouse_eating = new SingleLineTemplateValueWithIcon();
	inhouse_eating.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.controller.deliveryTypeSelectionForLineItem.options.inhouse.label"));
	inhouse_eating.setIconIdentifier("inhouse");
	SingleLineTemplateValueWithIcon takeaway = new SingleLineTemplateValueWithIcon();
	takeaway.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.controller.deliveryTypeSelectionForLineItem.options.takeaway.label"));
	takeaway.setIconIdentifier("takeaway");
	SectionSingleSelection selection_view = new SectionSingleSelection<>();
	selection_view.options = Arrays.asList(inhouse_eating, takeaway);
	selection_view.displayMode = new SelectionDisplayModeList();
	selection_view.delegate = this;
	// Any type other than INHOUSE_CONSUMPTION preselects takeaway.
	if (m_deliveryType == DeliveryType.INHOUSE_CONSUMPTION) {
	    selection_view.setSelectedValue(inhouse_eating);
	} else {
	    selection_view.setSelectedValue(takeaway);
	}
	selection_view.onSelectionChanged.add((EventDelegateHandler2<SectionSingleSelection, TemplateValue, UIEventCause>) (sender, selected_value, event_cause) -> {
	    // The match is by identity against the in-house option, and anything else becomes
	    // DIRECT_SALE. An original type that is neither of the two therefore counts as changed
	    // once takeaway is picked.
	    m_deliveryType = (selected_value == inhouse_eating ? DeliveryType.INHOUSE_CONSUMPTION : DeliveryType.DIRECT_SALE);
	    checkCommitStatus();
	});
	SelectionSection selectionSection = new SelectionSection();
	selectionSection.addSelection(selection_view);
	DetailContent content = new DetailContent();
	content.addSection(selectionSection);
	return content;
    }

    private Toolbar createFooterToolbar() {
	TextButtonActionComponent footer_toolbar_group_1 = new TextButtonActionComponent();
	TextButtonActionComponent footer_toolbar_group_2 = new TextButtonActionComponent();
	TextButtonAction footer_action = new TextButtonAction();
	footer_action.label = I18N.translate("n4.applications.enforePOS.register.controller.deliveryTypeSelectionForLineItem.actions.applyForFullOrder");
	footer_action.onTriggered.add(this::onFullOrderActionTriggered);
	footer_toolbar_group_1.actions = new TextButtonAction[] { footer_action };
	footer_toolbar_group_1.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
	footer_action = new TextButtonAction();
	footer_action.label = I18N.translate("n4.applications.enforePOS.register.controller.deliveryTypeSelectionForLineItem.actions.applyForLineItem");
	footer_action.type = ActionType.PRIMARY;
	footer_action.onTriggered.add(this::onApplyToLineItemOnlyActionTriggered);
	m_commitAction = footer_action;
	// m_commitAction must be assigned before this call because checkCommitStatus dereferences it;
	// at this point the type still equals the original, so the button starts disabled.
	checkCommitStatus();
	footer_toolbar_group_2.actions = new TextButtonAction[] { footer_action };
	footer_toolbar_group_2.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
	// Toolbar order is the spacer, then the full-order group, then the line-item group.
	return new Toolbar(new AbstractToolbarElement[] { new ToolbarSpacer(), new ToolbarComponentGroup(footer_toolbar_group_1), new ToolbarComponentGroup(footer_toolbar_group_2) });	
    }
    
    /**
     * The full-order button is never disabled, so even an unchanged type can be applied to the
     * whole order.
     */
    private void onFullOrderActionTriggered(GenericActionBase action) {
	m_commitActionResult = true;
	getUIStack().pop();
    }

    private void onApplyToLineItemOnlyActionTriggered(GenericActionBase action) {
	m_commitActionResult = false;
	getUIStack().pop();
    }

    void checkCommitStatus() {
	// Enabled exactly when the current choice differs from the type passed to the constructor.
	m_commitAction.setEnabled(m_deliveryType != m_originalDeliveryType);
    }
    
    @Override
    public Promise<Void, ?> setup() {
	title = I18N.translate("n4.applications.enforePOS.register.controller.deliveryTypeSelectionForLineItem.title");
	// The footer, and with it m_commitAction, is created during setup.
	getFooterArea().addToolbar(createFooterToolbar());
	return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> dispose() {
	BiConsumer<DeliveryType, Boolean> completionHandler = m_completionHandler;
	if (completionHandler != null && m_commitActionResult != null) {
	    // Boolean.TRUE.equals turns the stored result into a primitive flag; null has already been
	    // excluded above.
	    completionHandler.accept(m_deliveryType, Boolean.TRUE.equals(m_commitActionResult));
	    m_completionHandler = null;
	}
	return Promise.when(null);
    }
    
    @Override
    public Promise<TemplateValue, ?> convertToValue(SectionSelection<TemplateValue, TemplateValue> selection_view, TemplateValue value) {
	// Option values are returned unchanged.
	return Promise.when(value);
    }

}
