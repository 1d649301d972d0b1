// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core;

import android.app.Activity;

import java.util.Set;

import picker.prim.com.primpicker_core.entity.MimeType;

/**
 * PrimPicker: entry point. with(activity).choose(types) gives the SelectBuilder, whose last call
 * opens the picker; the picked image Uris come back to the activity's onActivityResult
 * (ui.PickerActivity.EXTRA_RESULT_SELECTION).
 */
public class PrimPicker {
    private final Activity activity;

    private PrimPicker(Activity activity) {
        this.activity = activity;
    }

    /** with */
    public static PrimPicker with(Activity activity) {
        return new PrimPicker(activity);
    }

    /** choose: the MIME types offered; starts a new pick with default settings. */
    public SelectBuilder choose(Set<MimeType> mimeTypes) {
        return new SelectBuilder(activity, mimeTypes);
    }
}
