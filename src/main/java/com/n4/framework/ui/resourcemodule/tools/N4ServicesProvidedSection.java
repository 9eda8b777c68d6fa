/*
 * Presents the services that a resource provides as a multi-selection, with a "none" option that
 * stands for "provides all services". The constructor builds the selection. Its options come from
 * an in-memory scope that is filled asynchronously. When that fetch completes, plain and root
 * services are indexed by ID, variants are grouped under their root's ID, and createSelection
 * rebuilds the selected list from the resource's current references. Root services with selected
 * variants are shown as variant-root CDOs, whose customization editor picks individual variants.
 * The binding keeps all edits in a private CDO until updatePDO writes the selection and the
 * all-services flag back onto the resource.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceDisplayInfo;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Acts as its own selection delegate, customization delegate and none-option delegate, so every
 * callback can read the maps that the scope load fills.
 */
public class N4ServicesProvidedSection extends SelectionSection
        implements SectionSelectionDelegate<Object, Object>,
        OptionCustomizationDelegate<SectionSelection<Object, Object>, Object>,
        NoneOptionDelegate<SectionSelection<Object, Object>, Object> {
    /**
     * The resource being edited: it is read for the initial state, and it is only written by
     * updatePDO.
     */
    private AbstractTimeBasedResource m_resource;
    /**
     * Holds the pending selection and the provides-all flag that the binding reads and mutates.
     */
    private N4ServicesProvidedSectionCDO m_cdo;
    private TemplateConfig<Object> m_cdoTemplateConfig;
    private TemplateConfig<Object> m_serviceTemplateConfig;
    /**
     * Sentinel for the "none" option: it is compared only by identity, so it must stay the same
     * instance for the section's lifetime.
     */
    private Object m_noneOption;
    /**
     * Non-variant services (plain resources and variant roots) by ID: these are exactly the
     * selectable options.
     */
    private Map<String, Service> m_services;
    /**
     * Root service ID to the variant services loaded for that root; variants never appear as
     * top-level options.
     */
    private Map<String, List<Service>> m_variants;
    /**
     * Variant service ID to its root's ID, used to route a provided variant reference to its root
     * CDO.
     */
    private Map<String, String> m_variantToRootMapping;
    /**
     * One variant-root CDO per root ID that has at least one loaded variant; the same instance is
     * reused as the selection value.
     */
    private Map<String, N4ServicesProvidedSectionVariantRootCDO> m_variantCDOs;

    public N4ServicesProvidedSection(AbstractTimeBasedResource resource) {
        this(resource, null);
    }

    /**
     * The change handler may be null; it is called only after an insert or delete through the
     * binding succeeds.
     */
    public N4ServicesProvidedSection(AbstractTimeBasedResource resource, Consumer<N4ServicesProvidedSection> changeHandler) {
        super();

        m_resource = resource;
        m_cdo = new N4ServicesProvidedSectionCDO();
        // The flag starts from the resource's value, so a resource already marked as providing all
        // services shows the none option as selected.
        m_cdo.setProvidesAllServices(m_resource.getProvidesAllServices());
        m_cdoTemplateConfig = new TemplateConfig<>("ServiceRootSelection");
        m_serviceTemplateConfig = new TemplateConfig<>("ServiceSelection");
        m_noneOption = new Object();
        // The maps must exist before getScopeForServices runs, because its fetch callback fills
        // them and then calls createSelection.
        m_services = new HashMap<>();
        m_variants = new HashMap<>();
        m_variantToRootMapping = new HashMap<>();
        m_variantCDOs = new HashMap<>();

        title = I18N.translate("n4.ui.sharedappcomponents.resources.tools.servicesProvidedSection.title");
        SelectionDisplayModeList display = new SelectionDisplayModeList();
        display.itemSize = ItemSize3.S;
        SectionMultiSelection selection = new SectionMultiSelection<>();
        // Besides supplying the options, the scope's load callback indexes the services and fills
        // the selection once the data arrives.
        selection.options = getScopeForServices();
        selection.displayMode = display;
        selection.delegate = this;
        selection.optionCustomizationDelegate = this;
        selection.deselectionEnabled = true;
        selection.noneOptionDelegate = this;
        // A computed binding with three parts: a getter that decides what is displayed, an
        // inserter and a deleter, which all act on m_cdo.
        selection.binding = Bindings.bindComputedDataList(m_cdo,
                (dataList) -> {
                    // While the flag is set, the UI sees only the none sentinel, whatever m_cdo's
                    // selection list still holds.
                    if (Boolean.TRUE.equals(m_cdo.getProvidesAllServices()))
                        return new DataList<>(m_noneOption);
                    return m_cdo.getSelection();
                },
                (dataList, item, index) -> {
                    boolean result;
                    DataList<Object> list = m_cdo.getSelection();
                    // Picking the none option sets the flag and empties the list, so the two
                    // states never show together.
                    if (m_noneOption == item) {
                        m_cdo.setProvidesAllServices(Boolean.TRUE);
                        list.clear();
                        result = true;
                    } else {
                        m_cdo.setProvidesAllServices(Boolean.FALSE);
                        // An index at or past the end appends, so inserting at index 3 into a
                        // 2-item list pushes instead of calling insertAt.
                        if (index.intValue() >= list.size())
                            result = list.push(item);
                        else
                            result = list.insertAt(index, item);
                    }
                    if (result && changeHandler != null)
                        changeHandler.accept(this);
                    return result;
                },
                (dataList, index) -> {
                    boolean result = true;
                    // While the flag is set, the only visible item is the sentinel, so deleting it
                    // just clears the flag. Any items still in the selection list then become
                    // visible again.
                    if (Boolean.TRUE.equals(m_cdo.getProvidesAllServices()))
                        m_cdo.setProvidesAllServices(Boolean.FALSE);
                    else
                        result = m_cdo.getSelection().delete(index) != null;
                    if (result && changeHandler != null)
                        changeHandler.accept(this);
                    return result;
                });
        addSelection(selection);
    }

    /**
     * Maps each provided reference to a selection value. A known service adds the Service itself.
     * A known variant adds its root's CDO and records the reference in that CDO's variants.
     * References whose ID is in neither map are dropped. It must run after the maps are filled.
     */
    private void createSelection() {
        List<Object> selection = new ArrayList<>();
        m_resource.getProvidedServices().forEach((ref) -> {
            String serviceID = ref.getID();
            Service service = m_services.get(serviceID);
            if (service != null) {
                selection.add(service);
            } else {
                String rootID = m_variantToRootMapping.get(serviceID);
                if (rootID != null) {
                    N4ServicesProvidedSectionVariantRootCDO variantRoot = m_variantCDOs.get(rootID);
                    if (variantRoot != null) {
                        variantRoot.getVariants().push(ref);
                        // The root CDO is added only when its first variant arrives, so three
                        // provided variants of one root yield one selection entry holding three
                        // references.
                        if (variantRoot.getVariants().size() == 1)
                            selection.add(variantRoot);
                    } else {
                        variantRoot = new N4ServicesProvidedSectionVariantRootCDO();
                        variantRoot.getVariants().push(ref);
                        variantRoot.setRoot(m_services.get(rootID).getDOReference(false));
                        m_variantCDOs.put(rootID, variantRoot);
                        selection.add(variantRoot);
                    }
                    // Keeps the total at least as large as the selected count. With 2 loaded
                    // variants and 3 provided references, the total becomes 3, so the template
                    // never shows more selected than total.
                    int variantCount = variantRoot.getVariants().size();
                    if (variantRoot.getVariantCount() < variantCount)
                        variantRoot.setVariantCount(variantCount);
                }
            }
        });
        // Replaces the list contents in place, so the binding and anything holding this list see
        // the new state.
        m_cdo.getSelection().clear();
        m_cdo.getSelection().pushAll(selection);
    }

    /**
     * Syncs the resource with the CDO. deletionList starts as a copy of every provided reference,
     * and each ID that a selection still covers is struck from it. Covered IDs that are not yet
     * provided are added. Whatever is left is deleted at the end. Example: provided {A, B},
     * selection {A, C}: A is struck, C is added and B is deleted, which leaves {A, C}.
     */
    public void updatePDO() {
        DataSet<PDORef<Service>> providedServices = m_resource.getProvidedServices();
        DataList<PDORef<Service>> deletionList = new DataList<>(providedServices);
        // getByID writes the found position into index[0], which the following delete uses; a
        // one-element array is used because the lambdas cannot assign a captured local.
        int[] index = new int[1];
        m_cdo.getSelection().forEach((selection) -> {
            // For a variant root CDO, only the variant references chosen in its editor are kept or
            // added; the root service itself is not added.
            if (selection instanceof N4ServicesProvidedSectionVariantRootCDO) {
                ((N4ServicesProvidedSectionVariantRootCDO) selection).getVariants().forEach((ref) -> {
                    String serviceID = ref.getID();
                    if (providedServices.getByID(serviceID) != null) {
                        if (deletionList.getByID(serviceID, index) != null)
                            deletionList.delete(index[0]);
                    } else {
                        providedServices.add(ref);
                    }
                });
            } else if (selection instanceof Service) {
                Service service = (Service) selection;
                String serviceID = service.getID();
                if (providedServices.getByID(serviceID) != null) {
                    if (deletionList.getByID(serviceID, index) != null)
                        deletionList.delete(index[0]);
                } else {
                    providedServices.add(service.getDOReference(false));
                }
                // Selecting the root Service directly also keeps or adds every loaded variant of
                // that root.
                if (ResourceClassType.VARIANT_ROOT == service.getClassType()) {
                    List<Service> variants = m_variants.get(serviceID);
                    if (variants != null) {
                        variants.forEach((variant) -> {
                            String variantID = variant.getID();
                            if (providedServices.getByID(variantID) != null) {
                                if (deletionList.getByID(variantID, index) != null)
                                    deletionList.delete(index[0]);
                            } else {
                                providedServices.add(variant.getDOReference(false));
                            }
                        });
                    }
                }
            }
        });
        // Deletion waits until every selection has been processed, so a reference covered by any
        // selection is not removed before it is checked.
        if (deletionList.size() > 0)
            deletionList.forEach((variant) -> providedServices.delete(variant));
        // The service set is written even when the flag is set, so the references picked before
        // choosing "none" are kept on the resource alongside the flag.
        m_resource.setProvidesAllServices(m_cdo.getProvidesAllServices());
    }

    /**
     * Builds the option scope: a TimeBasedResource asks for equipment services and any other
     * resource asks for people services. Disabled services are excluded. The returned list holds
     * only non-variant services; variants are diverted into the maps.
     */
    private Scope<Service> getScopeForServices() {
        ServiceProviderType serviceProviderType = m_resource instanceof TimeBasedResource
                ? ServiceProviderType.EQUIPMENT : ServiceProviderType.PEOPLE;
        ServiceAllServicesScope scope = new ServiceAllServicesScope();
        scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE,
                    ResourceClassType.VARIANT_ROOT, ResourceClassType.VARIANT);
        scope.conditionsServiceProviderType = Collections.singletonList(serviceProviderType);
        scope.conditionsIsDisabled = Boolean.FALSE;
        return InMemoryScope.createWithPromiseOfList(scope.createDataSource().fetchAll().then((source) -> {
            long count = source.getNumberOfItems();
            // The item count is cast to int only to size the list; the loop still runs over the
            // long range.
            List<Service> list = new ArrayList<>((int) count);
            for (long i = 0L; i < count; i++) {
                Service service = source.get(i);
                // Null entries from the data source are skipped and do not reach the maps or the
                // list.
                if (service != null) {
                    if (ResourceClassType.VARIANT == service.getClassType()) {
                        String variantRootID = service.getVariantRoot().getID();
                        List<Service> variants = m_variants.get(variantRootID);
                        if (variants == null) {
                            variants = new ArrayList<>();
                            m_variants.put(variantRootID, variants);
                        }
                        variants.add(service);
                        m_variantToRootMapping.put(service.getID(), variantRootID);
                        N4ServicesProvidedSectionVariantRootCDO variantRoot = m_variantCDOs.get(variantRootID);
                        if (variantRoot == null) {
                            variantRoot = new N4ServicesProvidedSectionVariantRootCDO();
                            // The root's Service may not be read yet. Its reference is then set
                            // once the loop has read every service.
                            Service rootService = m_services.get(variantRootID);
                            if (rootService != null)
                                variantRoot.setRoot(rootService.getDOReference(false));
                            m_variantCDOs.put(variantRootID, variantRoot);
                        }
                        // Counts every loaded variant of the root. Two variants of one root give a
                        // total of 2, which the template shows as the denominator.
                        variantRoot.setVariantCount(variantRoot.getVariantCount() + 1);
                    } else {
                        m_services.put(service.getID(), service);
                        list.add(service);
                    }
                }
            }
            // Second pass: it sets the root reference on CDOs whose root service was read after
            // its variants, so every CDO whose root was loaded ends up with a root.
            m_variantCDOs.forEach((rootID, rootCDO) -> {
                Service rootService = m_services.get(rootID);
                if (rootCDO.getRoot() == null && rootService != null)
                    rootCDO.setRoot(rootService.getDOReference(false));
            });
            // Runs only after both passes, because it needs the completed maps and root
            // references.
            createSelection();
            return list;
        }, Promise.emptyFailureHandler()));
    }

    /**
     * Variant root CDOs use the "ServiceRootSelection" template, which their
     * convertInstanceForTemplate handles; everything else uses the service template.
     */
    @Override
    public TemplateConfig<Object> getTemplateConfigForOption(SectionSelection<Object, Object> selection, Object option) {
        if (option instanceof N4ServicesProvidedSectionVariantRootCDO)
            return m_cdoTemplateConfig;
        return m_serviceTemplateConfig;
    }

    /**
     * Matches by identity first. The sentinel matches only itself. Otherwise, IDs are compared: a
     * variant root CDO reports its root's ID, so a CDO value matches its root Service option.
     * Anything that is neither the sentinel nor a CDO is treated as a Service.
     */
    @Override
    public boolean doesOptionMatchValue(SectionSelection<Object, Object> selection, Object option, Object value) {
        if (value == option)
            return true;
        if (value == m_noneOption || option == m_noneOption)
            return false;
        String valueID = value instanceof N4ServicesProvidedSectionVariantRootCDO
                ? ((N4ServicesProvidedSectionVariantRootCDO) value).getID()
                : ((Service) value).getID();
        String optionID = option instanceof N4ServicesProvidedSectionVariantRootCDO
                ? ((N4ServicesProvidedSectionVariantRootCDO) option).getID()
                : ((Service) option).getID();
        return StringHelper.equals(valueID, optionID);
    }

    @Override
    public Promise<Object, ?> convertToValue(SectionSelection<Object, Object> selection, Object option) {
        // The option object itself becomes the stored value, with no conversion.
        return Promise.when(option);
    }

    /**
     * Only variant root CDOs can be customized: a CDO with no chosen variants is CUSTOMIZABLE and
     * one with at least one is CUSTOMIZED.
     */
    @Override
    public OptionCustomizationState getCustomizationStateForOption(SectionSelection<Object, Object> selection, Object option) {
        if (option instanceof N4ServicesProvidedSectionVariantRootCDO) {
            if (((N4ServicesProvidedSectionVariantRootCDO) option).getVariants().size() == 0)
                return OptionCustomizationState.CUSTOMIZABLE;
            return OptionCustomizationState.CUSTOMIZED;
        }
        return OptionCustomizationState.NOT_CUSTOMIZABLE;
    }

    /**
     * Opens a multi-selection over the root's loaded variants, bound directly to the CDO's
     * variants list. Edits change the CDO in place, and updatePDO picks them up. It requires the
     * option to be a variant root CDO whose root reference is set.
     */
    @Override
    public ValueEditor<?, Object> getCustomizationEditorForOption(SectionSelection<Object, Object> selection, Object option) {
        N4ServicesProvidedSectionVariantRootCDO root = (N4ServicesProvidedSectionVariantRootCDO) option;
        SectionMultiSelection variantSelection = new SectionMultiSelection<>();
        variantSelection.binding = Bindings.bindDataList(root, N4ServicesProvidedSectionVariantRootCDO.PROPERTY_VARIANTS);
        // Options come from m_variants keyed by the root's ID; a root with no loaded variants has
        // no entry there.
        variantSelection.options = m_variants.get(root.getRoot().getID());
        variantSelection.displayMode = new SelectionDisplayModeList();
        variantSelection.delegate = new SectionSelectionDelegate<PDORef<Service>, Service>() {
            @Override
            public Promise<PDORef<Service>, ?> convertToValue(SectionSelection<PDORef<Service>, Service> selection, Service option) {
                return Promise.when(option);
            }
        };

        SelectionEditor editor = new SelectionEditor<>();
        editor.title = I18N.translate("n4.ui.sharedappcomponents.resources.tools.servicesProvidedSection.editor.title");
        editor.setValue(root);
        editor.selection = variantSelection;
        return editor;
    }

    @Override
    public Object getNoneOption(SectionSelection<Object, Object> selection) {
        // Always returns the same sentinel, which the binding and doesOptionMatchValue compare by
        // identity.
        return m_noneOption;
    }

    @Override
    public String getLabelForNoneOption(SectionSelection<Object, Object> selection, Object option) {
        return I18N.translate("n4.ui.sharedappcomponents.resources.tools.servicesProvidedSection.noneOption");
    }

    @Override
    public String getIconForNoneOption(SectionSelection<Object, Object> selection, Object option) {
        // Null, so the none option is shown without an icon.
        return null;
    }

    /**
     * Holds the section's pending state: the provides-all flag and the list of selected values,
     * which may mix Service objects and variant root CDOs. The list has no setter and is mutated
     * in place.
     */
    private static final class N4ServicesProvidedSectionCDO extends CustomDataObject {
        private static final long serialVersionUID = -7078407759409375546L;

        private Boolean m_providesAllServices;
        private DataList<Object> m_selection;

        N4ServicesProvidedSectionCDO() {
            super();
            m_selection = new DataList<>();
        }

        /**
         * A clone copies the flag and gets its own DataList built from the source's list, so
         * changing one list's membership does not affect the other.
         */
        protected N4ServicesProvidedSectionCDO(N4ServicesProvidedSectionCDO N4ServicesProvidedSectionCDO, int cloningMode) {
            super(N4ServicesProvidedSectionCDO, cloningMode);
            m_providesAllServices = N4ServicesProvidedSectionCDO.m_providesAllServices;
            m_selection = new DataList<>(N4ServicesProvidedSectionCDO.m_selection);
        }

        public DataList<Object> getSelection() {
            return m_selection;
        }

        /**
         * Reports the change under the "providesAllServices" property name, which is what lets the
         * computed binding react.
         */
        public void setProvidesAllServices(Boolean providesAllServices) {
            checkAndSetChangedValue("providesAllServices",
                    m_providesAllServices, providesAllServices, (v) -> m_providesAllServices = v);
        }

        public Boolean getProvidesAllServices() {
            return m_providesAllServices;
        }

        @Override
        public boolean strictEquals(Object obj) {
            if (this == obj)
                return true;
            if (null != obj && obj instanceof N4ServicesProvidedSectionCDO)
                return attributesEquals((N4ServicesProvidedSectionCDO)obj, true);
            return false;
        }

        @Override
        public boolean looseEquals(Object obj) {
            if (this == obj)
                return true;
            if (null != obj && obj instanceof N4ServicesProvidedSectionCDO)
                return attributesEquals((N4ServicesProvidedSectionCDO)obj, false);
            return false;
        }

        /**
         * Equality covers the flag and the selection list, then defers to the superclass, in
         * strict or loose mode as requested.
         */
        protected boolean attributesEquals(N4ServicesProvidedSectionCDO obj, boolean strict) {
            if (!CompareHelper.strictOrLooseEquals(m_providesAllServices, obj.m_providesAllServices, strict))
                return false;
            if (!CompareHelper.strictOrLooseEquals(m_selection, obj.m_selection, strict))
                return false;
            return super.attributesEquals(obj, strict);
        }

        @Override
        protected N4Object _createClone(int cloningMode) {
            return new N4ServicesProvidedSectionCDO(this, cloningMode);
        }

        @Override
        public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        }
    }

    /**
     * A selection value that stands for a variant root: the root's reference, the chosen variant
     * references and the total number of variants. Its ID is the root's ID, which requires the
     * root to be set before getID or matching is used.
     */
    private static final class N4ServicesProvidedSectionVariantRootCDO extends CustomDataObject
            implements N4TemplateConvertAPIConvertInstanceForTemplate {
        private static final long serialVersionUID = 3277660308117840772L;

        private static final String PROPERTY_ROOT = "root";
        private static final String PROPERTY_VARIANTS = "variants";
        private static final String PROPERTY_VARIANT_COUNT = "variantCount";

        /**
         * Set either from the loaded root Service or, in createSelection, from m_services when
         * this CDO is first created there.
         */
        private PDORef<Service> m_root;
        /**
         * References of the chosen variants: filled by createSelection and then edited through the
         * customization editor's binding.
         */
        private DataList<PDORef<Service>> m_variants;
        /**
         * Total number of variants known for the root: the number loaded, raised if more were
         * found selected.
         */
        private int m_variantCount;

        N4ServicesProvidedSectionVariantRootCDO() {
            super();
            m_variants = new DataList<>();
        }

        /**
         * A clone shares the root reference and the count, and gets its own copy of the variants
         * list.
         */
        protected N4ServicesProvidedSectionVariantRootCDO(N4ServicesProvidedSectionVariantRootCDO N4ServicesProvidedSectionVariantRootCDO, int cloningMode) {
            super(N4ServicesProvidedSectionVariantRootCDO, cloningMode);
            m_root = N4ServicesProvidedSectionVariantRootCDO.m_root;
            m_variants = new DataList<>(N4ServicesProvidedSectionVariantRootCDO.m_variants);
            m_variantCount = N4ServicesProvidedSectionVariantRootCDO.m_variantCount;
        }

        public void setRoot(PDORef<Service> root) {
            checkAndSetChangedValue(PROPERTY_ROOT,
                    m_root, root, (v) -> m_root = v);
        }

        public PDORef<Service> getRoot() {
            return m_root;
        }

        public DataList<PDORef<Service>> getVariants() {
            return m_variants;
        }

        /**
         * Reported under PROPERTY_VARIANT_COUNT, so bound views refresh when the total changes.
         */
        public void setVariantCount(int variantCount) {
            checkAndSetChangedValue(PROPERTY_VARIANT_COUNT,
                    m_variantCount, variantCount, (v) -> m_variantCount = v);
        }

        public int getVariantCount() {
            return m_variantCount;
        }

        public String getID() {
            return m_root.getID();
        }

        @Override
        public boolean strictEquals(Object obj) {
            if (this == obj)
                return true;
            if (null != obj && obj instanceof N4ServicesProvidedSectionVariantRootCDO)
                return attributesEquals((N4ServicesProvidedSectionVariantRootCDO)obj, true);
            return false;
        }

        @Override
        public boolean looseEquals(Object obj) {
            if (this == obj)
                return true;
            if (null != obj && obj instanceof N4ServicesProvidedSectionVariantRootCDO)
                return attributesEquals((N4ServicesProvidedSectionVariantRootCDO)obj, false);
            return false;
        }

        /**
         * The int count is compared first, before the root, the variants list and the superclass
         * attributes.
         */
        protected boolean attributesEquals(N4ServicesProvidedSectionVariantRootCDO obj, boolean strict) {
            if (m_variantCount != obj.m_variantCount)
                return false;
            if (!CompareHelper.strictOrLooseEquals(m_root, obj.m_root, strict))
                return false;
            if (!CompareHelper.strictOrLooseEquals(m_variants, obj.m_variants, strict))
                return false;
            return super.attributesEquals(obj, strict);
        }

        @Override
        protected N4Object _createClone(int cloningMode) {
            return new N4ServicesProvidedSectionVariantRootCDO(this, cloningMode);
        }

        /**
         * Renders only for "ServiceRootSelection", the ID used by m_cdoTemplateConfig; any other
         * template ID returns null. The primary line is the root's name, the secondary line is the
         * category when the display info is a ServiceDisplayInfo, and the context shows chosen
         * against total, for example count 2 and total 5.
         */
        @Override
        public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object context) {
            if ("ServiceRootSelection".equals(templateID)) {
                TripleLineTemplateValueWithIdentityImage value = new TripleLineTemplateValueWithIdentityImage();
                // Without a root, the image and the name lines are left unset, but the count
                // context is still filled.
                if (m_root != null) {
                    value.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(m_root));
                    DisplayInfo displayInfo = m_root.getDisplayInfo();
                    if (displayInfo != null) {
                        value.setPrimaryInfo(displayInfo.getName());
                        if (displayInfo instanceof ServiceDisplayInfo)
                            value.setSecondaryInfo(((ServiceDisplayInfo) displayInfo).getCategoryName());
                    }
                }
                value.setContext(I18N.translateWithParams("n4.ui.sharedappcomponents.resources.tools.servicesProvidedSection.variantRootCDO.template.context",
                                I18N.asParameterMap("count", m_variants.size(), "total", m_variantCount)));
                return new N4TemplateValueWithTemplateID(value, null);
            }
            return null;
        }

        @Override
        public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        }
    }
}
