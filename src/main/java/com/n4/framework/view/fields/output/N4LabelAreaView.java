/*
 * A flow layout that holds one field label view, created and added in the constructor. Each config
 * update hands the label part of the box configuration to that label first, then lets the flow
 * layout apply the rest.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4OutputFieldsType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.fields.N4FieldLabelView;

public class N4LabelAreaView extends N4FlowLayout
{
	private N4FieldLabelView m_labelView;

	public N4LabelAreaView(Context context)
	{
		super(context);

		m_labelView = new N4FieldLabelView(context);
		this.addView(m_labelView);
	}

	public N4FieldLabelView getLabelView()
	{
		return m_labelView;
	}

	/*
	 * @see com.n4.framework.view.N4FlowLayout#onUpdateConfig(com.n4.framework.uidl.generated.N4BoxType)
	 */
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		// The cast throws ClassCastException unless the config passed in is a label-area config.
		N4OutputFieldsType.N4StructureConfig.N4FieldConfig.N4LabelAreaConfig labelAreaConfig = (N4OutputFieldsType.N4StructureConfig.N4FieldConfig.N4LabelAreaConfig) config;

		m_labelView.updateConfig(labelAreaConfig.get_Label());

		super.onUpdateConfig(labelAreaConfig);
	}
}
