package com.n4.framework.view.fieldset;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OptionalInputFieldSet;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputFieldsType;
import com.n4.framework.uidl.generated.N4OptionalInputFieldSetType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4RequestIntValueViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.fields.input.N4InputFieldView;

import java.util.ArrayList;
import java.util.List;

/**
 * View for an optional input field set.
 */
public class N4OptionalInputFieldSetView extends N4FieldSetView implements N4FieldLikeAnchorOwnerAPI {
	/**
	 * Holds the collapsed anchor as its first child, followed by any field views.
	 */
	private N4FieldSetContentView m_contentView;
	/**
	 * Stands in for clear fields when there are two or more of them. While actively editing, it
	 * holds the field views itself.
	 */
	private N4FieldLikeAnchorView m_collapsedAnchorView;
	/**
	 * Set by checkAnchorAndIFViewsVisibility: true when at least one field is not clear.
	 */
	private boolean m_anyFilledField = false;
	private boolean m_triggerEditorOpenCloseChange;

	public N4OptionalInputFieldSetView(Context context) {
		super(context);
		m_contentView = new N4FieldSetContentView(context);
		addView(m_contentView);
		m_collapsedAnchorView = new N4FieldLikeAnchorView(context, this);
		// Added before any fields, so field views always follow the anchor.
		m_contentView.addView(m_collapsedAnchorView);
	}
	
	/**
	 * Connect this view to a controller API object.
	 * @param api Controller API object.
	 */
	@Override
	public void setAPI(FieldSet api) {
		if (api instanceof OptionalInputFieldSet) {
			super.setAPI(api);
			OptionalInputFieldSet optionalInputFieldSet = (OptionalInputFieldSet)api;

			// The API call to action is kept only while no filled field has been seen. Otherwise
			// updateAnchor derives it from the fields.
			if (!m_anyFilledField) {
				m_collapsedAnchorView.getCallToActionView().setCallToAction(optionalInputFieldSet.callToAction);
				m_collapsedAnchorView.getCallToActionView().setCallToActionIcon(optionalInputFieldSet.callToActionIcon);
			}
			
			Context context = getContext();
			// Any existing field views are replaced by these in setFields.
			N4InputFieldView[] inputFieldViews = new N4InputFieldView[optionalInputFieldSet.fields.length];
			List<N4InputFieldView> fieldViews = new ArrayList<N4InputFieldView>(inputFieldViews.length);
			for (int n = 0; n < inputFieldViews.length; ++n) {
				inputFieldViews[n] = optionalInputFieldSet.fields[n].impl_createView(context);
				fieldViews.add(inputFieldViews[n]);
				inputFieldViews[n].setFieldAlignment(optionalInputFieldSet.fieldAlignment);
			}
			setFields(fieldViews);
		} else {
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: "+api.getClass().getSimpleName());
		}
	}
	
	private OptionalInputFieldSet getAPI() {
		return (OptionalInputFieldSet)m_api;
	}

	/**
	 * Get the anchor view shown in place of collapsed fields.
	 * @return The collapsed anchor view.
	 */
	public N4FieldLikeAnchorView getCollapsedAnchorView() {
		return m_collapsedAnchorView;
	}
	
	/**
	 * Set all fields by providing initialized input field views.
	 * @param fieldViews All the fields.
	 */
	public void setFields(List<N4InputFieldView> fieldViews) {
		// Backwards, so removals do not shift the children still to be checked. The anchor and
		// other non-field children stay.
		for (int i = m_contentView.getChildCount(); i > 0;) {
			i--;
			View child = m_contentView.getChildAt(i);
			if (child instanceof N4InputFieldView) {
				m_contentView.removeViewAt(i);
			}
		}

		// The visibility check always runs, for its side effects. Fields go to the anchor only
		// when it is shown and actively editing; otherwise they are appended to the content view
		// and the config is requested again.
		if (checkAnchorAndIFViewsVisibility(fieldViews) && N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == m_collapsedAnchorView.getStateFocusActionable()) {
			m_collapsedAnchorView.setFields(fieldViews);
		} else {
			for (N4InputFieldView fieldView : fieldViews) {
				m_contentView.addView(fieldView);
			}
			requestUpdateConfig();
		}
	}
	
