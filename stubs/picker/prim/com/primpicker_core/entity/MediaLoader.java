// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core.entity;

/**
 * The selection the media grid shows and changes.
 */
public interface MediaLoader {
    boolean isSelected(MediaItem item);

    boolean maxSelectableReached();

    /** 1-based position of the item in the selection; Integer.MAX_VALUE when not selected. */
    int checkedNumOf(MediaItem item);

    void add(MediaItem item);

    void remove(MediaItem item);
}
