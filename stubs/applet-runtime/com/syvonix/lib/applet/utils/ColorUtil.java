// Stand-in for the runtime's colour helper: a web colour (#rgb, #rrggbb, #rrggbbaa, rgb(..), rgba(..)) as an ARGB int.
package com.syvonix.lib.applet.utils;

import android.graphics.Color;

public class ColorUtil {
    public static int parseRGBA(String color, int defaultColor) {
        if (color == null) return defaultColor;
        String c = color.trim();
        try {
            if (c.startsWith("#")) {
                String hex = c.substring(1);
                if (hex.length() == 3) {
                    hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
                }
                if (hex.length() == 6) return (int) (0xFF000000L | Long.parseLong(hex, 16));
                if (hex.length() == 8) {
                    long rgba = Long.parseLong(hex, 16);
                    return (int) (((rgba & 0xFF) << 24) | (rgba >>> 8));
                }
                return defaultColor;
            }
            if (c.startsWith("rgb")) {
                String[] parts = c.substring(c.indexOf('(') + 1, c.lastIndexOf(')')).split(",");
                int alpha = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
                return Color.argb(alpha, Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                        Integer.parseInt(parts[2].trim()));
            }
        } catch (RuntimeException e) {
            return defaultColor;
        }
        return defaultColor;
    }
}
