/*
 * Fills the source slot of the media picker with a previews grid of search results drawn from two
 * providers. One is a device provider and the other a Google provider. setup builds the toolbar
 * with a search field, plus a folder button when the device provider is a filesystem. getContent
 * creates the collection that the toolbar handlers later fill, and loads the Google provider's
 * results. Activating an item passes it to the selection handler, except for
 * NotImplementedYetMediaItem entries, which can be neither activated nor dragged.
 */
package com.n4.framework.ui.media;

import com.n4.framework.async.Promise;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.media.providers.N4MediaItem;
import com.n4.framework.ui.media.providers.N4MediaSearchProvider;
import com.n4.framework.ui.media.providers.NotImplementedYetMediaItem;
import com.n4.framework.ui.media.providers.device.N4DeviceMediaSearchProvider;
import com.n4.framework.ui.media.providers.google.N4GoogleMediaSearchProvider;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModePreviews;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.draganddrop.DragDelegate;
import com.n4.framework.ui_api.ui.draganddrop.DragSourceInfo;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;

import java.util.List;
import java.util.function.Consumer;

/**
 * Acts as its own collection delegate and drag delegate, answering how each item is drawn,
 * labelled, activated and dragged.
 */
public class N4MediaSelectionSourceSlotController extends ContentViewController implements CollectionContentDelegate<N4MediaItem>, DragDelegate<CollectionContent<N4MediaItem>, N4MediaItem>
{
	private static final long serialVersionUID = -8335719037557363021L;

	/**
	 * Assigned in getContent. The toolbar handlers read it when they fire, so they rely on
	 * getContent having run first.
	 */
	private CollectionContent<N4MediaItem> m_content;
	private EventDelegateHandler2<SearchComponent, String, UIEventCause> m_searchTermHandler;
	private N4MediaSelectionCDO m_cdo;
	private Consumer<N4MediaItem> m_selectionHandler;
	private N4MediaSearchProvider m_deviceProvider;
	private N4MediaSearchProvider m_googleProvider;

	public N4MediaSelectionSourceSlotController( N4MediaSelectionCDO cdo, Consumer<N4MediaItem> selectionHandler )
	{
		this.m_cdo = cdo;
		this.m_selectionHandler = selectionHandler;
		this.m_deviceProvider = new N4DeviceMediaSearchProvider();
		this.m_googleProvider = new N4GoogleMediaSearchProvider();
	}

	/**
	 * Builds the toolbar with the search group always at index 0. The folder icon group is added
	 * at index 1 only when the device provider is a filesystem, so the array length is 2 or 1.
	 */
	private void createToolbar()
	{
		IconActionComponent actionComponent = null;

		if( m_deviceProvider.isFilesystem() )
		{
			IconAction action = new IconAction();
			action.icon = "folderopen";
			action.onTriggered.add( actionBase -> {
				// When using a Search Provider without real 'SearchTerm' Support, which fills in the Result-Collection immediatly.
				m_cdo.search("", m_deviceProvider)
					.then(medias->{
						// The device list is set once the search resolves. A failed search leaves
						// the previous collection in place.
						m_content.setCollection( InMemoryScope.createWithList(medias));
						return null;
					},Promise.emptyFailureHandler());
			} );
			actionComponent = new IconActionComponent();
			actionComponent.actions = new IconAction[] { action };
		}

		SearchComponent searchComponent = new SearchComponent();
		searchComponent.callToAction = I18N.translate( "n4.ui.sharedappcomponents.media.sourceVC.toolbar.searchComponent.callToAction" );
		// Each confirmed term runs a new Google search. The collection is swapped for one backed
		// by the pending promise, so the grid can show the outcome when it arrives.
		m_searchTermHandler = ( searchComponent1, searchTerm, cause ) -> {
			m_content.setCollection( InMemoryScope.createWithPromiseOfList(m_cdo.search(searchTerm, m_googleProvider)));
		};
		searchComponent.onSearchTermConfirmed.add( m_searchTermHandler );

		AbstractToolbarElement[] toolbarElements = new AbstractToolbarElement[actionComponent != null ? 2 : 1];
		toolbarElements[0] = new ToolbarComponentGroup( searchComponent );
		if( actionComponent != null )
		{
			toolbarElements[1] = new ToolbarComponentGroup( actionComponent );
		}

		getHeaderArea().addToolbar( new Toolbar( toolbarElements ) );
	}

