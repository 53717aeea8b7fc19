// Stand-in for TiffBitmapFactory (a native TIFF decoder): decodes the file with the platform's
// BitmapFactory, which gives null for a TIFF it cannot read.
package org.beyka.tiffbitmapfactory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class TiffBitmapFactory {
    public static class Options {
        public boolean inJustDecodeBounds;
        public int inSampleSize = 1;
    }

    public static Bitmap decodeFile(File file, Options options) {
        BitmapFactory.Options platform = new BitmapFactory.Options();
        // Decoded bounds are not copied back, whereas TiffBitmapFactory fills options.outWidth and
        // outHeight.
        platform.inJustDecodeBounds = options.inJustDecodeBounds;
        platform.inSampleSize = options.inSampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), platform);
    }
}
