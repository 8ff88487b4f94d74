package com.game.sdk.networkRoute;

/**
 * Decoder of the route addresses the server sends hidden. Hidden values are not decoded in this
 * build: decode always fails, and TranRouteLogic then keeps the current domain and reports the
 * failure.
 */
public class Base64Util {

    public static String decode(String hidden) {
        throw new UnsupportedOperationException("hidden route addresses are not decoded");
    }
}
