/*
 * Offers the onboarding flow's network connection choice, Ethernet or Wi-Fi, as square tiles with
 * an image and a label. The selection is bound both ways to the flow controller's "networkType"
 * property. Any change or confirmation refreshes the flow's actions and moves straight on to the
 * next step. The options list is built in setup, after the base setup resolves, so getContent and
 * canGoNext expect setup to have run first.
 */
package com.n4.framework.ui.businesscomponents.controller.magicbox;

import com.n4.framework.async.Promise;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.ui.businesscomponents.controller.network.NetworkType;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.SelectionTileDisplayMode;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;
import java.util.List;

public class N4MagicBoxOnboardingFlowConnectionStepController extends N4MagicBoxOnboardingFlowStepController implements SectionSelectionDelegate<NetworkType, NetworkType> {
	private static final long serialVersionUID = 2115472118026703239L;
	/**
	 * Null until setup completes; afterwards it holds ETHERNET then WIFI.
	 */
	private List<NetworkType> m_options;//network types the user can choose from, either wifi or ethernet

	public N4MagicBoxOnboardingFlowConnectionStepController() {
		super();
		m_step = 2;
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilites) {//tiles to choose the network connection type
		SectionSingleSelection<NetworkType, NetworkType> all = new SectionSingleSelection<NetworkType, NetworkType>();
		SelectionDisplayModeTiles tiles = new SelectionDisplayModeTiles();
		tiles.displayMode = SelectionTileDisplayMode.IMAGE_AND_LABEL;
		tiles.aspectRatio = AspectRatio.SQUARE_RATIO;

		// Mobile mode uses medium tiles; otherwise the tiles are large.
		if(N4GlobalConfig.USE_MOBILE_MODE) {
			tiles.itemSize = ItemSize5.M;
		}
		else {
			tiles.itemSize = ItemSize5.L;
		}
		all.displayMode = tiles;
		all.delegate = this;
		all.options = m_options;
		// Because the binding is bidirectional, the flow controller's current network type
		// preselects a tile, and picking a tile writes back to it.
		all.binding = Bindings.bidiBind(getGuidedFlowController(), "networkType");
		// Choosing a tile advances the flow at once, without a separate confirm action.
		all.onSelectionChanged.add((source, previousItem, cause) -> {// Invalidate control
			getGuidedFlowController().invalidateActions();
			handleConfirm();
		});

		all.onSelectionConfirmed.add((source, item) -> {// Invalidate control
			getGuidedFlowController().invalidateActions();
			handleConfirm();
		});

		SelectionSection section = new SelectionSection();
		section.title = I18N.translate("n4.applications.settings.network.flowController.step.connection.section.title");
		section.addSelection(all);
		DetailContent content = new DetailContent();
		content.addSection(section);

		return content;
	}

	@Override
	public boolean canGoNext() {
		// Going on needs a chosen network type; with no options, it is refused regardless.
		if (m_options.isEmpty() == false) {
			return ((N4MagicBoxOnboardingFlowController) getGuidedFlowController()).getNetworkType() != null;
		}
		return false;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Options are built only after the base step's setup succeeds; its failures pass through
		// the empty all/any failure handler.
		return super.setup().then(input -> {// Map NetworkType to options, either ethernet or wifi
			m_options = new ArrayList<NetworkType>(2);
			m_options.add(NetworkType.ETHERNET);
			m_options.add(NetworkType.WIFI);
			return null;
		}, Promise.emptyAllAnyFailureHandler());
	}

	// SectionSelectionDelegate /////////////////////////////////////////////////////////////////////////////////
	@Override
	public Promise<NetworkType, ?> convertToValue(SectionSelection<NetworkType, NetworkType> ui, NetworkType item) {
		// Options and values share the same type, so the chosen item is passed on unchanged as the
		// value.
		return Promise.when(item);
	}

	@Override
	public Object getImageForOption(SectionSelection<NetworkType, NetworkType> ui, NetworkType item) {
		// The tile image is looked up by the network type's image name.
		return new N4IdentityImageDORef(item.getImageName());
	}

	// Label shown for each option
	@Override
	public ComplexLabel getLabelForOption(SectionSelection<NetworkType, NetworkType> ui, NetworkType item) {
		ComplexLabel label = new ComplexLabel();
		// Only the primary info is set, taken from the network type's own label.
		label.primaryInfo = item.getLabel();
		return label;
	}

	/**
	 * Shared by the change and confirm listeners; the actual advance is done by the flow
	 * controller's nextStep.
	 */
	private void handleConfirm() {
		getGuidedFlowController().nextStep();//next step
	}
}
