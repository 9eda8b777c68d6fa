/*
 * Supplies unit-of-measure choices to input controls in two shapes: a flat list of a few preset
 * units (m_options), and a two-level tree with one node per unit category class (m_units) whose
 * children are that category's units sorted by ascending multiplier. Tree category nodes and their
 * sorted unit arrays are built lazily by getOptionFor(null, i) and cached at the same index in
 * m_unitOptions and m_sortedUnits. getNumberOfOptionsForNode and the child lookup recognise a
 * category node only after that call has cached it, and getPathForValue triggers the call itself
 * when needed. The static factories build preset configurations, and some return the nested
 * flat-only source filled with one category's units.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.UnitOfDigitalInformation;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.UnitOfVolume;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.datasource.TreeInputDataSource;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Flat and tree data source of units of measure, grouped by unit category.
 */
public class N4LocalUnitsInputMethodDataSource implements IndexBasedFlatInputDataSource<UnitOfMeasure>, TreeInputDataSource<UnitOfMeasure>
{
   /**
    * Flat options in factory order; the flat interface's indices refer to positions in this list.
    */
   private List<InputOption<UnitOfMeasure>> m_options;
   /**
    * Category classes; position i is the tree index of top-level node i, and getPathForValue
    * matches a value's exact runtime class against this list.
    */
   private List<Class<? extends UnitOfMeasure>> m_units;
   /**
    * Row i holds category i's units sorted by multiplier; a row stays null until
    * getOptionFor(null, i) fills it.
    */
   private UnitOfMeasure[][] m_sortedUnits;
   /**
    * Cached category node for index i; parents are recognised by identity against these entries,
    * so they must not be recreated.
    */
   private InputOption<UnitOfMeasure>[] m_unitOptions;

   /**
    * Both arrays are sized to the category count but left empty; nothing is loaded until the tree
    * is first walked.
    */
   private N4LocalUnitsInputMethodDataSource(List<InputOption<UnitOfMeasure>> options, List<Class<? extends UnitOfMeasure>> units)
   {
      m_options = options;
      m_units = units;

      int nUnits = units.size();
      m_sortedUnits = new UnitOfMeasure[nUnits][];
      m_unitOptions = new InputOption[nUnits];
   }

   /**
    * Linear scan using reference equality, so only the identical unit instance matches; returns
    * the first matching index, or -1 when there is no match or the list is empty.
    */
   private static int indexOfValue(List<InputOption<UnitOfMeasure>> options, UnitOfMeasure value)
   {
      for(int i = 0; i < options.size(); i++)
      {
         if(options.get(i).value == value)
         {
            return i;
         }
      }
      return -1;
   }

   @Override
   public InputOption<UnitOfMeasure> getNearestOptionLessThanOrEqualTo(UnitOfMeasure value)
   {
      int index = indexOfValue(m_options, value);
      // A value not in the list falls back to option 0 rather than to any smaller unit; on an
      // empty list get(0) throws IndexOutOfBoundsException.
      return m_options.get(-1 == index ? 0 : index);
   }

   @Override
   public int getNumberOfOptions()
   {
      return m_options.size();
   }

   @Override
   public InputOption<UnitOfMeasure> getOptionFor(int index)
   {
      return m_options.get(index);
   }

   @Override
   public int getIndexForValue(UnitOfMeasure ofMeasure)
   {
      return indexOfValue(m_options, ofMeasure);
   }

   @Override
   public int[] getPathForValue(UnitOfMeasure ofMeasure)
   {
      if(null == ofMeasure)
      {
         return null;
      }

      UnitOfMeasure[][] sortedUnits = m_sortedUnits;
      Class<? extends UnitOfMeasure> cls = ofMeasure.getClass();

      // List.indexOf compares Class objects, so an instance of a subclass of a listed category
      // class gives -1 and the method returns null.
      int i = m_units.indexOf(cls);
      if(-1 != i)
      {
         UnitOfMeasure[] sortedUnits_i = sortedUnits[i];

         // Calling getOptionFor(null, i) is used only for its side effect of filling row i; its
         // returned node is discarded, and for a class outside the six handled ones the row stays
         // null.
         if(null == sortedUnits_i)
         {
            getOptionFor(null, i);
            sortedUnits_i = sortedUnits[i];
         }

         if(null != sortedUnits_i)
         {
            for(int j = 0; j < sortedUnits_i.length; j++)
            {
               if(sortedUnits_i[j] == ofMeasure)
               {
                  // Example: with createForInventoryItems, a UnitOfMass value sits in category 1;
                  // if it has the third-smallest multiplier, the path is {1, 2}.
                  return new int[]{ i, j };
               }
            }
         }
      }

      return null;
   }

