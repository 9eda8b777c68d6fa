/*
 * Builds a toolbar row of child views from toolbar API elements and, on each width-constrained
 * measure pass, decides which children fit and which move behind an overflow anchor. setAPI or
 * setNavBarAPI turn component groups into component views separated by dividers, and spacer
 * elements into spacer views. onMeasureChildren first shows the previously hidden items again and
 * sums their widths. It then appends an anchor (and a divider) and hides children from the end
 * until the sum fits, and finally shares the free width among the visible spacers. The anchor
 * reference and the cached width spec are shared state: the cache skips repeated passes, and
 * requestNewMeasurement with a width clears it. Removing a component view triggers removal of one
 * divider or spacer left leading, trailing or doubled.
 */
package com.n4.framework.view.toolbar;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.LeftRightAlignment;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSize;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.ActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.input.InputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.ui_api.ui.toolbar.selections.MultiSelectionComponent;
import com.n4.framework.ui_api.ui.toolbar.selections.SingleSelectionComponent;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ToolbarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4SpacerView;

import java.util.Arrays;

/**
 * A toolbar for the N4Framework. It lays out the {@link AbstractToolbarElement toolbar elements}
 * (component groups and {@link ToolbarSpacer spacers}) in a row. Component groups are separated by
 * dividers, and items that don't fit are moved behind an overflow anchor.
 */
public class N4ToolbarView extends N4FlowLayout
{
   /**
    * Width spec of the last pass that recomputed overflow. -1 means none, so the next constrained
    * pass always recomputes. requestNewMeasurement resets it when the width is to be remeasured.
    */
   private int m_lastWidthMeasureSpec = -1;
   /**
    * Set once by setAPI, which rejects a second call. Input views read its in-place editing flag
    * while being created, so it is null for views built by setNavBarAPI before any setAPI call.
    */
   private Toolbar m_api;
   /**
    * Read by getContentJustification during layout; setAlignment requests a new layout only when
    * the value changes.
    */
   private LeftRightAlignment m_alignment = LeftRightAlignment.LEFT;
   private ToolbarSize m_toolbarSize = ToolbarSize.REGULAR;
   /**
    * Non-null only after a measure pass found the children too wide. The next recomputing pass
    * removes it again before measuring, and getChildWidth reports fill components differently
    * while it exists.
    */
   private N4OverflowAnchorView m_overflowAnchor;



   public N4ToolbarView( Context context )
   {
      super( context );
   }



