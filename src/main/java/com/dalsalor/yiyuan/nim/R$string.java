/*
 * Holds the integer resource id under which the app_name string is looked up.
 */
package com.dalsalor.yiyuan.nim;

public final class R$string {
  public static final int app_name=2131820732;
}
