/*
 * Walks the scan flow end to end: launch the home screen, tap its scan button, then build the
 * scanner from the intent that tap started. Firing the preview surface's callbacks makes the
 * scanner open its camera and preview onto that surface. Frames are then pushed in as if the
 * camera produced them: a blank one that must not end the scan, and one holding a QR code that
 * must. The frame helper paints the code into NV21 bytes, and a reflection helper fetches the
 * camera object the scanner itself holds.
 */
package com.i5d5.salamu;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.i5d5.salamu.WD.View.Activity.GComputerActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.ZXing.activity.CaptureActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's scan button opens the scanner, which reads a QR code from the camera's preview frames and opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class ScanTest {
    @BeforeClass
    public static void server() {
        ShopStandIn.server();
    }

    @Test
    public void theScannerReadsAQrCodeFromTheCameraPreviewAndOpensIt() throws Exception {
        // Returns only once the home feed has arrived, so the scan button is already bound.
        MainActivity main = StartTest.launch();
        main.findViewById(R.id.btn_scaner).performClick();
        // Robolectric records the started intent but does not run the activity, so the scanner is
        // built by hand from that same intent below.
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();

        // the device brings up the preview surface; the scanner then opens the camera and previews on it
        ShadowSurfaceView.FakeSurfaceHolder surface =
                shadowOf((SurfaceView) scanner.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // Iterates over a copy, so a callback that adds or removes holder callbacks cannot disturb
        // the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(surface.getCallbacks())) {
            callback.surfaceCreated(surface);
        }
        // The camera object is taken from the scanner so the shadow below is the one that gets the
        // preview callback.
        Camera opened = openedCamera(scanner);
        ShadowCamera camera = shadowOf(opened);
        assertTrue(camera.isPreviewing());
        assertEquals(surface, camera.getPreviewDisplay());
        // Frames are sized to the preview size the scanner configured, so their byte length
        // matches what the decoder expects.
        Camera.Size size = opened.getParameters().getPreviewSize();

        // An all-white frame holds no code, so the scanner must keep running.
        camera.invokePreviewCallback(frame(size, null));
        assertFalse(scanner.isFinishing());

        String text = "http://www.salamu.cn/wap/tmpl/product_detail.html?goods_id=106";
        // A 200 by 200 matrix drawn at offset 20 needs a preview at least 220 pixels wide and
        // high, or rows would wrap into each other.
        camera.invokePreviewCallback(frame(size, new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)));
        assertTrue(scanner.isFinishing());
        Intent goods = shadowOf(scanner).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The goods_id query value of the scanned address comes through as the goodId extra.
        assertEquals("106", goods.getStringExtra("goodId"));
        assertTrue(camera.isReleased());

        // any other address opens in the app's web page
        scanner.onPreviewFrame(frame(size, new QRCodeWriter().encode("http://www.salamu.cn/", BarcodeFormat.QR_CODE, 200, 200)), opened);
        // This frame goes straight to the activity's onPreviewFrame with the same camera object,
        // not through the shadow, because the camera was released above.
        Intent page = shadowOf(scanner).getNextStartedActivity();
        assertEquals(GComputerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.salamu.cn/", page.getStringExtra("externalUrl"));
    }

    /** Robolectric 4.18.1's ShadowCamera names only the last opened camera's id, so the scanner's own is read here. */
    private static Camera openedCamera(CaptureActivity scanner) throws Exception {
        // Reads the private field by its name, so renaming that field in the scanner breaks this
        // helper.
        java.lang.reflect.Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(scanner);
    }

    /** An NV21 preview frame: a white picture with the code's modules black near its top left, grey chroma. */
    private static byte[] frame(Camera.Size size, BitMatrix code) {
        // NV21 holds a full luma plane followed by interleaved chroma at half that size; a 640 by
        // 480 preview gives 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // Luma 255 makes every pixel white.
        Arrays.fill(nv21, 0, size.width * size.height, (byte) 255);
        // Chroma 128 is neutral, leaving the picture grey-free of colour.
        Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 128);
        if (code != null) {
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        // One pixel per matrix cell, shifted 20 right and 20 down: cell (0, 0)
                        // lands at index 20 * width + 20.
                        nv21[(y + 20) * size.width + x + 20] = 0;
                    }
                }
            }
        }
        return nv21;
    }
}
