// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Set;

import picker.prim.com.primpicker_core.engine.ImageEngine;
import picker.prim.com.primpicker_core.entity.MimeType;
import picker.prim.com.primpicker_core.entity.PickerConfig;
import picker.prim.com.primpicker_core.entity.PickerOptions;
import picker.prim.com.primpicker_core.ui.PickerActivity;

/**
 * Settings of one pick, written into PickerConfig / PickerOptions.
 */
public class SelectBuilder {
    private final Activity activity;
    private final PickerConfig config = PickerConfig.getInstance();
    private final PickerOptions options = PickerOptions.getInstance();

    SelectBuilder(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        config.imageEngine = null;
        config.maxSelected = 1;
        config.showSingleMediaType = false;
        config.capture = false;
        config.previewEnabled = false;
        config.clickToPreview = false;
        options.mediaType = mimeTypes;
        options.spanCount = 0;
        options.selectedItems = new ArrayList<>();
    }

    /** setMaxSelected */
    public SelectBuilder setMaxSelected(int maxSelected) {
        config.maxSelected = maxSelected;
        return this;
    }

    /** setImageLoader */
    public SelectBuilder setImageLoader(ImageEngine imageEngine) {
        config.imageEngine = imageEngine;
        return this;
    }

    /** setShowSingleMediaType */
    public SelectBuilder setShowSingleMediaType(boolean showSingleMediaType) {
        config.showSingleMediaType = showSingleMediaType;
        return this;
    }

    /** setCapture: a capture tile starts the grid. */
    public SelectBuilder setCapture(boolean capture) {
        config.capture = capture;
        return this;
    }

    /** setSpanCount: grid columns. */
    public SelectBuilder setSpanCount(int spanCount) {
        options.spanCount = spanCount;
        return this;
    }

    /** lastGo: opens the picker for a result with this request code. */
    public void lastGo(int requestCode) {
        activity.startActivityForResult(new Intent(activity, PickerActivity.class), requestCode);
    }
}
