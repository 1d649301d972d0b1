// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import picker.prim.com.primpicker_core.engine.ImageEngine;
import picker.prim.com.primpicker_core.entity.MediaItem;
import picker.prim.com.primpicker_core.entity.PickerConfig;

/**
 * One media item shown at screen size.
 */
public class PerviewItemFragment extends Fragment {
    private static final String ARG_ITEM = "media_item";

    public static Fragment newInstance(MediaItem item) {
        PerviewItemFragment fragment = new PerviewItemFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return image;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MediaItem item = getArguments().getParcelable(ARG_ITEM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ImageEngine engine = PickerConfig.getInstance().imageEngine;
        if (item.isGif()) {
            engine.loadGifImage(getContext(), metrics.widthPixels, metrics.heightPixels, null, (ImageView) view, item.getContentUri());
        } else {
            engine.loadImage(getContext(), metrics.widthPixels, metrics.heightPixels, null, (ImageView) view, item.getContentUri());
        }
    }
}
