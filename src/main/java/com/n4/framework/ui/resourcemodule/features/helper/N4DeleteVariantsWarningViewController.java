/*
 * Shows a one-step guided flow that warns before variants are deleted and reports the user's
 * choice through a callback. The constructor fixes the single step and puts a dismissable warning
 * alert with the variant count in the header. The step lists the variants in a collection, and the
 * primary action is relabelled as a confirmation. Aborting the flow sets a flag, and dispose
 * passes that flag to the completion handler: true if the flow was aborted, false otherwise.
 */
package com.n4.framework.ui.resourcemodule.features.helper;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class N4DeleteVariantsWarningViewController extends StaticGuidedFlowController
{
	/**
	 * variants must not be null because its size is read for the alert text, while a null
	 * completionHandler just means no result is reported.
	 */
	public N4DeleteVariantsWarningViewController(final DataList<? extends Resource> variants, final Consumer<Boolean> completionHandler)
	{
		m_variants = variants;
		m_completionHandler = completionHandler;
		// The step list is an immutable single-element list, so the flow cannot gain or lose steps
		// later.
		m_steps = Collections.singletonList(new StepController());
		stepDisplayMode = GuidedFlowStepDisplayMode.CURRENT_LABEL_ONLY;

		final AlertMessage msg = new AlertMessage();
		// The variant count fills the message's "number" parameter; for three variants the
		// translation receives number=3.
		msg.body = new StructuredText(I18N.translateWithParams("n4.ui.sharedappcomponents.resources.features.deleteVariants.info", I18N.asParameterMap("number", variants.size())));
		msg.icon = "warning";
		msg.iconSize = RelativeIconSize.LARGE;
		msg.isDismissableByUser = true;
		msg.severity = AlertSeverity.WARN;

		getHeaderArea().showAlert(msg);
	}

	@Override
	public Iterable<GuidedFlowStepController> getSteps()
	{
		return m_steps;
	}

	@Override
	public Promise<Boolean, ?> handleAbortFlow()
	{
		// The flag is set before the superclass handles the abort, so a later dispose reports
		// true.
		m_wasCanceled = true;
		return super.handleAbortFlow();
	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(final GuidedFlowStepController currentStep)
	{
		final GuidedFlowNavigationActions actions = super.getActionsForStep(currentStep);

		// Only the primary label is replaced; every other action comes unchanged from the
		// superclass.
		actions.primary.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");

		return actions;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		// report once whether the flow was aborted
		if (m_completionHandler != null)
		{
			m_completionHandler.accept(m_wasCanceled);
			// Clearing the handler means a repeated dispose call cannot report the result a second
			// time.
			m_completionHandler = null;
		}
		return super.dispose();
	}

	private final List<GuidedFlowStepController> m_steps;
	private Consumer<Boolean> m_completionHandler;
	/**
	 * Stays false unless handleAbortFlow runs, so a flow that ends without an abort reports false.
	 */
	private boolean m_wasCanceled;
	private DataList<? extends Resource> m_variants;

	@SuppressWarnings("rawtypes")
	private static final class StepController extends GuidedFlowStepController implements CollectionContentDelegate<Resource>
	{
		@Override
		public GuidedFlowContent getContent(final ContentUICapabilities uiCapabilities)
		{
			// The cast holds because this private step class is only created in the enclosing
			// controller's constructor.
			final N4DeleteVariantsWarningViewController gfc = (N4DeleteVariantsWarningViewController) getGuidedFlowController();

			final CollectionContent content = new CollectionContent<>();

			content.setCollection(gfc.m_variants);
			// This step acts as the collection's delegate, so it supplies the item templates and
			// handles add requests.
			content.delegate = this;
			content.displayModes = N4UIUtilities.getListCollectionDisplayModes();

			return content;
		}

		@Override
		public Promise<Void, ?> setup()
		{
			return Promise.when(null);
		}

		@Override
		public TemplateConfig<Resource> getTemplateConfigForItem(CollectionContent<Resource> content, Resource item, CollectionTemplateUseCase use)
		{
			// Every item uses the same shared template, whatever the use case.
			return s_templateCfg;
		}

		@Override
		public Promise<Void, ?> handleAddItem(CollectionContent<Resource> content, Resource item)
		{
			// Resolves at once without adding anything to the collection.
			return Promise.when(null);
		}

		private static final long	serialVersionUID = -7405005916882339795L;
		private static final TemplateConfig<Resource> s_templateCfg = new TemplateConfig<Resource>("SalesItemReduced");
	}


	private static final long	serialVersionUID = 1908313350053580531L;
}