   @Override
   public int getNumberOfOptionsForNode(InputOption<UnitOfMeasure> parent)
   {
      if(null == parent)
      {
         // A null parent is the root, which has one child per category class.
         return m_units.size();
      }
      else if(null == parent.value)
      {
         for(int i = 0; i < m_unitOptions.length; i++)
         {
            if(parent == m_unitOptions[i])
            {
               return m_sortedUnits[i].length;
            }
         }
      }
      return 0;
   }

   @Override
   public InputOption<UnitOfMeasure> getOptionFor(InputOption<UnitOfMeasure> parent, int indexOfChild)
   {
      if(null == parent)
      {
         // First want the categories of units
         Class<? extends UnitOfMeasure> cls = m_units.get(indexOfChild);

         Supplier<UnitOfMeasure[]> gettor = null;
         String labelKey = null;
         // Maps the class to a supplier and a label key; a class outside these six leaves labelKey
         // null, so the method returns null.
         if(cls == UnitOfQuantity.class)
         {
            gettor = () -> UnitOfQuantity.getAllInstances();
            labelKey = "n4.ui.sharedappcomponents.resources.tools.localUnitsInputMethodDataSource.option.quantity.label";
         }
         else if(cls == UnitOfMass.class)
         {
            gettor = () -> UnitOfMass.getAllInstances();
            labelKey = "n4.ui.sharedappcomponents.resources.tools.localUnitsInputMethodDataSource.option.mass.label";
         }
         else if(cls == UnitOfLength.class)
         {
            gettor = () -> UnitOfLength.getAllInstances();
            labelKey = "n4.ui.sharedappcomponents.resources.tools.localUnitsInputMethodDataSource.option.length.label";
         }
         else if(cls == UnitOfVolume.class)
         {
            gettor = () -> UnitOfVolume.getAllInstances();
            labelKey = "n4.ui.sharedappcomponents.resources.tools.localUnitsInputMethodDataSource.option.volume.label";
         }
         else if(cls == UnitOfTime.class)
         {
            gettor = () -> UnitOfTime.getAllInstances();
            labelKey = "n4.ui.sharedappcomponents.resources.tools.localUnitsInputMethodDataSource.option.time.label";
         }
         else if(cls == UnitOfDigitalInformation.class)
         {
            gettor = () -> UnitOfDigitalInformation.getAllInstances();
            labelKey = "n4.ui.sharedappcomponents.resources.tools.localUnitsInputMethodDataSource.option.digitalInformation.label";
         }

         if(null != labelKey)
         {
            InputOption<UnitOfMeasure> intermediate;
            if(null == m_sortedUnits[indexOfChild])
            {
               // Sorting works on a copy, so the array returned by getAllInstances keeps its own
               // order.
               UnitOfMeasure[] uoms = gettor.get();
               UnitOfMeasure[] tmp = new UnitOfMeasure[uoms.length];
               System.arraycopy(uoms, 0, tmp, 0, uoms.length);

               // Ascending by multiplier; Arrays.sort on objects is stable, so units with equal
               // multipliers keep their source order.
               Arrays.sort(tmp, (o1, o2) ->
               {
                  return o1.getMultiplier().compareTo(o2.getMultiplier());
               });

               m_sortedUnits[indexOfChild] = tmp;
               // The node's null value is what marks it as a category for
               // getNumberOfOptionsForNode and the child branch below.
               intermediate = new InputOption<>(I18N.translate(labelKey), null);
               m_unitOptions[indexOfChild] = intermediate;
            }
            else
            {
               // Returning the cached instance keeps node identity stable, which the identity
               // lookups against m_unitOptions rely on.
               intermediate = m_unitOptions[indexOfChild];
            }
            return intermediate;
         }
         else
         {
            return null;
         }
      }
      else
      {
         // A category node has no value; look up the unit among its sorted children
         UnitOfMeasure uom = parent.value;
         // A parent with a non-null value is a unit leaf; its own unit is returned for any
         // indexOfChild.
         if(null == uom)
         {
            for(int i = 0; i < m_unitOptions.length; i++)
            {
               if(parent == m_unitOptions[i])
               {
                  // Row i is non-null here because it is cached together with the node; an
                  // indexOfChild beyond the row length throws ArrayIndexOutOfBoundsException.
                  uom = m_sortedUnits[i][indexOfChild];
                  break;
               }
            }

            // A null-valued parent that is not a cached category node has no children.
            if(null == uom)
            {
               return null;
            }
         }

         // Leaves are labelled with the short unit symbol and built afresh on each call, so unlike
         // category nodes they are not identity-stable.
         return new InputOption<UnitOfMeasure>(FormatHelper.formatShortUnitSymbol(uom), uom);
      }
   }

