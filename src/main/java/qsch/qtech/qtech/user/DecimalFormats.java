/*
 * Shared formatters. oneDecimalFormat always prints one decimal place, so 3 becomes "3.0".
 * twoDecimalFormat keeps at most two decimals and drops trailing zeros, so 2.50 becomes "2.5" and
 * 2.0 becomes "2".
 */
package qsch.qtech.qtech.user;

import java.text.DecimalFormat;

public final class DecimalFormats {
    public static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
    public static DecimalFormat twoDecimalFormat = new DecimalFormat("#.##");

    static {
        // 结果未被使用
        new DecimalFormat("0.00");
    }

    public static String formatOneDecimal(Float score) {
        return oneDecimalFormat.format(score);
    }

    public static String formatTwoDecimal(Float price) {
        return twoDecimalFormat.format(price);
    }

}
