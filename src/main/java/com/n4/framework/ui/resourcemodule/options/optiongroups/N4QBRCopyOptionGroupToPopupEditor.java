/*
 * Lets the user choose which other sellable resources should carry a copy of the given resource's
 * first option group, and applies the difference when the user confirms. The constructor fixes
 * whether services or quantity-based resources are offered and binds a multi-selection field to
 * the value's selected list. setup then loads the candidates sorted by name and preselects each
 * one that already has a group whose template ID equals the copied group's ID, recording them in
 * m_selectedMap. confirm compares the final selection with that snapshot, sends add commands for
 * new picks and remove commands for dropped ones, and resolves once all commands finish. setup
 * must complete before confirm, because confirm reads the map that setup builds.
 */
package com.n4.framework.ui.resourcemodule.options.optiongroups;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.resourcemodule.options.N4ResourceOptionCDO;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class N4QBRCopyOptionGroupToPopupEditor extends PopupFieldEditor<N4ResourceOptionCDO, Void> implements
        EditorDelegate<PopupFieldEditor<N4ResourceOptionCDO, Void>, Void>,
        CollectionFilterDelegate<SelectionInputField<Resource, Resource>, Resource>,
        SelectionInputFieldDelegate<SelectionInputField<Resource, Resource>, Resource, Resource>,
        CollectionValueDisplayDelegate<MultiSelectionInputField<Resource, Resource>, Resource> {
    private static final long serialVersionUID = -5890299814254657400L;

    /**
     * Candidate resources offered as options, filled by setup in the name-sorted fetch order and
     * searched by getFilteredCollection. Null entries from the data source are skipped.
     */
    private DataList<Resource> m_resources;
    /**
     * Initial selection keyed by resource ID. confirm removes each still-selected ID from it, so
     * after its first loop the map holds only the resources the user deselected.
     */
    private Map<String, Resource> m_selectedMap;
    /**
     * True for services and false for quantity-based resources. It chooses the call-to-action text
     * and the query scope.
     */
    private boolean m_isService;
    /**
     * Compared by identity in confirm: a selected entry that is this exact object gets no add or
     * remove command.
     */
    private Resource m_noneOption;

    public N4QBRCopyOptionGroupToPopupEditor(Resource resource) {
        super();
        // Only these two resource kinds are accepted. Any other class fails here, before the value
        // or the field is built.
        if ((resource instanceof QuantityBasedResource)) {
            m_isService = false;
        } else if ((resource instanceof Service)) {
            m_isService = true;
        } else {
            throw new IllegalArgumentException("Called with unhandled resource class: " + resource.getClass().getName());
        }

        N4ResourceOptionCDO value = new N4ResourceOptionCDO();
        value.setResource(resource);
        // The copied group is the resource's first available option group. Candidate groups'
        // template IDs are matched against this group's ID.
        value.setOptionGroup(resource.getAvailableOptionGroups().getFirstValue());
        setValue(value);

        MultiSelectionInputField<Resource, Resource> field = new MultiSelectionInputField<Resource, Resource>();
        field.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.copyResourceOptionGroupToEditor.field.label");
        field.callToAction = I18N.translate((m_isService) ? ("n4.ui.sharedappcomponents.resources.options.copyResourceOptionGroupToEditor.field.service.cta") :
                ("n4.ui.sharedappcomponents.resources.options.copyResourceOptionGroupToEditor.field.cta"));
        field.optionSetFilterDelegate = this;
        field.deselectionEnabled = true;
        field.delegate = this;
        field.displayModeDelegate = this;
        // Picks are written into the value's selectedResources list, which is the same list setup
        // preselects into and confirm reads.
        field.binding = Bindings.bindDataList(value, "selectedResources");
        field.options = Bindings.bindDataList(this, "resources");
        this.field = field;

        this.delegate = this;

        m_noneOption = new Service();
    }

    public Promise<Void, ?> setup() {
        Scope<? extends Resource> scope;

        if (m_isService) {
            ServiceAllServicesScope sq = new ServiceAllServicesScope();
            scope = sq;
            // Services are limited to plain resources and variant roots that are neither disabled
            // nor internal.
            sq.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
            sq.conditionsIsDisabled = Boolean.FALSE;
            sq.conditionsIsInternal = Boolean.FALSE;
        } else {
            QuantityBasedResourceAllQuantityBasedResourcesScope qs = new QuantityBasedResourceAllQuantityBasedResourcesScope();
            scope = qs;
            // Quantity-based candidates have the same class, disabled and internal limits, and
            // must also be build-to-order and intended for sale.
            qs.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
            qs.type = Collections.singletonList(QuantityBasedResourceType.BUILD_TO_ORDER);
            qs.conditionsIntendedUse = Collections.singletonList(IntendedUse.SELL);
            qs.conditionsIsDisabled = Boolean.FALSE;
            qs.conditionsIsInternal = Boolean.FALSE;
        }

        scope.addSort("name");

        return scope.createDataSource().fetchAll().then((source) -> {
            N4ResourceOptionCDO value = getValue();
            m_resources = new DataList<Resource>();

            m_selectedMap = new HashMap<String, Resource>();
            DataList<Resource> selected = value.getSelectedResources();

            long numberOfItems = source.getNumberOfItems();

            for (long i = 0; i < numberOfItems; i++) {
                Resource resource = source.get(i);
                if (resource != null) {
                    m_resources.push(resource);
                    // A candidate already has the copy when one of its groups was made from the
                    // copied group, that is, when the group's template ID equals the copied
                    // group's ID. The break stops at the first match, so each resource is
                    // preselected at most once.
                    String templateID = value.getOptionGroup().getID();
                    for (ResourceOptionGroup group : resource.getAvailableOptionGroups()) {
                        if (group.getTemplate() != null && StringHelper.equals(templateID, group.getTemplate().getID())) {
                            selected.push(resource);
                            m_selectedMap.put(resource.getID(), resource);
                            break;
                        }
                    }
                }
            }

            return null;
        }, Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> confirm(PopupFieldEditor<N4ResourceOptionCDO, Void> editor) {
        // Collects every add and remove command promise so the result settles only after all of
        // them.
        List<Promise> slave = new ArrayList<Promise>();
        N4ResourceOptionCDO value = getValue();
        DataList<Resource> itemList = value.getSelectedResources();
        ResourceOptionGroup originalOptionGroup = value.getOptionGroup();
        String originalTemplateId = originalOptionGroup.getID();

        itemList.forEach((obj) -> {
            // Set.remove returns true when the ID was in the initial selection, so resources that
            // were selected before and are still selected are left alone. Example: initial {A, B},
            // final {B, C}. B is removed from the map and skipped, C gets an add, and A stays in
            // the map for the removal loop below.
            if (!m_selectedMap.keySet().remove(obj.getID())) {
                // A newly picked resource gets a fresh group created from the copied group only if
                // none of its groups already uses that template, which prevents a second copy.
                if ((obj != m_noneOption) && (!obj.getAvailableOptionGroups().stream().anyMatch((og) -> {
                    return og.getTemplate() != null && og.getTemplate().getID().equals(originalTemplateId);
                }))) {
                    ResourceOptionGroup newGroup = ResourcesHelper.createFromTemplate(originalOptionGroup);
                    slave.add(CommandExecutor.executeCommand(obj.getAddOptionGroupsCommand(new DataList<ResourceOptionGroup>(newGroup))));
                }
            }
        });

        // Each deselected resource loses the group whose template ID equals the copied group's ID. If
        // no template ID matches, no command is sent for that resource.
        m_selectedMap.values().forEach((obj) -> {
            if (obj != m_noneOption) {
                ResourceOptionGroup value1 = obj.getAvailableOptionGroups().stream().filter((og) -> {
                    return og.getTemplate() != null && StringHelper.equals(originalTemplateId, og.getTemplate().getID());
                }).findAny().orElse(null);
                if (value1 != null) {
                    slave.add(CommandExecutor.executeCommand(obj.getRemoveOptionGroupsCommand(new DataList<String>(value1.getID()))));
                }
            }
        });

        // Individual command results are dropped, so the returned promise carries no value.
        return Promise.all(slave).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
    }

    @Override
    public Promise<Void, ?> cancel(PopupFieldEditor<N4ResourceOptionCDO, Void> editor) {
        // Closing without confirming sends no commands, and the selection is discarded.
        return Promise.when(null);
    }

    @Override
    public Object getFilteredCollection(SelectionInputField<Resource, Resource> field, String searchText, Object filterOptions) {
        // Matching is per space-separated word and case-sensitive: "Red Wine Glass" matches "Wi"
        // or "Gla" but not "wi" or "ine". An empty search text matches every resource with a
        // non-empty name, and resources with empty names never match. filterOptions is not used.
        return m_resources.stream().filter((resource) -> {
            String name = resource.getName();
            if (!StringHelper.isEmpty(name)) {
                String parts[] = StringHelper.split(name, ' ');
                for (String part : parts) {
                    if (part.startsWith(searchText)) {
                        return true;
                    }
                }
            }
            return false;
        }).collect(Collectors.toList());
    }

    @Override
    public Promise<Resource, ?> convertToValue(SelectionInputField<Resource, Resource> field, Resource resource) {
        // Options and values are the same Resource objects, so the resource is returned unchanged.
        return Promise.when(resource);
    }

    @Override
    public boolean canConfirm(PopupFieldEditor<N4ResourceOptionCDO, Void> editor) {
        // Confirming is allowed even with nothing selected. In that case confirm removes the
        // copied group from every initially selected resource.
        return true;
    }
}
