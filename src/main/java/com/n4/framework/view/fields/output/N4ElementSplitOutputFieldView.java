/*
 * Displays an element value in a compound widget laid out on either one line or two, or in a
 * clear-text box when the value state is clear. It also carries a separator icon identifier into
 * whichever compound widget exists. The getters build widgets lazily, and activateView keeps only
 * the newest widget referenced, installs it in the value area and sets a matching size state. A
 * configuration update takes the separator from the config when none was set yet, then configures
 * either the clear-text widget or the existing compound widget, defaulting to the single-line one.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.uidl.generated.N4ElementSplitOutputFieldType;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4CompoundDoubleLineView;
import com.n4.framework.view.widget.N4CompoundSingleLineView;

public class N4ElementSplitOutputFieldView<T> extends N4OutputFieldView
{
   public N4ElementSplitOutputFieldView( Context context ) {
      super( context );
   }

   private void activateView( N4ViewHandler view ) {
      N4ValueAreaView area = getValueAreaView();

      if(m_singleLineView != null && m_singleLineView != view) {
         m_singleLineView = null;
      }
      if(m_doubleLineView != null && m_doubleLineView != view) {
         m_doubleLineView = null;
      }
      if(m_clearTextView != null && m_clearTextView != view) {
         m_clearTextView = null;
      }

      // DOUBLE_LINE applies only when the double-line widget is the one being activated; the
      // clear-text and single-line widgets both get SINGLE_LINE.
      setSizeState( (m_doubleLineView == view) ? N4SizeState.DOUBLE_LINE : N4SizeState.SINGLE_LINE );

      area.setValueView( view );
   }

   public N4CompoundSingleLineView getSingleLineView() {
      if(m_singleLineView == null && !getValueStateClear()) {
         m_singleLineView = new N4CompoundSingleLineView( getContext());
         // Each new widget gets the stored separator, which is still null if none has been set
         // yet.
         m_singleLineView.setSeparatorIdentifier( m_defaultSeparatorIcon );
         activateView( m_singleLineView );
      }

      return m_singleLineView;
   }

   public N4CompoundDoubleLineView getDoubleLineView() {
      if(m_doubleLineView == null && !getValueStateClear()) {
         m_doubleLineView = new N4CompoundDoubleLineView( getContext());
         m_doubleLineView.setSeparatorIdentifier( m_defaultSeparatorIcon );
         activateView( m_doubleLineView );
      }

      return m_doubleLineView;
   }

   public N4TextBoxView getClearTextView() {
      if(m_clearTextView == null && getValueStateClear()) {
         m_clearTextView = new N4TextBoxView( getContext());
         activateView( m_clearTextView );
      }

      return m_clearTextView;
   }

   public void setSeparatorIdentifier( String identifier ) {
      m_defaultSeparatorIcon = identifier;

      // Only the active compound widget is updated, with the double-line widget checked first; if
      // neither exists, the identifier is just stored for the next widget built.
      if(m_doubleLineView != null) {
         m_doubleLineView.setSeparatorIdentifier( m_defaultSeparatorIcon );
      } else if(m_singleLineView != null) {
         m_singleLineView.setSeparatorIdentifier( m_defaultSeparatorIcon );
      }
   }

   public String getSeparatorIdentifier() { return m_defaultSeparatorIcon; }

   @Override
   protected int getOutputFieldConfigKey() {
      return 10;
   }

   @Override
   protected void onUpdateOutputFieldConfig( N4OutputFieldType outputFieldConfig ) {
      N4ElementSplitOutputFieldType config = (N4ElementSplitOutputFieldType) outputFieldConfig;

      // attribute 0: defaultSeparatorIcon
      if ((m_defaultSeparatorIcon == null) && config.has(0)) {
         // Runs only while no identifier is stored, so a value set through setSeparatorIdentifier
         // or an earlier update is never replaced by the config.
         m_defaultSeparatorIcon = config.get_defaultSeparatorIcon();
      }

      if (getValueStateClear()) {
         getClearTextView().updateConfig( N4ElementSplitOutputFieldType.get_ClearText( getCurrentFieldComponentConfig()));
      } else {
         // The double-line widget is used only if it already exists; this method never creates
         // one, so the single-line widget is the default.
         if (null != m_doubleLineView) {
            // The separator is reapplied only when known, so a null here never overwrites a
            // widget's separator.
            if (null != m_defaultSeparatorIcon) {
               m_doubleLineView.setSeparatorIdentifier( m_defaultSeparatorIcon );
            }
            m_doubleLineView.updateConfig( N4ElementSplitOutputFieldType.get_DoubleLine( getCurrentFieldComponentConfig()));
         } else {
            if ( m_singleLineView == null) {
               getSingleLineView();
            }
            if (null != m_defaultSeparatorIcon) {
               m_singleLineView.setSeparatorIdentifier( m_defaultSeparatorIcon );
            }
            m_singleLineView.updateConfig( N4ElementSplitOutputFieldType.get_SingleLine( getCurrentFieldComponentConfig()));
         }
      }

      super.onUpdateOutputFieldConfig( config );
   }

   private String                     m_defaultSeparatorIcon;
   private N4CompoundSingleLineView   m_singleLineView;
   private N4CompoundDoubleLineView   m_doubleLineView;
   private N4TextBoxView              m_clearTextView;
}
