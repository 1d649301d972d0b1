/*
 * Pages through a list of media items, one preview fragment per item. Removing an item shifts
 * every item ID and reports every position as gone. The pager then rebuilds its fragments from the
 * current list instead of reusing ones cached under old IDs.
 */
package picker.prim.com.primpicker_core.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import picker.prim.com.primpicker_core.entity.MediaItem;
import picker.prim.com.primpicker_core.ui.PerviewItemFragment;

public class PreviewPagerAdapter extends FragmentPagerAdapter {
    ArrayList<MediaItem> items = new ArrayList<>();
    private long itemIdOffset = 0;

    public PreviewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return PerviewItemFragment.newInstance(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void setItems(List<MediaItem> data) {
        if (items != null) {
            items.clear();
            this.items.addAll(data);
        }
    }

    public MediaItem getMediaItem(int position) {
        return items.get(position);
    }

    public void removeItem(MediaItem data) {
        // Moving the offset past every ID in use keeps new IDs distinct: with 5 items and offset
        // 0, the offset becomes 5 and the 4 remaining pages get IDs 5 to 8.
        shiftItemIds(0);
        items.remove(data);
        notifyDataSetChanged();
    }

    public void shiftItemIds(int shiftValue) {
        itemIdOffset += (getCount() + shiftValue);
    }

    @Override
    public long getItemId(int position) {
        return itemIdOffset + position;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
