package com.n4.framework.ui.media;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.ui.media.providers.N4MediaItem;
import com.n4.framework.ui.media.providers.N4MediaSearchProvider;
import com.n4.framework.ui.media.providers.N4MediaSearchResult;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.util.CompareHelper;

import java.util.Collections;
import java.util.List;

/**
 * The media items chosen for one object while a media selection is edited. Items come from the
 * object and from searches of the media providers; items the object already had and that are
 * removed are remembered, so persisting can drop them. How the selection is stored is up to the
 * subclass.
 */
public abstract class N4MediaSelectionCDO extends CustomDataObject
{
	private static final long serialVersionUID = 2811547335903385513L;

	private PersistableDataObject m_pdo;
	private ItemSize5 m_defaultItemSize;
	private DataList<N4MediaItem> m_mediaItems;
	private DataList<N4MediaItem> m_removedMediaItems;

	protected N4MediaSelectionCDO(PersistableDataObject pdo, ItemSize5 defaultItemSize, List<N4MediaItem> mediaItems)
	{
		m_pdo = pdo;
		m_defaultItemSize = defaultItemSize;
		m_mediaItems = new DataList<N4MediaItem>(mediaItems);
		m_removedMediaItems = new DataList<N4MediaItem>();
	}

	protected N4MediaSelectionCDO(N4MediaSelectionCDO source, int mode)
	{
		super(source, mode);
		// The object is shared, not cloned: the copy edits the media of the same object.
		m_pdo = source.m_pdo;
		m_defaultItemSize = source.m_defaultItemSize;
		m_mediaItems = N4Object.cloneCopy(source.m_mediaItems, mode);
		m_removedMediaItems = N4Object.cloneCopy(source.m_removedMediaItems, mode);
	}

	public PersistableDataObject getPdo()
	{
		return m_pdo;
	}

	public DataList<N4MediaItem> getMediaItems()
	{
		return m_mediaItems;
	}

	/**
	 * Items the object had when the selection started and that were removed since.
	 */
	public DataList<N4MediaItem> getRemovedMediaItems()
	{
		return m_removedMediaItems;
	}

	/**
	 * An item equal to one already chosen is not added twice. Adding back a removed item takes it
	 * off the removed list.
	 */
	public void addMediaItem(N4MediaItem item)
	{
		if (indexOf(m_mediaItems, item) >= 0)
			return;
		int removedIndex = indexOf(m_removedMediaItems, item);
		if (removedIndex >= 0)
			m_removedMediaItems.delete(removedIndex);
		m_mediaItems.push(item);
	}

	/**
	 * An item with a document reference existed before, so it is remembered as removed.
	 */
	public void removeMediaItem(N4MediaItem item)
	{
		int index = indexOf(m_mediaItems, item);
		if (index < 0)
			return;
		N4MediaItem removed = m_mediaItems.delete(index);
		if (removed.getRef() != null)
			m_removedMediaItems.push(removed);
	}

	private static int indexOf(DataList<N4MediaItem> items, N4MediaItem item)
	{
		return items.findIndex((element, index) -> element.isEqualToMediaItem(item));
	}

	/**
	 * Searches images with the provider and loads the items of the whole result, sized for this
	 * selection.
	 */
	public Promise<List<N4MediaItem>, ?> search(String searchTerm, N4MediaSearchProvider provider)
	{
		return provider.search(searchTerm, N4MediaType.IMAGE).then(this::loadItems, Promise.emptyFailureHandler());
	}

	/**
	 * The items of the provider's last search; none when it has not searched yet.
	 */
	public Promise<List<N4MediaItem>, ?> lastResultOfSearchProvider(N4MediaSearchProvider provider)
	{
		Promise<N4MediaSearchResult, ?> lastResult = provider.getLastResult();
		if (lastResult == null)
			return Promise.when(Collections.<N4MediaItem>emptyList());
		return lastResult.then(this::loadItems, Promise.emptyFailureHandler());
	}

	private Promise<List<N4MediaItem>, ?> loadItems(N4MediaSearchResult result)
	{
		if (result == null)
			return Promise.when(Collections.<N4MediaItem>emptyList());
		return result.getMediaItems(0, result.size(), m_defaultItemSize);
	}

	/**
	 * Stores the chosen items with the object.
	 */
	abstract Promise<Void, ?> cmdPersistImpl();

	abstract Promise<Void, ?> cmdLoadThumbnails();

	protected boolean attributesEquals(N4MediaSelectionCDO other, boolean strict)
	{
		return m_pdo == other.m_pdo
			&& CompareHelper.strictOrLooseEquals(m_mediaItems, other.m_mediaItems, strict)
			&& CompareHelper.strictOrLooseEquals(m_removedMediaItems, other.m_removedMediaItems, strict)
			&& super.attributesEquals(other, strict);
	}

	@Override
	protected void observingChanged(boolean observing)
	{
		checkForObserving(observing, "mediaItems", m_mediaItems);
		super.observingChanged(observing);
	}
}
