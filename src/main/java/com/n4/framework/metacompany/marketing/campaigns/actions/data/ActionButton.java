/*
 * Models a labelled button that carries an Action, where the label is a plain String and the
 * action is a nested object. On cloning, the action is copied through N4Object.cloneCopy and the
 * label is shared. observingChanged forwards the action, and the label is not passed. Equality,
 * map construction and NFON output handle the action, then the label, then the superclass.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.data;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.actions.Action;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ActionButton extends SimpleDataObject implements SupportsNFON {
   protected static final String PROPERTY_ACTION = "action";
   protected static final String PROPERTY_LABEL = "label";
   private static final long serialVersionUID = 20200717112825274L;
   @NFON_READ
   private Action m_action;
   @NFON_READ
   private String m_label;

   public ActionButton() {
   }

   /**
    * Either argument may be null; a null argument is simply not stored.
    */
   public ActionButton(Action action, String label) {
      if (action != null) {
         this.m_action = this.checkProperty("action", this.m_action, action);
      }

      if (label != null) {
         this.m_label = this.checkProperty("label", this.m_label, label);
      }

   }

   /**
    * The action goes through cloneCopy at the given clone level and then checkProperty, while the
    * String label is assigned directly.
    */
   protected ActionButton(ActionButton fromInstance, int _cloneLevel) {
      super(fromInstance, _cloneLevel);
      this.m_action = this.checkProperty("action", null, N4Object.cloneCopy(fromInstance.m_action, _cloneLevel));
      this.m_label = fromInstance.m_label;
   }

   @Override
   protected N4Object _createClone(int _cloneLevel) {
      return new ActionButton(this, _cloneLevel);
   }

   /**
    * Removes action and label from the caller's map after the superclass constructor has run. A
    * value of the wrong type for either key throws ClassCastException at the cast.
    */
   public ActionButton(Map<String, Object> valueMap) {
      super(valueMap);
       if (!valueMap.isEmpty()) {
           Object _o = valueMap.remove("action");
           if (_o != null) {
               this.m_action = this.checkProperty("action", null, (Action)_o);
           }

           _o = valueMap.remove("label");
           if (_o != null) {
               this.m_label = this.checkProperty("label", null, (String)_o);
           }

       }
   }

   public boolean strictEquals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         return obj != null && obj instanceof ActionButton?this.attributesEquals((ActionButton)obj, true):false;
      }
   }

   public boolean looseEquals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         return obj != null && obj instanceof ActionButton?this.attributesEquals((ActionButton)obj, false):false;
      }
   }

   /**
    * The action is compared before the label, and the superclass is consulted only if both match,
    * so a differing action returns false without the label being checked.
    */
   protected boolean attributesEquals(ActionButton other, boolean isStrict) {
      if (!CompareHelper.strictOrLooseEquals(this.m_action, other.m_action, isStrict)) {
         return false;
      } else if (!CompareHelper.strictOrLooseEquals(this.m_label, other.m_label, isStrict)) {
         return false;
      } else {
         return super.attributesEquals(other, isStrict);
      }
   }

   /**
    * The immutability check runs before the old and new action are handed to
    * checkAndSetChangedValue, which writes the field through the lambda.
    */
   public void setAction(Action _action) {
      this.checkImmutable();
      this.checkAndSetChangedValue("action", this.m_action, _action, (_value) -> {
         this.m_action = _value;
      });
   }

   public Action getAction() {
      return this.m_action;
   }

   public void setLabel(String _label) {
      this.checkImmutable();
      this.checkAndSetChangedValue("label", this.m_label, _label, (_value) -> {
         this.m_label = _value;
      });
   }

   public String getLabel() {
      return this.m_label;
   }

   /**
    * Only the action field is forwarded before the superclass; the label is a String.
    */
   protected void observingChanged(boolean isObserving) {
      this.checkForObserving(isObserving, "action", this.m_action);
      super.observingChanged(isObserving);
   }

   /**
    * A button with label "Buy" and no action writes only the label key, then the superclass
    * fields.
    */
   protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
      if (this.m_action != null) {
         nfon.serializeValue("action", this.m_action);
      }

      if (this.m_label != null) {
         nfon.serializeValue("label", this.m_label);
      }

      super.serializeToNFON(nfon);
   }

   public void toNFON(NFONSerializerAPI nfon) throws IOException {
      nfon.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.data.ActionButton");
      this.serializeToNFON(nfon);
   }
}
