// Stand-in for MultiImageSelector 1.2's picker page (me.nereo.multi_image_selector
// .MultiImageSelectorActivity): asks Android for images (ACTION_GET_CONTENT, plus the camera when
// asked), copies each pick into the cache dir and returns the paths under "select_result". The
// camera gets no EXTRA_OUTPUT (a file:// output can't be started under Robolectric): its reply
// carries the picture, which is saved as a JPEG.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("count", 1) > 1);
        Intent chooser = Intent.createChooser(pick, "选择图片");
        if (getIntent().getBooleanExtra("show_camera", false)) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(chooser, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            try {
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && i < getIntent().getIntExtra("count", 1); i++) {
                        paths.add(copy(clip.getItemAt(i).getUri(), i));
                    }
                } else if (data != null && data.getData() != null) {
                    paths.add(copy(data.getData(), 0));
                } else if (data != null && data.getParcelableExtra("data") instanceof Bitmap) {
                    File file = newFile(0);
                    try (OutputStream out = new FileOutputStream(file)) {
                        ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    paths.add(file.getPath());
                }
            } catch (IOException e) {
                paths.clear();
            }
        }
        // A cancelled pick returns no data (the callers test it for null).
        if (paths.isEmpty()) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, paths));
        finish();
    }

    private File newFile(int index) {
        return new File(getCacheDir(), "select_" + System.currentTimeMillis() + "_" + index + ".jpg");
    }

    private String copy(Uri uri, int index) throws IOException {
        File file = newFile(index);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return file.getPath();
    }
}