   /**
    * Creates a view for each component of the group and adds the views in order; an empty group
    * adds nothing, not even a divider. The divider flag is a local copy, so the caller's value is
    * unchanged and the group gets at most one divider, placed before its first component.
    */
   private void internalAddComponentGroup( Context context, ToolbarComponentGroup componentGroup, boolean previousNeedsSpacerSpecialTreatment )
   {
      for ( AbstractToolbarComponent component: componentGroup.components )
      {
         N4FlowLayout componentView = null;

         if ( component instanceof ActionComponent )
         {
            // Collapsed icon actions get their own view, all other actions use the action component-view:
            if ( component instanceof IconActionComponent)
            {
               IconActionComponent iconActionComponent = (IconActionComponent)component;
               // Only collapsed icon actions get the collapsed view; an uncollapsed one leaves
               // componentView null and falls through to the general action view below.
               if ( iconActionComponent.collapsed )
               {
                  N4CollapsedToolbarIconActionComponentView collapsedIconActionView = new N4CollapsedToolbarIconActionComponentView(context);
                  collapsedIconActionView.setAPI( iconActionComponent );
                  componentView = collapsedIconActionView;
               }
            }

            if ( componentView == null )
            {
               N4ToolbarActionComponentView actionComponentView = new N4ToolbarActionComponentView(context);
               actionComponentView.setAPI( (ActionComponent)component );
               componentView = actionComponentView;
            }
         }
         else if ( component instanceof MultiSelectionComponent )
         {
            componentView = ((MultiSelectionComponent)component).createView( context );
         }
         else if ( component instanceof SingleSelectionComponent )
         {
            componentView = ((SingleSelectionComponent)component).createView( context );
         }
         else if ( component instanceof SearchComponent )
         {
            componentView = ((SearchComponent)component).createView( context );
         }
         else if ( component instanceof InputComponent )
         {
            N4ToolbarInputComponentView inputView = ((InputComponent)component).createView( context );
            componentView = inputView;

            // m_api is null when the items came from setNavBarAPI without an earlier setAPI, hence
            // the guard; inline editing then stays as the created view has it.
            if ( this.m_api != null && this.m_api.blockInPlaceEditing )
            {
               inputView.setDisableInlineEditing();
            }
         }
         else if ( component instanceof N4InputFieldComponent )
         {
            N4ToolbarInputComponentView inputView = ((N4InputFieldComponent)component).createView( context );
            componentView = inputView;

            if ( this.m_api != null && this.m_api.blockInPlaceEditing )
            {
               inputView.setDisableInlineEditing();
            }
         }
         else
         {
            // Any other component type stops the build; views already added for earlier components
            // of this group and for earlier elements stay in place.
            throw new RuntimeException( "Not implemented yet, handle: "+ component.getClass().getSimpleName() );
         }

         // Separate this group from the previous group with a divider, once.
         if ( componentView != null )
         {
            if ( previousNeedsSpacerSpecialTreatment )
            {
               previousNeedsSpacerSpecialTreatment = false;
               this.addItem( new N4DividerView( context ) );
            }
            this.addItem( componentView );
         }
      }
   }



   /**
    * <ul>
    * <li>Return <code>true</code> if this element is a spacer; nothing is added for it.</li>
    * <li>Return <code>false</code> if the components of this element were added.</li>
    * </ul>
    */
   private boolean internalAddElement( Context context, AbstractToolbarElement element, boolean previousNeedsSpacerSpecialTreatment )
   {
      if ( element instanceof ToolbarSpacer )
      {
         /* NOP, we're empty */
         return true;
      }
      if ( element instanceof ToolbarComponentGroup )
      {
         internalAddComponentGroup( context, (ToolbarComponentGroup) element, previousNeedsSpacerSpecialTreatment );
         return false;
      }
      // Elements that are neither spacers nor groups throw, and nothing is added for them.
      throw new RuntimeException( "Not implemented yet, handle: "+ element.getClass().getSimpleName() );
   }



