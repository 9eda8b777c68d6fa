/*
 * Lets the user pick a voucher type from three large tiles (gift card, category voucher, product
 * voucher) as one step of a guided flow, and writes the choice into the shared N4VoucherCDO
 * through a two-way binding on "pdo.type". The class is also the selection's delegate: it supplies
 * each tile's image and label and passes the chosen enum through unchanged as the bound value.
 * Changing the selection clears the pdo's tax category, invalidates the flow's actions and moves
 * on to the next step. Confirming a selection moves on without either of those side effects.
 */
package n4.applications.enforePOS.register.controller.voucher;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;

public class N4CreateVoucherGuidedFlowTypeStepController extends GuidedFlowStepController implements SectionSelectionDelegate<QuantityBasedResourceType, QuantityBasedResourceType> {
	
	private static final long serialVersionUID = -2635142910216548406L;
	
	/**
	 * Voucher data shared with the rest of the flow; this step reads and writes its pdo's type and
	 * clears its tax category.
	 */
	private N4VoucherCDO m_cdo;
	
	public N4CreateVoucherGuidedFlowTypeStepController(N4VoucherCDO cdo) {
    	super();
    	
    	m_cdo = cdo;
    	
    	// Title the guided flow shows for this step.
    	this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.sales.voucher.type.flow.label"));
    }

	@Override
	public Promise<Void, ?> setup() {
		
		// Nothing needs loading before getContent, so the step completes at once.
		return Promise.when(null);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		
        SectionSingleSelection<QuantityBasedResourceType, QuantityBasedResourceType> selection = new SectionSingleSelection<QuantityBasedResourceType, QuantityBasedResourceType>();
        selection.title = I18N.translate("n4.applications.enforePOS.sales.voucher.type.selection.title");
        final SelectionDisplayModeTiles selectionDisplayMode = new SelectionDisplayModeTiles();
        selectionDisplayMode.itemSize = ItemSize5.L;
        selection.displayMode = selectionDisplayMode;
        // Only these three types are offered, and the list order is the tile order.
        selection.options = Arrays.asList(QuantityBasedResourceType.GIFT_CARD, QuantityBasedResourceType.CATEGORY_VOUCHER, QuantityBasedResourceType.PRODUCT_VOUCHER);
        // Two-way binding: the current pdo.type preselects a tile, and a new pick is written back
        // into it.
        selection.binding = Bindings.bidiBind(m_cdo, "pdo.type");
        // Images, labels and value conversion for each option come from the delegate methods
        // below.
        selection.delegate = this;
        selection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<QuantityBasedResourceType,QuantityBasedResourceType>, QuantityBasedResourceType, UIEventCause>() {
            public void onEvent(SectionSingleSelection<QuantityBasedResourceType,QuantityBasedResourceType> source, QuantityBasedResourceType type, UIEventCause cause) {
            	// The tax category is cleared before moving on, so the pdo keeps no tax category
            	// from before the type change.
            	handleSelectionChanged();
            	
            	GuidedFlowController controller = getGuidedFlowController();
            	// Actions are invalidated before nextStep so the flow rebuilds them against the
            	// changed pdo.
            	controller.invalidateActions();
            	
            	controller.nextStep();
            }
        });
        // Confirmation only advances the flow; it neither clears the tax category nor invalidates
        // actions.
        selection.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<QuantityBasedResourceType,QuantityBasedResourceType>, QuantityBasedResourceType>() {
            public void onEvent(SectionSingleSelection<QuantityBasedResourceType,QuantityBasedResourceType> source, QuantityBasedResourceType type) {
            	GuidedFlowController controller = getGuidedFlowController();
            	controller.nextStep();
            }
        });
        
		DetailContent content = new DetailContent();
        final SelectionSection selectionSection = new SelectionSection();
        selectionSection.addSelection(selection);
        content.addSection(selectionSection);
        
        return content;
	}

	@Override
	public Promise<QuantityBasedResourceType, ?> convertToValue(
			SectionSelection<QuantityBasedResourceType, QuantityBasedResourceType> sectionSelection,
			QuantityBasedResourceType resourceType) {

		// Each option is its own value, so the binding receives the enum unchanged.
		return Promise.when(resourceType);
	}

	@Override
	public String getImageForOption(
			SectionSelection<QuantityBasedResourceType, QuantityBasedResourceType> sectionSelection,
			QuantityBasedResourceType resourceType) {
		
        if (resourceType == QuantityBasedResourceType.GIFT_CARD) {
            return "res://cliparts/n4applications/enforePOS/Sales/SalesItemVoucherGiftCard.png";
        } else if (resourceType == QuantityBasedResourceType.CATEGORY_VOUCHER) {
            return "res://cliparts/n4applications/enforePOS/Sales/SalesItemVoucherCategory.png";
        } else {
            return "res://cliparts/n4applications/enforePOS/Sales/SalesItemVoucherProduct.png";
        }
	}

	@Override
	public ComplexLabel getLabelForOption(
			SectionSelection<QuantityBasedResourceType, QuantityBasedResourceType> sectionSelection,
			QuantityBasedResourceType resourceType) {
		
		ComplexLabel label = new ComplexLabel();
        // Unlike the image lookup, a type outside the three leaves primaryInfo unset, so an empty
        // label is returned.
        if (resourceType == QuantityBasedResourceType.GIFT_CARD) {
            label.primaryInfo = I18N.translate("n4.applications.enforePOS.sales.voucher.type.selection.type.card");
        } else if (resourceType == QuantityBasedResourceType.CATEGORY_VOUCHER) {
            label.primaryInfo = I18N.translate("n4.applications.enforePOS.sales.voucher.type.selection.type.category");
        } else if (resourceType == QuantityBasedResourceType.PRODUCT_VOUCHER) {
            label.primaryInfo = I18N.translate("n4.applications.enforePOS.sales.voucher.type.selection.type.item");
        }
        
        return label;
	}
	
	private void handleSelectionChanged() {
		// Runs on every selection change, before the flow advances.
		m_cdo.getPdo().setTaxCategory(null);
	}

}
