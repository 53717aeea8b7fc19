// Stand-in for TiffBitmapFactory (a native TIFF decoder): decodes the file with the platform's
// BitmapFactory, which gives null for a TIFF it cannot read.
package org.beyka.tiffbitmapfactory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class TiffBitmapFactory {
    public static class Options {
    }

    public static Bitmap decodeFile(File file, Options options) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
