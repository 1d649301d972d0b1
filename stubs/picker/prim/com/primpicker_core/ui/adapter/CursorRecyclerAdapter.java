// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core.ui.adapter;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView adapter over the rows of a Cursor. The cursor belongs to whoever supplies it (the
 * loader); swapping does not close the old one.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private Cursor cursor;

    CursorRecyclerAdapter(Cursor cursor) {
        this.cursor = cursor;
    }

    protected abstract void bindViewHolder(VH holder, Cursor cursor, int position);

    protected int getItemViewType(int position, Cursor cursor) {
        return 0;
    }

    public void swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return;
        }
        cursor = newCursor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        cursor.moveToPosition(position);
        return getItemViewType(position, cursor);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        cursor.moveToPosition(position);
        bindViewHolder(holder, cursor, position);
    }
}
