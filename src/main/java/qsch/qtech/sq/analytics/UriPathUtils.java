package qsch.qtech.sq.analytics;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriPathUtils {

 // 处理 Android 4.4 以上的情况
 public static String getPathFromUri(final Context context, final Uri uri) {
  // 判断 Android 版本是否为 4.4 或更高
  final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
  // 处理文档类型的 URI
  if (isKitKatOrLater && DocumentsContract.isDocumentUri(context, uri)) {
   // 如果是 ExternalStorageProvider 的文档
   if (isExternalStorageDocument(uri)) {
    // Precondition: the document id contains a colon. For example, "primary:DCIM/a.jpg" gives type
    // "primary" and the path "<external root>/DCIM/a.jpg".
    final String docId = DocumentsContract.getDocumentId(uri);
    // 使用冒号分割，获取实际的文件路径
    final String[] split = docId.split(":");
    final String type = split[0];
    // Only the primary volume is mapped. Other volumes fall through to the final return null.
    if ("primary".equalsIgnoreCase(type)) {
     // 如果是主存储器，通过 Environment 获取外部存储目录，然后拼接文件路径
     return Environment.getExternalStorageDirectory() + "/" + split[1];
    }
   } else if (isDownloadsDocument(uri)) { // 如果是 DownloadsProvider 的下载文档
    final String id = DocumentsContract.getDocumentId(uri);
    // The document id must be numeric; a non-numeric id gives null.
    final long numericId;
    try {
     numericId = Long.valueOf(id);
    } catch (NumberFormatException e) {
     return null;
    }
    final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), numericId);
    // 使用 getDataColumn 方法获取文件路径
    return getDataColumn(context, contentUri, null, null);
   } else if (isMediaDocument(uri)) { // 如果是 MediaProvider 的媒体文档
    // 通过字符串分割获取媒体的实际路径
    final String docId = DocumentsContract.getDocumentId(uri);
    // Same colon rule as above. For example, "image:42" gives type "image" and row id "42".
    final String[] split = docId.split(":");
    final String type = split[0];
    Uri contentUri = null;
    if ("image".equals(type)) {
     contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    } else if ("video".equals(type)) {
     contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    } else if ("audio".equals(type)) {
     contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }
    if (contentUri == null) {
     return null;
    }
    // 使用 getDataColumn 方法获取文件路径
    final String selection = "_id=?";
    // The second part of the id becomes the _id selection argument, so "image:42" queries the
    // images table with _id = 42.
    final String[] selectionArgs = {split[1]};
    return getDataColumn(context, contentUri, selection, selectionArgs);
   }
  } else if ("content".equalsIgnoreCase(uri.getScheme())) { // 如果是 Content 类型的 URI
   // 判断是否为 Google Photos 的 URI
   if (isGooglePhotosUri(uri))
    // 获取 Google Photos 的文件路径
    return uri.getLastPathSegment();
   // 使用 getDataColumn 方法获取文件路径
   return getDataColumn(context, uri, null, null);
  } else if ("file".equalsIgnoreCase(uri.getScheme())) { // 如果是 File 类型的 URI
   // For file URIs the path is returned without checking that the file exists.
   return uri.getPath(); // 返回文件路径
  }
  // 如果无法获取文件路径，返回 null
  return null;
 }

 // 获取数据列的帮助方法
 public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
  // Returns the _data column of the first row. It returns null when the query gives no cursor or
  // no rows, and the cursor is closed in every case.
  Cursor cursor = null;
  final String column = "_data";
  final String[] projection = { column };
  try {
   cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
   if (cursor != null && cursor.moveToFirst()) {
    // Throws IllegalArgumentException if the provider has no _data column.
    final int index = cursor.getColumnIndexOrThrow(column);
    return cursor.getString(index);
   }
  } finally {
   if (cursor != null)
    cursor.close();
  }
  return null;
 }

 // 判断 URI 是否为 ExternalStorageProvider 的文档
 public static boolean isExternalStorageDocument(Uri uri) {
  return "com.android.externalstorage.documents".equals(uri.getAuthority());
 }

 // 判断 URI 是否为 DownloadsProvider 的文档
 public static boolean isDownloadsDocument(Uri uri) {
  return "com.android.providers.downloads.documents".equals(uri.getAuthority());
 }

 // 判断 URI 是否为 MediaProvider 的文档
 public static boolean isMediaDocument(Uri uri) {
  return "com.android.providers.media.documents".equals(uri.getAuthority());
 }

 // 判断 URI 是否为 Google Photos 的文档
 public static boolean isGooglePhotosUri(Uri uri) {
  return "com.google.android.apps.photos.content".equals(uri.getAuthority());
 }



}
