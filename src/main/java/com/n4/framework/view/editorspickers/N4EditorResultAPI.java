package com.n4.framework.view.editorspickers;

/**
 * Interface for application to implement and used by N4EditorOrPickerView to get result.
 * 
 *
 * @param <RESULT> the type of the editor result
 */
public interface N4EditorResultAPI<RESULT>
{
	/**
	 * Read by N4EditorOrPickerView to get the editor's result.
	 */
	abstract RESULT getEditorResult();
}
