/*
 * Keeps the camera open only while the preview surface exists and the activity is in the
 * foreground. surfaceCreated and onResume open it; onPause, surfaceDestroyed and onDestroy release
 * it; hasSurface tells onResume whether a surface is ready. While the camera is open, every
 * preview frame goes to onPreviewFrame, which tries a decode and, on the first success, launches
 * the matching screen, releases the camera and finishes.
 */
package com.i5d5.salamu.WD.ZXing.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.View.Activity.GComputerActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;

/**
 * The QR-code scanner: previews the camera and decodes its preview frames with ZXing; the first code
 * found is opened as the home page's url links open (HomeAdapter): a goods link in goods detail, any other address
 * in GComputerActivity; the scanner then finishes.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final MultiFormatReader reader = new MultiFormatReader();
    private SurfaceHolder holder;
    private boolean hasSurface;
    private Camera camera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a pause the surface may still exist, in which case surfaceCreated is not called
        // again, so the camera is reopened here.
        if (hasSurface) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        hasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        hasSurface = false;
        releaseCamera();
    }

    private void openCamera() {
        // Returning early makes repeated calls from onResume and surfaceCreated harmless.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // no camera, or another app holds it
            releaseCamera();
            finish();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is removed before stopping so no further frame reaches onPreviewFrame
            // after the camera is gone.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        // The whole frame is scanned, with no crop and no mirroring; the source reads the
        // luminance plane from the start of the preview bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return; // no code in this frame: wait for the next one
        } finally {
            // Runs on success and failure alike, clearing the reader's state before the next
            // frame.
            reader.reset();
        }
        String text = result.getText();
        int indexGoods = text.indexOf("goods_id=");
        if (indexGoods != -1) {
            // Everything after goods_id= is taken, nine being the length of that marker, so a code
            // ending in goods_id=42&a=b yields 42&a=b.
            startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("goodId", text.substring(indexGoods + 9)));
        } else {
            startActivity(new Intent(this, GComputerActivity.class).putExtra("externalUrl", text));
        }
        // Releasing the camera at once stops further frames from starting a second activity for
        // the same code.
        releaseCamera();
        finish();
    }
}
