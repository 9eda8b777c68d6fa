/*
 * One step of the onboarding guided flow, where the user builds the list of service areas. The
 * step shows the service-area list of the shared onboarding data object directly, so inline adds,
 * context-menu deletes and edits act on that list. Areas the data object reports as already
 * persisted can only be edited; the rest can also be deleted. The step never blocks moving to the
 * next step.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.util.I18N;

import java.util.Collections;

import n4.applications.enforePOS.controller.settings.N4ServiceAreaEditor;

public class N4OnboardingPOSAreasStep extends GuidedFlowStepController implements N4OnboardingAbstractStep, CollectionSectionDelegate< ServiceArea > {

    private static final long serialVersionUID = 5057087634863321817L;
    private N4OnboardingPOSCDO m_cdo;

    N4OnboardingPOSAreasStep( final N4OnboardingPOSCDO cdo )
    {
        this.m_cdo = cdo;
        
        this.info = new GuidedFlowStepInfo( I18N.translate( "n4.applications.enforePOS.onboarding.controller.posAreas.step.info" ) );
    }

    @Override
    public GuidedFlowContent getContent( final ContentUICapabilities uiCapabilities )
    {
        final CollectionSection< ServiceArea > section = new CollectionSection<>();

        section.title = I18N.translate( "n4.applications.enforePOS.onboarding.controller.posAreas.step.section.title" );
        section.description = new StructuredText( I18N.translate( "n4.applications.enforePOS.onboarding.controller.posAreas.step.section.description" ) );
        section.delegate = this;
        // The section is given the data object's own list, not a copy, so changes made here are
        // what later steps see.
        section.setCollection( this.m_cdo.getServiceAreas() );

        final InlineAddItemAction< ServiceArea > addAreaAction = new InlineAddItemAction<>();
        addAreaAction.label = I18N.translate( "n4.applications.enforePOS.onboarding.controller.posAreas.step.section.addAction.title" );

        // Each inline add creates a new area editor, given this step as its first argument and
        // null for the area.
        addAreaAction.editorProvider = () -> {
            return new N4ServiceAreaEditor( this, null );
        };

        final CollectionDisplayModeList< ServiceArea > displayMode = new CollectionDisplayModeList<>();
        displayMode.emptyCollectionText = I18N.translate( "n4.applications.enforePOS.onboarding.controller.posAreas.step.section.emptyCollection" );
        displayMode.inlineAddItemAction = addAreaAction;
        section.displayMode = displayMode;

        return new DetailContent( Collections.singleton( section ) );
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when( ( Void ) null );
    }

    @Override
    public Promise< Void, ? > handleAddItem( final CollectionSection< ServiceArea > sender, final ServiceArea itemToAdd )
    {
        // A finished inline add is appended to the data object's list, then the promise resolves
        // at once.
        this.m_cdo.getServiceAreas().push( itemToAdd );
        return Promise.when( ( Void ) null );
    }

    @Override
    public ActionItem[] getContextMenu( final CollectionSection< ServiceArea > sender, final ServiceArea option )
    {
        // Asked once per menu request. The persisted state decides which actions are offered for
        // this area.
        final boolean wasServiceAreaPersisted = this.m_cdo.wasServiceAreaPersisted( option );

        final ActionItem editActionItem = new ActionItem();
        editActionItem.icon = "edit";
        editActionItem.onTriggered.add( ( p ) -> {
            final N4ServiceAreaEditor editor = new N4ServiceAreaEditor( this, option );
            // The edit opens an editor on the existing area object through the section rather than
            // creating a new item.
            sender.presentEditorForItem( editor, option );
        });

        // Persisted areas get only Edit, so they cannot be removed here.
        if( wasServiceAreaPersisted )
        {
            return new ActionItem[] { editActionItem };
        }

        // Unpersisted areas get Delete first and Edit second in the returned array.
        final ActionItem deleteActionItem = new ActionItem();
        deleteActionItem.destructive = true;
        deleteActionItem.icon = "delete";
        deleteActionItem.onTriggered.add( ( p ) -> {
            // Removal goes through deleteByValue, matching this option in the data object's list.
            this.m_cdo.getServiceAreas().deleteByValue( option );
        });

        return new ActionItem[] { deleteActionItem, editActionItem };
    }

    @Override
    public Object getImageForItem( final CollectionSection< ServiceArea > sender, final ServiceArea option )
    {
        // Rows are shown without an image.
        return null;
    }
    
    @Override
    public boolean nextEnabled()
    {
        // No minimum applies: the step can be left with zero service areas.
        return true;
    }

}
