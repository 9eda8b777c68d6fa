/*
 * Editor panel for an identity section: a header, the editor body, and an action row with cancel
 * and confirm buttons. setAPI binds an IdentityEditor, feeding its title to the header and its
 * field sets to the body. Clicking cancel or confirm asks the editor's delegate, and once that
 * promise succeeds it reports to the done handler with FALSE for cancel or TRUE for confirm.
 * Without a delegate it reports at once. Config is split into header, body and action-container
 * parts.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.editors.IdentityEditor;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4IdentitySectionEditorType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.text.N4TextBoxView;

public class N4IdentitySectionEditorView<EDITED, IDENTITY> extends N4FlowLayout implements N4OnActionClickListener {
	private IdentityEditor<EDITED, IDENTITY> m_api;
	private N4FlowLayout m_actionContainerView;
	private N4SectionHeaderView m_headerView;
	private N4TextBoxView m_confirmView;
	private N4TextBoxView m_cancelView;
	private N4IdentitySectionEditorBodyView m_bodyView;
	private N4SubViewDoneHandler m_subViewDoneHandler;
	
	public N4IdentitySectionEditorView(Context context) {
		super(context);
		m_headerView = new N4SectionHeaderView(getContext());
		// The header goes in at index 0 so it stays first; the body and action row follow in the
		// order they are added.
		addView(m_headerView, 0);
		m_bodyView = new N4IdentitySectionEditorBodyView(context);
		addView(m_bodyView);
		m_actionContainerView = new N4FlowLayout(context);
		addView(m_actionContainerView);
		// Cancel is added before confirm, so it comes first in the action row.
		m_cancelView = new N4TextBoxView(context);
		m_cancelView.setOnActionClickInternalListener(this);
		m_cancelView.setText(I18N.translate("n4.ui.generic.sections.basic.identitysection.editor.action.cancel"));
		m_actionContainerView.addView(m_cancelView);
		m_confirmView = new N4TextBoxView(context);
		m_confirmView.setOnActionClickInternalListener(this);
		m_confirmView.setText(I18N.translate("n4.ui.generic.sections.basic.identitysection.editor.action.save"));
		m_actionContainerView.addView(m_confirmView);
	}

    public void setAPI(IdentityEditor<EDITED, IDENTITY> api) {
    	// The API can be bound only once; a second call throws even when the same editor is
    	// passed.
    	if (null != m_api) {throw new IllegalArgumentException("API still defined for this element; can't set twice");}
    	m_api = api;
    	m_headerView.showLabelView(true).setText(api.title);
    	m_bodyView.getInputFieldSetView().setAPI(api.fieldSet);
    	// The optional field set is created in the body only when the editor provides one;
    	// otherwise the body keeps none.
    	if (null != api.optionalFieldSet) {
    		m_bodyView.showOptionalInputFieldSetView(true).setAPI(api.optionalFieldSet);
    	}
    }

	public N4IdentitySectionEditorBodyView getBodyView() {
		return m_bodyView;
	}

	public N4SectionHeaderView getSectionHeaderView() {
		return m_headerView;
	}
	
	public N4TextBoxView getCancelView() {
		return m_cancelView;
	}
	public N4TextBoxView getConfirmView() {
		return m_confirmView;
	}

	/**
	 * Package-private; the owning section view installs itself here so that closing the editor
	 * reaches its subViewDone.
	 */
	void setSubViewDoneHandler(N4SubViewDoneHandler subViewDoneHandler) {
		m_subViewDoneHandler = subViewDoneHandler;
	}

	@Override
	public void onActionClick(View view) {
		if (m_cancelView == view) {
			if (null != m_api && null != m_api.delegate) {
				// The done handler runs only in the success handler of the delegate's cancel
				// promise, so nothing is reported until that promise succeeds.
				m_api.delegate.cancel(m_api)
				.then(new N4UIPromiseSuccessHandler<Void>(this, new Promise.SuccessHandler<Void>() {
					@Override
					public Object success(Void result) {
						if (null != m_subViewDoneHandler) {
							m_subViewDoneHandler.subViewDone(null, Boolean.FALSE);
						}
						return null;
					}
				}), null);
			}
			else {
				// With no API or no delegate, cancel completes immediately.
				if (null != m_subViewDoneHandler) {
					m_subViewDoneHandler.subViewDone(null, Boolean.FALSE);
				}
			}
		}
		else if (m_confirmView == view) {
			if (null != m_api && null != m_api.delegate) {
				// Confirm mirrors cancel but reports TRUE; the identity the promise resolves with
				// is not passed on.
				m_api.delegate.confirm(m_api)
				.then(new N4UIPromiseSuccessHandler<IDENTITY>(this, new Promise.SuccessHandler<IDENTITY>() {
					@Override
					public Object success(IDENTITY result) {
						if (null != m_subViewDoneHandler) {
							m_subViewDoneHandler.subViewDone(null, Boolean.TRUE);
						}
						return null;
					}
				}), null);
			}
			else {
				if (null != m_subViewDoneHandler) {
					m_subViewDoneHandler.subViewDone(null, Boolean.TRUE);
				}
			}
		}
	}

	protected void onUpdateConfig(N4BoxType boxType) {
		N4IdentitySectionEditorType c = (N4IdentitySectionEditorType)boxType;
		m_headerView.updateConfig(c.get_Header());
		m_bodyView.updateConfig(c.get_Body());
		N4IdentitySectionEditorType.N4ActionContainerConfig actions = c.get_ActionContainer();
		m_cancelView.updateConfig(actions.get_Cancel());
		m_confirmView.updateConfig(actions.get_Confirm());
		// The action container gets the whole actions config after its two buttons have received
		// their parts of it.
		m_actionContainerView.updateConfig(actions);
		super.onUpdateConfig(boxType);
	}

}
