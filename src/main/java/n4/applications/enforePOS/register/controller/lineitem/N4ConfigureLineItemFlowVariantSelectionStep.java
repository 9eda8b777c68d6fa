/*
 * Runs one step of the line-item configuration flow, in which the user picks one product variant
 * from a grid of image-and-name tiles. The constructor stores the register data, the variant root
 * and the variant list. getContent builds a single-selection section over that list, restores any
 * earlier choice and registers the step itself as the change handler. onEvent records the chosen
 * variant and moves the flow on at once when the user made the choice, while updateActionsForStep
 * keeps the primary action disabled until a variant exists. Both resume and getContent push the
 * variants to the customer display and reset the flow's toolbox.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.SelectionTileDisplayMode;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.N4CoreHelper;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ConfigureLineItemFlowVariantSelectionStep extends N4ConfigureLineItemGuidedFlowStepController implements EventDelegateHandler2<SectionSingleSelection<Resource, Resource>, Resource, UIEventCause> {
	private static final long serialVersionUID = 4955839241687119601L;

	/**
	 * Stays null until a selection event arrives. It outlives each getContent call, so rebuilding
	 * the content keeps the user's choice.
	 */
	private Resource m_selectedVariant;
	private N4RegisterData m_data;
	private Resource m_variantRoot;
	private DataList<Resource> m_variants;
	
	public N4ConfigureLineItemFlowVariantSelectionStep(N4RegisterData data,Resource variantRoot,DataList<Resource> variants) {
		super(STEP_VARIANT_SELECTION);
		m_data = data;
		m_variantRoot = variantRoot;
		m_variants = variants;
		
		// The step label comes from the register data, not from a translation key.
		this.info = new GuidedFlowStepInfo(data.lineItemFlowVariantsTitle);
		
	}

	@Override
	public void updateActionsForStep(GuidedFlowNavigationActions actions) {
		super.updateActionsForStep(actions);
		
		// The primary action stays disabled while no variant is chosen. This is only re-evaluated
		// when the flow asks the step for its actions.
		actions.primary.isEnabled = m_selectedVariant != null;
	}
	
	@Override
	public void updateCustomerDisplay() {
		// A customer display is optional, and with no handler nothing is shown there.
		if (m_data.customerDisplayHandler != null) {
			m_data.customerDisplayHandler.showEditVariants(m_variantRoot, m_variants);
		}
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> resume() {
		updateCustomerDisplay();
		// Passing null sets the owning flow's toolbox to none while this step is active.
		updateToolbox(null);
		return super.resume();
	}

	@Override
	public Promise<Void, ?> suspend() {
		return super.suspend();
	}
	
	@Override
	public Promise<Void, ?> dispose() {
		return super.dispose();
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		updateCustomerDisplay();
		updateToolbox(null);
		
		SectionSingleSelection<Resource,Resource> selection = new SectionSingleSelection<>();
		SelectionDisplayModeTiles displayMode = new SelectionDisplayModeTiles();
		displayMode.displayMode = SelectionTileDisplayMode.IMAGE_AND_LABEL;
		displayMode.aspectRatio = AspectRatio.SQUARE_RATIO;
		displayMode.itemSize = ItemSize5.S;
		selection.displayMode = displayMode;
		selection.delegate = new SectionSelectionDelegate<Resource, Resource>() {
			@Override
			public Object getImageForOption(SectionSelection<Resource, Resource> selection, Resource option) {
				// Tile images come from the variant resource itself.
				return N4CoreHelper.getIdentityImageFromObject(option);
			}
			@Override
			public ComplexLabel getLabelForOption(SectionSelection<Resource, Resource> selection, Resource option) {
				ComplexLabel label = new ComplexLabel();
				label.primaryInfo = option.getName();
				return label;
			}
			@Override
			public Promise<Resource, ?> convertToValue(SectionSelection<Resource, Resource> selection, Resource omdr) {
				// Options and values are the same Resource, so conversion only wraps the option in
				// a promise.
				return Promise.when(omdr);
			}
			
		};
		selection.options = m_variants;
		// Restores the earlier choice, for example when the user comes back to this step.
		if (m_selectedVariant != null) {
			selection.setSelectedValue(m_selectedVariant);
		}
		// The step is the handler, so every later selection change reaches onEvent.
		selection.onSelectionChanged.add(this);
		
		SelectionSection section = new SelectionSection();
		section.title = m_data.lineItemVariantsSectionTitle;
		section.addSelection(selection);
		
		DetailContent content = new DetailContent();
		content.addSection(section);
		return content;
	}

	@Override
	public void onEvent(SectionSingleSelection<Resource, Resource> source, Resource target, UIEventCause cause) {
		// The value is read from the selection rather than from the target argument, so a
		// deselection stores null.
		m_selectedVariant = source.getSelectedValue();
		
		// Only a user action moves the flow on. Changes with any other cause just record the
		// value, and a null selection keeps the user on this step.
		if (cause == UIEventCause.USER_INTERACTION) {
			if (m_selectedVariant != null) {
				getGuidedFlowController().nextStep();
			}
		}
	}
	
	public Resource getSelectdVariant() {
		return m_selectedVariant;
	}
}
