/*
 * Opens an editor for the identity data of a quantity-based resource. setup pushes a private view
 * controller onto the top navigation layer; that controller builds the form, keeps its confirm
 * button in step with the delegate and hands the outcome back to the delegate. Edits go straight
 * onto the resource, and the controller listens for its change events between setup or resume and
 * suspend or dispose. Confirming writes pending product-identifier changes, calls the delegate's
 * confirm and pops the view. Disposing without a successful confirm calls the delegate's cancel
 * instead.
 */
package com.n4.framework.ui.resourcemodule.details;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.ui.businesscomponents.fields.N4ProductIdentifiersInputFieldSet;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UISyncWithUIThread;

public class N4QuantityBasedResourceIdentityEditAction extends EditAction<QuantityBasedResource, QuantityBasedResource> {
  
  /**
   * The constructor does not set this, so it must be assigned before setup: the view controller's
   * constructor calls canConfirm on it at once.
   */
  public EditorDelegate<QuantityBasedResource, QuantityBasedResource> delegate;

  private QuantityBasedResource m_value;

  public N4QuantityBasedResourceIdentityEditAction(QuantityBasedResource value) {
    setValue(value);
  }

  @Override
  public void setValue(QuantityBasedResource value) {
    this.m_value = value;
  }

  @Override
  public QuantityBasedResource getValue() {
    return this.m_value;
  }

  @Override
  public String getIdentifier() {
    return N4QuantityBasedResourceIdentityEditAction.class.getName();
  }

  @Override
  public Promise<ActionBase, ?> setup() {
    // The controller gets the delegate as it is at this moment, so a later change to the public
    // field does not reach a controller already pushed.
    getNavigation().getTopLayer().push(new N4QuanitityBasedResourceIdentityViewController(this.m_value, this.delegate));
    return Promise.when((ActionBase)this);
  }

  @Override
  public Promise<Void, ?> dispose() {
    return Promise.when(null);
  }

  @Override
  public Promise<Void, ?> suspend() {
    return Promise.when(null);
  }

  @Override
  public Promise<ActionBase, ?> resume(ActionResult previousActionResult) {
    return Promise.when((ActionBase)this);
  }

  @Override
  public Promise<SerializedActionState, ?> persist() {
    return Promise.when(null);
  }

  @Override
  public Promise<ActionBase, ?> restore(SerializedActionState state) {
    // persist stores nothing, so restoring rebuilds the editor from the current value by running
    // setup again, which pushes a new controller.
    return setup();
  }

  @Override
  public String getOperationDescription() {
	return null;
  }

  private class N4QuanitityBasedResourceIdentityViewController extends ContentViewController {

    private static final long serialVersionUID = -391543830922804464L;

    private N4ProductIdentifiersInputFieldSet m_productIdentifiersFieldSet;

    /**
     * Becomes true only after the delegate's confirm succeeds; dispose reads it to choose between
     * doing nothing and cancelling.
     */
    private boolean wasConfirmed;

    private QuantityBasedResource m_resource;

    private EditorDelegate<QuantityBasedResource, QuantityBasedResource> m_delegate;

    /**
     * Runs the confirm-enabling code after setNeedsUpdate marks it stale; onChanged and resume are
     * the two places that mark it.
     */
    private N4BatchUpdater m_updateHandler;

    N4QuanitityBasedResourceIdentityViewController(QuantityBasedResource resource,
        EditorDelegate<QuantityBasedResource, QuantityBasedResource> delegate) {
      this.title = I18N.translate("n4.ui.sharedappcomponents.resources.details.quantityBasedResourceViewController.headerEditor.title");

      this.m_resource = resource;
      this.m_delegate = delegate;

      PlainPrimaryAction confirmAction = new PlainPrimaryAction();
      confirmAction.icon = "checkmark2";
      confirmAction.label = I18N.translate("n4.ui.generic.editors.basic.popupfield.actioncontainer.confirm.label");
      confirmAction.onTriggered.add(triggerEvent -> onConfirm());
      // Starts disabled; the direct run of updateCode at the end of the constructor then sets the
      // real state from canConfirm.
      confirmAction.setEnabled(false);

      ActionMenu actionMenu = new ActionMenu();
      actionMenu.primaryAction = confirmAction;
      this.actionMenu = actionMenu;

      N4UISyncWithUIThread.UICode updateCode = () -> confirmAction.setEnabled(m_delegate.canConfirm(m_resource));

      this.m_updateHandler = new N4BatchUpdater(this, updateCode);
      // Runs once straight away, so the button is right before any change event arrives.
      updateCode.executeCode();
    }

