/*
 * Image helpers: crop a bitmap into a fixed-size circular image, write a bitmap as PNG under a
 * folder on external storage, and take a frame from a video file. The static methods share only
 * the radius and folder constants and can be called in any order.
 */
package com.gardatra.project.zsld.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    //设置为圆角的半径
    private static final int roundPx = 50;
    //外部存储设备上的目录
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/ZSLD/";

    /**
     * 将图片缩放到固定大小后裁剪为圆形
     * SRC_IN：在相交区域绘制源,不相交区域是透明的
     *
     * @param bitmap
     * @return
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        Bitmap output = null;
        if (bitmap == null) {
            return output;
        }
        //裁剪Bitmap
        Bitmap cutImage = null;
        // A 100x100 input is reused; any other size is scaled to 100x100 without keeping its
        // aspect ratio, so a 200x100 image is squashed horizontally.
        if (bitmap.getWidth() == roundPx * 2 && bitmap.getHeight() == roundPx * 2) {
            cutImage = bitmap;
        } else {
            cutImage = Bitmap.createScaledBitmap(bitmap, roundPx * 2, roundPx * 2, false);
        }
        // ARGB_4444 keeps an alpha channel, so the corners outside the circle stay transparent.
        output = Bitmap.createBitmap(cutImage.getWidth(), cutImage.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, cutImage.getWidth(), cutImage.getHeight());
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.parseColor("#BAB399"));
        canvas.drawCircle(cutImage.getWidth() / 2, cutImage.getHeight() / 2, cutImage.getWidth() / 2, paint);
        // The circle drawn above acts as a mask: with SRC_IN the image is kept only where the
        // circle's pixels are, so the mask colour itself never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cutImage, rect, rect, paint);
        return output;
    }

    /**
     * 在外部存储目录下创建文件
     *
     * @param bitmap
     * @return 返回对象文件
     */
    public static File saveBitmapToFile(Bitmap bitmap, String _file) {
        File myCaptureFile = null;
        try {
            myCaptureFile = new File(ALBUM_PATH + _file);
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(myCaptureFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // IOExceptions are only printed, so the returned File may point to a missing or partly
        // written file; callers can check exists() or length().
        return myCaptureFile;
    }

    public static Bitmap getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        //创建MediaMetadataRetriever对象
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        // Any failure while opening the path or reading a frame is printed and leaves the result
        // null.
        try {
            //设置视频路径
            retriever.setDataSource(filePath);

            //获取帧图像
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Released in finally so the retriever's resources are freed on success and on
                // failure alike.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }
}
