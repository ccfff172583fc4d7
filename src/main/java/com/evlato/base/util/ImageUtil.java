package com.evlato.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evlato.base.system.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * Scales the image at path down to fit within maxWidth x maxHeight and writes it as a JPEG in
     * the cache folder. Returns the new file, or null when the image can't be read or written.
     */
    public static File compressImage(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // A file that cannot be decoded leaves the size at 0 or -1.
        if (opts.outWidth <= 0 || opts.outHeight <= 0) return null;
        opts.inSampleSize = 1;
        // Halves while the halved image still covers both limits. 4000x3000 into 1000x1000: 2
        // passes (2000x1500), 4 fails (750 < 1000), so 2 is used.
        while (opts.outWidth / (opts.inSampleSize * 2) >= maxWidth && opts.outHeight / (opts.inSampleSize * 2) >= maxHeight) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) return null;
        // Then an exact scale that never enlarges: 2000x1500 gets min(0.5, 0.667) = 0.5, giving
        // 1000x750.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        // Math.max keeps a very thin image from rounding a side down to 0.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // Output files are not removed here; they stay in the cache directory.
        File out = new File(AppContext.getInstance().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // JPEG at quality 80, which drops any alpha; when compress returns false, null is
            // returned though the file may already exist.
            return scaled.compress(Bitmap.CompressFormat.JPEG, 80, fos) ? out : null;
        } catch (IOException e) {
            return null;
        }
    }
}
