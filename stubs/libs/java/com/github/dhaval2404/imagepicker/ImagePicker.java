// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker): a builder that starts
// ImagePickerActivity for a result. The activity takes a photo or a gallery image, crops and
// shrinks it as asked, saves it as a JPEG and returns its file Uri as the result's data.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public class ImagePicker {
    /** Result code when the image could not be taken, read or saved. */
    public static final int RESULT_ERROR = 64;
    public static final String EXTRA_ERROR = "extra.error";

    static final String EXTRA_CAMERA = "extra.camera";
    static final String EXTRA_CROP_SQUARE = "extra.crop_square";
    static final String EXTRA_MAX_SIZE_KB = "extra.max_size_kb";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    static final String EXTRA_SAVE_DIR = "extra.save_dir";

    public static final Companion Companion = new Companion();

    public static class Companion {
        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final Intent intent;

        Builder(Activity activity) {
            this.activity = activity;
            intent = new Intent(activity, ImagePickerActivity.class);
        }

        public Builder cameraOnly() {
            intent.putExtra(EXTRA_CAMERA, true);
            return this;
        }

        public Builder galleryOnly() {
            intent.putExtra(EXTRA_CAMERA, false);
            return this;
        }

        public Builder cropSquare() {
            intent.putExtra(EXTRA_CROP_SQUARE, true);
            return this;
        }

        /** Largest size of the saved JPEG in KB. */
        public Builder compress(int maxSize) {
            intent.putExtra(EXTRA_MAX_SIZE_KB, maxSize);
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            intent.putExtra(EXTRA_MAX_WIDTH, width);
            intent.putExtra(EXTRA_MAX_HEIGHT, height);
            return this;
        }

        /** Where the image is saved; the last call wins. */
        public Builder saveDir(File file) {
            intent.putExtra(EXTRA_SAVE_DIR, file.getAbsolutePath());
            return this;
        }

        public void start(int reqCode) {
            activity.startActivityForResult(intent, reqCode);
        }
    }
}
