/*
 * Guided-flow step that edits the feature's string value as plain text, bound to the shared
 * feature data object. While it is set up or resumed it listens for changes to that object, and
 * edits to the feature value trigger a delayed, batched refresh of the flow's actions so the Next
 * state follows the text. It always reports itself as the last step.
 */
package com.n4.framework.ui.resourcemodule.features.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.resourcemodule.features.N4ResourceFeatureCDO;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.textedit.PlainTextEditContent;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

final class EditLabelStepController extends GuidedFlowStepController implements AbstractStep
{
	private static final long serialVersionUID = 7396382196118046990L;
	private N4BatchUpdater m_actionUpdater;
	private N4ResourceFeatureCDO m_cdo;

	EditLabelStepController(N4ResourceFeatureCDO cdo)
	{
		m_cdo = cdo;
		info = new GuidedFlowStepInfo(I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.labelValue.info.label"));

		// Guarantees a string value, which the "featureValue.value" binding and the cast in
		// getNextEnabled both rely on; an existing string value is kept.
		if (!(m_cdo.getFeatureValue() instanceof StringFeatureValue))
		{
			m_cdo.setFeatureValue(new StringFeatureValue());
		}

	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities uiContext)
	{
		PlainTextEditContent content = new PlainTextEditContent();

		PlainTextEditBlock textEdit = new PlainTextEditBlock();
		content.textEditBlock = textEdit;

		textEdit.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.features.featureGuidedFlow.step.labelValue.editor.prompt");
		textEdit.binding = Bindings.bidiBind(m_cdo, "featureValue.value");

		return content;
	}

	public @Override
	Promise<Void, ?> setup()
	{
		// Coalesces bursts of keystrokes into one invalidateActions call, run after a delay of
		// 500.
		m_actionUpdater = new N4BatchUpdater(this, () -> (getGuidedFlowController()).invalidateActions());
		m_actionUpdater.setDelay(500);

		// Listening starts here and is undone in dispose and suspend; resume registers again, so
		// each active period has one registration.
		activate();

		return Promise.when((Void) null);
	}

	public @Override
	Promise<Void, ?> dispose()
	{
		deactivate();

		return super.dispose();
	}

	public @Override
	Promise<Void, ?> resume()
	{
		activate();

		return super.resume();
	}

	public @Override
	Promise<Void, ?> suspend()
	{
		deactivate();

		return super.suspend();
	}

	/**
	 * {@inheritDoc}
	 */
	public @Override
	boolean getNextEnabled()
	{
		// Next stays disabled while the string value is empty.
		return (!StringHelper.isEmpty(((StringFeatureValue) m_cdo.getFeatureValue()).getValue()));
	}

	private void activate()
	{
		m_cdo.addChangeListener(this);
	}

	private void deactivate()
	{
		m_cdo.removeChangeListener(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public @Override
	void onChanged(Event e)
	{
		if (e instanceof ChangeEvent)
		{
			ChangeEvent ce = (ChangeEvent) e;

			// Only changes under the featureValue path schedule a refresh; events with no selector
			// are ignored.
			if (ce.selector != null && ce.selector.startsWith("featureValue"))
			{
				m_actionUpdater.setNeedsUpdate();
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean getIsFinal()
	{
		// Always the last step, whatever the text.
		return true;
	}
}
