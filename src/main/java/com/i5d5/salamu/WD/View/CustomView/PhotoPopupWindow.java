/*
 * Offers a bottom sheet to take a photo or pick one from the gallery, then writes the result as a
 * JPEG file and reports its path. The buttons launch the camera or a content picker through the
 * hosting Activity with REQUEST_CAPTURE or REQUEST_PICK, so the host must pass its result back
 * into onActivityResult. That method decodes the image downsampled toward 620 px on its long side
 * and rotates it by the EXIF orientation found through a resolved file path. saveBitmap then
 * writes a fixed file, calls the PhotoListener and shows the upload progress dialog. The context
 * must be an Activity, because the intents are launched through a cast.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.i5d5.salamu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PhotoPopupWindow implements View.OnClickListener {
    /**
     * Request codes the host Activity receives in its result callback and passes back as
     * requestCode.
     */
    public static final int REQUEST_CAPTURE = 1;
    public static final int REQUEST_PICK = 2;
//    弹出时显示的遮罩View
    private View anchorView;
    private AlphaAnimation fadeAnimation;
    private Context context;
    private View contentView;
    private PopupWindow popupWindow;
//    拍照采用的目录
    private static final String PHOTO_DIR = "/sdcard/salamu/photo/";
//    拍照采用的图片名称
    private static final String PHOTO_FILE_NAME = "athor.jpg";
//    图片保存后的回调
    private PhotoListener listener;
    public Button btnTakePhoto;
    public Button btnPickPhoto;
    public Button btnPickCancel;
//    上传图片弹出框控件
    private View uploadView;
    public ImageView uploadImg;
    public ProgressBar uploadProgress;
    public TextView txtUpload;
//    上传图片弹出框
    public AlertDialog uploadDialog;
    /**
     * 创建拍照/选取图片的弹出框
     * @param anchorView 被弹出框覆盖的Layout，可以是线性/相对布局，但是需要限定其高和宽都是match_parent全屏覆盖
     * @param context 用于创建popuwindow的上下文
     * */
    public PhotoPopupWindow(final Context context,final View anchorView) {
        this.anchorView = anchorView;
        this.context = context;
        fadeAnimation = new AlphaAnimation(0.0f,0.9f);
        fadeAnimation.setDuration(500);
        contentView = LayoutInflater.from(context).inflate(R.layout.item_select_pic,null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the dimming anchor whenever the sheet closes, whether by a button or by a
                // touch outside it.
                if (PhotoPopupWindow.this.anchorView.getVisibility() == View.VISIBLE) {
                    fadeAnimation.cancel();
                    PhotoPopupWindow.this.anchorView.setVisibility(View.GONE);
                }

            }
        });
        initViews();
    }

    public void dismiss() {
        if(popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void initViews() {
        btnTakePhoto = (Button) contentView.findViewById(R.id.btn_take_photo);
        btnPickPhoto = (Button) contentView.findViewById(R.id.btn_pick_photo);
        btnPickCancel = (Button) contentView.findViewById(R.id.btn_pick_cancel);
//        控件的点击事件
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                点击拍照
                takePhoto();
                popupWindow.dismiss();
            }
        });
        btnPickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                点击从相册中选取
                pickPhoto();
                popupWindow.dismiss();
            }
        });
        btnPickCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                popup window弹出时背景是会变暗的，所以这里还要重写监听当window消失的时候同时取消变暗的anchorView
                popupWindow.dismiss();
            }
        });
