/*
 * An EDIFormat message made of an optional header, an optional footer and a list of widgets, which
 * can be read from and written to NFON and compared strictly or loosely. The widgets list is final
 * and never null: each constructor either adopts the list from the map or creates an empty one.
 * There is no setter, so callers change the list through getWidgets. Each method handles this
 * class's own fields first and then hands over to EDIFormat. The map constructor lets super
 * consume its keys before reading, while attributesEquals and serializeToNFON check or write the
 * local fields before calling super.
 */
package com.n4.framework.coreservices.printing.generic;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.printing.generic.widgets.WidgetData;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;

import java.util.Map;

public class WidgetBasedDocumentData extends EDIFormat implements SupportsNFON {

	/**
	 * Final, so every constructor path must assign it exactly once; that is why the empty-map
	 * branch creates a list before returning.
	 */
	@NFON_READ
	private final DataList<? extends WidgetData> m_widgets;

	@NFON_READ
	private WidgetBasedDocumentFooterData m_footer;

	@NFON_READ
	private WidgetBasedDocumentHeaderData m_header;

	protected static final String PROPERTY_FOOTER = "footer";

	protected static final String PROPERTY_HEADER = "header";

	protected static final String PROPERTY_WIDGETS = "widgets";


	/**
	 * Creates the object from an NFON property map, removing the keys it reads.
	 * @param obj The NFON to process.
	 */
	public WidgetBasedDocumentData(Map<String, Object> obj) {
		// super(obj) runs first, so EDIFormat removes its own keys before the emptiness check. A
		// map that held only base keys is empty by then and takes the early return with an empty
		// widget list.
		super(obj);
		_setupPropertyDefaults();
		if (obj.isEmpty()) {
			m_widgets = new DataList<>();
			return;
		}

		Object footer = obj.remove(WidgetBasedDocumentData.PROPERTY_FOOTER);
		if (footer != null) {
			m_footer = ((WidgetBasedDocumentFooterData) footer);
		}
		Object header = obj.remove(WidgetBasedDocumentData.PROPERTY_HEADER);
		if (header != null) {
			m_header = ((WidgetBasedDocumentHeaderData) header);
		}
		Object widgets = obj.remove(WidgetBasedDocumentData.PROPERTY_WIDGETS);
		if (widgets != null) {
			// The list from the map is adopted as it is, not copied. The cast is unchecked, so the
			// element types are not verified here.
			m_widgets = ((DataList<? extends WidgetData>) widgets);
		} else {
			m_widgets = new DataList<>();
		}
	}

	@Override
	public boolean strictEquals(final Object obj){
		if (this == obj) {
			return true;
		} else if ((obj == null) || !(obj instanceof WidgetBasedDocumentData)) {
			return false;
		}
		// Passes strict = true; looseEquals below is identical except that it passes false.
		// CompareHelper decides what the flag changes for each field.
		return (attributesEquals((WidgetBasedDocumentData) obj, true));
	}

	@Override
	public boolean looseEquals(final Object obj){
		if (this == obj) {
			return true;
		} else if ((obj == null) || !(obj instanceof WidgetBasedDocumentData)) {
			return false;
		}
		return (attributesEquals((WidgetBasedDocumentData) obj, false));
	}

	/**
	 * Compares footer, header and widgets in that order and returns false at the first mismatch.
	 * Only when all three match do the base attributes decide the result.
	 */
	protected boolean attributesEquals(final WidgetBasedDocumentData obj, boolean strict) {
		if (!(com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_footer, obj.m_footer, strict))) {
			return false;
		}
		if (!(com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_header, obj.m_header, strict))) {
			return false;
		}
		if (!(com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_widgets, obj.m_widgets, strict))) {
			return false;
		}
		return( super.attributesEquals(obj, strict) );
	}

	/**
	 * footer of the message
	 */
	public void setFooter(final WidgetBasedDocumentFooterData value) {
		m_footer = value;
	}

	/**
	 * footer of the message
	 */
	public WidgetBasedDocumentFooterData getFooter() {
		return m_footer;
	}

	/**
	 * header of the message
	 */
	public void setHeader(final WidgetBasedDocumentHeaderData value) {
		m_header = value;
	}

	/**
	 * header of the message
	 */
	public WidgetBasedDocumentHeaderData getHeader() {
		return m_header;
	}

	/**
	 * add the widgets here
	 */
	public DataList<? extends WidgetData> getWidgets() {
		// Returns the live list itself; with no setter, this is the only way to add or remove
		// widgets after construction.
		return m_widgets;
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI serializer) throws java.io.IOException {
		if (m_footer != null) {
			serializer.serializeValue(PROPERTY_FOOTER, m_footer);
		}
		if (m_header != null) {
			serializer.serializeValue(PROPERTY_HEADER, m_header);
		}
		// Widgets are always written, even when the list is empty, whereas footer and header are
		// left out when null.
		serializer.serializeValue(PROPERTY_WIDGETS, m_widgets);
		// The base properties are written after this class's own, so they follow them in the
		// output.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws java.io.IOException {
		// The type tag goes out before any property.
		serializer.serializeValue("@type", "n4.coreservices.printing.generic.WidgetBasedDocumentData");
		serializeToNFON(serializer);
	}

	public WidgetBasedDocumentData() {
		_setupPropertyDefaults();
		m_widgets = new DataList<>();
	}

	private final void _setupPropertyDefaults() {
	}

	public WidgetBasedDocumentData(
			final WidgetBasedDocumentFooterData footer,
			final WidgetBasedDocumentHeaderData header,
			final DataList<? extends WidgetData> widgets) {
		super();
		_setupPropertyDefaults();
		// A new list is created and the argument is passed to its pushAll, so m_widgets is never
		// the caller's list object itself.
		m_widgets = new com.n4.framework.lang.DataList<WidgetData>();
		if (footer != null) {
			m_footer = footer;
		}
		if (header != null) {
			m_header = header;
		}
		// The cast is needed because a list typed with a wildcard element type accepts no
		// elements.
		if (widgets != null) {
			((DataList<WidgetData>) m_widgets).pushAll(widgets);
		}
	}


	/**
	 * Same as the three-argument form, but without widgets; it starts with an empty list.
	 */
	public WidgetBasedDocumentData(
			final WidgetBasedDocumentFooterData footer,
			final WidgetBasedDocumentHeaderData header) {
		super();
		_setupPropertyDefaults();
		m_widgets = new com.n4.framework.lang.DataList<WidgetData>();
		if (footer != null) {
			m_footer = footer;
		}
		if (header != null) {
			m_header = header;
		}
	}


	private static final long serialVersionUID = 20190620191321228L;

}
