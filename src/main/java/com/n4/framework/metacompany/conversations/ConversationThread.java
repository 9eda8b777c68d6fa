/*
 * Holds an app string, a link string and a list of conversation items, and routes them through the
 * framework's property methods. Setters call checkImmutable and checkAndSetChangedValue, incoming
 * and cloned values pass through checkProperty, and the item list is registered with
 * checkForObserving. The list field is final and has no setter, so callers change the thread by
 * editing the list that getThread returns. Equality compares app, link and the list, then defers
 * to the superclass, in either strict or loose form.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Represents a conversation thread. Each conversation thread is associated with an application and a link to the
 * conversation.
 */
public class ConversationThread extends SimpleDataObject implements SupportsNFON
{
	protected static final String PROPERTY_APP = "app";
	protected static final String PROPERTY_LINK = "link";
	protected static final String PROPERTY_THREAD = "thread";

	private static final long serialVersionUID = 20170622175523104L;

	@NFON_READ private String 								m_app;
	@NFON_READ private String 								m_link;
    /**
     * Final, so it is assigned once in each constructor and never replaced; only its contents
     * change.
     */
    @NFON_READ private final ContentDataList<ConversationItem> 	m_thread;

	/**
	 * Creates a new conversation thread.
	 */
	public ConversationThread()
	{
		_setupPropertyDefaults();
		m_thread = new ContentDataList<>(this);
	}

	/**
	 * Copies app and link as references, and takes the list from N4Object.cloneCopy in the given
	 * mode, passed through checkProperty.
	 */
	protected ConversationThread(ConversationThread source, int cloneMode)
	{
		super(source, cloneMode);
		m_app = source.m_app;
		m_link = source.m_link;
		m_thread = checkProperty(PROPERTY_THREAD, null, N4Object.cloneCopy(source.m_thread, cloneMode));
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new ConversationThread(this, cloneMode);
	}

	public ConversationThread(Map<String, Object> nfon)
	{
		super(nfon);

		// With nothing to read, the object is set up as the no-argument constructor does it, with
		// an empty item list.
		if (nfon.isEmpty())
		{
			_setupPropertyDefaults();
			m_thread = new ContentDataList<>(this);
			return;
		}
		Object attr;
		attr = nfon.remove(PROPERTY_APP);
		if (attr != null)
		{
			m_app = checkProperty(PROPERTY_APP, null, (String)attr);
		}
		attr = nfon.remove(PROPERTY_LINK);
		if (attr != null)
		{
			m_link = checkProperty(PROPERTY_LINK, null, (String)attr);
		}
		attr = nfon.remove(PROPERTY_THREAD);
		// An absent or null thread key gets a new empty list rather than null.
		m_thread = attr != null ? (ContentDataList<ConversationItem>)checkProperty(PROPERTY_THREAD, null, (DataList)attr) : new ContentDataList<>(this);
	}

	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		return other != null && other instanceof ConversationThread && attributesEquals((ConversationThread)other, true);
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		return other != null && other instanceof ConversationThread && attributesEquals((ConversationThread)other, false);
	}

	/**
	 * Checks app, then link, then the list, and returns false at the first mismatch. Only after
	 * all three match does it ask the superclass. The strict flag picks between CompareHelper's
	 * two comparison modes.
	 */
	protected boolean attributesEquals(ConversationThread o, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_app, o.m_app, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_link, o.m_link, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_thread, o.m_thread, strict))
		{
			return false;
		}
		return super.attributesEquals(o, strict);
	}

	/**
	 *  Helper property for identifying or categorizing a conversation thread. The content of this field is free format.
	 */
	public void setApp(String val)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_APP, m_app, val, val2 -> {m_app = val2;});
	}

	public String getApp()
	{
		return m_app;
	}

	public void setLink(String val)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LINK, m_link, val, val2 -> {m_link = val2;});
	}

	public String getLink()
	{
		return m_link;
	}

	/**
	 * Returns the field itself, not a copy, so edits through it change this thread.
	 */
	public DataList<ConversationItem> getThread()
	{
		return m_thread;
	}

	@Override
	protected void observingChanged(boolean observe)
	{
		checkForObserving(observe, PROPERTY_THREAD, m_thread);
		super.observingChanged(observe);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if (m_app != null)
		{
			serializer.serializeValue(PROPERTY_APP, m_app);
		}
		if (m_link != null)
		{
			serializer.serializeValue(PROPERTY_LINK, m_link);
		}
		// The list is written even when empty, unlike app and link, which are left out when null.
		serializer.serializeValue(PROPERTY_THREAD, m_thread);

		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.conversations.ConversationThread");
		serializeToNFON(serializer);
	}

    private final void _setupPropertyDefaults()
	{
		// properties without a default value will be initialized by m_<propertyname> = null
	}
}
