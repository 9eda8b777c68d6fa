/*
 * Shows a warning popup before an option resource is deleted, listing every option group and sales
 * item that refers to it. presentForOption builds the controller, hands it the promise's done
 * handler and presents it. setup fetches each referring resource, files it by class type into one
 * of two name-sorted lists, posts a warning alert with the counts, then concatenates the lists
 * into the displayed collection. Grouping in the collection is switched on only when both kinds
 * are present. dispose settles the promise with whether handleCompleteFlow ran.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.editorspickers.N4ValueEditorProxy;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n4.applications.shared.controller.N4SingleContentGuidedFlowController;

class N4DeleteOptionWarningsViewController extends N4SingleContentGuidedFlowController implements CollectionContentDelegate<Resource>,
HeaderDelegate<Header<Resource>, Resource> {

	private static final long serialVersionUID = 8622671588860647172L;

    /**
     * Creates a new instance of {@link N4DeleteOptionWarningsViewController}
     * and returns a promise that resolves when the guided flow has completed.
     * Note that the boolean result passed by the promise can <b>only</b> be used
     * as the completed/cancelled indicator. It cannot be used to determine if
     * all, or even any, of the affected items were actually deleted.
     *
     * @param option {@link Resource}
     * @param navigation {@link Navigation}
     * @return {@link Promise} whose boolean result reflects whether the guided
     * flow was completed
     */
	public static Promise<Boolean, ?> presentForOption(Resource option, Navigation navigation) {
		// The promise settles only when dispose calls the stored done handler; the failure handler
		// is never called in this executor.
		return new Promise<Boolean, Object>(new Promise.PromiseExecutor<Boolean, Object>() {
			@Override
			public void execute(Promise<Boolean, Object> hook,
								Promise.PromiseFunction<Boolean> doneHandler,
								Promise.PromiseFunction<Object> failureHandler) {
				N4DeleteOptionWarningsViewController controller = new N4DeleteOptionWarningsViewController(option);
				// Must be set before presenting, because dispose reads it to resolve the promise;
				// if it were left null, the promise would never settle.
				controller.m_doneHandler = doneHandler;

				// The popup opens on the current top layer at medium size.
				navigation.presentAsContextPopup(controller, navigation.getTopLayer(), LayerSize.M, false);
			}
		});
	}

	/** Deleted option. */
	private final Resource m_option;

	/** Done handler. */
	private Promise.PromiseFunction<Boolean> m_doneHandler;

	/** Was the flow completed? */
	private boolean m_wasCompleted;

	/** Affected option groups and sales items. */
	private List<Resource> m_collection;

	/** Custom grouping? */
	private boolean m_grouped;

	/** Option groups label. */
	private String m_optionGroupID;

	/** Sales items label. */
	private String m_salesItemGroupID;

	/** Templates. */
	private static final TemplateConfig<Resource> s_optionGroupsTemplateCfg =
			new TemplateConfig<Resource>("SalesOptionsOptionGroup");
	/**
	 * Template for items that are not option templates, including items with no class type.
	 */
	private static final TemplateConfig<Resource> s_saleItemsGroupTemplateCfg =
			new TemplateConfig<Resource>("SalesItemReduced");
	/**
	 * Template used for the header, which shows the option being deleted.
	 */
	private static final TemplateConfig<Resource> s_headerTemplateCfg =
			new TemplateConfig<Resource>("SalesOptionsOption");

	/**
	 * {@link N4DeleteOptionWarningsViewController} constructor.
	 *
	 * @param option {@link Resource}
	 */
	private N4DeleteOptionWarningsViewController(Resource option) {
		// Kept for setup, which walks its getOptionFor references, and for the alert text, which
		// uses its name.
		m_option = option;

		Header<Resource> header = new Header<Resource>();
		header.size = HeaderSize.FLEXIBLE;
		// The header value never changes, so a constant binding is enough; its template comes from
		// getTemplateConfigForValue.
		header.value = Bindings.bindConstant(option);
		header.delegate = this;

		getHeaderArea().setHeader(header);

		title = I18N.translate("n4.ui.sharedappcomponents.resources.options.deleteOptionWarningsViewController.title");
		stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Both lists are filled by fetch callbacks and kept sorted by name through sorted
		// insertion.
		List<Resource> optionGroups = new ArrayList<Resource>();
		List<Resource> salesItems = new ArrayList<Resource>();

		N4MultiFetchHelper helper = new N4MultiFetchHelper();
		for (IDORef<? extends Resource, ResourceOption> optionFor : m_option.getOptionFor()) {
			PDORef<? extends Resource> optionForRef = optionFor.getBaseReference();
			// Skips base references already queued, so a resource referenced through several
			// option links is listed once.
			if (helper.isInFetchObjectList(optionForRef)) {
				continue;
			}

			// Runs for each fetched resource; OPTION_TEMPLATE goes to optionGroups, and any other
			// type, or a null type when the resource is neither a QuantityBasedResource nor a
			// Service, goes to salesItems.
			helper.getReference(optionForRef, resource -> {
				List<Resource> resources = optionGroups;

				ResourceClassType type = null;
				if (resource instanceof QuantityBasedResource) {
					type = ((QuantityBasedResource) resource).getClassType();
				} else if (resource instanceof Service) {
					type = ((Service) resource).getClassType();
				}
				if (ResourceClassType.OPTION_TEMPLATE != type) {
					resources = salesItems;
				}

				// binarySearch returns -(insertionPoint) - 1 when no equal name exists; for
				// example -3 becomes -2, then 2, so the resource is inserted at index 2. An equal
				// name returns its index, and the new item goes in front of it.
				int index = Collections.binarySearch(resources, resource, ResourcesHelper::compareReesourceNames);
				if (index < 0) {
					index = index + 1;
					index = -index;
				}

			    resources.add(index, resource);
			});
		}

		// The then step runs after all queued references have been fetched and their callbacks
		// have run, so both lists are complete.
		return helper.fetch()
				.then(v -> {
					StringBuilder builder = new StringBuilder();
					// With 2 option groups and 3 sales items, the text reads: groups message,
					// space, separator, space, sales items message. With only one kind, no
					// separator is added.
					if (!optionGroups.isEmpty()) {
						String message = I18N.translateWithParams("n4.ui.sharedappcomponents.resources." +
								"options.deleteOptionWarningsViewController.notifications.removedFromOptionGroups",
								I18N.asParameterMap("number", Integer.valueOf(optionGroups.size())));
						builder.append(message);
					}
					if (!salesItems.isEmpty()) {
						if (builder.length() > 0) {
							builder.append(' ');
							builder.append(I18N.translate("n4.ui.sharedappcomponents.resources." +
									"options.deleteOptionWarningsViewController.notifications.removedFromSeparator"));
							builder.append(' ');
						}

						String message = I18N.translateWithParams("n4.ui.sharedappcomponents.resources." +
								"options.deleteOptionWarningsViewController.notifications.removedFromSalesItems",
								I18N.asParameterMap("number", Integer.valueOf(salesItems.size())));
						builder.append(message);
					}

					AlertMessage message = new AlertMessage();
					// The combined text is inserted into a wrapper message together with the
					// option name; a null name becomes a string through ensureString.
					message.body = new StructuredText(I18N.translateWithParams("n4.ui.sharedappcomponents.resources." +
							"options.deleteOptionWarningsViewController.notifications.removedFrom",
							I18N.asParameterMap("name", StringHelper.ensureString(m_option.getName()), "items", builder.toString())));
					message.icon = "warning";
					message.iconSize = RelativeIconSize.LARGE;
					// Not dismissable, so the warning stays visible while the user decides.
					message.isDismissableByUser = false;
					message.severity = AlertSeverity.WARN;

					getHeaderArea().showAlert(message);

					// Grouping is on only when both lists are non-empty. Otherwise the group
					// labels stay null and shouldPerformCustomGrouping reports false.
					m_grouped = !optionGroups.isEmpty() && !salesItems.isEmpty();
					if (m_grouped) {
						m_optionGroupID = I18N.translate("n4.ui.sharedappcomponents.resources." +
								"options.deleteOptionWarningsViewController.groups.optionGroups.label");
						m_salesItemGroupID = I18N.translate("n4.ui.sharedappcomponents.resources." +
								"options.deleteOptionWarningsViewController.groups.salesItems.label");
					}

					// Option groups come first, followed by sales items, each block still sorted
					// by name. The merged list is what getContent shows.
					optionGroups.addAll(salesItems);
					m_collection = optionGroups;

					return super.setup();
				}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose() {
		// Reports false when the popup closes without handleCompleteFlow having run, for example
		// on cancel.
		if (m_doneHandler != null) {
			m_doneHandler.call(Boolean.valueOf(m_wasCompleted));
		}

		return super.dispose();
	}

	@Override
	protected GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		CollectionContent<Resource> content = new CollectionContent<Resource>();
		// m_collection is assigned in setup's fetch step and stays null until then.
		content.setCollection(m_collection);
		content.delegate = this;
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();

		return content;
	}

	@Override
	public String getConfirmLabel() {
		return N4ValueEditorProxy.getConfirmText(ConfirmActionLabel.DELETE);
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		// Recorded before delegating, so dispose reports completion even if the super call's
		// result is ignored.
		m_wasCompleted = true;

		return super.handleCompleteFlow();
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<Resource> collectionContent, Resource value) {
		// Adding items is not supported; this resolves at once and changes nothing.
		return Promise.when(null);
	}

	@Override
	public TemplateConfig<Resource> getTemplateConfigForItem(CollectionContent<Resource> collectionContent,
			Resource item, CollectionTemplateUseCase templateUseCase) {
		// Uses the same class-type test as setup, so each item gets the template that matches the
		// list it was sorted into.
		ResourceClassType type = null;
		if (item instanceof QuantityBasedResource) {
			type = ((QuantityBasedResource) item).getClassType();
		} else if (item instanceof Service) {
			type = ((Service) item).getClassType();
		}

		if (ResourceClassType.OPTION_TEMPLATE == type) {
			return s_optionGroupsTemplateCfg;
		}
		return s_saleItemsGroupTemplateCfg;
	}

	@Override
	public boolean shouldPerformCustomGrouping(CollectionContent<Resource> collectionContent) {
		return m_grouped;
	}

	@Override
	public String getGroupValueForItem(CollectionContent<Resource> collectionContent, Resource item) {
		// Returns one of the two translated labels, which are used only when m_grouped is true;
		// otherwise both are null.
		ResourceClassType type = null;
		if (item instanceof QuantityBasedResource) {
			type = ((QuantityBasedResource) item).getClassType();
		} else if (item instanceof Service) {
			type = ((Service) item).getClassType();
		}

		if (ResourceClassType.OPTION_TEMPLATE == type) {
			return m_optionGroupID;
		}
		return m_salesItemGroupID;
	}

	@Override
	public String getGroupLabel(CollectionContent<Resource> collectionContent, Object groupValue) {
		// Group values are already translated labels, so they serve directly as the label text.
		return (String) groupValue;
	}

	@Override
	public TemplateConfig<Resource> getTemplateConfigForValue(Header<Resource> header, Resource value) {
		return s_headerTemplateCfg;
	}
}
