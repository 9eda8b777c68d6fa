/*
 * Provides the first step of the supplier creation flow: a tile selection over every
 * N4CreateContactType value, bound to the creation data's "type". A user-driven change writes the
 * type and advances the flow, and confirming a selection also advances it. This class is also the
 * selection's delegate, supplying each option's image, label and value. Every option is handled as
 * either PRIVATE or, for anything else, professional. setup needs no loading and resolves
 * immediately.
 */
package n4.applications.enforePOS.action.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.customerprofile.createflow.N4CreateContactType;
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
import java.util.Collections;

public class N4CreateSupplierSelectionStep extends GuidedFlowStepController
		implements SectionSelectionDelegate<N4CreateContactType, N4CreateContactType>
{

	/**
	 * The creation data object received from the constructor; this step only writes its type.
	 */
	private N4CreateSupplierCDO m_cdo;
	private static final long serialVersionUID = 7813232123341198853L;

	N4CreateSupplierSelectionStep(N4CreateSupplierCDO cdo)
	{
		m_cdo=cdo;
		// The step info is created with the placeholder title "not used".
		info = new GuidedFlowStepInfo("not used");
	}

	@Override
	public Promise<Void, ?> setup()
	{
		return Promise.when((Void) null);
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities uiCapabilities)
	{
		SelectionSection selection = new SelectionSection();

		selection.title = I18N
				.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.flow.selectionStep.selection.title");

		SectionSingleSelection<N4CreateContactType, N4CreateContactType> singleSelection = new SectionSingleSelection<>();
		// Options appear in the enum's declaration order.
		singleSelection.options = Arrays.asList(N4CreateContactType.values());
		singleSelection.binding = Bindings.bidiBind(m_cdo, "type");
		singleSelection.onSelectionChanged
				.add((EventDelegateHandler2<SectionSingleSelection<N4CreateContactType, N4CreateContactType>, N4CreateContactType, UIEventCause>) (selectionControl,
						bindValue, cause) -> {
					// Only changes caused by user interaction advance the flow; changes with any
					// other cause leave the step in place.
					if (UIEventCause.USER_INTERACTION == cause){
						// The type is written directly so it is already set on the creation data
						// when nextStep runs.
						m_cdo.setType(bindValue);
						getGuidedFlowController().nextStep(); 
					}
				});

		// Confirmation advances without checking the cause or writing the type; it relies on the
		// binding.
		singleSelection.onSelectionConfirmed.add(
						(EventDelegateHandler1<SectionSingleSelection<N4CreateContactType, N4CreateContactType>, N4CreateContactType>) (
						sectionSingleSelection, value) -> {
					// switch to next step
					getGuidedFlowController().nextStep();
				});

		// Setting the delegate makes the selection call getImageForOption, getLabelForOption and
		// convertToValue for each option.
		singleSelection.delegate = this;

		// Options render as medium tiles with one line reserved for additional information.
		ItemSize5 imageSize = ItemSize5.M;
		singleSelection.displayMode = new SelectionDisplayModeTiles();
		((SelectionDisplayModeTiles) singleSelection.displayMode).itemSize = imageSize;
		((SelectionDisplayModeTiles) singleSelection.displayMode).labelConfig.numberOfLinesForAdditionalInfo = 1;
		
		selection.addSelection(singleSelection);
		DetailContent content = new DetailContent(Collections.singleton(selection));

		return content;
	}

	@Override
	public Object getImageForOption(SectionSelection<N4CreateContactType, N4CreateContactType> sectionSelection,
			N4CreateContactType item)
	{
		StringBuilder imageFileName = new StringBuilder(80);
		imageFileName.append("res://cliparts/n4ui/");
		imageFileName.append("Contacts/");
		if (N4CreateContactType.PRIVATE.ordinal() == item.ordinal())
			imageFileName.append("IndividualSupplier.png");
		else
			imageFileName.append("CorporateSupplier.png");

		return imageFileName.toString();
	}

	@Override
	public ComplexLabel getLabelForOption(SectionSelection<N4CreateContactType, N4CreateContactType> sectionSelection,
			N4CreateContactType item)
	{
		ComplexLabel complexLabel = new ComplexLabel();
		// Same PRIVATE-versus-other split as the image, choosing the translated private or
		// professional type name as the primary label.
		if (N4CreateContactType.PRIVATE.ordinal() == item.ordinal())
			complexLabel.primaryInfo = I18N
					.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.type.private");
		else
			complexLabel.primaryInfo = I18N.translate(
					"n4.applications.enforePOS.inventory.supplier.createSupplier.type.professional");
		return complexLabel;
	}

	/**
	 * Options and values share the same type, so each option converts to itself in an already
	 * resolved promise.
	 */
	@Override
	public Promise<N4CreateContactType, ?> convertToValue(
			SectionSelection<N4CreateContactType, N4CreateContactType> sectionSelection, N4CreateContactType item)
	{
		return Promise.when(item);
	}

}
