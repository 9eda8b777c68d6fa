/*
 * Builds an editor or picker header from four children added in a fixed order: a label area, a
 * cancel icon box, a divider and a confirm icon box. The label and context indicator views are
 * reached through the label area, while the two icon boxes are returned directly. On a config
 * update, the header casts the config to its header type and hands each child its own sub-config
 * before the base update runs.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4EditorOrPickerHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.content.N4FieldContextIndicatorView;
import com.n4.framework.view.content.N4FieldContextToolTipOpenHandler;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * N4EditorOrPickerView header area view.
 *
 * This view is composed by N4EditorOrPickerHeaderLabelAreaView
 * followed by a cancel icon, a divider and a confirm icon.
 *
 */
public class N4EditorOrPickerHeaderView extends N4FlowLayout
{
	public N4EditorOrPickerHeaderView(Context context, N4FieldContextToolTipOpenHandler fieldContextToolTipOpenHandler)
	{
		super(context);

		m_labelAreaView = new N4EditorOrPickerHeaderLabelAreaView(context, fieldContextToolTipOpenHandler);
		addView(m_labelAreaView);

		m_cancelView = new N4IconBoxView(context);
		addView(m_cancelView);

		m_dividerView = new N4DividerView(context);
		addView(m_dividerView);

		m_confirmView = new N4IconBoxView(context);
		addView(m_confirmView);
	}

	public N4StructuredTextBoxView getLabelView()
	{
		// Delegates to the label area, so the returned view belongs to that child rather than to
		// this header.
		return m_labelAreaView.getLabelView();
	}

	public N4FieldContextIndicatorView getContextIndicatorView()
	{
		return m_labelAreaView.getContextIndicatorView();
	}

	public N4IconBoxView getCancelView()
	{
		return m_cancelView;
	}

	public N4IconBoxView getConfirmView()
	{
		return m_confirmView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		// The cast throws ClassCastException for any config that is not a header config.
		N4EditorOrPickerHeaderType type = (N4EditorOrPickerHeaderType)config;

		// let the updated children synchronize with config first
		m_labelAreaView.updateConfig(type.get_LabelArea());
		m_cancelView.updateConfig(type.get_Cancel());
		m_dividerView.updateConfig(type.get_Divider());
		m_confirmView.updateConfig(type.get_Confirm());

		super.onUpdateConfig(config);
	}

	private N4EditorOrPickerHeaderLabelAreaView m_labelAreaView;
	private N4IconBoxView m_cancelView;
	private N4DividerView m_dividerView;
	private N4IconBoxView m_confirmView;
}
