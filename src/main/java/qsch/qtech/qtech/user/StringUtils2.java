/*
 * Static string helpers: digit extraction, empty checks, a toast that ignores empty text, URL
 * query parsing, substring position search and coloring digits in a Spannable. Each method works
 * only on its arguments and keeps no state.
 */
package qsch.qtech.qtech.user;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import qsch.qtech.sq.analytics.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils2 {
    /**
     * Removes every character other than 0-9 and parses what remains. For example "a1b2" gives 12,
     * text with no digits gives -1, and "12345678901" overflows int so the caught exception leaves
     * -1.
     */
    public static int parseIntFromDigits(String string){
        int value = -1;
        if(isNotEmpty(string)){
            Pattern p = Pattern.compile("[^0-9]");
            Matcher m = p.matcher(string);
            String newstring = m.replaceAll("").trim();
            if(isNotEmpty(newstring)){
                try{
                    value = Integer.parseInt(newstring);
                }catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }
    /**
     * 判断是否为空
     */
    public static boolean isEmpty(String cs) {
        // True only for null or a zero-length string. Whitespace-only text counts as not empty.
        return cs == null || cs.length() == 0 || "".equals(cs);
    }
    /**
     * 判断是否非空
     */
    public static boolean isNotEmpty(String cs) {
        return !isEmpty(cs);
    }
    /**
     * Shows the message as a toast; an empty message shows nothing.
     */
    public static void showMessage(String message) {
        if (isNotEmpty(message)) {
            ToastUtils2.showToast(message);
        }
    }
    private static final Random RANDOM = new Random();
    private static final char[] SYMBOLS =
            "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    /**
     * Takes everything after the first "?", splits it on "&" and keeps only parts with exactly one
     * "=". For example "x?a=1&b=&c=2=3" gives {a=1}. Later duplicate keys overwrite earlier ones,
     * and values are not URL-decoded.
     */
    public static Map<String, String> parseParams(String url){
        Map<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(url)){
            if(!url.contains("?"))
                return map;
            String params = url.substring(url.indexOf("?") + 1);
            String[] paramsArray = params.split("&");
            for(String param : paramsArray){
                String[] pair = param.split("=");
                if(pair.length == 2){
                    map.put(pair[0], pair[1]);
                }
            }
        }
        return map;
    }
    /**
     * The loop index jumps to each match and then moves one place further, so overlapping matches
     * are found. For example "aaa" with "aa" gives [0, 1]. An empty pattern matches at every
     * position from 0 to length, so "ab" gives [0, 1, 2].
     */
    public static List<Integer> indexesOf(String text, String pattern) {
        final List<Integer> indexes = new ArrayList<>();
        for (int index = 0; index <= text.length(); index++) {
            index = text.indexOf(pattern, index);
            if (index == -1) {
                break;
            }
            indexes.add(index);
        }
        return indexes;
    }public static SpannableStringBuilder highlightDigits(String str, @ColorInt int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);

// 遍历字符串中的每个字符
        for (int i = 0; i < str.length(); i++) {
            char currentChar = str.charAt(i);

// 检查当前字符是否为数字
            if (currentChar >= '0' && currentChar <= '9') {
                // Every ASCII digit gets its own one-character span, so "a12" gets spans at 1 and
                // 2. Unicode digits outside 0-9 are left uncolored.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                spannableStringBuilder.setSpan(colorSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableStringBuilder;
    }
}
