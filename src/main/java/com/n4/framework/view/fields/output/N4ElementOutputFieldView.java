/*
 * Shows the bound value of an element output field in one of three single-line widgets, chosen by
 * the API's display mode: plain text, text with an icon, or a status badge. When the value is null
 * it shows a clear-text box instead. setAPI registers this view as the binding's listener, picks
 * and fills the widget, then syncs the clear state, and onChanged repeats the clear-state update
 * and the refill on each binding change. The getters create widgets lazily, and activateView drops
 * every other widget reference, so at most one widget stays set. A configuration update re-selects
 * the widget, applies the matching sub-config, then refills from the binding's current value.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.output.ElementOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.uidl.generated.N4ElementOutputFieldType;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4SingleLineWithIconView;
import com.n4.framework.view.widget.N4StatusBadgeView;

public class N4ElementOutputFieldView<T> extends N4OutputFieldView implements BindingChangeListener<T>
{
   public N4ElementOutputFieldView( Context context ) {
      super( context );
   }

   @Override
   public void setAPI( OutputField api ) {
      // Rejects any other API type before the superclass sees it, because every cast through
      // _getAPI below assumes an ElementOutputField.
      if (!(api instanceof ElementOutputField)) {
         throw new IllegalArgumentException( "setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
      }

      super.setAPI( api );

      ElementOutputField<T> _api = _getAPI();
      _api.binding.addListener( this );
      // The badge flag must be set before applyDisplayMode: getStatusBadgeView only builds a
      // widget while it is true, and the two text getters only while it is false.
      setDisplayStatusBadge( ElementDisplayMode.STATUS_BADGE == _api.displayMode );
      applyDisplayMode( _api );
      T initialValue = _api.binding.getValue();
      boolean isValueStateClear = (initialValue == null);
      // Fills whichever widget applyDisplayMode just created, using the clear state as it stood
      // before the sync below.
      setUpViews( initialValue );
      // Clear state means the bound value is null. setValueStateClear is called only on a real
      // change; when the state is unchanged, requestUpdateFieldStates is called instead.
      if (getValueStateClear() != isValueStateClear) {
         setValueStateClear( isValueStateClear );
      } else {
         requestUpdateFieldStates();
      }
   }

   private ElementOutputField<T> _getAPI() { return (ElementOutputField<T>)m_api;}

   /**
    * Each getter creates its widget only when none exists, the badge flag allows it and the value
    * is not clear, so repeated calls do nothing once the widget exists. Modes not listed create
    * nothing.
    */
   private void applyDisplayMode( ElementOutputField<T> _api ) {
      switch( _api.displayMode ) {
         case TEXT:
         getTextView();
         break;

         case ICON_AND_TEXT:
         getTextAndIconView();
         break;

         case STATUS_BADGE:
         getStatusBadgeView();
         break;
      }
   }

   /**
    * Nulls every widget field except the one being activated, so setUpViews and the config code
    * afterwards see only the newly installed widget.
    */
   private void activateView( N4ViewHandler view ) {
      N4ValueAreaView area = getValueAreaView();

      if(m_textView != null && m_textView != view) {
         m_textView = null;
      }

      if(m_textAndIconView != null && m_textAndIconView != view) {
         m_textAndIconView = null;
      }

      if(m_statusBadgeView != null && m_statusBadgeView != view) {
         m_statusBadgeView = null;
      }

      if(m_clearTextView != null && m_clearTextView != view) {
         m_clearTextView = null;
      }

      area.setValueView( view );
   }

   public N4StructuredTextBoxView getTextView() {
      // Returns the current field unchanged, possibly null, while the badge flag is set or the
      // value is clear.
      if(!m_displayStatusBadge && m_textView == null && !getValueStateClear()) {
         m_textView = new N4SingleLineValueView( getContext());
         activateView( m_textView );
      }

      return m_textView;
   }

   public N4SingleLineWithIconView getTextAndIconView() {
      if(!m_displayStatusBadge && m_textAndIconView == null && !getValueStateClear()) {
         m_textAndIconView = new N4SingleLineWithIconView( getContext());
         activateView( m_textAndIconView );
      }

      return m_textAndIconView;
   }

   public N4StatusBadgeView getStatusBadgeView() {
      if(m_displayStatusBadge && m_statusBadgeView == null && !getValueStateClear()) {
         m_statusBadgeView = new N4StatusBadgeView( getContext());
         activateView( m_statusBadgeView );
      }

      return m_statusBadgeView;
   }

   public N4TextBoxView getClearTextView() {
      // Built only while the value is clear, which is the reverse of the value-widget getters.
      if(m_clearTextView == null && getValueStateClear()) {
         m_clearTextView = new N4TextBoxView( getContext());
         activateView( m_clearTextView );
      }

      return m_clearTextView;
   }

   private void setUpViews( T data ) {
      if (m_api != null) {
         ElementOutputField<T> _api = _getAPI();

         // A null value yields empty text; otherwise the API's format takes precedence over
         // N4CoreHelper.nameFromDataObject.
         String text = "";
         if(null != data) {
            if(null != _api.format) {
               text = _api.format.format( data );
            } else {
               text = N4CoreHelper.nameFromDataObject( data );
            }
         }

         if(null != m_textView) {
            m_textView.setText( new StructuredText( text ));
         }

         if(null != m_textAndIconView) {
            m_textAndIconView.getTextView().setText( new StructuredText( text ));

            // The icon and status-level providers are passed the data even when it is null.
            if(null != _api.iconIDProvider) {
               m_textAndIconView.showIconBoxView( true ).setIconIdentifier( _api.iconIDProvider.apply( data ));
            }
         }

         if(null != m_statusBadgeView) {
            m_statusBadgeView.getLabelView().showLabelView( true ).setText( text );
         }

         if(null != _api.statusLevelProvider) {
            _setStateStatusLevel( _api.statusLevelProvider.apply( data ));
         }

         // fillClearText receives null whenever no clear-text widget is currently set.
         fillClearText( m_clearTextView );
      }
   }

   @Override
   public void onChanged( BindingChangeEvent<T> event ) {
      T data = event.getValue();

      // The clear state is updated before the refill, so any getter called later sees the new
      // state.
      setValueStateClear( data == null );

      setUpViews( data );
   }

   public void setDisplayStatusBadge( boolean displayStatusBadge ) {
      // Only stores the flag; no widget is rebuilt until a getter or applyDisplayMode runs again.
      if(m_displayStatusBadge != displayStatusBadge) {
         m_displayStatusBadge = displayStatusBadge;
      }
   }

   public boolean isDisplayStatusBadge() { return m_displayStatusBadge; }

   @Override
   protected int getOutputFieldConfigKey() {
      return 9;
   }

   @Override
   protected void onUpdateOutputFieldConfig( N4OutputFieldType outputFieldConfig ) {
      N4ElementOutputFieldType config = (N4ElementOutputFieldType) outputFieldConfig;

      // In clear state only the clear-text widget is configured; getClearTextView builds it if it
      // is missing.
      if (getValueStateClear()) {
         getClearTextView().updateConfig( N4ElementOutputFieldType.get_ClearText( getCurrentFieldComponentConfig()));
      } else {
         if (m_api != null) {
            // Runs first so that a widget for the API's mode exists. The checks below then prefer
            // the icon widget, then the badge, and otherwise fall back to the plain text widget.
            applyDisplayMode( _getAPI() );
         }
         if (null != m_textAndIconView) {
            m_textAndIconView.updateConfig( N4ElementOutputFieldType.get_SingleLineWithIcon( getCurrentFieldComponentConfig()));
         } else if (null != m_statusBadgeView) {
            m_statusBadgeView.updateConfig( N4ElementOutputFieldType.get_StatusBadge( getCurrentFieldComponentConfig()));
         } else {
            getTextView().updateConfig( N4ElementOutputFieldType.get_SingleLine( getCurrentFieldComponentConfig()));
         }
      }

      // Refills from the binding's current value, or with null when no API is set, before the
      // superclass handles the config.
      setUpViews( (m_api != null) ? _getAPI().binding.getValue() : null );

      super.onUpdateOutputFieldConfig( config );
   }

   private boolean               m_displayStatusBadge;
   private N4SingleLineValueView m_textView;
   private N4SingleLineWithIconView m_textAndIconView;
   private N4StatusBadgeView     m_statusBadgeView;
   private N4TextBoxView         m_clearTextView;
}
