/*
 * Reads a QR code from a gallery picture and hands its text to AddDevice. onViewClicked either
 * toggles the torch through setFlashLight or opens the image picker with albumRequestCode.
 * onActivityResult sends the picked image through decodeQrCode and, when text comes back, starts
 * AddDevice with addRequestCode; when AddDevice answers, this screen closes with RESULT_OK unless
 * a "Result" extra is present. flashOn holds the torch state that setFlashLight records, so
 * onDestroy can switch it off.
 */
package com.yw.hansong.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yw.hansong.R;
import com.yw.hansong.views.ToastUtils;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR scanner for adding a device (DevicesGroupF's scan button, request 0). No camera preview is
 * run; a code is read from a picture chosen with the album button. The code goes to AddDevice as
 * its "QRCode" extra, and a successful add returns RESULT_OK, on which DevicesGroupF reloads.
 */
public class Capture extends BActivity {
    /**
     * Bound by ButterKnife.bind in onCreate, which has to run after setContentView.
     */
    @BindView(R.id.capture_preview)
    SurfaceView scanPreview;
    @BindView(R.id.capture_crop_view)
    RelativeLayout scanCropView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.capture_container)
    RelativeLayout scanContainer;

    /**
     * Tell onActivityResult whether the answer comes from the gallery picker or from AddDevice.
     */
    private final int albumRequestCode = 1, addRequestCode = 2;
    /**
     * Set only after setTorchMode returns for a camera with a flash; it stays unchanged when
     * switching fails.
     */
    private boolean flashOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The support action bar exists once setSupportActionBar has run with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Switches the torch off on close when this screen had turned it on.
        if (flashOn)
            setFlashLight(false);
        super.onDestroy();
    }

    @OnClick({R.id.flash_light, R.id.gallery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flash_light:
                // Toggles the torch relative to the last state setFlashLight recorded.
                setFlashLight(!flashOn);
                break;
            case R.id.gallery:
                Intent intent = new Intent(Intent.ACTION_PICK);
                // The picked image comes back as a content Uri in the result's data.
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, albumRequestCode);
                break;
        }
    }

    /**
     * Switches the torch of the first camera that has a flash. Below API 23, or without a flash,
     * only a toast is shown.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void setFlashLight(boolean on) {
        // CameraManager.setTorchMode needs API 23; older devices go straight to the toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            try {
                for (String cameraId : manager.getCameraIdList()) {
                    // FLASH_INFO_AVAILABLE may be null, so null counts as no flash; only the first
                    // camera with a flash is switched.
                    Boolean hasFlash = manager.getCameraCharacteristics(cameraId)
                            .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    if (hasFlash != null && hasFlash) {
                        manager.setTorchMode(cameraId, on);
                        flashOn = on;
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached below API 23, when no camera has a flash, or after setTorchMode or the camera
        // queries threw.
        ToastUtils.showResToast(R.string.flash_unavailable);
    }

    /**
     * Returns the text of the QR code in the picture, or null if none is found.
     */
    private String decodeQrCode(Uri uri) {
        // Two passes: the first reads only the image size, the second decodes the pixels with a
        // sample size.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            // Large photos are sampled down; a QR code stays readable far below 1024 px.
            int sampleSize = 1;
            // The sample size doubles until both sides are at most 1024 px; a 4000 by 3000 photo
            // gives 4, decoding at 1000 by 750.
            while (options.outWidth / sampleSize > 1024 || options.outHeight / sampleSize > 1024)
                sampleSize *= 2;
            // Fresh options so inJustDecodeBounds is off and the second pass returns a bitmap.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            // decodeStream returns null when the stream is not a readable image.
            if (bitmap == null)
                return null;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // ARGB pixels row after row with a stride of width, the layout RGBLuminanceSource
            // reads; HybridBinarizer then turns the luminance into black and white.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap binaryBitmap = new BinaryBitmap(
                    new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
            // TRY_HARDER spends more time searching for the code; CHARACTER_SET sets how the
            // code's bytes are read as text.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            // The reader throws when the picture holds no readable QR code; the catch below turns
            // that into null.
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK, and nothing happens.
        if (requestCode == albumRequestCode && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            String code = decodeQrCode(data.getData());
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showResToast(R.string.scan_no_qr_code);
            } else {
                Intent intent = new Intent(this, AddDevice.class);
                // Surrounding whitespace is trimmed from the decoded text before it is passed on.
                intent.putExtra("QRCode", code.trim());
                startActivityForResult(intent, addRequestCode);
            }
        } else if (requestCode == addRequestCode && resultCode == RESULT_OK
                && (data == null || data.getStringExtra("Result") == null)) {
            // AddDevice also returns RESULT_OK on failure, marked by a "Result" extra.
            setResult(RESULT_OK);
            // Closing with RESULT_OK lets DevicesGroupF know a device was added.
            finish();
        }
    }
}
