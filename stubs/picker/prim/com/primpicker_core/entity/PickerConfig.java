// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core.entity;

import java.util.Set;

import picker.prim.com.primpicker_core.engine.ImageEngine;

/**
 * How the current pick behaves: set by the select builder, read by the picker's views.
 */
public class PickerConfig {
    private static final PickerConfig instance = new PickerConfig();

    public ImageEngine imageEngine;
    /** Thumbnails are loaded at this share of the grid cell's size. */
    public float thumbnailScale = 0.5f;
    /** With both on, tapping a grid item previews it instead of selecting it. */
    public boolean previewEnabled;
    public boolean clickToPreview;
    public int maxSelected = 1;
    public boolean showSingleMediaType;
    /** The grid starts with a capture tile. */
    public boolean capture;

    public static PickerConfig getInstance() {
        return instance;
    }

    /** Only one media type is shown and all the chosen types are videos. */
    public boolean isVideoOnly() {
        Set<MimeType> types = PickerOptions.getInstance().mediaType;
        if (!showSingleMediaType || types == null || types.isEmpty()) {
            return false;
        }
        for (MimeType type : types) {
            if (!type.toString().startsWith("video/")) {
                return false;
            }
        }
        return true;
    }
}
