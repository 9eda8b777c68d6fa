/*
 * Custom data bag holding two datasets of cards, color cards and wave cards, each created with
 * this bag as its constructor argument. It can be built empty, copied at a given depth, or rebuilt
 * from an NFON-converted map, and each of these paths assigns both final dataset fields, creating
 * empty datasets when no value is given. Equality, observing and NFON serialization each handle
 * the two datasets first and then delegate to the CustomDataBag base, so inherited attributes are
 * included every time.
 */
package com.n4.framework.custom.klier;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.CustomDataBag;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class KlierCardsDataBag extends CustomDataBag implements SupportsNFON
{
	/**
	 * Key used to read the color cards from the NFON map, to write them out and to name them in
	 * checkProperty and observing calls; renaming it stops previously written data from being
	 * read.
	 */
	static protected final String PROPERTY_COLORCARDS = "colorCards";

	/**
	 * Same role as the color cards key, for the wave cards dataset.
	 */
	static protected final String PROPERTY_WAVECARDS = "waveCards";

	/**
	 * Version.
	 */
	private static final long serialVersionUID = 20190721171319663L;

	@NFON_READ
	private final ContentDataSet<KlierColorCard> m_colorCards;

	@NFON_READ
	private final ContentDataSet<KlierWaveCard> m_waveCards;

	/**
	 * Construction the OOB way.
	 */
	public KlierCardsDataBag()
	{
		super();

		_setupPropertyDefaults();

		// Both fields are final, so every constructor path has to assign each dataset exactly
		// once.
		m_colorCards = new ContentDataSet<KlierColorCard>(this);
		m_waveCards = new ContentDataSet<KlierWaveCard>(this);
	}

	/**
	 * Copy constructor.
	 */
	protected KlierCardsDataBag(final KlierCardsDataBag in_copyFrom, final int in_copyDepth)
	{
		super(in_copyFrom, in_copyDepth);

		// Datasets are cloned to in_copyDepth with N4Object.cloneCopy rather than shared with the
		// source, and each clone is then passed through checkProperty under its key.
		m_colorCards = checkProperty(PROPERTY_COLORCARDS, null, N4Object.cloneCopy(in_copyFrom.m_colorCards, in_copyDepth));
		m_waveCards = checkProperty(PROPERTY_WAVECARDS, null, N4Object.cloneCopy(in_copyFrom.m_waveCards, in_copyDepth));
	}

	/**
	 * Create a clone of this objects.
	 */
	@Override
	protected N4Object _createClone(final int in_copyDepth)
	{
		return new KlierCardsDataBag(this, in_copyDepth);
	}

	/**
	 * Construction from NFONConverter.
	 */
	public KlierCardsDataBag(final Map<String, Object> in_nfonConvertedFrom)
	{
		super(in_nfonConvertedFrom);

		// An empty map yields the same state as the no-arg constructor, two empty datasets; the
		// early return is legal only because both final fields are assigned before it.
		if (in_nfonConvertedFrom.isEmpty())
		{
			_setupPropertyDefaults();

			m_colorCards = new ContentDataSet<KlierColorCard>(this);
			m_waveCards = new ContentDataSet<KlierWaveCard>(this);

			return;
		}

		// remove takes the entry out of the caller's map, so after construction the map holds only
		// keys this class did not consume; a value that is not a DataSet fails the cast with
		// ClassCastException, and a missing or null value falls back to a new empty dataset.
		final Object colorCardsObject = in_nfonConvertedFrom.remove(PROPERTY_COLORCARDS);
		if (colorCardsObject != null)
			m_colorCards = (ContentDataSet<KlierColorCard>) checkProperty(PROPERTY_COLORCARDS, null, (DataSet<KlierColorCard>) colorCardsObject);
		else
			m_colorCards = new ContentDataSet<KlierColorCard>(this);
		// Same pattern as the color cards: a missing or null value gives a new empty wave cards
		// dataset.
		final Object waveCardsObject = in_nfonConvertedFrom.remove(PROPERTY_WAVECARDS);
		if (waveCardsObject != null)
			m_waveCards = (ContentDataSet<KlierWaveCard>) checkProperty(PROPERTY_WAVECARDS, null, (DataSet<KlierWaveCard>) waveCardsObject);
		else
			m_waveCards = new ContentDataSet<KlierWaveCard>(this);
	}

	/**
	 * Strictly compare this object against another.
	 */
	@Override
	public boolean strictEquals(final Object in_anotherObject)
	{
		if (this == in_anotherObject)
			return true;
		if ((in_anotherObject == null) || !(in_anotherObject instanceof KlierCardsDataBag))
			return false;

		// Both equality modes share the same type check and attribute walk; only the strict flag
		// passed on differs.
		return attributesEquals((KlierCardsDataBag)in_anotherObject, true);
	}

	/**
	 * Is loosely the same as another object?
	 */
	@Override
	public boolean looseEquals(final Object in_anotherObject)
	{
		if (this == in_anotherObject)
			return true;
		if ((in_anotherObject == null) || !(in_anotherObject instanceof KlierCardsDataBag))
			return false;

		return attributesEquals((KlierCardsDataBag)in_anotherObject, false);
	}

	/**
	 * Compare attributes of this object against another.
	 */
	protected boolean attributesEquals(final KlierCardsDataBag in_anotherObject, final boolean in_strict)
	{
		// Color cards are compared before wave cards and both before the base attributes; the
		// first mismatch returns false without checking the rest.
		if (!CompareHelper.strictOrLooseEquals(m_colorCards, in_anotherObject.m_colorCards, in_strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_waveCards, in_anotherObject.m_waveCards, in_strict))
			return false;

		return super.attributesEquals(in_anotherObject, in_strict);
	}

	/**
	 * Get the color cards dataset.
	 */
	public DataSet<KlierColorCard> getColorCards()
	{
		return m_colorCards;
	}

	/**
	 * Get the wave cards dataset.
	 */
	public DataSet<KlierWaveCard> getWaveCards()
	{
		return m_waveCards;
	}

	/**
	 * Observing status changed.
	 */
	@Override
	protected void observingChanged(final boolean in_observingStatus)
	{
		// Each dataset is passed with its key and the new status to checkForObserving before the
		// base class handles its own properties.
		checkForObserving(in_observingStatus, PROPERTY_COLORCARDS, m_colorCards);
		checkForObserving(in_observingStatus, PROPERTY_WAVECARDS, m_waveCards);

		super.observingChanged(in_observingStatus);
	}

	/**
	 * Serialize to NFON. For subclasses.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI in_serializer)
		throws IOException
	{
		// Both datasets are written unconditionally, even when empty, unlike the null-guarded
		// fields in KlierColorCard; base properties follow.
		in_serializer.serializeValue(PROPERTY_COLORCARDS, m_colorCards);
		in_serializer.serializeValue(PROPERTY_WAVECARDS, m_waveCards);

		super.serializeToNFON(in_serializer);
	}

	/**
	 * Serialize to NFON.
	 */
	@Override
	public void toNFON(NFONSerializerAPI in_serializer)
		throws IOException
	{
		// The type tag is written here and the fields in serializeToNFON, so a subclass can reuse
		// the field writing while emitting its own tag.
		in_serializer.serializeValue("@type", "n4.custom.klier.KlierCardsDataBag");

		serializeToNFON(in_serializer);
	}

	private final void _setupPropertyDefaults()
	{
	}
}