   /**
    * Builds the child views for one element list; a non-null array is used in preference to the
    * iterable. The prepended item, if any, is added first without a divider, and when it is a
    * group a spacer view separates it from the first list element. Children are appended, so
    * callers that rebuild must clear the old items first.
    */
   private void setInternalAPI( LeftRightAlignment alignment, AbstractToolbarElement prependedItem, Iterable<AbstractToolbarElement> itemsIterable, AbstractToolbarElement[] itemsArray )
   {
      Context context = this.getContext();
      this.m_alignment = alignment;

      // A spacer still has to be added before the next element
      boolean hasTrailingSpacer = false;
      // The last added item is a spacer
      boolean previousWasHiddenSpacer = false;
      boolean hadElements = false;
      boolean hadSpacers = false;
      // The next group has to be preceded by a divider
      boolean previousNeedsSpacerSpecialTreatment = false;

      // Cover both API methods regarding list or array
      Iterable<AbstractToolbarElement> itemsList = null;
      if ( itemsArray != null )
      {
         itemsList = Arrays.asList( itemsArray );
      }
      else
      {
         itemsList = itemsIterable;
      }

      if ( prependedItem != null )
      {
         // internalAddElement returns false for a group, so a prepended group queues a spacer
         // before the next element. Its divider flag is set too, but the spacer added at the top
         // of the loop clears it again. A prepended spacer adds nothing and leaves all flags
         // false.
         hasTrailingSpacer = internalAddElement( context, prependedItem, false ) == false;
         hadElements = hasTrailingSpacer;
         previousNeedsSpacerSpecialTreatment = hasTrailingSpacer;
      }

      // Example: for [G1, S, S, G2], G1 is added and asks for a divider, and the first S sets
      // hasTrailingSpacer. The second S adds the spacer view and, since the newest item is now a
      // spacer, queues no other, so G2 follows without a divider: G1, spacer, G2. For [G1, G2] the
      // result is G1, divider, G2.
      for ( AbstractToolbarElement element: itemsList )
      {
         if ( hasTrailingSpacer )
         {
            this.addItem( new N4SpacerView( context ) );

            // Marks the newest view as a spacer, so a spacer element right after this doesn't
            // queue a second one; it stays set until a group is added.
            previousWasHiddenSpacer = true;
            hasTrailingSpacer = false;
            previousNeedsSpacerSpecialTreatment = false;
         }

         if ( internalAddElement( context, element, previousNeedsSpacerSpecialTreatment ) )
         {
            // A spacer is added before the next element, but never two in a row.
            hasTrailingSpacer = ( previousWasHiddenSpacer == false );
            previousNeedsSpacerSpecialTreatment = false;
            hadSpacers = true;
         }
         else
         {
            // A group was added: the next group gets a divider in front unless a spacer comes
            // between them.
            hadElements = true;
            previousNeedsSpacerSpecialTreatment = true;
            previousWasHiddenSpacer = false;
         }
      }

      // Dangling spacer at the end?
      if ( hasTrailingSpacer )
      {
         this.addItem( new N4SpacerView(context) );
      }

      if ( hadElements == false && hadSpacers )
      {
         // A list holding only spacers is rejected here, after its spacer views were already
         // added; an empty list passes and adds no children.
         throw new IllegalArgumentException( "Not allowed to define only ToolbarSpacer components" );
      }
   }



   /**
    * Rebuilds the children from scratch with a prepended item and an element list. Unlike setAPI,
    * it may be called repeatedly and leaves m_api and the toolbar size unchanged.
    */
   public void setNavBarAPI( LeftRightAlignment alignment, AbstractToolbarElement prependedItem, Iterable<AbstractToolbarElement> items )
   {
      this.removeAllItems();
      this.setInternalAPI( alignment, prependedItem, items, null );
   }



   /**
    * Binds the toolbar API once, builds its elements with the API's alignment, then applies its
    * size. A second call throws before anything changes, and existing children are not cleared.
    */
   public void setAPI( Toolbar api )
   {
      if ( this.m_api != null )
      {
         throw new IllegalArgumentException( "API still defined for this element; can't set twice" );
      }

      // Stored before building, because input views read its blockInPlaceEditing flag while being
      // created.
      this.m_api = api;
      setInternalAPI( this.m_api.elementAlignment, null, null, this.m_api.elements );
      this.setToolbarSize( api.size );
   }



   public Toolbar getAPI()
   {
      return this.m_api;
   }



   /**
    * Only a change triggers requestLayout; getContentJustification reads the new value during that
    * layout.
    */
   public void setAlignment( LeftRightAlignment alignment )
   {
      if ( this.m_alignment != alignment )
      {
         this.m_alignment = alignment;
         this.requestLayout();
      }
   }



   public LeftRightAlignment getAlignment()
   {
      return this.m_alignment;
   }



   /**
    * Only a change requests a state update, in which onUpdateStates adds the large-size state.
    */
   public void setToolbarSize( ToolbarSize size )
   {
      if ( this.m_toolbarSize != size )
      {
         this.m_toolbarSize = size;
         this.requestUpdateStates();
      }
   }



   public ToolbarSize getToolbarSize()
   {
      return this.m_toolbarSize;
   }



   /**
    * Utility, to determine if the toolbar should be shown at all.<br>
    * Overflowing children are hidden while measuring, so the result reflects the last measurement.
    * @return <code>true</code> if at least one child view is visible.
    */
   public boolean hasVisibleElements()
   {
      int childCount = this.getChildCount();
      for ( int i=0 ; i<childCount ; ++i )
      {
         // The overflow anchor, dividers and spacers count as well, since any visible child
         // returns true.
         if ( this.getChildAt( i ).getVisibility() == View.VISIBLE )
         {
            return true;
         }
      }
      return false;
   }