	@Override
	public N4FieldSetContentView getFieldSetContentView() {
		return m_contentView;
	}
	
	@Override
	public String getTitle() {
		// Null while no API is bound.
		String title = null;
		OptionalInputFieldSet api = getAPI();
		if (api != null) {
			return api.title;
		}
		return title;
	}

	@Override
	public boolean changeFieldOwnership() {
		return true;
	}

	public void setTriggerEditorOpenCloseChange(boolean triggerEditorOpenCloseChange) {
		m_triggerEditorOpenCloseChange = triggerEditorOpenCloseChange;
	}
	
	/**
	 * Get the currently active input field views.
	 * @return List of all input field views.
	 */
	List<N4InputFieldView> getInputFieldViews() {
		// While the anchor is actively editing, it owns the field views. Otherwise they are
		// collected from the content view in child order, without the anchor.
		if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == m_collapsedAnchorView.getStateFocusActionable()) {
			return m_collapsedAnchorView.getFields();
		}
		int numChildren = m_contentView.getChildCount();
		List<N4InputFieldView> fieldViews = new ArrayList<N4InputFieldView>(numChildren);
		for (int n = 0; n < numChildren; ++n) {
			View child = m_contentView.getChildAt(n);
			if (child instanceof N4InputFieldView) {
				fieldViews.add((N4InputFieldView)child);
			}
		}
		return fieldViews;
	}

	/**
	 * Check if anchor or IF views are visible.
	 * @param fieldViews List of all IF views.
	 * @return true if anchor is visible.
	 */
	private boolean checkAnchorAndIFViewsVisibility(List<N4InputFieldView> fieldViews) {
		// Filled fields are always shown. With zero or one clear field, that field is shown and
		// the anchor hidden. With two or more, every clear field is hidden and the anchor shown.
		// Example: A clear, B filled, C clear gives A and C hidden, B shown, anchor shown, and
		// true.
		N4ViewHandler singleVisibleElement = null;		
		m_anyFilledField = false;
		for (N4InputFieldView ifView : fieldViews) {
			if (ifView.getStateClear()) {
				if (singleVisibleElement == null) {
					singleVisibleElement = ifView;
				} else {
					// "this" marks that two or more clear fields were seen, so the first clear
					// field is hidden only once.
					if (singleVisibleElement != this) {
						// Remember to make the anchor visible when there are multiple clear input fields
						singleVisibleElement.setViewVisibility(View.GONE);
						singleVisibleElement = this;
					}
					ifView.setViewVisibility(View.GONE);
				}
			} else {
				ifView.setViewVisibility(View.VISIBLE);
				m_anyFilledField = true;
			}
			/* N4OptionalInputFieldSetView doesn't support inline context objects in 
			 * input fields since there is no room in the context area which is 
			 * reserved for the collapsed anchor view.
			 */
			ifView.setFieldContextAlwaysInline(false);
		}
		
		if (singleVisibleElement != this) {
			// At most one clear field: show it and hide the anchor
			if (singleVisibleElement != null) {
				singleVisibleElement.setViewVisibility(View.VISIBLE);
			}
			m_collapsedAnchorView.setViewVisibility(View.GONE);
			return false;
		} else {
			// Several clear fields: the anchor stands in for them
			m_collapsedAnchorView.setViewVisibility(View.VISIBLE);
			return true;
		}
	}

	/**
	 * Open the editor.
	 * @return The list of fields moved over to the (hidden) editor.
	 */
	@Override
	public List<N4InputFieldView> onEditorOpen() {
		// With the notification enabled, 1 is sent before the fields are taken out.
		if (m_triggerEditorOpenCloseChange) {
			// editor is opening
			N4ViewHelper.requestViewContextInfo(this, 
					new N4RequestIntValueViewContextInfo(N4RequestViewContextInfo.ContextInfoType.NOTIFY_EDITOR_OPEN_CLOSE_CHANGE, 1));
		}

		int numChildren = m_contentView.getChildCount();
		List<N4InputFieldView> fieldViews = new ArrayList<N4InputFieldView>(numChildren);
		// Back to front with insertion at 0, so the returned list keeps display order and removals
		// do not shift unvisited children.
		for (int n = numChildren; n > 0;) {
			--n;
			View child = m_contentView.getChildAt(n);
			if (child instanceof N4InputFieldView) {
				fieldViews.add(0, (N4InputFieldView)child);
				m_contentView.removeViewAt(n);
			}
		}
		return fieldViews;
	}

	@Override
	public void onEditorClose(List<N4InputFieldView> fieldViews) {
		// Visibility is computed before the views are appended after the anchor, in list order.
		checkAnchorAndIFViewsVisibility(fieldViews);
		for (N4InputFieldView fieldView : fieldViews) {
			m_contentView.addView(fieldView);
		}

		if (m_collapsedAnchorView.getViewVisibility() == VISIBLE) {
			// Update the call to action while the anchor is shown
			updateAnchor(fieldViews);
		}

		if (m_triggerEditorOpenCloseChange) {
			// editor is closing
			N4ViewHelper.requestViewContextInfo(this, 
					new N4RequestIntValueViewContextInfo(N4RequestViewContextInfo.ContextInfoType.NOTIFY_EDITOR_OPEN_CLOSE_CHANGE, 0));
		}

		// Requested last, so the re-added fields receive the fields config.
		requestUpdateConfig();
	}

	/**
	 * Distinguish empty and filled fields and update anchor call to action accordingly.
	 * @param fieldViews List of all input fields.
	 */
	void updateAnchor(List<N4InputFieldView> fieldViews) {
		// Without a filled field, the API's own call to action is used. Otherwise the delegate
		// decides, and text and icon each fall back to a translated default on their own. Example:
		// 3 clear and 1 filled field give hidden "3", shown "1". With no API, both become null.
		OptionalInputFieldSet api = getAPI();
		String callToAction = null;
		String callToActionIcon = null;
		if (m_anyFilledField) {
			List<InputField> emptyFields = new ArrayList<InputField>(fieldViews.size());
			List<InputField> filledFields = new ArrayList<InputField>(fieldViews.size());
			for (N4InputFieldView ifView : fieldViews) {
				if (ifView.getStateClear()) {
					emptyFields.add(ifView.getAPI());
				} else {
					filledFields.add(ifView.getAPI());
				}
			}
			
			if (api != null && api.delegate != null) {
				callToAction = api.delegate.getCallToActionTextForFields(api, emptyFields, filledFields);					
				callToActionIcon = api.delegate.getCallToActionIconForFields(api, emptyFields, filledFields);
			}
			
			if (callToAction == null) {
				callToAction = I18N.translateWithParams("n4.ui.OptionalInputFieldSetDelegate.DefaultCallToAction.Text", 
						I18N.asParameterMap("hidden", Integer.toString(emptyFields.size()), "shown", Integer.toString(filledFields.size())));
			}
			if (callToActionIcon == null) {
				callToActionIcon = I18N.translate("n4.ui.OptionalInputFieldSetDelegate.DefaultCallToAction.Icon");
			}
		} else {
			if (api != null) {
				callToAction = api.callToAction;
				callToActionIcon = api.callToActionIcon;
			}
		}
		m_collapsedAnchorView.getCallToActionView().setCallToAction(callToAction);
		m_collapsedAnchorView.getCallToActionView().setCallToActionIcon(callToActionIcon);
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType abstractBoxConfig) {
		N4OptionalInputFieldSetType boxConfig = (N4OptionalInputFieldSetType)abstractBoxConfig;
	
		N4OptionalInputFieldSetType.N4ContentConfig contentConfig = boxConfig.get_Content();
		m_collapsedAnchorView.updateConfig(contentConfig.get_CollapsedAnchor());
		m_contentView.updateConfig(contentConfig);
		
		N4InputFieldsType inputFieldsConfig = boxConfig.get_Fields();
		// Skipped while the anchor is actively editing, since the field views are then handed to
		// the anchor.
		if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING != m_collapsedAnchorView.getStateFocusActionable()) {
			int numChildren = m_contentView.getChildCount();
			for (int n = 0; n < numChildren; ++n) {
				View child = m_contentView.getChildAt(n);
				if (child != m_collapsedAnchorView && child instanceof N4InputFieldView) {
					((N4InputFieldView)child).updateInputFieldsConfig(inputFieldsConfig);
				}
			}
		}
		
		super.onUpdateConfig(abstractBoxConfig);
	}
}