	/**
	 * Authorization must resolve before any results are requested. Any resolved status takes the
	 * success path, whatever its value. Providers that support search terms show the CDO's last
	 * result for that provider instead of searching again. Other providers run a search with a
	 * null term.
	 */
	private void updateContent( N4MediaSearchProvider searchProvider )
	{
		// Using the Promise returned by the Authorization...
		searchProvider.requestAuthorization()
		.then(status->{
			Promise<List<N4MediaItem>,?> medias = searchProvider.supportsSearchTerm() ? m_cdo.lastResultOfSearchProvider(searchProvider) : m_cdo.search(null, searchProvider);
			m_content.setCollection(InMemoryScope.createWithPromiseOfList(medias));
			return null;// Finished
		},fail->{
			// Search is not possible (NOT Authorized) 
			m_content.setCollection(InMemoryScope.createWithPromiseOfList(Promise.failure( I18N.translate( "n4.ui.sharedappcomponents.media.sourceVC.updateContentError" ))));
			return null;// Finished
		});
		

	}

	/**
	 * Each call shows the disclaimer, builds a fresh collection that replaces m_content, and then
	 * starts loading the Google provider's results into it. The collection offers a single
	 * previews display mode with XS items and no augmentation row.
	 */
	@Override
	public ContentViewContent getContent( ContentUICapabilities capabilities, ContentSwitcherTab tab )
	{
		HeaderArea headerArea = getHeaderArea();

		InfoMessage disclaimerMsg = new InfoMessage();
		StructuredText st = new StructuredText( I18N.translate( "n4.ui.sharedappcomponents.media.sourceVC.google.disclaimer" ) );
		disclaimerMsg.body = st;
		disclaimerMsg.icon = "important";
		disclaimerMsg.iconSize = RelativeIconSize.LARGE;
		headerArea.showInfo( disclaimerMsg );

		CollectionContent<N4MediaItem> collectionContent = new CollectionContent<>();
		collectionContent.delegate = this;
		collectionContent.dragDelegate = this;
		m_content = collectionContent;

		CollectionDisplayModePreviews cdmPreviews = new CollectionDisplayModePreviews<>();
		cdmPreviews.emptyCollectionText = I18N.translate( "n4.ui.sharedappcomponents.media.sourceVC.displayMode.emptyText" );
		cdmPreviews.itemSize = ItemSize5.XS;
		cdmPreviews.showAugmentationRow = false;

		collectionContent.displayModes = new CollectionDisplayMode[] { cdmPreviews };
		
		// activate selection-items based on google
		updateContent( m_googleProvider );

		return collectionContent;
	}

	@Override
	public Promise<Void,?> setup()
	{
		createToolbar();
		return Promise.when(null);
	}

	/**
	 * Every item counts as activatable whenever a selection handler exists.
	 * NotImplementedYetMediaItem entries are filtered out later, in handleItemActivation.
	 */
	@Override
	public boolean canActivateItem( CollectionContent<N4MediaItem> collectionContent, N4MediaItem mediaItem )
	{
		return m_selectionHandler != null;
	}

	@Override
	public void handleItemActivation( CollectionContent<N4MediaItem> collectionContent, final N4MediaItem mediaItem )
	{
		if( mediaItem instanceof NotImplementedYetMediaItem ){
			return;
		}
		if( m_selectionHandler != null )
		{
			m_selectionHandler.accept( mediaItem );
		}
	}

	@Override
	public Object getImageForItem( CollectionContent<N4MediaItem> collectionContent, N4MediaItem mediaItem )
	{
		return mediaItem.getThumbnailURI();
	}

	/**
	 * An item with no description gets no label at all, rather than an empty one.
	 */
	@Override
	public ComplexLabel getLabelForItem( CollectionContent<N4MediaItem> collectionContent, N4MediaItem mediaItem )
	{
		final String desc = mediaItem.getItemDescription(); 
		if( desc == null )
		{
			return null;
		}
		ComplexLabel label = new ComplexLabel();
		label.primaryInfo = desc;
		return label;
	}

	@Override
	public Promise<Void, ?> handleAddItem( CollectionContent<N4MediaItem> collectionContent, N4MediaItem mediaItem )
	{
		// Items are never added through this collection, so this resolves at once without changing
		// anything.
		return Promise.when(null);
	}

	@Override
	public boolean isItemDraggable( CollectionContent<N4MediaItem> collectionContent, N4MediaItem mediaItem, DragSourceInfo<N4MediaItem> sourceInfo )
	{
		return !(mediaItem instanceof NotImplementedYetMediaItem);
	}
}
