/*
 * Reports whether a dialog is showing, and treats a null dialog as not showing.
 */
package qsch.qtech.qtech.user;

import android.app.Dialog;

/**
 * dialog的工具类
 */

public class DialogUtils {

  /**
   * 使用此方法判断dialog状态
   */
  public static boolean isDialogShowing(Dialog dialog){
    if(dialog != null && dialog.isShowing()){
      return true;
    }
    return false;
  }

}
