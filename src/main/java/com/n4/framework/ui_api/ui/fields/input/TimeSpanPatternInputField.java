/*
 * Input field for a TimeSpanPattern bound bidirectionally, configured in the same way as the time
 * span field: a main format, a second-line format, a display mode that defaults to a single line,
 * and a mixed input configuration. An optional duration length, shown as a Quantity of UnitOfTime
 * with its own format and selection input configuration, is off by default. The custom action and
 * supplemental value config are kept in private fields and returned unchanged. It builds an
 * N4TimeSpanPatternInputFieldView and links it back to this field.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpanPattern;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.ui_api.ui.fields.ValueDisplayMode;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4TimeSpanPatternInputFieldView;

public class TimeSpanPatternInputField extends InputField implements SupportsCustomAction,SupportsSupplementalValue
{
	public BidirectionalBinding<TimeSpanPattern> binding;
	
	public ValueDisplayMode displayMode = ValueDisplayMode.SINGLE_LINE;
	
	/**
	 * A second format alongside the main one, named for a second line in a display whose default
	 * mode is a single line.
	 */
	public Format<TimeSpanPattern> 		 secondLineFormat;
	public Format<TimeSpanPattern> 		 format;
	public MixedInputConfiguration<TimeSpanPattern> inputConfiguration;
	
	/**
	 * Defaults to false, so the duration-length settings below stay unused until a caller sets
	 * this to true.
	 */
	public boolean durationLengthShown = false;
	
	public Format<Quantity<UnitOfTime>>                     durationLengthFormat;
	/**
	 * Duration lengths are entered through a selection configuration, while the pattern itself
	 * uses a mixed input configuration.
	 */
	public SelectionInputConfiguration<Quantity<UnitOfTime>> durationLengthInputConfiguration;
	
	
	private ActionItem m_customAction;
	private boolean    m_showCustomActionWhenEmpty;

	/**
	 * Accepts a config of any value type through the wildcard. It is stored and returned without
	 * being examined.
	 */
	private SupplementalValueConfig<?> m_supplementalValueConfig;
	
	public TimeSpanPatternInputField( )
	{
		super();
	}
	
	
	@Override
	public void setCustomAction(ActionItem actionItem)
	{
		m_customAction = actionItem;
	}

	@Override
	public ActionItem getCustomAction()
	{
		return m_customAction;
	}

	@Override
	public void setShowCustomActionWhenEmpty(boolean showActionWhenEmpty)
	{
		m_showCustomActionWhenEmpty = showActionWhenEmpty;
	}

	@Override
	public boolean getShowCustomActionWhenEmpty()
	{
		return m_showCustomActionWhenEmpty;
	}


	@Override
	public void setSupplementalValueConfig( SupplementalValueConfig<?> config)
	{
		m_supplementalValueConfig = config;
	}

	@Override
	public SupplementalValueConfig<?> getSupplementalValueConfig()
	{
		return m_supplementalValueConfig;
	}
	
	
	@Override
	protected N4InputFieldView impl_createInputFieldView( Context context )
	{
		N4TimeSpanPatternInputFieldView view = new N4TimeSpanPatternInputFieldView(context);
		view.setAPI(this);
		return view;
	}
}
