/*
 * Builds the camera and uCrop intents, resolves a Uri to a file path and decodes a file to a
 * Bitmap. Photos and crops go to the app's cache directory. cropImageUri returns its destination
 * path as soon as uCrop is started, so that path holds an image only after the crop result comes
 * back.
 */
package com.telrovex.newputydemo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 拍照、取图片路径、裁剪、读取图片
 */
public class TakePhotoUtil {

    private static final String AUTHORITY = "com.telrovex.newputydemo.fileprovider";

    /**
     * 打开相机，照片写到缓存目录下的 fileName，结果以请求码 1000 返回
     */
    public static void startCamera(Activity activity, String fileName) {
        // A null type gives the cache root, so photos and cropped files sit side by side.
        File file = new File(getCacheDirectory(activity, null), fileName);
        // The camera app is another process, so it is given a content Uri from the FileProvider
        // rather than a file Uri.
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app needs the write grant to store the photo through the provider Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 1000);
    }

    /**
     * 缓存目录；type 不为空时是其下的子目录
     */
    public static File getCacheDirectory(Context context, String type) {
        File dir = context.getCacheDir();
        // For a null or empty type the root comes back as is. mkdirs returns false when the folder
        // already exists, and the directory is returned either way.
        if (!TextUtils.isEmpty(type)) {
            dir = new File(dir, type);
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Uri 对应的文件路径：file 的路径，或 content 的 _data 列；取不到时为 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other scheme is looked up through the MediaStore data column, and the query can
        // return null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor gives null. The finally block closes the cursor on every path,
            // including when getString throws.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * 裁剪图片，结果以 UCrop.REQUEST_CROP 返回
     *
     * @return 裁剪后图片的路径
     */
    public static String cropImageUri(Uri uri, Activity activity) {
        // Naming the file after the current time in milliseconds gives each crop its own file.
        File file = new File(getCacheDirectory(activity, null), System.currentTimeMillis() + ".png");
        UCrop.of(uri, Uri.fromFile(file)).start(activity);
        return file.getPath();
    }

    /**
     * 读取图片文件
     */
    public static Bitmap getBitmaoFromSd(String path) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }
}
