/*
 * Displays a bound date in one of three child views: a single line, a double line whose second row
 * shows supplemental text, or a clear-text box when the date is null. The get*View methods create
 * a view lazily, and activateView installs it in the value area and drops the references to the
 * others, so only the active one is kept. Binding changes, supplemental-value changes and config
 * updates all go through setUpViews. It formats the date with the API's format when one is given,
 * or with a default one.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.model.common.Date;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.Format;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.output.DateOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.uidl.generated.N4DateOutputFieldType;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DoubleLineWithAdditionalInfoView;
import com.n4.framework.view.widget.N4SingleLineValueView;

public class N4DateOutputFieldView extends N4OutputFieldView implements
      BindingChangeListener<Date> {

   private N4SingleLineValueView m_textView;

   private N4DoubleLineWithAdditionalInfoView m_doubleWithInfoView;

   private N4TextBoxView m_clearTextView;

   /**
    * Default format, replaced by the API's format when one is given.
    */
   private Format<Date> m_format = DateFormat.getDateFormat(null);

   public N4DateOutputFieldView(Context a_context) {
      super(a_context);
   }

   @Override
   public void setAPI(OutputField a_api) {
      if (!(a_api instanceof DateOutputField))
         throw new IllegalArgumentException(
               "setAPI called with invalid api argument, unexpected: "
                     + a_api.getClass().getSimpleName());

      super.setAPI(a_api);

      DateOutputField api = (DateOutputField)a_api;

      api.binding.addListener(this);
      if (api.format != null) {
         m_format = api.format;
      }

      // A null date puts the field in clear state; when the state already matches, the setter is
      // skipped and a field state update is requested directly.
      boolean clear = api.binding.getValue() == null;
      if (getValueStateClear() != clear) {
         setValueStateClear(clear);
      } else {
         requestUpdateFieldStates();
      }
   }

   private DateOutputField _getAPI() {
      return (DateOutputField)m_api;
   }

   private void activateView(N4ViewHandler vh) {
      N4ValueAreaView va = getValueAreaView();
      // Drops every other view so that later setUpViews calls target only vh.
      if (m_textView != null && m_textView != vh) {
         m_textView = null;
      }
      if (m_doubleWithInfoView != null && m_doubleWithInfoView != vh) {
         m_doubleWithInfoView = null;
      }
      if (m_clearTextView != null && m_clearTextView != vh) {
         m_clearTextView = null;
      }

      // Only the double-line view sets the size state to DOUBLE_LINE; the others are single-line.
      setSizeState(m_doubleWithInfoView == vh ? N4SizeState.DOUBLE_LINE
            : N4SizeState.SINGLE_LINE);

      va.setValueView(vh);
   }

   public N4SingleLineValueView getTextView() {
      // Created only outside clear state; in clear state with no existing view this returns null.
      if (m_textView == null && !getValueStateClear()) {
         m_textView = new N4SingleLineValueView(getContext());
         activateView(m_textView);
      }
      return m_textView;
   }

   public N4DoubleLineWithAdditionalInfoView getDoubleLineWithAdditionalInfoView() {
      // Like getTextView, this creates the view only outside clear state and otherwise may return
      // null.
      if (m_doubleWithInfoView == null && !getValueStateClear()) {
         m_doubleWithInfoView = new N4DoubleLineWithAdditionalInfoView(getContext());
         activateView(m_doubleWithInfoView);
      }
      return m_doubleWithInfoView;
   }

   public N4TextBoxView getClearTextView() {
      // Created only in clear state; otherwise returns the existing view or null.
      if (m_clearTextView == null && getValueStateClear()) {
         m_clearTextView = new N4TextBoxView(getContext());
         activateView(m_clearTextView);
      }
      return m_clearTextView;
   }

   private void setUpViews(Date a_newDate) {
      if (null != m_api) {
         // The date views are filled only while no clear-text view is active; a null date shows as
         // an empty string.
         if (m_clearTextView == null) {
            String dateString = (a_newDate == null) ? "" : m_format
                  .format(a_newDate);
            final StructuredText dateStringST = new StructuredText(dateString);

            if (hasSupplementalValue()) {
               // Called for its side effect of creating and activating the double-line view when
               // it is missing, since the next lines read the field directly.
               getDoubleLineWithAdditionalInfoView();
               m_doubleWithInfoView.getFirstValueLine().setText(dateStringST);
               m_doubleWithInfoView.getSecondValueLine().setText(
                     new StructuredText(getSupplementalValueText()));
            } else {
               getTextView().setText(dateStringST);
            }
            DateOutputField api = _getAPI();
            // The status level is derived from the date, which may be null, and only when the API
            // supplies a provider.
            if (api.statusLevelProvider != null) {
               _setStateStatusLevel(api.statusLevelProvider.apply(a_newDate));
            }
         }
         fillClearText(m_clearTextView);
      }
   }

   @Override
   protected void onSupplementalValueChanged(Object a_newValue) {
      setUpViews(_getAPI().binding.getValue());
   }

   @Override
   public void onChanged(BindingChangeEvent<Date> event) {

      Date d = event.getValue();
      // The clear state is set before setUpViews because the view getters check it when deciding
      // whether to create a view.
      setValueStateClear(d == null);
      setUpViews(d);
   }

   @Override
   protected void onUpdateOutputFieldConfig(N4OutputFieldType of) {
      N4DateOutputFieldType uof = (N4DateOutputFieldType)of;

      // In clear state only the clear-text view is configured.
      if (getValueStateClear()) {
         getClearTextView().updateConfig(
               N4DateOutputFieldType.get_ClearText(getCurrentFieldComponentConfig()));
      } else {
         if (m_api != null) {
            // Views are set up first so that the double-line view exists, when supplemental text
            // is present, before choosing which config to apply.
            setUpViews(_getAPI().binding.getValue());
         }

         if (m_doubleWithInfoView != null) {
            m_doubleWithInfoView
                  .updateConfig(N4DateOutputFieldType
                        .get_DoubleLineWithAdditionalInfo(getCurrentFieldComponentConfig()));
         } else {
            getTextView().updateConfig(
                  N4DateOutputFieldType.get_SingleLine(getCurrentFieldComponentConfig()));
         }
      }
      super.onUpdateOutputFieldConfig(uof);
   }

   @Override
   protected int getOutputFieldConfigKey() {
      return 5;
   }

}
