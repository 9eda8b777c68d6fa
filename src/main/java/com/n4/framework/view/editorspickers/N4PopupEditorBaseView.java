package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.popup.N4PopupView;

/**
 * Base class for popup based editors with cancel
 * and confirm button in editor header.
 * 
 * Note: this view has no direct content, it works only as basement.
 */
public abstract class N4PopupEditorBaseView<EDITED, RESULT> extends N4PopupView implements N4OnActionClickListener, N4SubViewDone,
    N4ValueEditorView<EDITED, RESULT> {
  
  /**
   * Notified at most once per confirm or cancel, then cleared.
   */
  protected N4SubViewDoneHandler m_doneHandler;
  protected N4ViewHandler m_cancelView;
  protected N4ViewHandler m_confirmView;

  protected N4EditorOverlayHeaderView m_headerView;

  protected N4ValueEditorProxy<EDITED, RESULT> m_proxyAPI;

  protected ValueEditorResult<RESULT> m_result;

  protected boolean m_isPushed = false;

  private boolean m_inConfirm = false;
  
  /**
   * Stays -1 until a subclass reads positions from its config.
   */
  protected int m_verticalPosition = -1;
  protected int m_verticalPositionIfPushed = -1;
  
  protected EditorSize m_size = EditorSize.MEDIUM;

  public N4PopupEditorBaseView(Context context) {
    super(context);
    m_headerView = new N4EditorOverlayHeaderView(context);
    // Header clicks are routed to onActionClick.
    m_headerView.setOnActionClickInternalListener(this);
    m_headerView.setComplexView(true);
    // the header view only catches touch events on its touch targets
    m_headerView.m_catchTouchEventsOnlyForTouchTargets = true;
    addView(m_headerView);
  }

  public N4EditorOverlayHeaderView getHeaderView() {
    return m_headerView;
  }

  /**
   * Clears focus only while the popup is visible. A hidden popup is left untouched.
   */
  protected void endEditor() {
    if (isPopupVisible()) {
      View focusedChild = findFocus();
      if (focusedChild != null) {
        N4ViewGroup.doClearFocusFromChildView(focusedChild);
      }
    }
  }

  /**
   * Subclasses return the promise for the confirm action.
   * A null result is treated as an immediately resolved promise.
   * 
   * @return Promise
   */
  protected abstract Promise<RESULT, ?> onConfirm();

  /**
   * See "onConfirm" for details
   * 
   * @return Promise
   */
  protected abstract Promise<Void, ?> onCancel();

  /**
   * A null promise from a subclass becomes an already resolved one, so then() always runs its
   * handlers.
   */
  private Promise<RESULT, ?> internal_onConfirm() {
    Promise<RESULT, ?> promise = onConfirm();
    return promise == null ? Promise.when( null) : promise;
  }
  private Promise<Void, ?> internal_onCancel() {
    Promise<Void, ?> promise = onCancel();
    return promise == null ? Promise.when( null) : promise;
  }

  protected void handleConfirm() {
    // On success the result is stored, the done handler is told TRUE once and then cleared, and
    // the popup is dismissed. A failure is swallowed and the popup stays open. While a confirm is
    // pending, no second one starts (a picked value is reported more than once).
    if (m_inConfirm) {
      return;
    }
    m_inConfirm = true;
    executeLock(() -> {
      return internal_onConfirm();
    }).then(
        new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<RESULT>() {
          @Override
          public Object success(RESULT value) {
            m_inConfirm = false;
            m_result = new ValueEditorResult<RESULT>(false, value);
            if (m_doneHandler != null)
              m_doneHandler.subViewDone(N4PopupEditorBaseView.this, Boolean.TRUE);
            m_doneHandler = null;
            dismissPopup();
            return null;
          }
        }), new N4UIPromiseFailureHandler<>(this, new Promise.FailureHandler<Object>() {
          @Override
          public Object failure(Object value) {
            m_inConfirm = false;
            return null;
          }
        }));
  }

  protected void handleCancel() {
    executeLock(() -> {
      return internal_onCancel();
    }).then(
        new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<Void>() {
          @Override
          public Object success(Void value) {
            // A cancel stores a cancelled result with a null value and reports FALSE.
            m_result = new ValueEditorResult<RESULT>(true, null);
            if (m_doneHandler != null)
              m_doneHandler.subViewDone(N4PopupEditorBaseView.this, Boolean.FALSE);
            m_doneHandler = null;
            dismissPopup();
            return null;
          }
        }), new N4UIPromiseFailureHandler<>(this, new Promise.FailureHandler<Object>() {
          @Override
          public Object failure(Object value) {
            return null;
          }
        }));
  }

  @Override
  public ValueEditorResult<RESULT> getResult() {
    return m_result;
  }

  @Override
  public void showEditor(N4SubViewDoneHandler doneHandler, View parent) {
    // The done handler must be set before the popup is shown.
    setSubViewDoneHandler(doneHandler);
    showPopup(parent);
  }

  @Override
  public void setSubViewDoneHandler(N4SubViewDoneHandler doneHandler) {
    m_doneHandler = doneHandler;
  }

  @Override
  public N4SubViewDoneHandler getSubViewDoneHandler() {
    return m_doneHandler;
  }

  @Override
  public void onActionClick(View view) {
    // Views are matched by identity. Clicks from any other view are ignored.
    if (view == m_cancelView) {
      handleCancel();
    } else if (view == m_confirmView) {
      handleConfirm();
    }
  }

  @Override
  public int getPopupFlags() {
    int popupFlags = super.getPopupFlags() | 0x10 | 0x80;
    return popupFlags;
  }
  
  @Override
  public int getPopupAbsolutePositionY() {
    // Selects the pushed position while m_isPushed is set. Either value is -1 until configured.
    return m_isPushed ? m_verticalPositionIfPushed : m_verticalPosition;
  }

}
