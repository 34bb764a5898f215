/*
 * Shortens a positive count to a label with a unit suffix: getTextDisplay picks the largest unit
 * whose ratio the value strictly exceeds and formats the quotient with formatNumber.
 */
package com.tallaren.superapp.util;

import java.text.DecimalFormat;

public enum ViewsUnitEnum {

    THOUSAND(1000.0, "K"), MILLION(1000000.0, "M"), BILLION(1000000000.0, "B");

    public Double ratio;
    public String unitString;

    ViewsUnitEnum(Double r, String u) {
        this.ratio = r;
        this.unitString = u;
    }

    public static String formatNumber(Number ratio) {
        // This gives grouping and at most one decimal: 2.345 gives "2.3", 1500.0 gives "1,500" and
        // 3.0 gives "3".
        DecimalFormat formatter = new DecimalFormat("#,###.#");
        formatter.setMinimumFractionDigits(0);
        formatter.setMaximumFractionDigits(1);
        String formattedTime = formatter.format(ratio);
        return formattedTime;
    }

    public static String getTextDisplay(Number number) {
        // Null, zero and negative counts all show "0".
        if (number == null || number.longValue() <= 0) {
            return "0";
        }
        try {
            Double view = number.doubleValue();

            // Checks go from the largest unit down with a strict comparison, so 1000 falls through
            // to "1000" while 2345 becomes "2.3K".
            if (view > BILLION.ratio) {
                return formatNumber(view / BILLION.ratio) + BILLION.unitString;
            }
            if (view > MILLION.ratio) {
                return formatNumber(view / MILLION.ratio) + MILLION.unitString;
            }
            if (view > THOUSAND.ratio) {
                return formatNumber(view / THOUSAND.ratio) + THOUSAND.unitString;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(number);
    }
}
