/*
 * Lets the user pick one variant from a tile grid of images and names, and remembers the choice.
 * The selection control is rebuilt on every getContent call and re-seeded from m_selectedVariant,
 * so the choice survives re-rendering. The step registers itself as the selection's change
 * handler. When the user picks a variant, onEvent records it and advances the flow straight away.
 * The flow can read the result through getSelectdVariant.
 */
package n4.applications.enforePOS.ordermgmt.controller.itemreturn;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Resource;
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
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ConfigureReturnItemFlowVariantSelectionStep extends N4ConfigureReturnItemFlowStep
		implements EventDelegateHandler2<SectionSingleSelection<Resource, Resource>, Resource, UIEventCause> {
	private static final long serialVersionUID = 8050957772767424255L;

	private N4RegisterData m_data;
	private Resource m_variantRoot;
	private DataList<Resource> m_variants;
	private Resource m_selectedVariant;

	/**
	 * This step configures no line item yet, so it passes null as the item and is fixed at step
	 * index 1.
	 */
	protected N4ConfigureReturnItemFlowVariantSelectionStep(N4RegisterData data, Resource variantRoot,
			DataList<Resource> variants) {
		super(null, 1);
		m_data = data;
		m_variantRoot = variantRoot;
		m_variants = variants;
		// Static methods are hidden rather than overridden, so this call resolves to this class's
		// getStepInfo and not the base class's null-returning one.
		info = getStepInfo();
	}

	public static GuidedFlowStepInfo getStepInfo() {
		return new GuidedFlowStepInfo(
				I18N.translate("n4.applications.enforePOS.register.controller.lineitem.variants.title"));
	}

	/**
	 * The flow may advance only after a variant has been chosen.
	 */
	@Override
	boolean nextEnabled() {
		return m_selectedVariant != null;
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		SectionSingleSelection<Resource, Resource> selection = new SectionSingleSelection<>();
		SelectionDisplayModeTiles displayMode = new SelectionDisplayModeTiles();
		displayMode.displayMode = SelectionTileDisplayMode.IMAGE_AND_LABEL;
		displayMode.aspectRatio = AspectRatio.SQUARE_RATIO;
		displayMode.itemSize = ItemSize5.S;
		selection.displayMode = displayMode;
		selection.delegate = new SectionSelectionDelegate<Resource, Resource>() {
			@Override
			public Object getImageForOption(SectionSelection<Resource, Resource> selection, Resource option) {
				return N4CoreHelper.getIdentityImageFromObject(option);
			}

			@Override
			public ComplexLabel getLabelForOption(SectionSelection<Resource, Resource> selection, Resource option) {
				ComplexLabel l = new ComplexLabel();
				l.primaryInfo = option.getName();
				return l;
			}

			@Override
			public Promise<Resource, ?> convertToValue(SectionSelection<Resource, Resource> selection, Resource option) {
				// The option itself is the value, so getSelectedValue in onEvent returns the
				// chosen Resource unchanged.
				return Promise.when(option);
			}
		};
		selection.options = m_variants;
		// Restores an earlier choice when the content is rebuilt, for example after navigating
		// back to this step.
		if (m_selectedVariant != null)
			selection.setSelectedValue(m_selectedVariant);
		// Registers this step as the listener, so every change, programmatic or by the user,
		// reaches onEvent.
		selection.onSelectionChanged.add(this);

		SelectionSection section = new SelectionSection();
		section.title = m_data.lineItemVariantsSectionTitle;
		section.addSelection(selection);

		DetailContent content = new DetailContent();
		content.addSection(section);
		return content;
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}

	@Override
	public void onEvent(SectionSingleSelection<Resource, Resource> selection, Resource resource, UIEventCause cause) {
		// The selection is stored before the cause check, so programmatic changes such as the
		// restore in getContent still keep m_selectedVariant in sync.
		m_selectedVariant = selection.getSelectedValue();
		// Only a real tap advances the flow. Without this check, restoring the selection during a
		// rebuild would jump to the next step.
		if (cause != UIEventCause.USER_INTERACTION)
			return;
		if (m_selectedVariant == null)
			return;
		getGuidedFlowController().nextStep();
	}

	/**
	 * Returns null until a variant has been selected.
	 */
	public Resource getSelectdVariant() {
		return m_selectedVariant;
	}

}
