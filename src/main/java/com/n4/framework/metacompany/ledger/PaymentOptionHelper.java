package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.DataList;

public class PaymentOptionHelper {

    /**
     * Both options need a target with a duration and a duration value. The method sets are not
     * compared, so options that differ only in methods match.
     */
    public static boolean paymentOptionsMatch (PaymentOption left,PaymentOption right){
        boolean result;
                      // in the case both cash discount rates are null, this property must be true
        result =  left.getCashDiscountRate() == right.getCashDiscountRate() ||
                // if either one of the values is null, then the two properties do not match
                (left.getCashDiscountRate() != null && left.getCashDiscountRate().equals(right.getCashDiscountRate()));

        // return, when values do not match
        if(!result) {
            return result;
        }

        result = left.getTarget().getDuration().getUnit() == right.getTarget().getDuration().getUnit();

        // return, when values do not match
        if(!result) {
            return result;
        }

        result = left.getTarget().getDuration().getValue().equals(right.getTarget().getDuration().getValue());

        return result;
    }

    /**
     * Sorts the elements of {@code options} and returns them as a {@link DataList}.
     * Sorting is based on {@link PaymentTarget} first and {@link PaymentOption#getCashDiscountRate()} second
     */
    public static DataList<PaymentOption> sort(DataList<PaymentOption> options) {

        // An option with no target, duration or duration value sorts as duration 0. Ties are
        // broken by cash discount rate, and a null rate counts as 0.
        return options.sort((option1, option2) -> {

            int target1 = option1.getTarget() != null && option1.getTarget().getDuration() != null && option1.getTarget().getDuration().getValue() != null ? option1.getTarget().getDuration().getValue().toInt() : 0;
            int target2 = option2.getTarget() != null && option2.getTarget().getDuration() != null && option2.getTarget().getDuration().getValue() != null ? option2.getTarget().getDuration().getValue().toInt() : 0;
            if(target1 < target2) {
                return -1;
            }

            if(target1 > target2) {
                return 1;
            }

            int rate1 = option1.getCashDiscountRate() != null ? option1.getCashDiscountRate().toInt() : 0;
            int rate2 = option2.getCashDiscountRate() != null ? option2.getCashDiscountRate().toInt() : 0;
            if(rate1 < rate2) {
                return -1;
            }

            if(rate1 > rate2) {
                return 1;
            }

            return 0;
        });

    }

    /**
     * Returns a list which contains only {@code PaymentOption}s with {@link PaymentOption#getCashDiscountRate()} zero or {@code null}.
     * If no option has to be removed, {@code options} itself is returned.
     */
    public static DataList<PaymentOption> filterSkonto(DataList<PaymentOption> options) {

        // The copy is made on the first removal only. The loop therefore walks the unchanged
        // input, and the input list is never modified.
        DataList<PaymentOption> filteredOptions = null;

        for (PaymentOption option : options) {

            if (option.getCashDiscountRate() != null && !option.getCashDiscountRate().isZero()) {
                if (filteredOptions == null) {
                    filteredOptions = new DataList<>(options);
                }
                filteredOptions.deleteByValue(option);
            }
        }

        return filteredOptions == null ? options : filteredOptions;
    }

}
