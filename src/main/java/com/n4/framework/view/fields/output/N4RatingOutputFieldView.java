/*
 * Shows a bound Long rating in either a unipolar or a bipolar rating widget, chosen by the API's
 * mode. setAPI must run first: it checks the API type, subscribes to the binding, creates the
 * widget for the mode, applies the rating type and shows the current value. Later values arrive
 * through onChanged. Config updates go to whichever widget exists, and the value is then
 * re-applied. The two getters keep at most one widget referenced and installed in the value area.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.fields.output.RatingOutputField;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.uidl.generated.N4RatingOutputFieldType;
import com.n4.framework.view.widget.N4BipolarRatingValueView;
import com.n4.framework.view.widget.N4RatingValueView;
import com.n4.framework.view.widget.N4UnipolarRatingValueView;

public class N4RatingOutputFieldView
    extends N4OutputFieldView
    implements BindingChangeListener<Long>
{

  public N4RatingOutputFieldView(final Context context)
  {
    super(context);
  }

  @Override
  public void setAPI(final OutputField api)
  {
    // Rejects other API types before the superclass stores the API, which keeps the cast in
    // _getAPI valid.
    if (!(api instanceof RatingOutputField))
    {
      throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: "
                                         + api.getClass().getSimpleName());
    }
    super.setAPI(api);

    final RatingOutputField ratingApi = (RatingOutputField) api;

    ratingApi.binding.addListener(this);

    N4RatingValueView ratingView = null;
    // The mode decides which widget is created; its getter drops the other one, so setUpViews
    // afterwards finds only the chosen widget.
    switch (ratingApi.mode)
    {
      case BIPOLAR:
        ratingView = getBipolarRatingView();
        break;
      case UNIPOLAR:
        ratingView = getUnipolarRatingView();
        break;
    }
    ratingView.setRatingType(ratingApi.type);
    setUpViews(ratingApi.binding.getValue());
    requestUpdateFieldStates();
  }

  private RatingOutputField _getAPI()
  {
    return (RatingOutputField) m_api;
  }

  public N4UnipolarRatingValueView getUnipolarRatingView()
  {
    if (m_unipolarRatingView == null)
    {
      // Only one widget is kept: creating the unipolar one drops the bipolar reference and
      // replaces the view in the value area.
      if (m_bipolarRatingView != null)
      {
        m_bipolarRatingView = null;
      }
      m_unipolarRatingView = new N4UnipolarRatingValueView(getContext());
      getValueAreaView().setValueView(m_unipolarRatingView);
    }
    return m_unipolarRatingView;
  }

  public N4BipolarRatingValueView getBipolarRatingView()
  {
    if (m_bipolarRatingView == null)
    {
      if (m_unipolarRatingView != null)
      {
        m_unipolarRatingView = null;
      }
      m_bipolarRatingView = new N4BipolarRatingValueView(getContext());
      getValueAreaView().setValueView(m_bipolarRatingView);
    }
    return m_bipolarRatingView;
  }

  private void setUpViews(final Long fieldValue)
  {
    if (m_api == null)
    {
      return;
    }
    // The unipolar widget is used when present; otherwise the bipolar one is used.
    N4RatingValueView ratingView = m_unipolarRatingView;
    if(ratingView == null){
      ratingView = m_bipolarRatingView;
    }
    // A null value shows as rating 0 and marks the field clear; intValue keeps only the low 32
    // bits, so values outside the int range wrap.
    ratingView.setRating(fieldValue != null ? fieldValue.intValue() : 0);
    setValueStateClear(fieldValue == null);
  }

  @Override
  public void onChanged(BindingChangeEvent<Long> event)
  {
    setUpViews(event.getValue());
  }

  @Override
  protected void onUpdateOutputFieldConfig(final N4OutputFieldType config)
  {
    final N4RatingOutputFieldType ratingConfig = (N4RatingOutputFieldType) config;
    // setAPI must already have created a widget, since the else branch uses the bipolar reference
    // directly.
    if (m_unipolarRatingView != null)
    {
      m_unipolarRatingView.updateConfig(N4RatingOutputFieldType.get_RatingUnipolar(getCurrentFieldComponentConfig()));
    }
    else
    {
      m_bipolarRatingView.updateConfig(N4RatingOutputFieldType.get_RatingBipolar(getCurrentFieldComponentConfig()));
    }
    // The value is re-applied after the new config; without an API it is treated as null, and
    // setUpViews then returns early.
    final Long value = m_api != null ? _getAPI().binding.getValue() : null;
    setUpViews(value);
    super.onUpdateOutputFieldConfig(ratingConfig);
  }

  @Override
  protected int getOutputFieldConfigKey()
  {
    return 16;
  }

  private N4UnipolarRatingValueView m_unipolarRatingView;
  private N4BipolarRatingValueView m_bipolarRatingView;

}
