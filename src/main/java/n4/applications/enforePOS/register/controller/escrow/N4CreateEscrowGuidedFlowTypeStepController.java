/*
 * Lets the user choose whether the escrow goes in or out by picking one of two resource types
 * shown as large tiles. The selection is bound both ways to the type of the CDO's resource, and
 * the controller acts as the selection's delegate, supplying each option's value, image and label.
 * Changing the selection refreshes the flow's actions and moves to the next step; confirming an
 * option also moves on. setup has nothing to load.
 */
package n4.applications.enforePOS.register.controller.escrow;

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

public class N4CreateEscrowGuidedFlowTypeStepController extends GuidedFlowStepController implements
		SectionSelectionDelegate<QuantityBasedResourceType, QuantityBasedResourceType> {
	private static final long serialVersionUID = 6768128748440255599L;

	/**
	 * CDO whose resource type the selection writes through its binding.
	 */
	private N4EscrowCDO m_cdo;

	/**
	 * Creates a new N4CreateEscrowGuidedFlowTypeStepController instance.
	 * 
	 * @param cdo the CDO to edit
	 */
	public N4CreateEscrowGuidedFlowTypeStepController(N4EscrowCDO cdo) {
		m_cdo = cdo;

		this.info = new GuidedFlowStepInfo(
				I18N.translate("n4.applications.enforePOS.sales.escrow.type.flow.label"));
	}

	@Override
	public Promise<Void, ?> setup() {
		// Nothing has to be prepared before getContent, so a promise of null is returned.
		return Promise.when(null);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities uiCapabilities) {
		// Option and value types are both the resource type; convertToValue below maps one to the
		// other unchanged.
		SectionSingleSelection<QuantityBasedResourceType, QuantityBasedResourceType> selection = new SectionSingleSelection<QuantityBasedResourceType, QuantityBasedResourceType>();
		selection.title = I18N.translate("n4.applications.enforePOS.sales.escrow.type.selection.title");

		// show the options as large tiles
		SelectionDisplayModeTiles displayMode = new SelectionDisplayModeTiles();
		displayMode.itemSize = ItemSize5.L;
		selection.displayMode = displayMode;

		// Only these two types are offered, and the list order sets the order of the tiles.
		selection.options = Arrays.asList(QuantityBasedResourceType.ESCROW,
				QuantityBasedResourceType.ESCROW_OUT);
		// Nested property path: the choice is written to the type of the CDO's resource, not to
		// the CDO itself.
		selection.binding = Bindings.bidiBind(m_cdo, "pdo.type");
		// The controller itself answers the delegate calls for option images, labels and values.
		selection.delegate = this;
		selection.onSelectionChanged
				.add(new EventDelegateHandler2<SectionSingleSelection<QuantityBasedResourceType, QuantityBasedResourceType>, QuantityBasedResourceType, UIEventCause>() {
					@Override
					public void onEvent(
							SectionSingleSelection<QuantityBasedResourceType, QuantityBasedResourceType> selection,
							QuantityBasedResourceType param, UIEventCause cause) {
						GuidedFlowController flowController = getGuidedFlowController();
						// Actions are invalidated before moving on, so the flow re-evaluates them
						// against the newly chosen type.
						flowController.invalidateActions();
						// Picking a tile moves straight to the next step, with no separate confirm
						// needed.
						flowController.nextStep();
					}
				});
		selection.onSelectionConfirmed
				.add(new EventDelegateHandler1<SectionSingleSelection<QuantityBasedResourceType, QuantityBasedResourceType>, QuantityBasedResourceType>() {
					@Override
					public void onEvent(
							SectionSingleSelection<QuantityBasedResourceType, QuantityBasedResourceType> selection,
							QuantityBasedResourceType param) {
						// Confirming an option also advances, but without invalidating the actions
						// first.
						getGuidedFlowController().nextStep();
					}
				});

		DetailContent content = new DetailContent();

		SelectionSection section = new SelectionSection();
		section.addSelection(selection);

		content.addSection(section);

		return content;
	}

	@Override
	public Promise<QuantityBasedResourceType, ?> convertToValue(
			SectionSelection<QuantityBasedResourceType, QuantityBasedResourceType> selectionField,
			QuantityBasedResourceType option) {
		// Options already are the values, so each is returned unchanged inside a promise.
		return Promise.when(option);
	}

	@Override
	public String getImageForOption(
			SectionSelection<QuantityBasedResourceType, QuantityBasedResourceType> selectionField,
			QuantityBasedResourceType option) {
		// Any option other than ESCROW, ESCROW_OUT included, gets the outgoing image.
		if (option == QuantityBasedResourceType.ESCROW) {
			return "res://cliparts/n4applications/enforePOS/Sales/SalesItemEscrowIn.png";
		} else {
			return "res://cliparts/n4applications/enforePOS/Sales/SalesItemEscrowOut.png";
		}
	}

	@Override
	public ComplexLabel getLabelForOption(
			SectionSelection<QuantityBasedResourceType, QuantityBasedResourceType> selectionField,
			QuantityBasedResourceType option) {
		ComplexLabel label = new ComplexLabel();

		// Unlike the image lookup, an option other than these two gets a label whose primary info
		// stays unset.
		if (option == QuantityBasedResourceType.ESCROW) {
			label.primaryInfo = I18N.translate("n4.applications.enforePOS.sales.escrow.type.selection.type.in");
		} else if (option == QuantityBasedResourceType.ESCROW_OUT) {
			label.primaryInfo = I18N.translate("n4.applications.enforePOS.sales.escrow.type.selection.type.out");
		}

		return label;
	}
}
