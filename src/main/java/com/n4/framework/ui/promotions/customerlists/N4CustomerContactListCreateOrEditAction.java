/*
 * Opens the contact-list edit form as an edit action. setup builds an
 * N4CustomerContactListEditViewController for the stored reference and pushes it onto the top
 * navigation layer; a null reference means a new list. The controller's callback then resolves
 * this action with the saved list, so setValue must be called before setup when editing an
 * existing list. Suspend, resume, persist and dispose do nothing, and restore always returns a
 * failed promise.
 */
package com.n4.framework.ui.promotions.customerlists;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

/**
 * Action controller class for creation or edit of a Contact List used for Promotion Audiences
 * 
 */
public class N4CustomerContactListCreateOrEditAction extends EditAction<PDORef<SmartList>, SmartList>
{
   private N4CustomerContactListEditViewController m_controller;
   private PDORef<SmartList>                       m_value;

   @Override
   public void setValue(PDORef<SmartList> value)
   {
      m_value = value;
   }

   @Override
   public PDORef<SmartList> getValue()
   {
      return m_value;
   }

   @Override
   public Promise<ActionBase, ?> setup()
   {
      // The callback resolves this action OK with the persisted list, which carries the result
      // back to whoever started the action.
      m_controller = new N4CustomerContactListEditViewController(m_value, pdoResult ->
      {
         this.resolveOk(pdoResult);
      });
      getNavigation().getTopLayer().push(m_controller);

      // Resolves at once with this action; the edited list arrives later through resolveOk.
      return Promise.when(this);
   }

   @Override
   public Promise<Void, ?> dispose()
   {
      return Promise.when(null);
   }

   @Override
   public Promise<Void, ?> suspend()
   {
      return Promise.when(null);
   }

   @Override
   public Promise<ActionBase, ?> resume(ActionResult resultFor)
   {
      return Promise.when(null);
   }

   @Override
   public Promise<SerializedActionState, ?> persist()
   {
      return Promise.when(null);
   }

   @Override
   public Promise<ActionBase, ?> restore(SerializedActionState serializedActionState)
   {
      return Promise.failure(null);
   }

   @Override
   public String getIdentifier()
   {
      return "n4.applications.enforePOS.promotions.createOrEditCustomerContactListAction";
   }

   @Override
   public String getOperationDescription()
   {
      return null;
   }
}
