// Stands in for BGAPhotoPicker's BGAPhotoPickerPreviewActivity (cn.bingoogolapple.photopicker): shows the photos, lets the user untick some, and returns the ticked ones.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_SELECTED_PHOTOS = BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS;
    private static final String EXTRA_MAX_CHOOSE_COUNT = BGAPhotoPickerActivity.EXTRA_MAX_CHOOSE_COUNT;
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    private final ArrayList<String> selected = new ArrayList<>();

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, photos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos);
            return this;
        }

        public IntentBuilder maxChooseCount(int count) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, count);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EXTRA_CURRENT_POSITION, position);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean fromTakePhoto) {
            intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, fromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        ArrayList<String> previews = in.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (previews == null) previews = new ArrayList<>();
        if (in.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS) != null) selected.addAll(in.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS));
        final int max = in.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        final boolean fromTakePhoto = in.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false);
        // Lays every photo out in one scrolling column, while the library pages through the photos
        // one at a time.
        final ScrollView scroll = new ScrollView(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        for (final String photo : previews) {
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            Glide.with(this).load(photo).into(image);
            list.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (fromTakePhoto) continue;
            CheckBox tick = new CheckBox(this);
            tick.setChecked(selected.contains(photo));
            tick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    // Going past the maximum silently unticks the box here, while the library
                    // tells the user the limit with a toast.
                    if (!checked) selected.remove(photo);
                    else if (selected.size() < max) selected.add(photo);
                    else button.setChecked(false);
                }
            });
            list.addView(tick);
        }
        setContentView(scroll);
        final int position = in.getIntExtra(EXTRA_CURRENT_POSITION, 0);
        scroll.post(new Runnable() {
            @Override
            public void run() {
                View target = ((ViewGroup) scroll.getChildAt(0)).getChildAt(position * (fromTakePhoto ? 1 : 2));
                if (target != null) scroll.scrollTo(0, target.getTop());
            }
        });
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected));
        super.finish();
    }
}
