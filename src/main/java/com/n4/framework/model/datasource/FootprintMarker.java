package com.n4.framework.model.datasource;

import com.n4.framework.model.DataObject;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.internal.IndexInformation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.function.Consumer;

/**
 * Contains all information about what was done with an item in which order
 *
 */
public class FootprintMarker<T extends ReferenceableDataObject> extends DataObject
{
	private static final long serialVersionUID = 92113731379803863L;
	
	/**
	 * The item that was added/modified/removed
	 */
	private T m_item;
	
	/**
	 * The operation that was done with the item
	 */
	private FootprintOperation m_operation;
	
	/**
	 * If true, the item is seen by a component; else it was seen momentary and not any more
	 */
	private boolean m_visible;
	
	/**
	 * If true, the user has definetly accepted the change (not only ignored them) and the item can be removed
	 */
	private boolean m_dismissed;
	
	/**
	 * What was the index of the item in the list before the operation
	 */
	private long m_oldIndex = -1;
	
	/**
	 * What is the index of the item in the list after the operation. -1 if the operation was REMOVED
	 */
	private long m_newIndex = -1;
	
	/**
	 * Information about the newIndex
	 */
	private IndexInformation m_indexInfo = IndexInformation.PENDING;
	
	/**
	 * The handler is stored and returned only; this class never invokes it.
	 */
	private Consumer<FootprintMarker<T>> m_undoHandler;
	
	
	/**
	 * The new index starts at -1 with indexInfo PENDING, and visible and dismissed start false
	 * until set.
	 */
	public FootprintMarker(T item, FootprintOperation operation, long oldIdx, Consumer<FootprintMarker<T>> undoHandler)
	{
		m_item = item;
		m_operation = operation;
		m_oldIndex = oldIdx;
		m_undoHandler = undoHandler;
	}
	
	@SuppressWarnings("unchecked")
	void setItem(T item)
	{
		// This is a null-safe inequality test, so setting an equal item fires no notification.
		if(m_item != null ? !m_item.equals(item) : item != null)
		{
			T oldValue = m_item;
			// The stored value is whatever checkProperty returns, not necessarily the argument.
			m_item = checkProperty("item", m_item, item);
			checkForObservingAndFireChangeNotification("item", oldValue, m_item);
		}
	}
	
	public T getItem()
	{
		return m_item;
	}
	
	public void setVisible(boolean visible)
	{
		if(m_visible != visible)
		{
			boolean oldValue = m_visible;
			m_visible = checkProperty("visible", m_visible, visible);
			checkForObservingAndFireChangeNotification("visible", oldValue, m_visible);
		}
	}
	
	public boolean getVisible()
	{
		return m_visible;
	}
	
	public FootprintOperation getOperation()
	{
		return m_operation;
	}
	
	public void setDismissed(boolean dismissed)
	{
		if(m_dismissed != dismissed)
		{
			boolean oldValue = m_dismissed;
			m_dismissed = checkProperty("dismissed", m_dismissed, dismissed);
			checkForObservingAndFireChangeNotification("dismissed", oldValue, m_dismissed);
		}
	}
	
	public boolean getDismissed()
	{
		return m_dismissed;
	}
	
	public Consumer<FootprintMarker<T>> getUndoHandler()
	{
		return m_undoHandler;
	}
	
	/**
	 * The index setters are package-private, so only the datasource package updates the indices.
	 */
	void setOldIndex(long val)
	{
		if(m_oldIndex != val)
		{
			long oldValue = m_oldIndex;
			m_oldIndex = checkProperty("oldIndex", m_oldIndex, val);
			checkForObservingAndFireChangeNotification("oldIndex", oldValue, m_oldIndex);
		}
	}
	
	public long getOldIndex()
	{
		return m_oldIndex;
	}
	
	void setNewIndex(long val)
	{
		if(m_newIndex != val)
		{
			long oldValue = m_newIndex;
			m_newIndex = checkProperty("newIndex", m_newIndex, val);
			checkForObservingAndFireChangeNotification("newIndex", oldValue, m_newIndex);
		}
	}
	
	public long getNewIndex()
	{
		return m_newIndex;
	}
	
	void setIndexInfo(IndexInformation indexInfo)
	{
		this.<IndexInformation>checkAndSetChangedValue("indexInfo", m_indexInfo, indexInfo, v -> m_indexInfo = v);
	}
	
	public IndexInformation getIndexInfo()
	{
		return m_indexInfo;
	}
	
	@Override
	public boolean looseEquals (Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// obj must be a FootprintMarker; any other type throws ClassCastException instead of
		// returning false.
		return attributesEquals((FootprintMarker<?>) obj, false);
	}

	@Override
	public boolean strictEquals (Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		return attributesEquals((FootprintMarker<?>) obj, true);
	}

	/**
	 * The undo handler takes no part in equality. strict only affects how the items are compared.
	 */
	protected boolean attributesEquals (final FootprintMarker<?> other, final boolean strict)
	{
		return m_visible == other.m_visible
			&& m_operation == other.m_operation
			&& m_dismissed == other.m_dismissed
			&& m_oldIndex == other.m_oldIndex
			&& m_newIndex == other.m_newIndex
			&& m_indexInfo == other.m_indexInfo
			&& CompareHelper.strictOrLooseEquals(m_item, other.m_item, strict);
	}
	
	@Override
	protected N4Object _createClone (int mode)
	{
		// Markers cannot be cloned or copied in any mode; this always throws.
		throw new IllegalCloneCopyCallException(this.getClass(), mode);
	}

	@Override
	public void toNFON (SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		
	}

	@Override
	protected void observingChanged (boolean startsObserving)
	{
		
	}
}
