// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core.entity;

import java.util.ArrayList;
import java.util.Set;

/**
 * What the current pick shows: set by the select builder, read by the picker's screens.
 */
public class PickerOptions {
    private static final PickerOptions instance = new PickerOptions();

    /** Items picked before, restored into the selection once the media are loaded. */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();
    /** Grid columns; 0 = not set. */
    public int spanCount;
    /** The MIME types listed. */
    public Set<MimeType> mediaType;

    public static PickerOptions getInstance() {
        return instance;
    }
}