   /**
    * Five preset flat options; the tree covers six categories.
    */
   public static N4LocalUnitsInputMethodDataSource createForInventoryItems()
   {
      return new N4LocalUnitsInputMethodDataSource(Arrays.asList(new InputOption<UnitOfMeasure>(UnitOfQuantity.PIECES.getLocalizedString(), UnitOfQuantity.PIECES),
            new InputOption<UnitOfMeasure>(UnitOfLength.METERS.getLocalizedString(), UnitOfLength.METERS),
            new InputOption<UnitOfMeasure>(UnitOfMass.KILOGRAMS.getLocalizedString(), UnitOfMass.KILOGRAMS),
            new InputOption<UnitOfMeasure>(UnitOfVolume.MILLILITERS.getLocalizedString(), UnitOfVolume.MILLILITERS),
            new InputOption<UnitOfMeasure>(UnitOfVolume.LITERS.getLocalizedString(), UnitOfVolume.LITERS)),
            Arrays.asList(UnitOfQuantity.class, UnitOfMass.class, UnitOfLength.class, UnitOfVolume.class, UnitOfTime.class, UnitOfDigitalInformation.class));
   }

   /**
    * Same flat presets as inventory items, but the tree is limited to four categories.
    */
   public static N4LocalUnitsInputMethodDataSource createForTrackingOrDisplayUnit()
   {
      return new N4LocalUnitsInputMethodDataSource(Arrays.asList(new InputOption<UnitOfMeasure>(UnitOfQuantity.PIECES.getLocalizedString(), UnitOfQuantity.PIECES),
            new InputOption<UnitOfMeasure>(UnitOfLength.METERS.getLocalizedString(), UnitOfLength.METERS),
            new InputOption<UnitOfMeasure>(UnitOfMass.KILOGRAMS.getLocalizedString(), UnitOfMass.KILOGRAMS),
            new InputOption<UnitOfMeasure>(UnitOfVolume.MILLILITERS.getLocalizedString(), UnitOfVolume.MILLILITERS),
            new InputOption<UnitOfMeasure>(UnitOfVolume.LITERS.getLocalizedString(), UnitOfVolume.LITERS)),
            Arrays.asList(UnitOfQuantity.class, UnitOfMass.class, UnitOfLength.class, UnitOfVolume.class));
   }

   /**
    * Flat-only source listing every unit of the given unit's category in ascending multiplier
    * order; a null unit or one of an unhandled type yields an empty list.
    */
   public static N4UnitsInputMethodDataSource createCompatibleForUnit(UnitOfMeasure unit)
   {
      UnitOfMeasure[] all;

      if(unit instanceof UnitOfQuantity)
      {
         all = UnitOfQuantity.getAllInstances();
      }
      else if(unit instanceof UnitOfMass)
      {
         all = UnitOfMass.getAllInstances();
      }
      else if(unit instanceof UnitOfVolume)
      {
         all = UnitOfVolume.getAllInstances();
      }
      else if(unit instanceof UnitOfLength)
      {
         all = UnitOfLength.getAllInstances();
      }
      else if(unit instanceof UnitOfTime)
      {
         all = UnitOfTime.getAllInstances();
      }
      else if(unit instanceof UnitOfDigitalInformation)
      {
         all = UnitOfDigitalInformation.getAllInstances();
      }
      else
      {
         all = null;
      }

      List<InputOption<UnitOfMeasure>> options = new ArrayList<>();
      if(null != all)
      {
         UnitOfMeasure[] sorted = new UnitOfMeasure[all.length];
         System.arraycopy(all, 0, sorted, 0, all.length);
         Arrays.sort(sorted, (o1, o2) ->
         {
            return o1.getMultiplier().compareTo(o2.getMultiplier());
         });

         for(UnitOfMeasure uom : sorted)
         {
            options.add(N4UnitsInputMethodDataSource.toOption(uom));
         }
      }

      return new N4UnitsInputMethodDataSource(options);
   }

