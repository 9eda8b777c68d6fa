/*
 * Observable model object holding a single persistable data object under the property "pdo", with
 * cloning done through a copy constructor.
 */
package com.n4.framework.ui.businesscomponents.controller.chat;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;

public class N4ChatEditorValue extends N4Object {

        private static final long serialVersionUID = 39880721774233803L;
    
        private PersistableDataObject m_pdo;
    
        public N4ChatEditorValue() {
            super(false);
        }
    
        /**
         * The copy shares the same pdo reference as the original rather than copying it.
         */
        protected N4ChatEditorValue(N4ChatEditorValue other, int flags) {
            super(other, flags);

            m_pdo = other.m_pdo;
        }
    
        public void setPDO(PersistableDataObject value) {
            // Acts only when the new value differs by equals, with null handled on both sides. The
            // new value then goes through checkProperty, and a "pdo" change notification is fired
            // carrying the old and stored values.
            if (m_pdo != null ? !m_pdo.equals(value) : value != null) {
                PersistableDataObject oldValue = m_pdo;
                m_pdo = checkProperty("pdo", oldValue, value);
                checkForObservingAndFireChangeNotification("pdo", oldValue, m_pdo);
            }
        }
        
        public PersistableDataObject getPdo() {
            return m_pdo;
        }
    
        @Override
        protected N4Object _createClone(int cloneFlags) {
            return new N4ChatEditorValue(this, cloneFlags);
        }
}
