/*
 * Helpers for image files and the system media store: they resolve a content URI to a file path,
 * copy a file in chunks, and publish a file to the gallery. saveImageToGallery chains these steps.
 * It inserts the file into MediaStore, broadcasts a scan for the new URI, then resolves that URI
 * with getRealPathFromURI and scans the resulting path. Exceptions are caught inside each method,
 * so failure shows only as a null path or as no effect.
 */
package com.calvidex.cnframework.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class HBImageUtil {

    public interface  DownloadListener{
        void onSucceed();
        void onFailed();
    }

    /**
     * Reads the DATA column of the first row. Any exception, including one caused by a null cursor
     * from the query, returns null, and the finally block closes the cursor on every path.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            // If the source file is missing, nothing happens and no destination file is created.
            if (oldfile.exists()) {
                //文件存在时
                InputStream inStream = new FileInputStream(oldPath);
                FileOutputStream fs = new FileOutputStream(newPath);
                // Copies in 1444-byte chunks and writes only the byteread bytes that each read
                // filled.
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread;
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void saveImageToGallery(Context context, String path){
        File sourceFile = new File(path);
        try {
            // 保存图片到图库
            String fileName = path.substring(path.lastIndexOf('/') + 1);
            // Returns the new content URI as a string. If it is null, Uri.parse below throws and
            // the catch ends the method before any scan runs.
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), sourceFile.getAbsolutePath(), fileName, null);

            //更新系统图库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.parse(uri));
            context.sendBroadcast(intent);

            // Scans the file path behind the new media-store entry. The completion callback does
            // nothing.
            MediaScannerConnection.scanFile(context, new String[]{getRealPathFromURI(context, Uri.parse(uri))}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void saveImageUrlToGallery(Context context, String url, DownloadListener downloadListener) {
    }

    public static void saveImageLocalToGallery(Context context, int localImg, DownloadListener downloadListener) {
    }
}