    @Override
    public void onChanged(Event e) {
      // Only ChangeEvents schedule a new check of the confirm button; every event, of any kind,
      // still goes on to the superclass.
      if (e instanceof ChangeEvent) {
        this.m_updateHandler.setNeedsUpdate();
      }

      super.onChanged(e);
    }

    void onConfirm() {
      asyncUI.execute(() -> {
        // The field set exists only after getContent has run for a resource that is not
        // build-to-order, hence the null check. Its pending additions and removals are written to
        // the resource before the delegate sees it.
        if (m_productIdentifiersFieldSet != null) {
          m_productIdentifiersFieldSet.applyAddedRemovedProductIdentifiers();
        }

        return m_delegate.confirm(m_resource);
      }, null).then((result) -> {
        // Runs only when confirm succeeds. The flag is set before the pop, so a later dispose
        // skips the delegate's cancel; after a failure the flag stays false.
        this.wasConfirmed = true;
        getUIStack().pop();

        return null;
      }, Promise.emptyFailureHandler());

    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
      LightDetailContent content = new LightDetailContent();

      SimpleIdentitySection identitySection = new SimpleIdentitySection();
      identitySection.field = N4ResourceUIHelper.createNameField(m_resource);
      content.identitySection = identitySection;

      // Build-to-order resources get no brand, manufacturer or product-identifier inputs; both
      // type checks below keep this rule.
      QuantityBasedResourceType type = m_resource.getType();
      InputSection identitySectionUi = new InputSection();

      InputFieldSet informationFieldSet = new InputFieldSet();

      if (QuantityBasedResourceType.BUILD_TO_ORDER != type) {
        InputField brandField = N4ResourceUIHelper.createBrandField(m_resource);
        InputField manufacturerField = N4ResourceUIHelper.createManufacturerField(m_resource);
        informationFieldSet.addField(brandField);
        informationFieldSet.addField(manufacturerField);

        // A variant shows its brand and manufacturer but cannot edit them here.
        if (ResourceClassType.VARIANT == m_resource.getClassType()) {
          brandField.accessLimitation = AccessLimitation.READ_ONLY;
          manufacturerField.accessLimitation = AccessLimitation.READ_ONLY;
        }
      }

      informationFieldSet.addField(N4ResourceUIHelper.createArticleIDField(m_resource));

      identitySectionUi.addFieldSet(informationFieldSet);

      if (QuantityBasedResourceType.BUILD_TO_ORDER != type) {
        // Replaced on each getContent call, so onConfirm applies the set that belongs to the
        // latest built content.
        m_productIdentifiersFieldSet = new N4ProductIdentifiersInputFieldSet(m_resource.getProductIdentifiers(), this, this.getAction());
        identitySectionUi.addFieldSet(m_productIdentifiersFieldSet);
      }

      InputFieldSet additionalInformationFieldSet = new InputFieldSet();
      additionalInformationFieldSet.addField(N4ResourceUIHelper.createAssemblyLocationsField(m_resource));

      // Only gift cards get the pre-printed field.
      if (QuantityBasedResourceType.GIFT_CARD == type) {
        additionalInformationFieldSet.addField(N4ResourceUIHelper.createPrePrintedField(m_resource, true));
      }

      identitySectionUi.addFieldSet(additionalInformationFieldSet);

      content.addSection(identitySectionUi);

      return content;
    }

    @Override
    public Promise<Void, ?> setup() {
      // Paired with removal in suspend and dispose, so the controller listens only while it is
      // active.
      m_resource.addChangeListener(this);

      return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> suspend() {
      m_resource.removeChangeListener(this);

      return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> resume() {
      m_resource.addChangeListener(this);

      // Changes made while suspended sent no events here, so the confirm state is worked out again
      // on return.
      this.m_updateHandler.setNeedsUpdate();

      return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> dispose() {
      m_resource.removeChangeListener(this);

      // Leaving without a successful confirm hands the resource to the delegate's cancel and
      // returns that promise.
      if (!wasConfirmed) {
        return m_delegate.cancel(m_resource);
      }

      return Promise.when(null);
    }
  }
}
