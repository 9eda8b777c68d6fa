/*
 * Abstract base for identity section views. It shows a content view by default and can swap in an
 * editor, either a full editor view or an inline value editor that replaces the content view in
 * place. The static factory picks the concrete view from the runtime type of the section API.
 * Editor views report completion through subViewDone, which forwards to the onSubViewDone hook for
 * subclasses. Config updates go to the content view, to the editor view only while one is held,
 * and to the optional add-action view.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.editors.IdentityEditor;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.sections.identity.IdentitySection;
import com.n4.framework.ui_api.ui.sections.identity.MultiIdentitySection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.sections.identity.SingleIdentitySection;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4IdentitySectionType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;

public abstract class N4IdentitySectionView<IDENTITY> extends N4SectionView implements N4OnActionClickListener, N4SubViewDoneHandler {
	protected N4IdentitySectionContentView m_identitySectionContentView;
	private N4IdentitySectionEditorView<?, IDENTITY> m_identitySectionEditorView;
	protected N4IdentitySectionAddActionView m_addActionView;
	protected boolean m_editMode;

	public N4IdentitySectionView(Context context) {
		super(context);
		m_identitySectionContentView = new N4IdentitySectionContentView(context);
		addView(m_identitySectionContentView, 0);
	}

    /**
     * Dispatches on the three known section kinds; a null api reaches the else branch and fails on
     * getClass with a NullPointerException.
     */
    public static final N4IdentitySectionView<?> createIdentitySectionView(Context context, IdentitySection api) {
        if (api instanceof SimpleIdentitySection) {
            return ((SimpleIdentitySection)api).impl_createView(context);
        }
        else if (api instanceof SingleIdentitySection) {
            return ((SingleIdentitySection)api).impl_createView(context);
        }
        else if (api instanceof MultiIdentitySection) {
            return ((MultiIdentitySection)api).impl_createView(context);
        }
        else {
            throw new IllegalArgumentException("Unknown IdentitySection type: " + api.getClass().getName());
        }
    }

	protected void onSubViewDone(Boolean confirmSubUpdate) {
	}

	/**
	 * Does nothing when the given view is already the current editor. Otherwise it replaces any
	 * previous editor, inserts the new one at the front, requests config so it is styled, hides
	 * the content, and moves focus into the editor.
	 */
	protected void showEditorView(N4IdentitySectionEditorView<?, IDENTITY> identitySectionEditorView, IdentityEditor<Object, IDENTITY> editor) {
		if (m_identitySectionEditorView != identitySectionEditorView) {
			if (m_identitySectionEditorView != null) {
				removeView(m_identitySectionEditorView);
			}
			m_identitySectionEditorView = identitySectionEditorView;
			addView(m_identitySectionEditorView, 0);
			requestUpdateConfig();
			m_identitySectionContentView.setViewVisibility(View.GONE);
			m_identitySectionEditorView.setViewVisibility(View.VISIBLE);
			// The editor's initial focus component is tried first; if that fails or there is no
			// editor, the first focusable child of the editor view gets focus.
			boolean focusSet = (null != editor) ? requestFocusFromFocusable(editor.initialFocusComponent) : false;
			if (!focusSet) {
		    	View child = m_identitySectionEditorView.findFirstFocusableChild();
				if (null != child && !child.hasFocus()) {
			    	child.requestFocus();
				}
			}
			// onShow fires only after visibility and focus are settled, and it is skipped for the
			// N4DML path, which passes a null editor.
			if (null != editor) {
				editor.onShow.onEvent(editor);
			}
		}
	}
	
	protected void hideEditorView() {
		if (m_identitySectionEditorView  != null) {
			// The content view is shown again and the editor view is detached and forgotten, so a
			// later showEditorView will attach a fresh one.
			m_identitySectionContentView.setViewVisibility(View.VISIBLE);
			m_identitySectionEditorView.setViewVisibility(View.GONE);
			removeView(m_identitySectionEditorView);
			m_identitySectionEditorView = null;
		}
	}

	public void setCreatedByN4DML() {
		// prepare a hidden editor view that is shown later on demand
		m_identitySectionEditorView = new N4IdentitySectionEditorView(getContext());
		m_identitySectionEditorView.setViewVisibility(View.GONE);
		m_identitySectionEditorView.setSubViewDoneHandler(this);
	}

	public void showIdentityEditorViewByN4DML() {
		// Requires setCreatedByN4DML to have run first, since the view is dereferenced right away.
		N4IdentitySectionEditorView<?, IDENTITY> view = m_identitySectionEditorView;
		view.setSubViewDoneHandler(this);
		// Clearing the field when the view is not attached makes showEditorView see a different
		// view and attach it. If it is already attached, showEditorView does nothing.
		if (view.getParent() == null) {
			m_identitySectionEditorView = null;
		}
		showEditorView(view, null);
	}

	public void showIdentityEditorView(IdentityEditor<Object, IDENTITY> editor) {
		m_editMode = true;
		// A new editor view is built on each call, so showEditorView always swaps out any editor
		// that is currently shown.
		N4IdentitySectionEditorView<Object, IDENTITY> view = new N4IdentitySectionEditorView<>(getContext());
		if (null != editor) {
			view.setAPI(editor);
		}
		view.setSubViewDoneHandler(this);
		showEditorView(view, editor);
	}

	@SuppressWarnings("unchecked")
	public void showInlineEditor(final InlineValueEditor<Object, IDENTITY> inlineValueEditor) {
		N4EditorContextHandler.replaceViewByEditor(m_identitySectionContentView, inlineValueEditor, new N4EditorContextHandler.EditorHandler<IDENTITY>() {
			public Promise<Void, Void> editorCanDone(IDENTITY result,
			                                         Boolean confirm) {
				// The completion check resolves immediately whatever confirm is, so the inline
				// editor can always close.
				boolean confirmed = Boolean.TRUE.equals(confirm);
				return Promise.when((Void)null);
			}
	
			public void editorGetVisible(N4ViewGroup editorView) {
				// Edit mode is set when the inline editor becomes visible and cleared in
				// editorDone.
				m_editMode = true;
				N4ViewGroup n4ViewGroup = editorView;
				n4ViewGroup.makeVisibleOnScreen();
				inlineValueEditor.onShow.onEvent(inlineValueEditor);
			}
	
			public void editorDone(ValueEditorResult<IDENTITY> result, Boolean confirm) {
				m_editMode = false;
			}
		});
	}

	public N4IdentitySectionEditorView<?, IDENTITY> getIdentitySectionEditorView() {
		return m_identitySectionEditorView;
	}

	public void subViewDone(N4SubViewDone subView, Boolean confirmSubUpdate) {
		onSubViewDone(confirmSubUpdate);
	}

	public N4IdentitySectionAddActionView showAddActionView(boolean show) {
		// The previous reference is kept so the click listener is registered only when the view is
		// newly created, not on repeated show calls.
		N4IdentitySectionAddActionView view = m_addActionView;
		m_addActionView  = ((show) ?
		                        _addN4View(m_addActionView, N4IdentitySectionAddActionView.class, 16, -1)
				: _removeN4View(m_addActionView)
		);
		if (null == view && show) {
			if (null != m_addActionView) {
				m_addActionView.setOnActionClickInternalListener(this);
			}
		}
		return m_addActionView;
	}

	public N4IdentitySectionAddActionView getAddActionView() {
		return m_addActionView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4IdentitySectionType c = (N4IdentitySectionType)boxType;
		
		m_identitySectionContentView.updateConfig(c.get_IdentitySectionContent());
		// The editor and add-action views are configured only while present; the add action uses
		// the optional accessor of the config.
		if (null != m_identitySectionEditorView) {
			m_identitySectionEditorView.updateConfig(c.get_IdentitySectionEditor());
		}
		if (null != m_addActionView) {
			m_addActionView.updateConfig(c.opt_AddAction());
		}

		super.onUpdateConfig(boxType);
	}

	
}
