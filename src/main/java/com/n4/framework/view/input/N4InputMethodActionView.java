/*
 * Action button that shows either an icon box or a text box as its child, never both. Each show
 * method swaps the child and requests a config update so onUpdateConfig can style whichever child
 * exists. An integer identifier tells which action the view stands for.
 */
package com.n4.framework.view.input;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodActionType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4InputMethodActionView extends N4FlowLayout {
		
		/**
		 * Values meant for setIdentifier.
		 */
		public static final int N4_INPUT_METHOD_ACTION_ID_RETURN = 0x01;
		public static final int N4_INPUT_METHOD_ACTION_ID_CLEAR = 0x02;		
		
		private int m_id;
		private N4IconBoxView m_iconView;
		private N4TextBoxView m_textView;
		
		public N4InputMethodActionView(Context context) {
			super(context);
		}
		
		public void setIdentifier(int id) {
			m_id = id;
		}
		
		public int getIdentifier() {
			return m_id;
		}
		
		/**
		 * Repeated calls return the same icon view; a new one is built only when none exists,
		 * replacing any text view.
		 */
		public N4IconBoxView showIconView() {
			if (m_iconView == null) {
				if (m_textView != null) {
					this.removeView(m_textView);
					m_textView = null;
				}
				m_iconView = new N4IconBoxView(getContext());
				addView(m_iconView);
				requestUpdateConfig();
			}
			return m_iconView;
		}

		public N4TextBoxView showTextView() {
			if (m_textView == null) {
				if (m_iconView != null) {
					this.removeView(m_iconView);
					m_iconView = null;
				}
				m_textView = new N4TextBoxView(getContext());
				addView(m_textView);
				requestUpdateConfig();				
			}
			return m_textView;
		}
		
		@Override
		protected void onUpdateConfig(N4BoxType config) {
			// The config must be an N4InputMethodActionType, or the cast throws a
			// ClassCastException.
			N4InputMethodActionType c = (N4InputMethodActionType) config;			
			if (m_iconView != null) {				
				m_iconView.updateConfig(c.get_Icon());			
			}
			if (m_textView != null) {				
				m_textView.updateConfig(c.get_Text());			
			}
			
			super.onUpdateConfig(c);
		}		
}
