/*
 * Reads and writes a JSON comment stored in an APK-style archive, choosing between two places to
 * store it. When V2SignUtils reports a v2 comment for the path, that comment is used; otherwise
 * the standard zip comment is read or written through zip4j. Reads and writes catch every
 * exception and report it with the device's guest id, so getZipComment returns an empty string on
 * failure. Before a v2 write, mergeV2Comment carries the existing fileInfo object into the new
 * JSON. syncGuestIdComment rewrites only v2 comments, in place.
 */
package qsch.qtech.sq.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.dalsalor.yiyuan.manager.UUIDManager;
import com.dalsalor.yiyuan.utils.V2SignUtils;
import com.tencent.bugly.crashreport.BuglyLog;

import net.lingala.zip4j.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import qsch.qtech.qtech.user.Logger2;
import cloud.talrolor.common.user.report.ErrorReporter;

/**
 * Zip file comment getting and setting tool
 */

public class ZipCommentUtil {
    /**
     * Returns null if the chosen reader returns null, but an empty string when any step throws.
     */
    public static String getZipComment(String path){
        String zipComment = null;
        try {
            if(V2SignUtils.Companion.getInstanceLazy().hasV2Comment(path)){
                zipComment = V2SignUtils.Companion.getInstanceLazy().getV2Comment(path);
                Logger2.error("", "v2getZipComment: " + zipComment);
            }else {
                ZipFile zipFile = new ZipFile(path);
                zipComment = zipFile.getComment();
                Logger2.error("", "getZipComment: " + zipComment);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // The guest id is written to the crash log before the exception is reported, so the
            // report can be tied to a device.
            String guestId = UUIDManager.Companion.getInstance().getUuid();
            BuglyLog.e("getZipComment", "guestId : " + guestId);
            ErrorReporter.reportException(e);
            zipComment = "";
        }
        return zipComment;
    }

    public static void setZipComment(String path, String comment){
        try {
            if(V2SignUtils.Companion.getInstanceLazy().hasV2Comment(path)){
                // The old fileInfo is copied into the new comment before it replaces the v2
                // comment.
                String newComment = mergeV2Comment(path,comment);
                V2SignUtils.Companion.getInstanceLazy().putV2Comment(path, newComment);
            }else {
                ZipFile zipFile = new ZipFile(path);
                zipFile.setComment(comment);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String guestId = UUIDManager.Companion.getInstance().getUuid();
            BuglyLog.e("setZipComment", "guestId : " + guestId);
            ErrorReporter.reportException(e);
        }
    }

    /*Merge v2 signature comment*/
    public static String mergeV2Comment(String path,String comment){
        // Returned unchanged when there is no v2 comment or when any JSON step fails.
        String newComment = comment;

        String v2Comment = V2SignUtils.Companion.getInstanceLazy().getV2Comment(path);
        if(TextUtils.isEmpty(v2Comment)){
            return newComment;
        }

        try {
            JSONObject newCommentJson = new JSONObject(comment);
            JSONObject v2CommentJSON = new JSONObject(v2Comment);
            // optString yields an empty string when fileInfo is absent, which makes the next
            // JSONObject throw, so no merge happens. For example, new {"a":1} with old
            // {"fileInfo":{"n":2}} gives {"a":1,"fileInfo":{"n":2}}.
            String fileInfoStr = v2CommentJSON.optString("fileInfo");
            JSONObject fileInfo = new JSONObject(fileInfoStr);

            // Any fileInfo already present in the new comment is overwritten by the old one.
            newCommentJson.put("fileInfo",fileInfo);
            newComment = newCommentJson.toString();
        } catch (Exception e) {
            Logger2.error("\u83b7\u53d6v2\u6ce8\u91ca\u7684\u5185\u5bb9\u5931\u8d25", "e = " + e.toString());
        }

        return newComment;
    }

    //Get apk path
    public static String getApkPath(Context context){
        if(context != null){
            // getPackageCodePath points at the installed APK, the file the comment methods operate
            // on.
            return context.getPackageCodePath();
        }

        return null;
    }

    public static void syncGuestIdComment(String path){

        // Archives without a v2 comment are left untouched.
        if(V2SignUtils.Companion.getInstanceLazy().hasV2Comment(path)){

            String v2Comment = V2SignUtils.Companion.getInstanceLazy().getV2Comment(path);
            if(TextUtils.isEmpty(v2Comment)){
                return;
            }

            try {
                JSONObject v2CommentJSON = new JSONObject(v2Comment);
                String currentGuestId = UUIDManager.Companion.getInstance().getUuid();
                // Only guestId and packageName change, with packageName set to a fixed value;
                // every other key keeps its value.
                v2CommentJSON.put("guestId",currentGuestId);
                v2CommentJSON.put("packageName","com.example.gamebox");

                V2SignUtils.Companion.getInstanceLazy().putV2Comment(path,v2CommentJSON.toString());
            } catch (JSONException e) {
                // A comment that is not valid JSON leaves the file unchanged; the error is only
                // printed, not reported.
                e.printStackTrace();
            }
        }
    }
}
