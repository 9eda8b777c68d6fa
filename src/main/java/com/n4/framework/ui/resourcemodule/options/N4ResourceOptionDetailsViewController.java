/*
 * Controller for a resource option's detail view, with a header showing the resource, an edit
 * action, and tabs for details, raw material (quantity based resources only) and option groups. It
 * keeps a live list of selected option groups and a snapshot of the state last treated as applied.
 * Changes to the list trigger a batched persist that diffs against the snapshot and runs a guided
 * flow for additions, or else for removals. setup must finish before the list is observed: it
 * fetches the referenced option templates, fills list and snapshot, adds a 'none' placeholder when
 * empty, and only then attaches the listener, which dispose removes.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceDisplayInfo;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class N4ResourceOptionDetailsViewController extends ContentViewController implements HeaderDelegate<Header<Resource>, Resource> {
	private static final long serialVersionUID = 4697514089795111904L;
	
    /**
     * Tab identifiers, matched against tab.identifier in getContent.
     */
    private static final String CONTENTTAB_DETAILS = "details";
    private static final String CONTENTTAB_RAW = "raw";
    private static final String CONTENTTAB_GROUPS = "groups";
    
    private ResourceCDO                 m_cdo;
    /**
     * Live selection that the groups tab edits through the "optionGroups" binding; when empty it
     * holds the 'none' placeholder instead.
     */
    private DataList<Resource>          m_optionGroups;
    /**
     * Copy of the list taken in setup and after each successful persist round, used as the
     * baseline for the next diff.
     */
    private List<Resource>              m_optionGroupsSnapshot;
    /**
     * Merges setNeedsUpdate calls into runs of persistOptionGroupChanges.
     */
    private N4BatchUpdater              m_persistOptionGroupChangesUpdater;

    /**
     * Only QuantityBasedResource and Service are accepted; any other class, or null, throws
     * IllegalArgumentException before the view is built.
     */
    public N4ResourceOptionDetailsViewController(Resource resource) {
    	super();
    	boolean isService;

    	if (resource instanceof QuantityBasedResource) {
    		m_cdo = new QuantityBasedResourceCDO((QuantityBasedResource) resource);
    		isService = false;
    	} else if (resource instanceof Service) {
    		m_cdo = new ServiceCDO((Service) resource);
    		isService = true;
    	} else {
    		throw new IllegalArgumentException("Called with unexpected resource class; " + (resource != null ? resource.getClass().getName() : "null"));
    	}

        // configure header
        Header<Resource> header = new Header<Resource>();
        header.delegate = this;
        header.size = HeaderSize.FLEXIBLE;
        // The header shows the resource PDO itself as a constant value.
        header.value = Bindings.bindConstant(m_cdo.getResourcePDO());
        final ActionItem editAction = new ActionItem();
        editAction.title = I18N.translate("n4.ui.generic.actions.edit");
        editAction.icon = "edit";
        editAction.onTriggered.add((i) -> this.editIdentity());
        header.customAction = editAction;
        HeaderArea headerArea = this.getHeaderArea();
        headerArea.setHeader(header);
        headerArea.setStyle(HeaderStyle.ACTIVE);
        
        m_optionGroups = new DataList<>();
        
        // A service gets two tabs (details, groups), others three with raw material in the middle;
        // index fills the array in order with no gaps.
        int tabCount = isService ? 2 : 3;
        int index = 0;
        ContentSwitcherTab[] tabs = new ContentSwitcherTab[tabCount];
        
        tabs[index++] = new ContentSwitcherTab(N4ResourceOptionDetailsViewController.CONTENTTAB_DETAILS,
        		                               null, null, I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionDetailsViewController.tabs.details.label"));
        if (!isService) {
        	tabs[index++] = new ContentSwitcherTab(N4ResourceOptionDetailsViewController.CONTENTTAB_RAW,
                    null, null, I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionDetailsViewController.tabs.rawMaterial.label"));
        }
        tabs[index++] = new ContentSwitcherTab(N4ResourceOptionDetailsViewController.CONTENTTAB_GROUPS,
                                               null, null, I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionDetailsViewController.tabs.groups.label"));

        this.contentSwitcher = new ContentSwitcher(tabs);
        this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
        
        m_persistOptionGroupChangesUpdater = new N4BatchUpdater(this, () -> this.persistOptionGroupChanges());
        
        title = I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionDetailsViewController.title");
    }
    
    /**
     * Diffs the live list against the snapshot: the proposal starts as a copy of the list without
     * the placeholder, each snapshot group is removed from it if present or else recorded as
     * deselected, so what remains is newly added. Example: snapshot [A, B], list [B, C] gives
     * proposal [C] and deselected [A].
     */
    private void persistOptionGroupChanges() {
        final DataList<Resource> proposalOptionGroups = new DataList<>(m_optionGroups);
        final DataList<Resource> deSelectedOptionsGroups = new DataList<>();
        final Resource noneOption = N4ResourceOptionOptionGroupsSelectionContent.getNoneOption();
        proposalOptionGroups.deleteByValue(noneOption); // the 'none' entry is only a placeholder, not a real option group
        
  	    // The result of deleteByValue serves as the presence test for each snapshot group.
  	    m_optionGroupsSnapshot.forEach(snapshotGroup -> {if(!proposalOptionGroups.deleteByValue(snapshotGroup)) {deSelectedOptionsGroups.push(snapshotGroup);} });
        
  	    final Promise<Void, ?> guidedFlowPromise;
        // Additions win; when there are both, only additions are applied this round.
        if (proposalOptionGroups.size() > 0) {
            guidedFlowPromise = N4UpdateOptionsInInstancesGuidedFlow.presentForSelect(m_cdo.getResourcePDO(),
                                                                                      proposalOptionGroups, this.getAction());
        } else if (deSelectedOptionsGroups.size() > 0){
            guidedFlowPromise = N4UpdateOptionsInInstancesGuidedFlow.presentForDeselect(m_cdo.getResourcePDO(),
                                                                                        deSelectedOptionsGroups, this.getAction());
        } else {
            // With no change, a resolved promise still runs the success branch below, which
            // retakes the snapshot.
            guidedFlowPromise = Promise.when(null);
        }

          guidedFlowPromise.then(nothing -> {
                m_optionGroupsSnapshot = m_optionGroups.stream().collect(Collectors.toList());
                if (proposalOptionGroups.size() > 0 && deSelectedOptionsGroups.size() > 0) {
                    // Deselections not yet applied stay in the snapshot and are handled in a further round.
                    m_optionGroupsSnapshot = Stream.concat(m_optionGroupsSnapshot.stream(), deSelectedOptionsGroups.stream()).collect(Collectors.toList());
                    // In the example the snapshot becomes [B, C, A] with list [B, C], so the next
                    // round finds no additions and deselects A.
                    m_persistOptionGroupChangesUpdater.setNeedsUpdate();
                }

                // The listener is detached around the placeholder push so the push does not
                // schedule another persist.
                if (0 == m_optionGroups.size()) {
                    m_optionGroups.removeChangeListener(N4ResourceOptionDetailsViewController.this);
                    m_optionGroups.push(noneOption);
                    m_optionGroups.addChangeListener(N4ResourceOptionDetailsViewController.this);
                }

                return null;
            }, failure -> {
                // On failure the list is restored to the snapshot with the listener detached, so
                // the restore does not trigger a persist.
                m_optionGroups.removeChangeListener(N4ResourceOptionDetailsViewController.this);
                m_optionGroups.clear();
                m_optionGroups.pushAll(m_optionGroupsSnapshot);
                m_optionGroups.addChangeListener(N4ResourceOptionDetailsViewController.this);

                return null;
            });  
    }

    private void editIdentity() {
        N4ResourceOptionIdentityEditor.present(this.m_cdo, this.getAction().getNavigation());
    }

    /**
     * True only when the base display info is a quantity based or service display info with class
     * type OPTION_TEMPLATE; a null reference or any other display info gives false.
     */
    private static boolean isReferenceToOptionTemplateGroup(final IDORef<? extends Resource, ResourceOption> reference) {
        DisplayInfo baseDisplayInfo = (reference != null ? reference.getBaseDisplayInfo() : null);
        
        return ((baseDisplayInfo instanceof QuantityBasedResourceDisplayInfo)
                && ResourceClassType.OPTION_TEMPLATE == ((QuantityBasedResourceDisplayInfo) baseDisplayInfo).getClassType() )
                || ((baseDisplayInfo instanceof ServiceDisplayInfo)
                && ResourceClassType.OPTION_TEMPLATE == ((ServiceDisplayInfo) baseDisplayInfo).getClassType());
    }
    
    @Override
    public TemplateConfig<Resource> getTemplateConfigForValue(Header<Resource> header, Resource value) {
        TemplateConfig<Resource> result = new TemplateConfig<>("SalesOptionsOptionWithIdentityImageEditAction");
        
        // The header's custom action opens the identity image editor for the shown resource.
        result.customActionHandler = (BiConsumer<Resource, String>) (x, y) -> N4IdentityImagesMediaCDO.presentIdentityImageEditor(x, true, this.getAction().getNavigation());
        return result;
    }

	@Override
	public ContentViewContent getContent(ContentUICapabilities ui, ContentSwitcherTab tab) {
		// Raw and groups are matched by identifier; any other tab, details included, gets the
		// detail content.
		if (N4ResourceOptionDetailsViewController.CONTENTTAB_RAW.equals(tab.identifier)) {
			return new N4ResourceOptionRawMaterialContent(m_cdo, this.getAction());
		} else if (N4ResourceOptionDetailsViewController.CONTENTTAB_GROUPS.equals(tab.identifier)) {
			return new N4ResourceOptionOptionGroupsSelectionContent(m_cdo, Bindings.bindDataList(this, "optionGroups"));
		} else {
			return N4ResourceOptionDetailContent.getDetailContent(m_cdo, this.getAction());
		}
	}

	@Override
	public Promise<Void, ?> setup() {
        N4MultiFetchHelper multiFetchHelper = new N4MultiFetchHelper();

        // Look for references to option templates in the resource of the CDO.
        // Setup a list of the referenced option groups.
        m_cdo.getResourcePDO().getOptionFor().forEach(
    		referenceToOptionGroup -> {
    			if (N4ResourceOptionDetailsViewController.isReferenceToOptionTemplateGroup(referenceToOptionGroup)) {
    		        PDORef<? extends Resource> referenceToOptionTemplate = referenceToOptionGroup.getBaseReference();
    		        // Skips a template already queued, so a template referenced more than once is
    		        // pushed only once.
    		        if (!multiFetchHelper.isInFetchObjectList(referenceToOptionTemplate)) {
    		            multiFetchHelper.getReference(referenceToOptionTemplate, optionGroup -> { m_optionGroups.push(optionGroup); });
    		        } 
    			}
    		}
    	);

        // Waits for the helper's setup of the CDO and for all fetched option groups together.
        return Promise.all(Arrays.asList(N4ResourceUIHelper.setup(m_cdo), multiFetchHelper.fetch()))
        		.then(results -> {
		            m_cdo.getResourcePDO().setDefaultFor("pricePerUnit", new Money(FixedPoint6.fromInt(0), m_cdo.defaultCurrency)); // default price is zero
		            
		            // Taken before the placeholder is added, so the snapshot holds only real
		            // groups.
		            m_optionGroupsSnapshot = m_optionGroups.stream().collect(Collectors.toList());
		            if (0 == m_optionGroups.size()) {
		                m_optionGroups.push(N4ResourceOptionOptionGroupsSelectionContent.getNoneOption()); // shows a single 'none' entry if no option groups are selected
		            }
		            m_optionGroups.observe(true);
		            // From here on, list changes schedule a persist through onChanged.
		            m_optionGroups.addChangeListener(this);

                    return null;
                }, Promise.emptyAllAnyFailureHandler());
	}

    @Override
    public Promise<Void, ?> dispose() {
        // Detaches the listener so later list changes no longer schedule persists.
        m_optionGroups.removeChangeListener(this);
        return Promise.when(null);
    }

    @Override
    public void onChanged(Event event) {
        if (event instanceof CollectionChangeEvent) {
            if (m_optionGroups == ((CollectionChangeEvent) event).source && StringHelper.isEmpty(((CollectionChangeEvent) event).selector)) {
                m_persistOptionGroupChangesUpdater.setNeedsUpdate();
            }
        }
    }
}
