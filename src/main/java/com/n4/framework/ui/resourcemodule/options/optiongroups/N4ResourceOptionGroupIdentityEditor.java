/*
 * Edits one option group of a resource: its name and whether multiple selection is allowed, with
 * the "selection required" flag shown read-only. The constructor builds a ResourceCDO from the
 * resource and looks up the group with the same ID inside that CDO's resource. It binds every
 * field to that looked-up group, so edits land in the CDO's data and not in the group passed in.
 * The editor is its own delegate. Confirming persists the CDO and resolves with its resource,
 * while cancelling resolves at once without persisting anything.
 */
package com.n4.framework.ui.resourcemodule.options.optiongroups;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;

class N4ResourceOptionGroupIdentityEditor extends ComplexValueEditor<ResourceOptionGroup, Resource> implements EditorDelegate<ComplexValueEditor<ResourceOptionGroup, Resource>, Resource>
{
	private final static long serialVersionUID = 3099575870697404832L;
	
	/**
	 * Holds the resource whose option group is edited; confirm persists it, and the bindings write
	 * into its groups.
	 */
	private ResourceCDO		m_cdo;
	private Resource		m_resource;

	N4ResourceOptionGroupIdentityEditor(Resource resource, ResourceOptionGroup initialOptionGroup)
	{
		m_cdo = ResourceCDO.createFromResource(resource);
		
		// The group is fetched again by ID from the CDO's own resource so that the bindings below
		// change the data that cmdPersist saves, not the caller's instance.
		ResourceOptionGroup optionGroup = m_cdo.getResourcePDO().getAvailableOptionGroups().getByID(initialOptionGroup.getID()); 

		this.setValue(optionGroup);

		title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupIdentityEditor.title");

		SimpleIdentitySection identitySection = new SimpleIdentitySection();

		{
			TextInputField name = new TextInputField();
			{
				name.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupIdentityEditor.field.name.label");
				name.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupIdentityEditor.field.name.cta");
				name.binding = Bindings.bidiBind(optionGroup, "name");
			}
			identitySection.field = name;
		}

		this.identitySection = identitySection;
			
		BooleanInputField selectionRequired;
		{
			selectionRequired = new BooleanInputField();
			{
				selectionRequired.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupIdentityEditor.field.selectionRequired.label");
				selectionRequired.binding = Bindings.bidiBind(optionGroup, "selectionRequired");
				// Read-only, so this two-way binding only displays the group's current value.
				selectionRequired.accessLimitation = AccessLimitation.READ_ONLY;
			}
		}

		BooleanInputField allowMultiSelection;
		{
			allowMultiSelection = new BooleanInputField();
			{
				allowMultiSelection.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionGroupIdentityEditor.field.field.allowMultiSelection.label");
				allowMultiSelection.binding = Bindings.bidiBind(optionGroup, "multiSelectionAllowed");
			}
		}

		this.fields = new InputField[] {
			selectionRequired,
			allowMultiSelection
		};

		// Makes confirm, cancel and canConfirm below the handlers for this editor.
		delegate = this;
	}

	@Override
	public Promise<Resource, ?> confirm(ComplexValueEditor<ResourceOptionGroup, Resource> editor)
	{
		// Persists the whole CDO, then maps the result to the CDO's resource so the caller
		// receives the saved resource rather than the CDO.
		return m_cdo
				.cmdPersist()
				.then((cdo) ->
				{
					return m_cdo.getResourcePDO();
				}, Promise.<Resource>emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> cancel(ComplexValueEditor<ResourceOptionGroup, Resource> editor)
	{
		// Nothing is rolled back here; the edited values stay in the CDO, which is simply not
		// persisted.
		return Promise.when((Void) null);
	}

	@Override
	public boolean canConfirm(ComplexValueEditor<ResourceOptionGroup, Resource> editor)
	{
		// No validation: confirm is allowed even when the name is empty.
		return true;
	}
}
