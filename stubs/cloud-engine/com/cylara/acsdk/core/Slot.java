package com.cylara.acsdk.core;

/**
 * Stand-in for the engine's seat record of a shared session: who holds this seat and what it may do.
 */
public class Slot {
    public int id;
    public String userId;
    public String token;
    public boolean admin;
    public int perm_control;

    public static void nativeClassInit() {}

    public boolean hasAdmin() {
        return admin;
    }
}
