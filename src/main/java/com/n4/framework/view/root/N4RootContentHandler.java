/*
 * Creates root views for UI controllers and answers which named root view kinds are allowed, on
 * top of the inherited update callback. The string constants name the kinds by combining a base
 * layout (plain, dashboard, edit, edit with reference content, split), an optional appling
 * variant, and a host (sheet, popup, popover, or none).
 */
package com.n4.framework.view.root;

import com.n4.framework.ui_api.app.controllers.UIController;

/** Handler that creates root views for UI controllers and tells
 * which root view types are allowed.
 * */
public interface N4RootContentHandler extends N4RootContentUpdateHandler
{
  /** Handler method that queries whether a specific root view type
   * is allowed in the current context */
  boolean isRootViewAllowed(String rootViewName);

  /**
   * Returns the common base type, so one factory can hand back window, sheet, popup or popover
   * root views alike.
   */
  N4RootViewsBaseView createRootViewForUIController(UIController controller, boolean isRoot);

  public static final String ROOTVIEW_ROOT                                          = "Root";
  public static final String ROOTVIEW_ROOT_WITH_APPLING                             = "RootWithAppling";
  public static final String ROOTVIEW_DASHBOARD                                     = "RootDashboard";
  public static final String ROOTVIEW_EDIT                                          = "RootEdit";
  public static final String ROOTVIEW_EDIT_WITH_REFERENCE_CONTENT                   = "RootEditWithReferenceContent";
  public static final String ROOTVIEW_EDIT_WITH_REFERENCE_CONTENT_AND_APPLING       = "RootEditWithReferenceContentAndAppling";
  public static final String ROOTVIEW_EDIT_WITH_APPLING                             = "RootEditWithAppling";
  public static final String ROOTVIEW_SPLIT                                         = "RootSplit";
  public static final String ROOTVIEW_SPLIT_WITH_APPLING                            = "RootSplitWithAppling";
  public static final String ROOTVIEW_IN_SHEET                                      = "RootInSheet";
  /**
   * In the string values the host comes last, as in RootWithApplingInSheet, while the constant
   * names put the host first; match on the value, not the constant name.
   */
  public static final String ROOTVIEW_IN_SHEET_WITH_APPLING                         = "RootWithApplingInSheet";
  public static final String ROOTVIEW_IN_SHEET_EDIT_WITH_REFERENCE_CONTENT          = "RootEditWithReferenceContentInSheet";
  public static final String ROOTVIEW_IN_SHEET_EDIT_WITH_REFERENCE_CONTENT_AND_APPLING = "RootEditWithReferenceContentAndApplingInSheet";
  public static final String ROOTVIEW_IN_SHEET_SPLIT                                = "RootSplitInSheet";
  public static final String ROOTVIEW_IN_SHEET_SPLIT_WITH_APPLING                   = "RootSplitWithApplingInSheet";
  public static final String ROOTVIEW_IN_POPUP_EDIT_WITH_REFERENCE_CONTENT          = "RootEditWithReferenceContentInPopup";
  public static final String ROOTVIEW_IN_POPUP_EDIT_WITH_REFERENCE_CONTENT_AND_APPLING= "RootEditWithReferenceContentAndApplingInPopup";
  public static final String ROOTVIEW_IN_POPUP_SPLIT                                = "RootSplitInPopup";
  public static final String ROOTVIEW_IN_POPUP_SPLIT_WITH_APPLING                   = "RootSplitWithApplingInPopup";
  public static final String ROOTVIEW_IN_POPUP                                      = "RootInPopup";
  public static final String ROOTVIEW_IN_POPUP_WITH_APPLING                         = "RootWithApplingInPopup";
  /**
   * The popover host has only this plain kind, with no appling, edit or split variant.
   */
  public static final String ROOTVIEW_IN_POPOVER                                    = "RootInPopover";


}
