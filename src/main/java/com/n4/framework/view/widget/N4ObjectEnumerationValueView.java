/*
 * Shows a collection of values as a wrapping row of entry views, with a trailing "+N" marker for
 * entries that are cut off. Callers fill it through addValues, or through beginUpdate, the add
 * methods and endUpdate. Values are kept as plain records, and entry views are built only during
 * measurement, when the available width differs from the last width used. The mode and strength
 * select styling states, and the mode also decides which graphic and text setters each entry gets.
 * Config updates restyle the marker and hand the Object sub-config to each entry view.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.cache.bitmap.N4ResourceBitmapCache;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectEnumerationConfig;
import com.n4.framework.ui_api.ui.ObjectEnumerationStrength;
import com.n4.framework.ui_api.ui.ObjectEnumerationStyle;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ObjectEnumerationValueType;
import com.n4.framework.uidl.generated.N4ObjectEnumerationValueType.N4MoreCountConfig;
import com.n4.framework.util.TriConsumer;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4WrappingFlowBoxView;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.text.N4TextBoxView;

import java.util.ArrayList;
import java.util.List;

public class N4ObjectEnumerationValueView<T> extends N4WrappingFlowBoxView {
	
	/**
	 * Chosen per entry during measurement: DOUBLE_LINE and SINGLE_LINE show an image with the icon
	 * as its fallback, the _ICON modes pass only the icon to the thumbnail view, and TAGS uses an
	 * icon box.
	 */
	public static enum Mode {
		SINGLE_LINE_NO_GRAPHIC,
		SINGLE_LINE,
		DOUBLE_LINE,
		TAGS,
		SINGLE_LINE_ICON,
		DOUBLE_LINE_ICON
	}
	
	/**
	 * Display data for one value, held until measurement builds its entry view; secondLine is
	 * non-null only for values added through the double-line methods.
	 */
	private static class ObjectValue<T> {
		T item;
		String iconID;
		DORef<?> imageDORef;
		String firstLine;
		String secondLine;
		ObjectValue(T item) {
			this.item = item;
		}
	}
	
	private Mode m_mode = Mode.SINGLE_LINE;
	private N4TemplateStrengthType m_strength = N4TemplateStrengthType.NORMAL;
	private List<ObjectValue<T>> m_objectValues = new ArrayList<ObjectValue<T>>();
	private String m_fallbackIconID;
	
	/**
	 * Copied from the config in onUpdateConfig; it is read only when entry views are rebuilt.
	 */
	private boolean m_doubleLineEnabled;
	private N4TextBoxView m_moreTextView;
	private N4FlowLayout m_moreCountView;
	/**
	 * Set by lastVisibleView during a superclass measure pass, so onMeasureChildren knows to stop
	 * creating further entry views.
	 */
	private boolean m_lastVisibleViewCalled;
	/**
	 * Width the entry views were last built for; -1 forces a rebuild on the next measure, since a
	 * MeasureSpec size is never negative.
	 */
	private int m_lastMaxWidth;
	
	public N4ObjectEnumerationValueView(Context context) {
		super(context);
	}
	
	public void addSingleLine(T item, String firstLine) {
		ObjectValue<T> objectValue = new ObjectValue<T>(item);
		objectValue.firstLine = firstLine;
		m_objectValues.add(objectValue);
		m_lastMaxWidth = -1;
	}
	
	public void addSingleLineWithImage(T item, String firstLine, DORef<?> imageDORef, String iconID) {
		ObjectValue<T> objectValue = new ObjectValue<T>(item);
		objectValue.firstLine = firstLine;
		objectValue.imageDORef = imageDORef;
		// A fallback icon ID that is set takes precedence over the iconID argument, and it applies
		// only to values added after it was set.
		objectValue.iconID = (m_fallbackIconID != null ? m_fallbackIconID : iconID);
		m_objectValues.add(objectValue);
		m_lastMaxWidth = -1;
	}
	
	public void addSingleLineWithIcon(T item, String firstLine, String iconID) {
		ObjectValue<T> objectValue = new ObjectValue<T>(item);
		objectValue.firstLine = firstLine;
		objectValue.iconID = iconID;
		m_objectValues.add(objectValue);
		m_lastMaxWidth = -1;
	}
	
	public void addDoubleLineWithImage(T item, String firstLine, String secondLine, DORef<?> imageDORef, String iconID) {
		ObjectValue<T> objectValue = new ObjectValue<T>(item);
		objectValue.firstLine = firstLine;
		// A null second line becomes empty so that onMeasureChildren still treats this value as
		// double-line.
		objectValue.secondLine = secondLine != null ? secondLine : "";
		objectValue.imageDORef = imageDORef;
		objectValue.iconID = (m_fallbackIconID != null ? m_fallbackIconID : iconID);
		m_objectValues.add(objectValue);
		m_lastMaxWidth = -1;
	}
	
	public void addDoubleLineWithIcon(T item, String firstLine, String secondLine, String iconID) {
		ObjectValue<T> objectValue = new ObjectValue<T>(item);
		objectValue.firstLine = firstLine;
		objectValue.secondLine = secondLine != null ? secondLine : "";
		objectValue.iconID = iconID;
		m_objectValues.add(objectValue);
		m_lastMaxWidth = -1;
	}
	
	public void addTags(T item, String name, String iconID) {
		ObjectValue<T> objectValue = new ObjectValue<T>(item);
		objectValue.firstLine = name;
		objectValue.iconID = iconID;
		m_objectValues.add(objectValue);
		m_lastMaxWidth = -1;
	}
	
	public void beginUpdate() {
		// Clears values and resets m_lastMaxWidth so the next measure rebuilds the views.
		m_objectValues.clear();
		m_lastMaxWidth = -1;
	}
	
	public void endUpdate() {
		// The rebuild itself happens in onMeasureChildren, because the adds and beginUpdate left
		// m_lastMaxWidth at -1.
		requestUpdateStates();
		requestLayout();
	}
	
	/**
	 * Maps the delegate's image value: a String becomes an identity image ref, a DORef is used
	 * directly, and anything else, null included, falls back to the placeholder clipart.
	 */
	private static DORef<?> getImageDORef(Object imageOrImageKey) {
		return imageOrImageKey instanceof String ? 
				new N4IdentityImageDORef((String) imageOrImageKey) : (
						imageOrImageKey instanceof DORef ? (DORef<?>) imageOrImageKey :
							new N4IdentityImageDORef(N4ResourceBitmapCache.getClipartResourceName("Placeholder.png")));
	}
	
	/**
	 * Delegate adapters: each asks the delegate for the text, secondary text, image or icon of one
	 * value and forwards them to the matching public add method; the image variants pass a null
	 * icon ID, so only a set fallback icon can fill it.
	 */
	private <D> void addDoubleLineWithImage(D displayDelegateData,
			CollectionValueDisplayDelegate<D, T> displayDelegate, T value) {
		addDoubleLineWithImage(value, 
			displayDelegate.getTextForValue(displayDelegateData, value), 
			displayDelegate.getSecondaryTextForValue(displayDelegateData, value), 
			getImageDORef(displayDelegate.getImageForValue(displayDelegateData, value)), 
			null);
	}
	
	private <D> void addDoubleLineWithIcon(D displayDelegateData,
			CollectionValueDisplayDelegate<D, T> displayDelegate, T value) {
		addDoubleLineWithIcon(value, 
			displayDelegate.getTextForValue(displayDelegateData, value), 
			displayDelegate.getSecondaryTextForValue(displayDelegateData, value), 
			displayDelegate.getIconForValue(displayDelegateData, value));
	}
	
	private <D> void addSingleLineWithImage(D displayDelegateData,
			CollectionValueDisplayDelegate<D, T> displayDelegate, T value) {
		addSingleLineWithImage(value, 
			displayDelegate.getTextForValue(displayDelegateData, value), 
			getImageDORef(displayDelegate.getImageForValue(displayDelegateData, value)), 
			null);
	}
	
	private <D> void addSingleLineWithIcon(D displayDelegateData,
			CollectionValueDisplayDelegate<D, T> displayDelegate, T value) {
		addSingleLineWithIcon(value, 
			displayDelegate.getTextForValue(displayDelegateData, value), 
			displayDelegate.getIconForValue(displayDelegateData, value));
	}
	
	private <D> void addSingleLineTag(D displayDelegateData,
			CollectionValueDisplayDelegate<D, T> displayDelegate, T value) {
		addTags(value, 
			displayDelegate.getTextForValue(displayDelegateData, value), 
			displayDelegate.getIconForValue(displayDelegateData, value));
	}

	private <D> void addSingleLineText(D displayDelegateData,
			CollectionValueDisplayDelegate<D, T> displayDelegate, T value) {
		addSingleLine(value,
				displayDelegate.getTextForValue(displayDelegateData, value));
	}
	
	/**
	 * Replaces the contents rather than appending. Mode and strength follow the config first, then
	 * beginUpdate clears the old values, each value goes through the adapter for the style, and
	 * endUpdate requests states and layout. Styles other than the five listed use plain text,
	 * which matches SINGLE_LINE_NO_GRAPHIC in setMode.
	 */
	public <D> void addValues(D displayDelegateData, CollectionValueDisplayDelegate<D, T> displayDelegate, ObjectEnumerationConfig config, Iterable<T> values ) {

		setMode(config.style);
		setStrength(config.strength);
		
		TriConsumer<D,CollectionValueDisplayDelegate<D, T>, T> updateAction;
		
		switch(config.style) {
		case DOUBLE_LINE_WITH_IMAGE:
			updateAction = this::addDoubleLineWithImage;
			break;
		
		case DOUBLE_LINE_WITH_OBJECT_ICON:
			updateAction = this::addDoubleLineWithIcon;
			break;
		
		case SINGLE_LINE_WITH_IMAGE:
			updateAction = this::addSingleLineWithImage;
			break;
		
		case SINGLE_LINE_WITH_OBJECT_ICON:
			updateAction = this::addSingleLineWithIcon;
			break;
		
		case TAG:
			updateAction = this::addSingleLineTag;
			break;
			
		default:
			updateAction = this::addSingleLineText;
			break;
		}
		
		beginUpdate();
		
		for(T value : values)
			updateAction.accept(displayDelegateData, displayDelegate, value);
		
		endUpdate();
	}
	
	public boolean isEmpty() {
		return m_objectValues.isEmpty();
	}
	
	/**
	 * States are re-requested only on an actual change; setting the same mode again does nothing.
	 */
	public void setMode(Mode mode) {
		if (m_mode != mode) {
			m_mode = mode;
			requestUpdateStates();
		}
	}
	
	public Mode getMode() {
		return m_mode;
	}
	
	public void setStrength(N4TemplateStrengthType strength) {
		if (m_strength != strength) {
			m_strength = strength;
			requestUpdateStates();
		}
	}
	
	public N4TemplateStrengthType getStrength() {
		return m_strength;
	}
	
	/**
	 * Maps a style to the entry-building mode; the switch mirrors the adapter choice in addValues.
	 */
	public void setMode( ObjectEnumerationStyle style ) {
		
		Mode mode = Mode.SINGLE_LINE_NO_GRAPHIC;
		
		switch(style) {
		case DOUBLE_LINE_WITH_IMAGE:
			mode = Mode.DOUBLE_LINE;
			break;
		
		case DOUBLE_LINE_WITH_OBJECT_ICON:
			mode = Mode.DOUBLE_LINE_ICON;
			break;
		
		case SINGLE_LINE_WITH_IMAGE:
			mode = Mode.SINGLE_LINE;
			break;
		
		case SINGLE_LINE_WITH_OBJECT_ICON:
			mode = Mode.SINGLE_LINE_ICON;
			break;
		
		case TAG:
			mode = Mode.TAGS;
			break;
			
		default:
			mode = Mode.SINGLE_LINE_NO_GRAPHIC;
			break;
		}
		
		setMode(mode);
	}
	
	public void setStrength(ObjectEnumerationStrength strength) {
		
		N4TemplateStrengthType strengthType = N4TemplateStrengthType.NORMAL;
		
		switch(strength) {
		case DEEMPHASISED:
			strengthType = N4TemplateStrengthType.DEEMPHASISED;
			break;
		case EMPHASISED:
			strengthType = N4TemplateStrengthType.EMPHASISED;
			break;
		
		default:
			strengthType = N4TemplateStrengthType.NORMAL;
			break;
		}
		
		setStrength(strengthType);
	}
	
	/**
	 * Values that were already added keep the icon they were given; only later image adds see the
	 * new ID.
	 */
	public void setFallbackIconID(String iconID) {
		if (m_fallbackIconID != null ? !m_fallbackIconID.equals(iconID) : iconID != null)
			m_fallbackIconID = iconID;
	}
	
	public String getFallbackIconID() {
		return m_fallbackIconID;
	}
	
	/**
	 * Creates the marker once and appends it after the entries; later calls only change its text.
	 * Without a box config it stays unstyled until onUpdateConfig.
	 */
	public void showMoreCount(String countText) {
		
		if (m_moreCountView == null) {
			
			N4ObjectEnumerationValueType boxConfig = (N4ObjectEnumerationValueType) getBoxConfig();
			
			Context context = getContext();
			m_moreCountView = new N4FlowLayout(context);
			m_moreTextView = new N4TextBoxView(context);
			m_moreCountView.addView(m_moreTextView);
			
			if (boxConfig != null) {
				N4MoreCountConfig moreCountConfig = boxConfig.get_MoreCount();
				m_moreTextView.updateConfig(moreCountConfig.get_Text());
				m_moreCountView.setMinMaxWidth(moreCountConfig, 10, -1, getViewOptions());
				m_moreCountView.updateConfig(moreCountConfig);
			}
			
			addView(m_moreCountView);
		}
		
		m_moreTextView.setText(countText);
	}
	
	/**
	 * Both fields are cleared so that the next showMoreCount builds and configures a new marker.
	 */
	public void hideMoreCount() {
		
		if (m_moreCountView != null) {
			
			m_moreCountView.removeView(m_moreTextView);
			m_moreTextView = null;
			
			N4FlowLayout tempMoreCountView = m_moreCountView;
			m_moreCountView = null;
			
			removeView(tempMoreCountView);
		}
	}
	
	/**
	 * Receives the last visible view, its index and the width left. The marker shows the size
	 * minus lastIndex: for example, 10 values with lastIndex 6 give "+4". If the marker is wider
	 * than availableWidth, the last view is hidden and the count grows by one, to "+5". Only entry
	 * views lead to a marker.
	 */
	@Override
	protected void lastVisibleView(View lastView, int lastIndex, int availableWidth) {
		m_lastVisibleViewCalled = true;
		
		if (lastView instanceof N4ObjectEnumerationValueObjectView) {
			
			showMoreCount("+" + (m_objectValues.size() - lastIndex));
			// The marker is measured on its own so that its width can be compared with the space
			// left.
			m_moreCountView.measureSelf(-1, -1);
			
			if (m_moreCountView.getMeasuredWidth() > availableWidth && lastView != null) {
				
				if (lastView instanceof N4ViewHandler)
					((N4ViewHandler) lastView).setViewVisibility(View.GONE);
				else
					lastView.setVisibility(View.GONE);
				
				m_moreTextView.setText("+" + (m_objectValues.size() - lastIndex + 1));
			}
		}
	}
	
	/**
	 * Rebuilds the entry views only when the width changed or an add reset m_lastMaxWidth to -1;
	 * otherwise the existing children are only measured.
	 */
	@Override
	protected void onMeasureChildren( int widthMeasureSpec, int heightMeasureSpec ) {
		
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		
		if( m_lastMaxWidth != widthSize ) {
		
			m_lastMaxWidth = widthSize;
			// The marker is dropped along with the other children; lastVisibleView recreates it
			// when needed.
			hideMoreCount();
			removeAllViews();
			m_lastVisibleViewCalled = false;
			
			int objectValueCount = m_objectValues.size();
			int nonVisibleViewsCount = 0;
			
			for( int i = 0; i < objectValueCount; i++ ) {
	
				ObjectValue<T> objectValue = m_objectValues.get(i);
				N4ObjectEnumerationValueObjectView<T> itemView = new N4ObjectEnumerationValueObjectView<T>(getContext());
				itemView.setItem(objectValue.item);
				
				// In the double-line modes, a value with a null second line, or a config with
				// double lines disabled, falls back to a single line.
				switch( m_mode ) {
				case DOUBLE_LINE:
					
					// An image gets the icon ID as its fallback; with no image, the icon alone is
					// shown through the thumbnail view.
					if (objectValue.imageDORef != null)
						itemView.setImage(objectValue.imageDORef, objectValue.iconID);
					else if (objectValue.iconID != null)
						itemView.setImage(null, objectValue.iconID);
					
					if (!m_doubleLineEnabled || objectValue.secondLine == null)
						itemView.setSingleLine(objectValue.firstLine);
					else
						itemView.setDoubleLine(objectValue.firstLine, objectValue.secondLine);
					
					break;
					
				case SINGLE_LINE:
					
					if (objectValue.imageDORef != null)
						itemView.setImage(objectValue.imageDORef, objectValue.iconID);
					else if (objectValue.iconID != null)
						itemView.setImage(null, objectValue.iconID);
					
					itemView.setSingleLine(objectValue.firstLine);
					break;
					
				case SINGLE_LINE_NO_GRAPHIC:
					itemView.setSingleLine(objectValue.firstLine);
					break;
				
				case TAGS:
					
					if (objectValue.iconID != null)
						itemView.setIcon(objectValue.iconID);
					
					itemView.setSingleLine(objectValue.firstLine);
					break;
				
				case SINGLE_LINE_ICON:
					
					if (objectValue.iconID != null)
						itemView.setImage(null, objectValue.iconID);
					
					itemView.setSingleLine(objectValue.firstLine);
					break;
				
				case DOUBLE_LINE_ICON:
					
					if (objectValue.iconID != null)
						itemView.setImage(null, objectValue.iconID);
					
					if (!m_doubleLineEnabled || objectValue.secondLine == null)
						itemView.setSingleLine(objectValue.firstLine);
					else
						itemView.setDoubleLine(objectValue.firstLine, objectValue.secondLine);
					
					break;
				}
				
				addItem(itemView);
				
				// measure in batches so the overflow point is found without creating every view first
				if (4 == nonVisibleViewsCount) {
					super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
					
					// Once lastVisibleView has run, the remaining values get no views, and a
					// second measure lays out the children including the marker or the view it
					// hid.
					if (m_lastVisibleViewCalled) {
						super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
						break;
					}
					
					nonVisibleViewsCount = 0;
				}
				
				++nonVisibleViewsCount;
			}
			
			if(0 < objectValueCount && 0 == nonVisibleViewsCount)
				return;
		}
		
		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
	}
	
	/**
	 * Adds one state for the mode and one for the strength before handing over to the superclass.
	 */
	@Override
	protected void onUpdateStates(N4BoxType boxConfig, N4States states) {
		
		switch( m_mode ) {
		case SINGLE_LINE_NO_GRAPHIC:
			states.addState(1099511627776L);
			break;
		
		case SINGLE_LINE:
		case SINGLE_LINE_ICON:
			states.addState(2199023255552L);
			break;
		
		case DOUBLE_LINE:
		case DOUBLE_LINE_ICON:
			
			// Double-line modes get the double-line state only when the config enables it;
			// otherwise they share the single-line state.
			if (((N4ObjectEnumerationValueType) boxConfig).get_doubleLineEnabled())
				states.addState(3298534883328L);
			else
				states.addState(2199023255552L);
			
			break;
			
		case TAGS:
			states.addState(4398046511104L);
			break;
		}
		
		switch( m_strength ) {
		case DEEMPHASISED:
			states.addState(8796093022208L);
			break;
		
		case EMPHASISED:
			states.addState(26388279066624L);
			break;
		
		case NORMAL:
			states.addState(17592186044416L);
			break;
		}
		
		super.onUpdateStates(boxConfig, states);
	}
	
	/**
	 * Entry views are styled with the Object sub-config; any other child goes to the superclass.
	 */
	@Override
	protected void onUpdateItemConfig(N4BoxType boxConfig, N4ViewHandler viewHandler) {
		
		if( viewHandler instanceof N4ObjectEnumerationValueObjectView )
			viewHandler.updateConfig(((N4ObjectEnumerationValueType) boxConfig).get_Object());
		else
			super.onUpdateItemConfig(boxConfig, viewHandler);
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		
		N4ObjectEnumerationValueType enumerationConfig = (N4ObjectEnumerationValueType) boxConfig;
		// Cached for onMeasureChildren; entries that are already built keep their layout until the
		// next rebuild.
		m_doubleLineEnabled = enumerationConfig.get_doubleLineEnabled();
		
		// An existing marker is restyled with the same steps showMoreCount uses when it creates
		// one.
		if (m_moreCountView != null) {
			
			N4MoreCountConfig moreCountConfig = enumerationConfig.get_MoreCount();
			m_moreTextView.updateConfig(moreCountConfig.get_Text());
			m_moreCountView.setMinMaxWidth(moreCountConfig, 10, -1, getViewOptions());
			m_moreCountView.updateConfig(moreCountConfig);
		}
		
		super.onUpdateConfig(boxConfig);
	}
}