//        上传进度弹出框
        uploadView = LayoutInflater.from(context).inflate(R.layout.layout_upload_ok,null);
        uploadProgress = (ProgressBar) uploadView.findViewById(R.id.upload_progress);
        uploadImg = (ImageView) uploadView.findViewById(R.id.upload_img);
        txtUpload = (TextView) uploadView.findViewById(R.id.txt_upload);
        if(null == uploadDialog) {
            // The inflated upload layout serves as the dialog's custom title, so its progress bar,
            // image and text show in the dialog.
            uploadDialog = new AlertDialog.Builder(context).setCustomTitle(uploadView).create();
        }
    }

    public void show4(View parent) {
        anchorView.setVisibility(View.VISIBLE);
        anchorView.setAnimation(fadeAnimation);
        fadeAnimation.startNow();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {

    }

//    拍照采用启动拍照服务把图片存放到本地
    private void takePhoto(){
        // The folder is created first so the camera app can write the output file into it.
        final File dir = new File(PHOTO_DIR);
        if(!dir.exists()) {
            dir.mkdirs();
        }
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT asks the camera to write the full image to the fixed file, which
        // onActivityResult reads back. Each capture replaces the previous one.
        it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PHOTO_DIR + PHOTO_FILE_NAME)));
        ((Activity) context).startActivityForResult(it, REQUEST_CAPTURE);
    }

    private void pickPhoto() {
        Intent it = new Intent();
        it.setType("image/*");
        it.setAction(Intent.ACTION_GET_CONTENT);
        ((Activity) context).startActivityForResult(it, REQUEST_PICK);
    }

    /**
     * For a pick, the image is read from the returned content Uri. For a capture, it is read from
     * the fixed file, or from the thumbnail in the extras when the file is empty. data must be
     * non-null for a pick, and for a capture whose file is empty.
     */
    public void onActivityResult(int requestCode, Intent data) {
        Bitmap srcBitmap = null;
        if (requestCode == REQUEST_PICK) {
            Uri uri = data.getData();
            srcBitmap = loadScaledBitmap(uri);
            int rotation = 0;
            // From API 19 the Uri may be a documents Uri, which resolveRealPath handles. Earlier
            // versions read the media DATA column directly. A null path turns into rotation 0 in
            // getExifRotation.
            if (Build.VERSION.SDK_INT >= 19) {
                rotation = getExifRotation(resolveRealPath(context, uri));
            } else {
                rotation = getExifRotation(getFilePathFromUri(uri));
            }
            srcBitmap = rotateBitmap(srcBitmap, rotation);
        }
        else if (requestCode == REQUEST_CAPTURE) {
            File head = new File(PHOTO_DIR + PHOTO_FILE_NAME);
            Uri uri = Uri.fromFile(new File(PHOTO_DIR + PHOTO_FILE_NAME));
            // File.length() is 0 for a missing or empty file, meaning the camera did not write it.
            // In that case the "data" extra is used instead.
            if (uri == null || head.length() <= 0) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    srcBitmap = (Bitmap) bundle.get("data");
                } else {
                    Toast.makeText(context, "err****", Toast.LENGTH_LONG).show();
                }
            }
            else {
                srcBitmap = loadScaledBitmap(uri);
                if (uri != null) {
                    srcBitmap = rotateBitmap(srcBitmap, getExifRotation(uri.getPath()));
                }
            }
        }
        saveBitmap(srcBitmap);
    }

    /**
     * Any decode or stream failure is printed and yields null, which rotateBitmap passes straight
     * through.
     */
    private Bitmap loadScaledBitmap(Uri uri) {
        Bitmap resizeBitmap = null;
        try {
            resizeBitmap = decodeUri(uri, 620);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return resizeBitmap;
    }

    /**
     * Decodes twice: first only the bounds, with no pixels, to read the size, then the real image
     * with a power-of-two sample size. For example, a 2480 px long side gives 2480/620 = 4, sample
     * 4, about 620 px; a 2000 px side gives 3, rounded to sample 2, about 1000 px.
     */
    public Bitmap decodeUri(Uri selectedImage, int IMAGE_MAX_SIZE) throws IOException    {
        InputStream input = context.getContentResolver().openInputStream(selectedImage);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither=true;//optional
        onlyBoundsOptions.inPreferredConfig=Bitmap.Config.RGB_565;//optional
        Bitmap bitmap = BitmapFactory.decodeStream(input, null,onlyBoundsOptions);
        if(input != null)    {
            input.close();
        }
        // An outWidth or outHeight of -1 means the stream could not be read as an image.
        if ((onlyBoundsOptions.outWidth == -1) || (onlyBoundsOptions.outHeight == -1))    {
            return null;
        }
        int originalSize = (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) ? onlyBoundsOptions.outHeight : onlyBoundsOptions.outWidth;

        // The division is between ints, so 2000/620 gives 3, not 3.2, before it is widened to
        // double.
        double ratio = (originalSize > IMAGE_MAX_SIZE) ? (originalSize / IMAGE_MAX_SIZE) : 1.0;

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = calcSampleSize(ratio);
        bitmapOptions.inDither = true; //optional
        input = context.getContentResolver().openInputStream(selectedImage);
        bitmap = BitmapFactory.decodeStream(input, null,bitmapOptions);
        if( input != null ) {
            input.close();
        }
        return bitmap;
    }

    /**
     * Rounds the ratio down to a power of two with highestOneBit, for example 5.0 to 4 and 3.0 to
     * 2. A ratio below 1 floors to 0, which is mapped to 1 (no downsampling).
     */
    private int calcSampleSize(double ratio)    {
        int k = Integer.highestOneBit((int) Math.floor(ratio));
        if(k == 0)
            return 1;
        else
            return k;
    }

//    对图片进行缩放
    private Bitmap scaleBitmap(Bitmap bitmapTemp) {
        Bitmap bitmap = bitmapTemp;
        int intWidth = bitmap.getWidth();
        int intHeight = bitmap.getHeight();
//        取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(400.0f, 400.0f);
//        得到新的图片
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, intWidth, intHeight, matrix, true);
        return bitmap;
    }

    /**
     * Reads the EXIF orientation tag from a file path and returns 90, 180 or 270 degrees for the
     * rotate orientations. Any other tag value, a null path or a read error gives 0.
     */
    public int getExifRotation(String str) {
        try {
            if (str == null) {
                return 0;
            }
            int orientation = new ExifInterface(str).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    return 90;
                }

                case ExifInterface.ORIENTATION_ROTATE_180: {
                    return 180;
                }
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    return 270;
                }
            }
        }
        catch(IOException ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * A null bitmap returns null, so a failed decode flows on to saveBitmap. For 90 or 270 the new
     * bitmap's width and height are swapped.
     */
    public Bitmap rotateBitmap(Bitmap bmp, int degree) {
        if (bmp == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        return bmp;
    }

    public interface PhotoListener {
        void onPhotoSaved(String newPhotoPath);
    }

    public void setListener(PhotoListener listener) {
        this.listener = listener;
    }

//    保存文件的形式为/sdcard/salamu/myevalute/eval_cropped.jpg
    public void saveBitmap(Bitmap bitmap) {
        String storagePath = Environment.getExternalStorageDirectory() + "/salamu/myevalute";
        final File filder = new File(storagePath);
        if(!filder.exists()) {
            filder.mkdirs();
        }
        final String filePath = storagePath + "/eval_cropped.jpg";
        File file = new File(filePath);
        try {
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            if(listener != null) {
                listener.onPhotoSaved(filePath);
            }
            uploadImg.setVisibility(View.GONE);
            uploadProgress.setVisibility(View.VISIBLE);
            txtUpload.setText("正在上传...");
            uploadDialog.show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the DATA column of the first row, which holds a file path for media store Uris, or
     * null when there is no row.
     */
    private String getFilePathFromUri(Uri uri){
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        String filePath = null;
        if(cursor.moveToFirst())
        {
            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return filePath;
    }

    @SuppressLint("NewApi")
    private  String resolveRealPath(final Context context, final Uri uri){
        // Document Uris are handled by provider. External storage ids are split at the colon, and
        // only the primary volume maps to a path under the storage root. Downloads ids are numeric
        // and are appended to the public downloads Uri. Media ids give a type (image, video or
        // audio) and a row id used in an _id query.
        if(Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)){
            String docId = "";
            Uri contentUri = null;
            String path = null;
            if(isExternalStorageDocument(uri)){
                final String[] split = DocumentsContract.getDocumentId(uri).split(":");
                final String type = split[0];
                if("primary".equalsIgnoreCase(type)){
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }else if(isDownloadsDocument(uri)){
                docId = DocumentsContract.getDocumentId(uri);
                try {
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    path = queryDataColumn(context,contentUri,null,null);
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }else if(isMediaDocument(uri)){
                docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if("image".equals(type)){
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }else if("video".equals(type)){
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }else if("audio".equals(type)){
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                String selector = "_id=?";
                String selectorArgs[] = new String[]{split[1]};
                path = queryDataColumn(context,contentUri,selector,selectorArgs);
            }
            return path;
        }
        else if("content".equalsIgnoreCase(uri.getScheme())){
            return queryDataColumn(context,uri,null,null);
        }
        else if("file".equalsIgnoreCase(uri.getScheme())){
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the DATA string of the first matching row, or null. The finally block closes the
     * cursor on every return path.
     */
    public String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs){
        Cursor cursor = null;
        String[] projection = { MediaStore.Images.Media.DATA };
        try{
            cursor = context.getContentResolver().query(uri,projection,selection,selectionArgs,null);
            if(cursor == null){
                return null;
            }
            if(cursor.moveToFirst()){
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.getString(columnIndex);
            }
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Checks the Uri authority to tell which system documents provider issued the Uri.
     */
    public boolean isExternalStorageDocument(Uri uri){
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public boolean isDownloadsDocument(Uri uri){
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public boolean isMediaDocument(Uri uri){
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

}
