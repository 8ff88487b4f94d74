/*
 * Puts the given text on the system clipboard as an unlabeled plain-text clip; any exception is
 * printed and swallowed.
 */
package qsch.qtech.sq.analytics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {


    public static void copyToClipboard(Context context, String kefuId){
        try{
            //复制内容到剪切板
            ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            // A null clipboard service means nothing is copied and no error is raised.
            if (cm != null) {
                //创建一个剪切数据对象
                ClipData mClipData = ClipData.newPlainText(null, kefuId);
                //添加数据到剪切板
                cm.setPrimaryClip(mClipData);
                if (cm.hasPrimaryClip()) {
                    //判断是否有数据
                    ClipData data = cm.getPrimaryClip();
                    //获取ClipData中的数据
                    ClipData.Item items = data.getItemAt(0);
                    items.getText();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
