/*
 * Loads the image from the "uri_path" extra, works out a crop frame with frameFor and shows a
 * bordered copy above a set button. The button crops the original bitmap to the frame, writes it
 * as a PNG to the cache, and runs a SetBitmapWallpaperJob through DetailDialog.runJob, whose
 * outcome becomes the activity result. bitmap and frame are shared between onCreate and
 * cropAndSet, so cropAndSet relies on onCreate having set both.
 */
package com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.activitys;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvolor.samsunga8plus.samsunga5a7.stock.wallpaper2018.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.wallpaper.SetBitmapWallpaperJob;
import appcompat.AppCompatActivity;
import ui.DetailDialog;

/**
 * Shows the image of its "uri_path" extra with a crop frame of the screen's shape; its set button
 * crops the image to the frame, saves it, sets it as the wallpaper and returns the outcome.
 */
public final class CropAndSetActivitySamA8 extends AppCompatActivity {
    public Bitmap bitmap;
    /**
     * Held in the bitmap's own pixel coordinates, not the view's.
     */
    public Rect frame;

    /** The largest centred rectangle of the screen's shape inside the image. */
    public static Rect frameFor(int width, int height, int screenWidth, int screenHeight) {
        // Widening to long keeps height times screenWidth from overflowing int. Example: a
        // 1200x800 image on a 1080x2340 screen gives min(1200, 369) = 369 wide, then min(800, 799)
        // = 799 high, so the frame is (415, 0, 784, 799). Integer division can leave it a pixel
        // short.
        int frameWidth = Math.min(width, (int) ((long) height * screenWidth / screenHeight));
        int frameHeight = Math.min(height, (int) ((long) frameWidth * screenHeight / screenWidth));
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("uri_path")))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        // Decoding returns null for data it cannot read, which is handled like an open failure.
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        DisplayMetrics screen = getResources().getDisplayMetrics();
        frame = frameFor(bitmap.getWidth(), bitmap.getHeight(), screen.widthPixels, screen.heightPixels);
        // The border goes on a mutable copy, so the bitmap cropped later has no border in it.
        Bitmap shown = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint border = new Paint();
        border.setStyle(Paint.Style.STROKE);
        // About one percent of the image width, never under 2 pixels: 12 for a 1200-wide image.
        border.setStrokeWidth(Math.max(2, bitmap.getWidth() / 100f));
        border.setColor(Color.WHITE);
        new Canvas(shown).drawRect(frame, border);
        ImageView image = new ImageView(this);
        image.setImageBitmap(shown);
        Button set = new Button(this);
        set.setText(R.string.set);
        set.setOnClickListener(v -> cropAndSet());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(set);
        setContentView(root);
    }

    public void cropAndSet() {
        Bitmap cropped = Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
        // A fixed name, so each crop overwrites the previous file.
        File file = new File(getCacheDir(), "croppedWallpaper.png");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        DetailDialog.runJob(this, new SetBitmapWallpaperJob(this, WallpaperManager.getInstance(this), file.getAbsolutePath(), null), ok -> {
            setResult(ok ? RESULT_OK : RESULT_CANCELED);
            finish();
        });
    }
}