   /**
    * Keeps only units whose multiplier is at least the given unit's; e.g. a category with
    * multipliers 0.001, 1 and 1000 and a unit of multiplier 1 gives the last two.
    */
   public static N4UnitsInputMethodDataSource createForDisplayUnit(UnitOfMeasure unit)
   {
      UnitOfMeasure[] all;

      if(unit instanceof UnitOfQuantity)
      {
         all = UnitOfQuantity.getAllInstances();
      }
      else if(unit instanceof UnitOfMass)
      {
         all = UnitOfMass.getAllInstances();
      }
      else if(unit instanceof UnitOfVolume)
      {
         all = UnitOfVolume.getAllInstances();
      }
      else if(unit instanceof UnitOfLength)
      {
         all = UnitOfLength.getAllInstances();
      }
      else if(unit instanceof UnitOfTime)
      {
         all = UnitOfTime.getAllInstances();
      }
      else if(unit instanceof UnitOfDigitalInformation)
      {
         all = UnitOfDigitalInformation.getAllInstances();
      }
      else
      {
         all = null;
      }

      List<InputOption<UnitOfMeasure>> options = new ArrayList<>();
      if(null != all)
      {
         UnitOfMeasure[] sorted = new UnitOfMeasure[all.length];
         System.arraycopy(all, 0, sorted, 0, all.length);
         Arrays.sort(sorted, (o1, o2) ->
         {
            return o1.getMultiplier().compareTo(o2.getMultiplier());
         });

         // Read only inside this branch, so a null or unhandled unit never reaches getMultiplier.
         FixedPoint6 multiplier = unit.getMultiplier();

         for(UnitOfMeasure uom : sorted)
         {
            FixedPoint6 uomMult = uom.getMultiplier();
            if(uomMult.greaterThanOrEqual(multiplier))
            {
               options.add(N4UnitsInputMethodDataSource.toOption(uom));
            }
         }
      }

      return new N4UnitsInputMethodDataSource(options);
   }

   /**
    * Flat presets hours, minutes and pieces; the tree has time then quantity.
    */
   public static N4LocalUnitsInputMethodDataSource createForServiceItems()
   {
      return new N4LocalUnitsInputMethodDataSource(Arrays.asList(
            new InputOption<UnitOfMeasure>(UnitOfTime.HOURS.getLocalizedString(), UnitOfTime.HOURS),
            new InputOption<UnitOfMeasure>(UnitOfTime.MINUTES.getLocalizedString(), UnitOfTime.MINUTES),
            new InputOption<UnitOfMeasure>(UnitOfQuantity.PIECES.getLocalizedString(), UnitOfQuantity.PIECES)),
            Arrays.asList(UnitOfTime.class, UnitOfQuantity.class));
   }

   public static N4LocalUnitsInputMethodDataSource createForServiceDuration()
   {
      return new N4LocalUnitsInputMethodDataSource(Arrays.asList(new InputOption<UnitOfMeasure>(UnitOfTime.HOURS.getLocalizedString(), UnitOfTime.HOURS),
            new InputOption<UnitOfMeasure>(UnitOfTime.MINUTES.getLocalizedString(), UnitOfTime.MINUTES)), Arrays.asList(UnitOfTime.class));
   }

   /**
    * Keeps the caller's order without sorting and labels each unit via nameFromDataObject.
    */
   public static N4UnitsInputMethodDataSource createForDuration(List<UnitOfTime> durations)
   {
      return new N4UnitsInputMethodDataSource(durations.stream().map(N4UnitsInputMethodDataSource::toOption).collect(Collectors.toList()));
   }

   /**
    * Flat-only source without a tree and without the preset labels; options come from the outer
    * factories.
    */
   public static final class N4UnitsInputMethodDataSource implements IndexBasedFlatInputDataSource<UnitOfMeasure>
   {
      private List<InputOption<UnitOfMeasure>> m_options;

      N4UnitsInputMethodDataSource(List<InputOption<UnitOfMeasure>> options)
      {
         m_options = options;
      }

      @Override
      public InputOption<UnitOfMeasure> getNearestOptionLessThanOrEqualTo(UnitOfMeasure value)
      {
         for(InputOption<UnitOfMeasure> option : m_options)
         {
            if(option.value == value)
            {
               return option;
            }
         }
         // An unmatched value falls back to the first option; an empty list, such as one produced
         // for an unhandled unit or an empty duration list, makes get(0) throw
         // IndexOutOfBoundsException.
         return m_options.get(0);
      }

      @Override
      public int getNumberOfOptions()
      {
         return m_options.size();
      }

      @Override
      public InputOption<UnitOfMeasure> getOptionFor(int index)
      {
         return m_options.get(index);
      }

      @Override
      public int getIndexForValue(UnitOfMeasure ofMeasure)
      {
         // Reuses the outer reference-equality scan, so -1 means no identical instance.
         return indexOfValue(m_options, ofMeasure);
      }

      private static InputOption<UnitOfMeasure> toOption(UnitOfMeasure value)
      {
         return new InputOption<>(N4CoreHelper.nameFromDataObject(value), value);
      }
   }
}
