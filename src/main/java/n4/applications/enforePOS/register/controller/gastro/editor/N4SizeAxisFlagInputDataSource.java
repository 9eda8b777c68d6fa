/*
 * Provides whole-number size steps within an inclusive range for axis-based input. Stepping moves
 * by one and wraps around at either end. Each option pairs the raw Long with a label from the
 * nested PixelFormat, which converts units to a length in meters or centimeters, as the
 * constructor flag selects. PixelFormat also parses typed lengths back into units.
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.text.Format;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui_api.ui.input.datasource.AxisBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.util.I18N;

/**
 * Input data source for size axis flags.
 */
public class N4SizeAxisFlagInputDataSource implements AxisBasedFlatInputDataSource<Long> {

	private long m_defaultValue;
	private long m_minValue;
	private long m_maxValue;

	/**
	 * Shared by option labels and by getNumberFormat, so displayed and parsed values use the same
	 * unit.
	 */
	private PixelFormat m_numberFormat;

	/**
	 * Creates a new data source with the provided minimum and maximum values. They both are inclusive!
	 *
	 * @param defaultValue the default value
	 * @param minimumValue the minimum value (inclusive)
	 * @param maximumValue the maximum value (inclusive)
	 * @param displayUnitInMeters if true, a size axis delta of 5 would be displayed as 1m
	 */
	public N4SizeAxisFlagInputDataSource(long defaultValue, long minimumValue, long maximumValue, boolean displayUnitInMeters){
		m_defaultValue = defaultValue;
		m_minValue = minimumValue;
		m_maxValue = maximumValue;
		m_numberFormat = new PixelFormat(displayUnitInMeters);
	}

	public Format<Long> getNumberFormat() {
		return m_numberFormat;
	}

	@Override
	public InputOption<Long> getNearestOptionLessThanOrEqualTo(Long value) {
		// Every whole number counts as an option, so the value itself is returned with no rounding
		// and no clamping to min or max; only null falls back to the default.
		return createInputOption(value != null ? value :  m_defaultValue);
	}

	@Override
	public InputOption<Long> getNextOption(InputOption<Long> option) {
		long val = option.value;
		// Wraps around at the top: with min 1 and max 10, 4 gives 5 and 10 gives 1.
		if(val < m_maxValue){
			val++;
		}else{
			val = m_minValue;
		}
		return createInputOption(val);
	}

	@Override
	public InputOption<Long> getPreviousOption(InputOption<Long> option){
		long val = option.value;
		// The mirror of getNextOption: with min 1 and max 10, 5 gives 4 and 1 gives 10.
		if(val > m_minValue){
			val--;
		}else{
			val = m_maxValue;
		}
		return createInputOption(val);
	}

	private InputOption<Long> createInputOption(long val){
		return new InputOption<Long>(m_numberFormat.format(val), val);
	}

	@Override
	public boolean hasLowerBound(){
		return true;
	}

	@Override
	public boolean hasUpperBound(){
		return true;
	}

	private static final class PixelFormat extends Format<Long>{

		private boolean m_meter;

		private NumberFormat m_numberFormat;

		/**
		 * The format pattern comes from a translation key, so the number pattern can differ by
		 * language.
		 */
		public PixelFormat(boolean displayUnitInMeters){

			m_meter = displayUnitInMeters;

			if(displayUnitInMeters){
				m_numberFormat = NumberFormat.getNumberFormat(I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.format.meter"), null);
			}else{
				m_numberFormat = NumberFormat.getNumberFormat(I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.duplicate.edit.layout.format.centimeter"), null);
			}
		}

		@Override
		public String format(Object value){
			if(value instanceof Number){
				// For example, 3 units become 0.6, shown as 0.6 in meters or as 60 in centimeters.
				float floatValue = ((Number)value).floatValue() * 0.20f;	// 0.2m per unit
				return m_meter ? m_numberFormat.format(floatValue) : m_numberFormat.format(floatValue * 100);
			}else{
				// Null and any non-numeric value are shown as a question mark instead of raising
				// an error.
				return "?";
			}
		}

		@Override
		public Object parse(String input){
			Object parsed = m_numberFormat.parse(input);
			if(parsed instanceof Number){
				float floatValue = ((Number)parsed).floatValue();
				// This reverses format: meters are divided by 0.2 and centimeters by 20, rounding
				// to the nearest unit. For example, 130 cm gives 6.5, which rounds to 7, and 1.2 m
				// gives 6.
				return Long.valueOf(Math.round(m_meter ? floatValue / 0.20f : floatValue / 20f));
			}
			// A result that is not a number is passed back unchanged, not converted to Long.
			return parsed;
		}
	}
}
