/*
 * Shows a tree element as a formatted label, together with its ancestor path supplied by the API's
 * pathProvider. Depending on the display mode it lays them out as one compound line or as a
 * two-line hierarchy widget, and it shows a clear-text box when the bound value is null. setAPI
 * registers this view as the binding's listener and syncs the clear state; onChanged sets the
 * clear state and then refills the views. Widgets are built lazily, and activateView keeps only
 * the one being installed, so moving between single-line and two-line layouts replaces both the
 * widget and the size state. A configuration update seeds the separator, configures the current
 * widget and refills from the binding.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.output.ElementTreeOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.uidl.generated.N4ElementTreeOutputFieldType;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4CompoundDoubleLineHierarchyView;
import com.n4.framework.view.widget.N4CompoundSingleLineView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class N4ElementTreeOutputFieldView<T> extends N4OutputFieldView implements BindingChangeListener<T>
{
   public N4ElementTreeOutputFieldView( Context context ) {
      super( context );
   }

   @Override
   public void setAPI( OutputField api ) {
      if (!(api instanceof ElementTreeOutputField)) {
         throw new IllegalArgumentException( "setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
      }

      super.setAPI( api );

      ElementTreeOutputField<T> _api = _getAPI();
      _api.binding.addListener( this );
      T initialValue = _api.binding.getValue();
      boolean isValueStateClear = (initialValue == null);
      // Clear state means the bound value is null. setValueStateClear is called only on a real
      // change, and requestUpdateFieldStates otherwise.
      if (getValueStateClear() != isValueStateClear) {
         setValueStateClear( isValueStateClear );
      } else {
         requestUpdateFieldStates();
      }
   }

   private ElementTreeOutputField<T> _getAPI() { return (ElementTreeOutputField<T>)m_api;}

   /**
    * Returns a new mutable ArrayList so callers can append the label. It returns null when the
    * data or pathProvider is null, or when the provider returns null or an empty array. For
    * example, a provider returning {"A","B"} gives two entries, and FULL_PATH then appends the
    * label as a third.
    */
   private static <T> List<StructuredText> getValuePath( ElementTreeOutputField<T> api, T data ) {
      if ((null != data) && (api.pathProvider != null)) {
         String[] elementPath = api.pathProvider.apply( data );
         if ((elementPath != null) && (elementPath.length > 0)) {
            List<StructuredText> valuePath = new ArrayList<StructuredText>( elementPath.length );
            for ( String elementText : elementPath) {
               valuePath.add( new StructuredText( elementText ));
            }
            return valuePath;
         }
      }

      return null;
   }

   private void setUpViews( T data ) {
      if (m_api != null) {
         ElementTreeOutputField<T> _api = _getAPI();

         StructuredText label;

         // Text comes from the API's format when one is set, otherwise from
         // N4CoreHelper.nameFromDataObject; null data gives an empty label.
         if(null != data) {
            String text;
            if(null != _api.format) {
               text = _api.format.format( data );
            } else {
               text = N4CoreHelper.nameFromDataObject( data );
            }
            label = new StructuredText( text );
         } else {
            label = new StructuredText( "" );
         }

         // The switch is skipped in clear state, where the value-widget getters return null.
         if (!getValueStateClear()) {
         switch( _api.displayMode ) {
            case SINGLE_ITEM:
               getSingleLineView().setValues( Collections.singletonList( label ));
               break;

            case FULL_PATH:
               // Path elements followed by the label, all on one line; with no path, the line
               // holds only the label.
               getSingleLineView();
               List<StructuredText> pathElements = getValuePath( _api, data );
               if(null != pathElements) {
                  pathElements.add( label );
               } else {
                  // The immutable single-element list is only handed to setValues and is never
                  // appended to.
                  pathElements = Collections.singletonList( label );
               }
               m_singleLineView.setValues( pathElements );
               break;

            case EMPHASISE_VALUE:
               // Label and path go to the two-line widget only when a path exists, and here the
               // label is not appended to the path, unlike FULL_PATH; without a path, only the
               // label is shown on one line.
               pathElements = getValuePath( _api, data );
               if(null != pathElements) {
                  getDoubleLineHierarchyView();
                  m_doubleLineHierarchyView.setValues( label, pathElements );
               } else {
                  getSingleLineView().setValues( Collections.singletonList( label ));
               }
               break;

            case SUPPLEMENTAL_WITH_VALUE:
               // When a supplemental value exists, its text is the first argument and the label
               // alone the second; otherwise only the label is shown on one line.
               if(hasSupplementalValue()) {
                  getDoubleLineHierarchyView();
                  m_doubleLineHierarchyView.setValues( new StructuredText( getSupplementalValueText()), Collections.singletonList( label ));
               } else {
                  getSingleLineView().setValues( Collections.singletonList( label ));
               }
               break;

            case SUPPLEMENTAL_WITH_PATH:
               // Builds the same path-plus-label list as FULL_PATH, and puts it under the
               // supplemental text in the two-line widget when a supplemental value exists.
               pathElements = getValuePath( _api, data );
               if(hasSupplementalValue()) {
                  getDoubleLineHierarchyView();
                  if(null != pathElements) {
                     pathElements.add( label );
                  } else {
                     pathElements = Collections.singletonList( label );
                  }
                  m_doubleLineHierarchyView.setValues( new StructuredText( getSupplementalValueText()), pathElements );
               } else {
                  getSingleLineView();
                  if(null != pathElements) {
                     pathElements.add( label );
                  } else {
                     pathElements = Collections.singletonList( label );
                  }
                  m_singleLineView.setValues( pathElements );
               }
               break;
         }
         }

         // Outside clear state, getClearTextView returns the current field without building one,
         // so fillClearText may receive null.
         fillClearText(getClearTextView());
      }
   }

   /**
    * Nulls every widget field except the one being activated, sets the size state and installs the
    * widget in the value area.
    */
   private void activateView( N4ViewHandler view ) {
      N4ValueAreaView area = getValueAreaView();

      if(m_singleLineView != null && m_singleLineView != view) {
         m_singleLineView = null;
      }
      if(m_doubleLineHierarchyView != null && m_doubleLineHierarchyView != view) {
         m_doubleLineHierarchyView = null;
      }
      if(m_clearTextView != null && m_clearTextView != view) {
         m_clearTextView = null;
      }

      // DOUBLE_LINE only for the hierarchy widget; the clear-text and single-line widgets both get
      // SINGLE_LINE.
      setSizeState( (m_doubleLineHierarchyView == view) ? N4SizeState.DOUBLE_LINE : N4SizeState.SINGLE_LINE );

      area.setValueView( view );
   }

   public N4CompoundSingleLineView getSingleLineView() {
      if(m_singleLineView == null && !getValueStateClear()) {
         m_singleLineView = new N4CompoundSingleLineView( getContext());
         // The stored separator, possibly still null, is copied into each new widget.
         m_singleLineView.setSeparatorIdentifier( m_defaultSeparatorIcon );
         activateView( m_singleLineView );
      }

      return m_singleLineView;
   }

   public N4CompoundDoubleLineHierarchyView getDoubleLineHierarchyView() {
      if(m_doubleLineHierarchyView == null && !getValueStateClear()) {
         m_doubleLineHierarchyView = new N4CompoundDoubleLineHierarchyView( getContext());
         m_doubleLineHierarchyView.setSeparatorIdentifier( m_defaultSeparatorIcon );
         activateView( m_doubleLineHierarchyView );
      }

      return m_doubleLineHierarchyView;
   }

   public N4TextBoxView getClearTextView() {
      // Built only while the value is clear, which is the reverse of the value-widget getters.
      if(m_clearTextView == null && getValueStateClear()) {
         m_clearTextView = new N4TextBoxView( getContext());
         activateView( m_clearTextView );
      }

      return m_clearTextView;
   }

   public void setSeparatorIdentifier( String identifier ) {
      m_defaultSeparatorIcon = identifier;

      // Only the active compound widget gets the new identifier, with the hierarchy widget checked
      // first; otherwise it is stored for the next widget built.
      if(m_doubleLineHierarchyView != null) {
         m_doubleLineHierarchyView.setSeparatorIdentifier( m_defaultSeparatorIcon );
      } else if(m_singleLineView != null) {
         m_singleLineView.setSeparatorIdentifier( m_defaultSeparatorIcon );
      }
   }

   public String getSeparatorIdentifier() { return m_defaultSeparatorIcon; }

   @Override
   public void onChanged( BindingChangeEvent<T> event ) {
      T value = event.getValue();

      // The clear state is set before the refill, so the getters inside setUpViews see the new
      // state.
      setValueStateClear( value == null );
      setUpViews( value );
   }

   @Override
   protected int getOutputFieldConfigKey() {
      return 11;
   }

   @Override
   protected void onUpdateOutputFieldConfig( N4OutputFieldType outputFieldConfig ) {
      N4ElementTreeOutputFieldType config = (N4ElementTreeOutputFieldType) outputFieldConfig;

      // attribute 0: defaultSeparatorIcon
      if ((m_defaultSeparatorIcon == null) && config.has(0)) {
         // Runs only while no identifier is stored, so an identifier already set is never replaced
         // by the config.
         m_defaultSeparatorIcon = config.get_defaultSeparatorIcon();
      }

      if (getValueStateClear()) {
         getClearTextView().updateConfig( N4ElementTreeOutputFieldType.get_ClearText( getCurrentFieldComponentConfig()));
      } else {
         // Only an existing hierarchy widget is configured here; otherwise the single-line widget
         // is built if missing and configured, because this method never creates the hierarchy
         // widget.
         if (null != m_doubleLineHierarchyView) {
            if (null != m_defaultSeparatorIcon) {
               m_doubleLineHierarchyView.setSeparatorIdentifier( m_defaultSeparatorIcon );
            }
            m_doubleLineHierarchyView.updateConfig( N4ElementTreeOutputFieldType.get_DoubleLineHierarchy( getCurrentFieldComponentConfig()));
         } else {
            if ( m_singleLineView == null) {
               getSingleLineView();
            }
            if (null != m_defaultSeparatorIcon) {
               m_singleLineView.setSeparatorIdentifier( m_defaultSeparatorIcon );
            }
            m_singleLineView.updateConfig( N4ElementTreeOutputFieldType.get_SingleLine( getCurrentFieldComponentConfig()));
         }
      }

      // Refills from the binding's current value, or with null when no API is set, so display-mode
      // choices are re-evaluated before the superclass handles the config.
      setUpViews( (m_api != null) ? _getAPI().binding.getValue() : null );

      super.onUpdateOutputFieldConfig( config );
   }

   private String                        m_defaultSeparatorIcon;
   private N4CompoundSingleLineView      m_singleLineView;
   private N4CompoundDoubleLineHierarchyView m_doubleLineHierarchyView;
   private N4TextBoxView                 m_clearTextView;
}