   /**
    * True from a measure pass that found too little width until the next recomputing pass removes
    * the anchor.
    */
   boolean hasOverflowAnchor()
   {
      return this.m_overflowAnchor != null;
   }



   @Override
   public void onChildViewRemoved( View parent, View child )
   {
      super.onChildViewRemoved( parent, child );

      // Only the removal of a component view triggers cleanup. Dividers, spacers and the anchor
      // are excluded, so a removal made by cleanUpSpacers itself starts no further cleanup.
      if ( child instanceof N4DividerView == false && child instanceof N4SpacerView == false && child != this.m_overflowAnchor )
      {
         this.cleanUpSpacers();
      }
   }



   @Override
   public void onAttachedToWindow()
   {
      super.onAttachedToWindow();
   }



   @Override
   public void requestNewMeasurement( boolean withWidth, boolean withHeight )
   {
      // Clearing the cached spec makes the next onMeasureChildren rerun overflow handling even
      // when the width spec equals the previous one.
      if ( withWidth )
      {
         this.m_lastWidthMeasureSpec = -1;
      }
      super.requestNewMeasurement( withWidth, withHeight );
   }



   /**
    * Removes one superfluous divider or spacer: a leading or trailing one, or the later one of two
    * adjacent ones.
    */
   private void cleanUpSpacers()
   {
      // Scans from the last child to the first. remove holds the divider or spacer just after the
      // current child when that child is also one, and any other view clears it. Example: for A,
      // divider, spacer, B, the spacer is remembered, then the divider finds it and the spacer is
      // removed. A lone divider or spacer is both first and last and gets removed.
      View remove = null;
      int initialChildCount = this.getChildCount();
      int childCount = initialChildCount;
      while ( childCount > 0 )
      {
         View child = this.getChildAt( --childCount );

         if ( child instanceof N4DividerView || child instanceof N4SpacerView )
         {
            // Two dividers / spacers in a row, remove the later one
            if ( remove != null )
            {
               this.removeView( remove );
               return;
            }

            // Trailing or leading view, remove it now
            if ( childCount + 1 == initialChildCount || childCount == 0 )
            {
               this.removeView( child );
               return;
            }
            remove = child;
         }
         else
         {
            remove = null;
         }
      }
   }



   /**
    * Shows the toolbar items again that were hidden, they should only be hidden by the overflow handling.
    * @param child the child to check
    * @return the resulting visibility of the child
    */
   private static int checkChildViewVisibility( View child )
   {
      // Only these types are made visible again.
      if ( View.GONE == child.getVisibility() )
      {
         // Views hidden by an earlier overflow pass are shown again before remeasuring; the anchor
         // isn't listed because it is removed instead. Each listed type is cast to N4ViewHandler,
         // so each must implement it.
         if ( child instanceof N4CollapsedToolbarIconActionComponentView ||
              child instanceof N4ToolbarInputComponentView ||
              child instanceof N4ToolbarActionComponentView ||
              child instanceof N4ToolbarSelectionComponentView ||
              child instanceof N4ToolbarSearchComponentView ||
              child instanceof N4DividerView ||
              child instanceof N4SpacerView )
         {
            ((N4ViewHandler)child).setViewVisibility( View.VISIBLE );
         }
      }
      return child.getVisibility();
   }



   /**
    * Gets a child's width without measuring it again: a handler's configured width from the
    * four-argument getChildWidth, whose fallback returns -2. For other views, or for any negative
    * result, it uses the width from the latest measure call. The overflow loop uses it on widths
    * known from this pass.
    */
   static int getChildWidth( View child, N4ViewOptions viewOptions )
   {
      int result = -1;

      if ( child instanceof N4ViewHandler )
      {
         N4ViewHandler childHandler = (N4ViewHandler) child;
         result = getChildWidth( childHandler, viewOptions, childHandler.getBoxConfig(), (arg)->-2 );
      }
      if ( result < 0 )
      {
         result = child.getMeasuredWidth();
      }
      return result;
   }



