// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core.entity;

import java.util.ArrayList;

/**
 * The picked items in the order they were picked, at most PickerConfig.maxSelected of them.
 */
public class SelectionSet implements MediaLoader {
    private final ArrayList<MediaItem> items = new ArrayList<>();

    public void reset() {
        items.clear();
    }

    public void restoreSelection(ArrayList<MediaItem> selected) {
        for (MediaItem item : selected) {
            add(item);
        }
    }

    @Override
    public boolean isSelected(MediaItem item) {
        return items.contains(item);
    }

    @Override
    public boolean maxSelectableReached() {
        return items.size() >= PickerConfig.getInstance().maxSelected;
    }

    @Override
    public int checkedNumOf(MediaItem item) {
        int index = items.indexOf(item);
        return index == -1 ? Integer.MAX_VALUE : index + 1;
    }

    /** Ignored when the item is already picked or the limit is reached. */
    @Override
    public void add(MediaItem item) {
        if (!items.contains(item) && !maxSelectableReached()) {
            items.add(item);
        }
    }

    @Override
    public void remove(MediaItem item) {
        items.remove(item);
    }

    public ArrayList<MediaItem> asList() {
        return new ArrayList<>(items);
    }
}
