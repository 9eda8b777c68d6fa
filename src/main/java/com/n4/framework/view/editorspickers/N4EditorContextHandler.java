/*
 * Opens value editors either in place of an existing view or as an overlay, and reports each
 * outcome through a two-step handshake: the caller's editorCanDone returns a promise, and
 * editorDone runs only when that promise succeeds. replaceViewByEditor sends EditAction editors to
 * a context popup on the navigation's top layer. It sends other editors through
 * getEditorForContext, which picks an inline or a popup/overlay variant from the context type the
 * view hierarchy reports. Inline views are swapped into the parent at the replaced view's index
 * and swapped back once the handshake succeeds. showOverlayEditor presents custom editors,
 * EditActions and other editors, and turns EditAction promise outcomes into subViewDone calls
 * carrying the result.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.editors.value.N4CustomValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4RequestEditorContextViewContextInfo;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.editorspickers.N4ValueEditorProxy.ValueEditorType;
import com.n4.framework.view.util.N4UIControllerHelper;

public class N4EditorContextHandler
{
   /**
    * Callbacks a caller supplies to learn when an editor may close, what it produced, and which
    * inline view became visible.
    */
   public interface EditorHandler<RESULT>
   {
      /**
       * The returned promise gates completion: on success editorDone follows with the same result.
       * On failure the inline paths reattach the saved done handler so the user can keep editing,
       * while the EditAction path does nothing.
       */
      Promise<Void, Void> editorCanDone(RESULT value, Boolean doCheckSubViewDoneHandshake);

      void editorDone(ValueEditorResult<RESULT> result, Boolean doCheckSubViewDoneHandshake);

      /**
       * Receives the inserted inline editor view, or null when the editor is an EditAction shown
       * as a popup.
       */
      void editorGetVisible(N4ViewGroup editorView);
   }

   /**
    * Replaces replaceView with an editor suited to its context and drives the
    * editorCanDone/editorDone handshake. It throws when the context cannot be determined or no
    * usable view can be built.
    */
   @SuppressWarnings("null")
   public static <EDITOR extends ValueEditor<EDITED, RESULT>, EDITED, RESULT> void replaceViewByEditor(
         final N4ViewGroup replaceView, EDITOR editor, final N4EditorContextHandler.EditorHandler<RESULT> editorHandler)
   {
      // EditActions are not turned into views; they are invoked as a context popup on the top
      // layer of the navigation found from replaceView.
      if (editor instanceof EditAction) {
         final EditAction<EDITED, RESULT> action = (EditAction<EDITED, RESULT>) editor;
         final ActionBase.ImplNavigation navigation = N4UIControllerHelper.findNavigation(replaceView);
         // The popup invocation runs inside replaceView's executeLock, and its promise outcome is
         // mapped onto the handler callbacks.
         replaceView.executeLock(() -> action
               /**/.invokeAsContextPopup(navigation.getTopLayer(), action.preferredLayerSize, action.preferredLayerWithDynamicHeight)
               /**/.then(result -> {
                  // A resolved popup always counts as not canceled, and the handshake runs with
                  // doCheckSubViewDoneHandshake set to TRUE.
                  final ValueEditorResult<RESULT> valueEditorResult = new ValueEditorResult<RESULT>(false, (RESULT) result);
                  editorHandler.editorCanDone(valueEditorResult.value, Boolean.TRUE)
                        .then(new N4UIPromiseSuccessHandler<>(replaceView, new Promise.SuccessHandler<Void>() {
                           @Override
                           public Object success(Void success)
                           {
                              editorHandler.editorDone(valueEditorResult, Boolean.TRUE);
                              return null;
                           }
                        }), Promise.emptyFailureHandler());
                  // Returning the popup result keeps the same value flowing down the promise
                  // chain.
                  return result;
               }, failedResult -> {
                  // A failed popup is reported directly as canceled with a null value and FALSE,
                  // without asking editorCanDone first.
                  editorHandler.editorDone(new ValueEditorResult<RESULT>(true, null), Boolean.FALSE);
                  // A null failure result is replaced by Promise.when(null) so the chain receives
                  // a promise rather than null.
                  if (failedResult == null) {
                     return Promise.when(null);
                  }
                  return failedResult;
               }));
         // Called right after the popup is scheduled, with null because no inline view exists on
         // this path.
         editorHandler.editorGetVisible(null);
      } else {
         final N4RequestEditorContextViewContextInfo contextInfo = new N4RequestEditorContextViewContextInfo();

         // The view hierarchy fills contextInfo with the surrounding context type; a false return
         // leads to the exception at the end.
         if (N4ViewHelper.requestViewContextInfo(replaceView, contextInfo)) {
            // The first attempt prefers an inline variant; the else branch below retries without
            // that preference.
            final N4ViewGroup editorView = getEditorForContext(editor, contextInfo.getContext(),
                  replaceView.getBoxConfig(), replaceView.getContext(), true);
            if (editorView != null) {
               // Value-editor views present themselves anchored to replaceView, which stays in the
               // layout on this path.
               if (editorView instanceof N4ValueEditorView) {
                  final N4ValueEditorView<EDITED, RESULT> theValueEditorView = (N4ValueEditorView<EDITED, RESULT>) editorView;

                  theValueEditorView.showEditor(new N4SubViewDoneHandler()
                  {
                     @Override
                     public void subViewDone(N4SubViewDone sender, Boolean confirmed)
                     {
                        // The handler is detached while the asynchronous check runs, so a second
                        // done signal cannot start another check. On failure the saved handler is
                        // put back.
                        final N4SubViewDoneHandler doneHandler = ((N4SubViewDone) editorView).getSubViewDoneHandler();
                        ((N4SubViewDone) editorView).setSubViewDoneHandler(null);
                        final ValueEditorResult<RESULT> result = theValueEditorView.getResult();
                        editorHandler.editorCanDone(result.value, confirmed)
                              .then(new N4UIPromiseSuccessHandler<>(editorView, new Promise.SuccessHandler<Void>() {
                                 @Override
                                 public Object success(Void success)
                                 {
                                    editorHandler.editorDone(result, confirmed);
                                    return null;
                                 }
                              }), new N4UIPromiseFailureHandler<>(editorView, new Promise.FailureHandler<Void>() {
                                 @Override
                                 public Object failure(Void failure)
                                 {
                                    ((N4SubViewDone) editorView).setSubViewDoneHandler(doneHandler);
                                    return null;
                                 }
                              }));
                     }
                  }, replaceView);
               } else {
                  ((N4SubViewDone) editorView).setSubViewDoneHandler(new N4SubViewDoneHandler()
                  {
                     @Override
                     public void subViewDone(N4SubViewDone sender, Boolean confirmed)
                     {
                        final N4SubViewDoneHandler doneHandler = ((N4SubViewDone) editorView).getSubViewDoneHandler();
                        ((N4SubViewDone) editorView).setSubViewDoneHandler(null);
                        final ValueEditorResult<RESULT> result = new ValueEditorResult<>();
                        // Only an explicit TRUE confirms; null, which N4EditorOrPickerBaseView
                        // sends on focus loss, counts as canceled.
                        result.wasCanceled = !Boolean.TRUE.equals(confirmed);
                        // The value is read only for confirmed edits from views implementing
                        // N4EditorResultAPI; otherwise it stays null.
                        if ((!result.wasCanceled) && (editorView instanceof N4EditorResultAPI)) {
                           @SuppressWarnings("unchecked")
                           final RESULT value = (RESULT) ((N4EditorResultAPI) editorView).getEditorResult();
                           result.value = value;
                        }
                        final Promise<Void, Void> promise = editorHandler.editorCanDone(result.value, confirmed);
                        promise//
                              .then(new N4UIPromiseSuccessHandler<>(editorView, new Promise.SuccessHandler<Void>() {
                                 @Override
                                 public Object success(Void success)
                                 {
                                    // Swap back: replaceView is inserted at the editor's index
                                    // ahead of it, made visible, and editorDone runs. The editor
                                    // is removed last.
                                    final N4ViewGroup parent = (N4ViewGroup) editorView.getParent();
                                    final int indexOfEditor = parent.indexOfChild(editorView);
                                    final View editorFocusedChild = editorView.getFocusedChild();
                                    parent.addView(replaceView, indexOfEditor);
                                    replaceView.setViewVisibility(View.VISIBLE);
                                    editorHandler.editorDone(result, confirmed);
                                    // Focus is cleared only if the editor still holds the same
                                    // focused child after editorDone, so focus that editorDone
                                    // moved elsewhere is kept.
                                    if (editorFocusedChild != null && editorFocusedChild == editorView.getFocusedChild()) {
                                       // The removed view has the focus, got to to another place...
                                       N4ViewGroup.doClearFocusFromChildView(parent);
                                    }
                                    parent.removeView(editorView);
                                    return null;
                                 }
                              }),
                                    new N4UIPromiseFailureHandler<>(editorView, new Promise.FailureHandler<Void>() {
                                       @Override
                                       public Object failure(Void failure)
                                       {
                                          ((N4SubViewDone) editorView).setSubViewDoneHandler(doneHandler);
                                          return null;
                                       }
                                    }));//
                     }
                  });
                  // The editor is inserted at replaceView's index, pushing replaceView one slot
                  // back. It is then shown, focused and reported before replaceView is removed and
                  // hidden, so the slot never stays empty.
                  final N4ViewGroup parent = ((N4ViewGroup) replaceView.getParent());
                  parent.addView(editorView, parent.indexOfChild(replaceView));
                  editorView.setViewVisibility(View.VISIBLE);
                  editorView.requestFocus();
                  editorHandler.editorGetVisible(editorView);
                  parent.removeView(replaceView);
                  replaceView.setViewVisibility(View.GONE);
               }
            } else {
               // Without an inline view, a popup/overlay variant is requested. Only an
               // N4ValueEditorView result is accepted; null or any other view type falls through
               // to the exception.
               final N4ViewGroup outlineEditorView = getEditorForContext(editor, contextInfo.getContext(),
                     replaceView.getBoxConfig(), replaceView.getContext(), false);
               if (outlineEditorView instanceof N4ValueEditorView) {
                  @SuppressWarnings("unchecked")
                  final N4ValueEditorView<EDITED, RESULT> theValueEditorView = (N4ValueEditorView<EDITED, RESULT>) outlineEditorView;
                  theValueEditorView.showEditor(new N4SubViewDoneHandler()
                  {
                     @Override
                     public void subViewDone(N4SubViewDone sender, Boolean confirmed)
                     {
                        final N4SubViewDoneHandler doneHandler = ((N4SubViewDone) outlineEditorView).getSubViewDoneHandler();
                        ((N4SubViewDone) outlineEditorView).setSubViewDoneHandler(null);
                        final ValueEditorResult<RESULT> result = theValueEditorView.getResult();
                        editorHandler.editorCanDone(result.value, confirmed)
                              .then(new N4UIPromiseSuccessHandler<>(outlineEditorView, new Promise.SuccessHandler<Void>() {
                                 @Override
                                 public Object success(Void success)
                                 {
                                    editorHandler.editorDone(result, confirmed);
                                    return null;
                                 }
                              }), new N4UIPromiseFailureHandler<>(outlineEditorView, new Promise.FailureHandler<Void>() {
                                 @Override
                                 public Object failure(Void failure)
                                 {
                                    ((N4SubViewDone) outlineEditorView).setSubViewDoneHandler(doneHandler);
                                    return null;
                                 }
                              }));
                     }
                  }, replaceView);
               } else {
                  // Reached when neither the inline nor the popup/overlay attempt yields a usable
                  // editor view.
                  throw new RuntimeException("Not handled yet - editor type: " + editor.getClass().getSimpleName());
               }
            }
         } else {
            // Reached when the view hierarchy cannot report a context type for replaceView.
            throw new RuntimeException(
                  "Not handled yet - editor in PopOver/PopUp/Sheet: " + ((editor != null) ? editor.getClass().getSimpleName() : "NULL"));
         }
      }
   }

   /**
    * Shows an editor above messageDestView rather than in its place and reports the end through
    * subViewDoneHandler. Non-custom, non-EditAction editors whose context cannot be resolved, or
    * that yield no N4ValueEditorView, show nothing and produce no callback.
    */
   public static <EDITOR extends ValueEditor<EDITED, RESULT>, EDITED, RESULT> void showOverlayEditor(EDITOR editor,
         N4SubViewDoneHandler subViewDoneHandler, View messageDestView)
   {
      // Custom editors get the handler directly and present themselves.
      if (editor instanceof N4CustomValueEditor) {
         final N4CustomValueEditor customEditor = (N4CustomValueEditor) editor;
         customEditor.setSubViewDoneHandler(subViewDoneHandler);
         customEditor.presentEditor();
      } else if (editor instanceof EditAction) {
         final EditAction<EDITED, RESULT> editAction = (EditAction<EDITED, RESULT>) editor;

         final ActionBase.ImplNavigation navigation = N4UIControllerHelper.findNavigation(messageDestView);
         // The EditAction is initialised with the task of the navigation's action before it is
         // invoked.
         editAction.impl_init(navigation.impl_getAction().m_impl_task);

         final LayerType preferredLayerType = editAction.preferredLayerType;

         // BASE runs in the same layer and SHEET as a sheet. Any other value, including null,
         // opens a context popup on the top layer.
         final Promise promise;
         if (preferredLayerType == LayerType.BASE) {
            promise = editAction.invokeInSameLayer();
         } else if (preferredLayerType == LayerType.SHEET) {
            promise = editAction.invokeAsSheet();
         } else {
            promise = editAction.invokeAsContextPopup(navigation.getTopLayer(),
                  editAction.preferredLayerSize, editAction.preferredLayerWithDynamicHeight);
         }
         promise.then(new N4UIPromiseSuccessHandler<>(messageDestView, new Promise.SuccessHandler<Object>() {
            @Override
            public Object success(Object successReturn)
            {
               // The result is wrapped so the handler can read it through getResult like any
               // N4ValueEditorView; success is sent as confirmed TRUE.
               subViewDoneHandler.subViewDone(new EditActionSubViewDoneView<EDITED, RESULT>(false, (RESULT) successReturn), Boolean.TRUE);
               return successReturn;
            }
         }), new N4UIPromiseFailureHandler<>(messageDestView, new Promise.FailureHandler<Object>() {
            @Override
            public Object failure(Object failureReturn)
            {
               // Failure is sent as canceled with a null value and FALSE, and the failure value is
               // passed on unchanged.
               subViewDoneHandler.subViewDone(new EditActionSubViewDoneView<EDITED, RESULT>(true, null), Boolean.FALSE);
               return failureReturn;
            }
         }));
      } else {
         final N4RequestEditorContextViewContextInfo contextInfo = new N4RequestEditorContextViewContextInfo();
         if (N4ViewHelper.requestViewContextInfo(messageDestView, contextInfo)) {
            // messageDestView or its controller should give us an info...
            final N4ViewGroup editorView = getEditorForContext(editor, contextInfo.getContext(), null, messageDestView.getContext(), false);
            if ((editorView != null) && (editorView instanceof N4ValueEditorView)) {
               ((N4ValueEditorView<?, ?>) editorView).showEditor(subViewDoneHandler, messageDestView);
            }
         }
      }
   }

   /**
    * Carries a fixed result for EditAction outcomes. Showing and handler setting do nothing, and
    * getSubViewDoneHandler always returns null.
    */
   private static final class EditActionSubViewDoneView<EDITED, RESULT> implements N4ValueEditorView<EDITED, RESULT>, N4SubViewDone
   {
      private final ValueEditorResult<RESULT> result;

      EditActionSubViewDoneView(boolean wasCanceled, RESULT value)
      {
         this.result = new ValueEditorResult<>(wasCanceled, value);
      }

      @Override
      public ValueEditorResult<RESULT> getResult()
      {
         return this.result;
      }

      @Override
      public void showEditor(N4SubViewDoneHandler subViewDoneHandler, View messageDestView)
      {
      }

      @Override
      public void setSubViewDoneHandler(N4SubViewDoneHandler subViewDoneHandler)
      {
      }

      @Override
      public N4SubViewDoneHandler getSubViewDoneHandler()
      {
         return null;
      }
   }

   /**
    * Builds the editor view for a context, converting between inline and popup/overlay variants.
    * For example, in a POPUP context with preferInline, a POPUP_FIELD editor yields an
    * INLINE_FIELD view; without preferInline, an INLINE_VALUE editor yields OVERLAY_VALUE. A null
    * context makes the switch throw NullPointerException.
    */
   private static <EDITOR extends ValueEditor<EDITED, RESULT>, EDITED, RESULT> N4ViewGroup getEditorForContext(final EDITOR editor,
         N4RequestEditorContextViewContextInfo.ContextType context, N4BoxType boxView, Context ctx, boolean preferInline)
   {
      final N4ValueEditorProxy<EDITED, RESULT> editorProxy = new N4ValueEditorProxy<>(editor);
      switch (context)
      {
         case POPOVER:
         case POPUP:
         case SHEET:
         case ROOT:
            // When a conversion applies, its view is returned even if null; the fallback block
            // below handles only the editor's own type.
            if (preferInline) {
               if (ValueEditorType.POPUP_FIELD == editorProxy.editorType) {
                  return editorProxy.createView(ctx, ValueEditorType.INLINE_FIELD, boxView);
               } else if (ValueEditorType.OVERLAY_VALUE == editorProxy.editorType) {
                  return editorProxy.createView(ctx, ValueEditorType.INLINE_VALUE, boxView);
               }
            } else {
               if (ValueEditorType.INLINE_FIELD == editorProxy.editorType) {
                  return editorProxy.createView(ctx, ValueEditorType.POPUP_FIELD, boxView);
               } else if (ValueEditorType.INLINE_VALUE == editorProxy.editorType) {
                  return editorProxy.createView(ctx, ValueEditorType.OVERLAY_VALUE, boxView);
               }
            }
         {
            // Reached by fall-through when no conversion applied. If an inline-typed editor builds
            // no view while inline is preferred, the popup/overlay variant is tried instead.
            N4ViewGroup editorView = editorProxy.createView(ctx, editorProxy.editorType, boxView);
            if ((editorView == null) && preferInline) {
               // Fall back to the popup/overlay variant if no inline view is available
               if (ValueEditorType.INLINE_FIELD == editorProxy.editorType) {
                  return editorProxy.createView(ctx, ValueEditorType.POPUP_FIELD, boxView);
               } else if (ValueEditorType.INLINE_VALUE == editorProxy.editorType) {
                  return editorProxy.createView(ctx, ValueEditorType.OVERLAY_VALUE, boxView);
               }
            }
            return editorView;
         }
         // Inside another editor, inline types are always converted to popup/overlay, whatever
         // preferInline says.
         case EDITOR:
            if (ValueEditorType.INLINE_FIELD == editorProxy.editorType) {
               return editorProxy.createView(ctx, ValueEditorType.POPUP_FIELD, boxView);
            } else if (ValueEditorType.INLINE_VALUE == editorProxy.editorType) {
               return editorProxy.createView(ctx, ValueEditorType.OVERLAY_VALUE, boxView);
            }
            return editorProxy.createView(ctx, editorProxy.editorType, boxView);
         // Context types not listed above are rejected with the editor's class name, or NULL.
         default:
            throw new RuntimeException(
                  "Not handled yet - editor in " + context.toString() + ": " + ((editor != null) ? editor.getClass().getSimpleName() : "NULL"));
      }
   }
}