   /**
    * Returns a child's width, measuring only when needed. The overridden getChildWidth gives a
    * configured width; a negative result, as for every fill-size component, leads to a measure
    * call with the size as an UNSPECIFIED hint and the caller's height spec.
    */
   private int measureChild( View child, N4ViewOptions viewOptions, int widthMeasureSize, int heightMeasureSpec )
   {
      int result = -1;

      if ( child instanceof N4ViewHandler )
      {
         // Let's avoid the expensive child.measure() when the width is known from the config.
         N4ViewHandler childHandler = (N4ViewHandler) child;
         result = this.getChildWidth( childHandler, viewOptions, childHandler.getBoxConfig() );
      }
      if ( result < 0 )
      {
         child.measure( MeasureSpec.makeMeasureSpec( widthMeasureSize, MeasureSpec.UNSPECIFIED ), heightMeasureSpec );
         result = child.getMeasuredWidth();
      }

      return result;
   }



   @Override
   protected void onMeasureChildren( int widthMeasureSpec, int heightMeasureSpec )
   {
      // Only recalculate the overflow when the width is constrained and has changed.
      int widthMode = MeasureSpec.getMode( widthMeasureSpec );
      int width = MeasureSpec.getSize( widthMeasureSpec );

      if ( widthMode != MeasureSpec.UNSPECIFIED && this.m_lastWidthMeasureSpec != widthMeasureSpec )
      {
         // Cached before measuring, so later passes with the same spec go straight to the
         // superclass until requestNewMeasurement clears it.
         this.m_lastWidthMeasureSpec = widthMeasureSpec;
         N4ViewOptions viewOptions = this.getViewOptions();
         N4BoxType boxConfig = this.getBoxConfig();

         // Removing the anchor starts no cleanup, so the divider left trailing before it is
         // dropped here.
         if ( null != this.m_overflowAnchor )
         {
            this.removeView( this.m_overflowAnchor );
            this.m_overflowAnchor = null;
            // getChildAt returns null when no child is left, which fails the instanceof check.
            View trailingChild = this.getChildAt( this.getChildCount() - 1 );
            if ( trailingChild instanceof N4DividerView )
            {
               this.removeView( trailingChild );
            }
         }

         // The first two padding entries are subtracted from the width and the last two from the
         // height, so children are sized against the content area.
         int[] padding = this.getPadding( viewOptions, boxConfig );
         int widthPadding = padding[0] + padding[1];
         width -= widthPadding;

         // Focus on the width, but enforce we keep the original height-mode setting.
         int height = MeasureSpec.getSize( heightMeasureSpec );
         int heightPadding = padding[2] + padding[3];
         height -= heightPadding;
         int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec( height, MeasureSpec.getMode( heightMeasureSpec ) );

         int childCount = this.getChildCount();
         int interChildSpacing = this.getInterChildSpacing( boxConfig, viewOptions, true );

         int totalChildWidth = 0;
         int totalSpacerWidth = 0;
         int totalExpandableSpacers = 0;
         int totalExpandableComponents = 0;
         boolean isFirstChild = true;

         // Measure ....
         for ( int i =0 ; i<childCount ; ++i )
         {
            View child = this.getChildAt( i );
            // checkChildViewVisibility runs before the GONE test, so children hidden by the
            // previous pass are counted again. The loop uses the count from before any anchor is
            // added.
            if ( this.isNoneLayeredChild( child ) && View.GONE != checkChildViewVisibility( child ) )
            {
               // Example: three counted children of widths 40, 50 and 60 with spacing 8 give 40 +
               // 8 + 50 + 8 + 60 = 166.
               if ( isFirstChild == true )
               {
                  isFirstChild = false;
               }
               else
               {
                  totalChildWidth += interChildSpacing;
               }

               boolean canExpand = false;

               // Spacers are reset here, and sized once the remaining width is known.
               if ( child instanceof N4SpacerView )
               {
                  totalExpandableSpacers++;
                  N4SpacerView spacerChild = (N4SpacerView) child;
                  spacerChild.setMaximumWidth( Integer.MAX_VALUE );
                  spacerChild.setMinimumWidth( 0 );
                  canExpand = true;
               }
               else
               {
                  // Partial overflow from the previous pass is undone before the child is measured
                  // again.
                  if ( child instanceof N4OverflowAnchorHandler )
                  {
                     ((N4OverflowAnchorHandler)child).resetPartlyOverflowing();
                  }

                  // Components that fill the remaining space are measured at their content width.
                  if ( child instanceof N4ComponentSizeAPI && ComponentSize.FILL == ((N4ComponentSizeAPI)child).getComponentSize() )
                  {
                     totalExpandableComponents++;

                     // The flag is switched only around this measure call and then restored, so
                     // other children use the normal setting. The fill child skips measureChild
                     // and adds nothing to the spacer width.
                     boolean oldSetting = viewOptions.setOverruleUnspecifiedWidthAsContent( true );
                     child.measure( MeasureSpec.makeMeasureSpec( 0, MeasureSpec.UNSPECIFIED ), childHeightMeasureSpec );
                     totalChildWidth += child.getMeasuredWidth();
                     viewOptions.setOverruleUnspecifiedWidthAsContent( oldSetting );
                     continue;
                  }
               }

               // For spacers this is their natural width with the limits just reset, and it is
               // also summed into totalSpacerWidth.
               int childWidth = this.measureChild( child, viewOptions, width, childHeightMeasureSpec );
               totalChildWidth += childWidth;
               if ( canExpand )
               {
                  totalSpacerWidth += childWidth;
               }
            }
         }

         // Overflow
         if ( totalChildWidth > width )
         {
            // Index where the anchor goes, after all current children. If a divider is then added
            // at the same index, the anchor shifts one further and this index points at the
            // divider.
            int overflowPositionIndex = this.getChildCount();

            // Add the overflow anchor at the end
            Context context = this.getContext();
            this.m_overflowAnchor = new N4OverflowAnchorView(context);
            this.addItem( this.m_overflowAnchor, overflowPositionIndex );
            // measure the anchor
            totalChildWidth += this.measureChild( this.m_overflowAnchor, viewOptions, width, childHeightMeasureSpec ) + interChildSpacing;

            // Separate the anchor from the last item with a divider, unless there already is a divider or spacer.
            View lastChild = this.getChildAt( overflowPositionIndex - 1 );
            if ( lastChild instanceof N4SpacerView == false && lastChild instanceof N4DividerView == false )
            {
               N4DividerView overflowDivider = new N4DividerView( context );
               this.addItem( overflowDivider, overflowPositionIndex );
               totalChildWidth += this.measureChild( overflowDivider, viewOptions, width, childHeightMeasureSpec ) + interChildSpacing;
            }

            // Which child shall we overflow ... do it in reverse order.
            for ( int i=overflowPositionIndex ; i>0 && totalChildWidth > width ; )
            {
               // Starts at the child before overflowPositionIndex, which is the last original
               // child. It stops once the sum fits or the first child is reached, so the divider
               // and anchor added above are never hidden.
               View child = this.getChildAt( --i );

               if ( View.GONE != child.getVisibility() )
               {
                  // subtractWidth drops this child's spacing; childWidth comes from the config or
                  // from the measurement done above.
                  int subtractWidth = totalChildWidth - interChildSpacing;
                  int childWidth = getChildWidth( child, viewOptions );

                  if ( child instanceof N4OverflowAnchorHandler )
                  {
                     // "Partly" overflow the item:
                     int startOverflowSpace = ( subtractWidth - childWidth > width ) ? -1 : ( subtractWidth - width );

                     // startOverflowSpace is -1 when even removing the whole child leaves too
                     // much, otherwise the width that must move. Example: width 300, subtractWidth
                     // 372, child 120: 372 - 120 = 252 fits, so 372 - 300 = 72 pixels must move.
                     // When addToOverflowView returns false, the whole child is hidden instead.
                     if ( ((N4OverflowAnchorHandler)child).addToOverflowView( this.m_overflowAnchor, startOverflowSpace ) )
                     {
                        // Only the part that moved to the overflow is freed
                        childWidth -= this.measureChild( child, viewOptions, childWidth, childHeightMeasureSpec );
                     }
                     else
                     {
                        ((N4ViewHandler)child).setViewVisibility( View.GONE );
                     }
                  }
                  else
                  {
                     // Normal; overflow in its complete width
                     if ( child instanceof N4SpacerView )
                     {
                        // Hidden spacers leave the pool that is resized below.
                        totalSpacerWidth -= childWidth;
                        totalExpandableSpacers--;
                     }
                     ((N4ViewHandler)child).setViewVisibility( View.GONE );
                  }

                  // The new sum drops the child's spacing and either its full width or the part
                  // freed by partial overflow.
                  totalChildWidth = subtractWidth - childWidth;

                  // The child itself isn't a divider or a spacer, so also hide the one-just-before.
                  if ( i>0 && child instanceof N4SpacerView == false && child instanceof N4DividerView == false )
                  {
                     View dividerOrSpacer = this.getChildAt( i - 1 );
                     boolean isSpacer = dividerOrSpacer instanceof N4SpacerView;
                     if ( ( isSpacer || dividerOrSpacer instanceof N4DividerView ) && View.GONE != dividerOrSpacer.getVisibility() )
                     {
                        // i is decremented so the loop doesn't visit this divider or spacer again;
                        // its width and spacing leave the sum.
                        i--;
                        childWidth = getChildWidth( dividerOrSpacer, viewOptions );
                        totalChildWidth -= interChildSpacing+ childWidth;

                        if ( isSpacer )
                        {
                           totalSpacerWidth -= childWidth;
                           totalExpandableSpacers--;
                        }
                        ((N4ViewHandler)dividerOrSpacer).setViewVisibility( View.GONE );
                     }
                  }
               }
            }

            // If the first element is hidden, then remove the divider in front of the overflow anchor.
            if ( View.GONE == this.getChildAt( 0 ).getVisibility() )
            {
               // If no divider was added above, this index holds the anchor itself and nothing is
               // removed.
               View dividerCandidate = this.getChildAt( overflowPositionIndex );
               if ( dividerCandidate instanceof N4DividerView )
               {
                  this.removeView( dividerCandidate );
               }
            }
         }

         // Resize the spacers, if needed
         if ( totalExpandableSpacers > 0 )
         {
            // Runs only when visible spacers remain after overflow handling.
            int calculatedSpacerWidth;
            int lastSpacerOfWidth;

            // With fillable components, the spacers keep their measured width
            if ( totalExpandableComponents > 0 )
            {
               // Example: two spacers measured at 10 and 20 each get (10 + 20) / 2 = 15.
               calculatedSpacerWidth = totalSpacerWidth / totalExpandableSpacers;
               lastSpacerOfWidth = calculatedSpacerWidth;
            }
            else
            {
               // Size them equally over the remaining space
               int availableSpacerWidth = totalSpacerWidth;

               // Extra width is added only when the row fits; if overflow couldn't make it fit,
               // the spacers share just their measured width.
               if ( totalChildWidth < width )
               {
                  availableSpacerWidth += width - totalChildWidth;
               }
               // Example: 100 pixels over 3 spacers gives 33 each, and the last gets 33 + (100 -
               // 99) = 34.
               calculatedSpacerWidth = ( availableSpacerWidth / totalExpandableSpacers );

               // The last spacer gets the roundoff pixels, should be few
               lastSpacerOfWidth = calculatedSpacerWidth + ( availableSpacerWidth - ( totalExpandableSpacers * calculatedSpacerWidth ) );
            }

            // childCount is the count before the anchor and its divider were added, and neither of
            // those is a spacer. The counter drops once per visible spacer, so the last one
            // receives lastSpacerOfWidth.
            for ( int i=0; i<childCount && totalExpandableSpacers>0; ++i )
            {
               View child = this.getChildAt( i );
               if ( View.GONE != child.getVisibility() && child instanceof N4SpacerView )
               {
                  if ( --totalExpandableSpacers == 0 )
                  {
                     calculatedSpacerWidth = lastSpacerOfWidth;
                  }

                  N4SpacerView spacerView = (N4SpacerView) child;
                  // Both limits get the same value; the next recomputing pass resets them to 0 and
                  // Integer.MAX_VALUE.
                  spacerView.setMaximumWidth( calculatedSpacerWidth );
                  spacerView.setMinimumWidth( calculatedSpacerWidth );
               }
            }
         }
      }

      // Runs on every pass, including those that skipped overflow handling. The superclass then
      // measures with the visibilities and spacer widths set here or on an earlier pass.
      super.onMeasureChildren( widthMeasureSpec, heightMeasureSpec );
   }



