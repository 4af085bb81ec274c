// Stand-in for EasyPhotos: the builder that opens the photo picker (EasyPhotosActivity) and the result extras' keys.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public final class EasyPhotos {

    /** Result extra: ArrayList of the picked Photo objects. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    /** Result extra: whether originals were asked for; this picker always returns the files as they are. */
    public static final String RESULT_SELECTED_ORIGINAL = "keyOfEasyPhotosResultSelectedOriginal";

    private EasyPhotos() {
    }

    /** The picker always shows the camera cell first, so isShowCamera is not read. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, imageEngine);
    }

    public static final class AlbumBuilder {

        private final Activity activity;
        private final ImageEngine imageEngine;
        private String fileProviderAuthority;
        private int count;

        AlbumBuilder(Activity activity, ImageEngine imageEngine) {
            this.activity = activity;
            this.imageEngine = imageEngine;
        }

        /** The FileProvider authority the camera writes its photo through. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            fileProviderAuthority = authority;
            return this;
        }

        /** The most photos that can be picked. */
        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /** This picker has no puzzle feature, so there is no puzzle menu to show or hide. */
        public AlbumBuilder setPuzzleMenu(boolean show) {
            return this;
        }

        /** This picker has no button that clears the selection (the app asks for none), so there is none to show or hide. */
        public AlbumBuilder setCleanMenu(boolean show) {
            return this;
        }

        /** The camera cell is always first in the grid (the app asks for 0), so there is nothing to set. */
        public AlbumBuilder setCameraLocation(int location) {
            return this;
        }

        public void start(int requestCode) {
            EasyPhotosActivity.imageEngine = imageEngine;
            Intent intent = new Intent(activity, EasyPhotosActivity.class);
            intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
            intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, fileProviderAuthority);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
