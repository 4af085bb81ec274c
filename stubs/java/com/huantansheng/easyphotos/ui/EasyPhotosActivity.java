// Stand-in for EasyPhotos: a plain photo picker listing the device's images (MediaStore and the app's Pictures folder), with a camera cell first.
package com.huantansheng.easyphotos.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import stubpicker.ImageGridActivity;

/**
 * Reads the photo limit (1 when the extra is missing) and the FileProvider authority from the
 * Intent, then shows the grid. A tap on an image removes it if it is already picked, or adds it
 * while fewer than the limit are picked. A camera shot that leaves its file empty is filled from
 * the returned thumbnail bitmap. When the limit is already reached, the shot replaces the last
 * picked photo, and the result is returned at once. Finishing with nothing picked sets
 * RESULT_CANCELED rather than an empty list.
 */
public class EasyPhotosActivity extends ImageGridActivity {

    public static final String EXTRA_COUNT = "easyPhotosCount";
    public static final String EXTRA_AUTHORITY = "easyPhotosAuthority";

    /** Set by EasyPhotos.AlbumBuilder.start; an engine cannot travel in an Intent. */
    public static ImageEngine imageEngine;

    private final ArrayList<Photo> selected = new ArrayList<>();
    private int count;
    private String authority;
    private File cameraFile;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        count = intent.getIntExtra(EXTRA_COUNT, 1);
        authority = intent.getStringExtra(EXTRA_AUTHORITY);
        showGrid();
    }

    @Override
    protected void fillBar(LinearLayout bar) {
        bar.setBackgroundColor(Color.parseColor("#333333"));
        addBarText(bar, "取消", Color.WHITE, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        titleView = addBarText(bar, "", Color.WHITE, 1f);
        addBarText(bar, "完成", Color.WHITE, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
            }
        });
    }

    @Override
    protected void refresh() {
        titleView.setText(String.format(Locale.ROOT, "相册 %d/%d", selected.size(), count));
        super.refresh();
    }

    private int indexOfSelected(String path) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).path.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onImageTap(int index) {
        int at = indexOfSelected(paths.get(index));
        if (at >= 0) {
            selected.remove(at);
        } else if (selected.size() < count) {
            selected.add(new Photo(paths.get(index), uris.get(index)));
        } else {
            Toast.makeText(this, "最多只能选择" + count + "张", Toast.LENGTH_SHORT).show();
        }
        refresh();
    }

    @Override
    protected void openCamera() {
        cameraFile = newCameraFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = FileProvider.getUriForFile(this, authority, cameraFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || cameraFile == null) {
            return;
        }
        if (cameraFile.length() == 0 && data != null) {
            Bitmap bitmap = data.getParcelableExtra("data");
            if (bitmap != null && !saveJpeg(bitmap, cameraFile)) {
                cameraFile.delete();
            }
        }
        if (cameraFile.length() > 0) {
            if (selected.size() >= count) {
                selected.remove(selected.size() - 1);
            }
            selected.add(new Photo(cameraFile.getAbsolutePath(), Uri.fromFile(cameraFile)));
            returnResult();
        }
    }

    private void returnResult() {
        if (selected.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, selected);
            data.putExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    protected void bindImage(FrameLayout cell, ImageView image, int index) {
        if (imageEngine != null) {
            imageEngine.loadPhoto(this, uris.get(index), image);
        }
        TextView badge = new TextView(this);
        badge.setGravity(Gravity.CENTER);
        badge.setTextColor(Color.WHITE);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setStroke(dp(1), Color.WHITE);
        int at = indexOfSelected(paths.get(index));
        if (at >= 0) {
            circle.setColor(Color.parseColor("#F2242B"));
            badge.setText(String.valueOf(at + 1));
        }
        badge.setBackground(circle);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.END);
        badgeParams.setMargins(dp(6), dp(6), dp(6), dp(6));
        cell.addView(badge, badgeParams);
    }
}