   /**
    * Fill-size components report no fixed width: -1 while no anchor exists and -2 while one does.
    * Both are negative, so measureChild always measures them; all other children use the
    * superclass rule.
    */
   @Override
   public int getChildWidth( N4ViewHandler child, N4ViewOptions viewOptions, N4BoxType boxConfig )
   {
      if ( child instanceof N4ComponentSizeAPI && ComponentSize.FILL == ((N4ComponentSizeAPI)child).getComponentSize() )
      {
         return ( this.m_overflowAnchor == null ) ? -1 : -2;
      }
      return super.getChildWidth( child, viewOptions, boxConfig );
   }



   @Override
   protected int getContentJustification( N4BoxType boxConfig )
   {
      // Right alignment maps to 3; every other alignment maps to 1.
      return ( LeftRightAlignment.RIGHT == this.m_alignment )? 3 : 1;
   }



   @Override
   protected void onUpdateStates( N4BoxType boxConfig, N4States tmpStates )
   {
      // Adds the flag only for the large size, before the superclass applies the states.
      if ( ToolbarSize.LARGE == this.m_toolbarSize )
      {
         // State for the large toolbar size
         tmpStates.addState( 1099511627776L );
      }
      super.onUpdateStates( boxConfig, tmpStates );
   }



   @Override
   protected void onUpdateItemConfig( N4BoxType boxConfig, N4ViewHandler child )
   {
      // The cast requires this view's config to be an N4ToolbarType. The anchor is matched by
      // identity before the type checks, each component view type gets its own sub-config, and
      // other children fall back to the superclass.
      N4ToolbarType type = (N4ToolbarType) boxConfig;
      if ( child == this.m_overflowAnchor )
      {
         child.updateConfig( type.get_OverflowAnchor() );
      }
      else if ( child instanceof N4ToolbarActionComponentView )
      {
         child.updateConfig( type.get_ActionComponent() );
      }
      else if ( child instanceof N4CollapsedToolbarIconActionComponentView )
      {
         child.updateConfig( type.get_CollapsedIconActionComponent() );
      }
      else if ( child instanceof N4ToolbarSelectionComponentView )
      {
         child.updateConfig( type.get_SelectionComponent() );
      }
      else if ( child instanceof N4ToolbarSearchComponentView )
      {
         child.updateConfig( type.get_SearchComponent() );
      }
      else if ( child instanceof N4ToolbarInputComponentView )
      {
         child.updateConfig( type.get_InputComponent() );
      }
      else if ( child instanceof N4SpacerView )
      {
         child.updateConfig( type.get_Spacer() );
      }
      else if ( child instanceof N4DividerView )
      {
         child.updateConfig( type.get_Divider() );
      }
      else
      {
         super.onUpdateItemConfig( boxConfig, child );
      }
   }
}
