/*
 * Shows a grid of media items from one Directory and forwards grid events to its host activity.
 * newInstance puts the Directory in the arguments, and onActivityCreated reads it back, builds the
 * MediaGridAdapter around a SelectionSet from the host, sizes the grid and starts loading. When
 * the loaded cursor arrives it is swapped into the adapter, and any items already listed in
 * PickerOptions are restored into the selection. Clicks and selection changes from the adapter
 * reach the host only when the host implements MediaGridAdapter.GridItemCallback.
 */
package picker.prim.com.primpicker_core.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import picker.prim.com.primpicker_core.R;
import picker.prim.com.primpicker_core.entity.Directory;
import picker.prim.com.primpicker_core.entity.MediaItem;
import picker.prim.com.primpicker_core.entity.PickerOptions;
import picker.prim.com.primpicker_core.entity.SelectionSet;
import picker.prim.com.primpicker_core.loader.MediaLoadManager;
import picker.prim.com.primpicker_core.ui.adapter.MediaGridAdapter;
import picker.prim.com.primpicker_core.ui.view.GridSpacingItemDecoration;

public class PrimSelectFragment extends Fragment implements
        MediaLoadManager.LoadCallback,
        MediaGridAdapter.GridItemCallback {

    /**
     * Created with the fragment, initialised in onActivityCreated and destroyed in onDestroyView.
     */
    private MediaLoadManager loadManager = new MediaLoadManager();

    private RecyclerView recyclerView;
    /**
     * Holds the list that PickerOptions.getInstance().selectedItems refers to, and is reapplied
     * after every cursor load.
     */
    private ArrayList<MediaItem> items;

    /**
     * Comes from the host and is handed to the adapter, so both work on the same selection state.
     */
    private SelectionSet loader;
    private MediaGridAdapter adapter;
    private LoaderProvider loaderProvider;
    private MediaGridAdapter.GridItemCallback listener;

    /**
     * onActivityCreated reads the Directory back under the same "EXTRA_DATA" key.
     */
    public static PrimSelectFragment newInstance(Directory directory) {

        PrimSelectFragment fragment = new PrimSelectFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_DATA", directory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // onActivityCreated calls getLoader() without a null check, so the host must implement
        // LoaderProvider.
        if (context instanceof LoaderProvider) {
            loaderProvider = (LoaderProvider)context;
        }

        if (context instanceof MediaGridAdapter.GridItemCallback) {
            listener = (MediaGridAdapter.GridItemCallback)context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onActivityCreated runs after this method and configures this RecyclerView.
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        items = PickerOptions.getInstance().selectedItems;
        loader = loaderProvider.getLoader();

        Directory directory = getArguments().getParcelable("EXTRA_DATA");
        adapter = new MediaGridAdapter(getActivity(), recyclerView, loader);
        adapter.setCallback(this);

        // A span count of 0 means no value was configured; fall back to 3 columns
        int spanCount = PickerOptions.getInstance().spanCount == 0 ? 3 : PickerOptions.getInstance().spanCount;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_spacing);

        // Uses the same spanCount as the GridLayoutManager, so the spacing matches the column
        // count.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, false));
        recyclerView.setAdapter(adapter);

        // The fragment registers itself here, so load results come back through onCursorLoaded and
        // onLoaderReset.
        loadManager.init(getActivity(), this);
        loadManager.load(directory, PickerOptions.getInstance().mediaType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        loadManager.destroy();
        adapter.clearCallback();
    }

    /**
     * Rebinds every visible cell, for example after the host changes the selection.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCursorLoaded(Cursor cursor) {
        adapter.swapCursor(cursor);

        // Restore previously selected items once the media cursor is available
        if (items != null && items.size() > 0) {
            // The selection is reset before restoring, so it ends up holding exactly the listed
            // items. A null or empty list skips this step and leaves the selection unchanged.
            loader.reset();
            loader.restoreSelection(items);
            adapter.notifyDataSetChanged();
            onSelectionChanged();
        }
    }

    @Override
    public void onLoaderReset() {
        // Passing a null cursor makes the adapter drop the cursor that was reset.
        adapter.swapCursor((Cursor) null);
    }

    @Override
    public void onItemClicked(View view, MediaItem item, int position) {

        // Does nothing when the host does not implement the callback.
        if (listener != null) {
            listener.onItemClicked(view, item, position);
        }
    }

    @Override
    public void onSelectionChanged() {

        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    /**
     * Lets the host own the SelectionSet that the grid reads and changes.
     */
    public interface LoaderProvider {

        SelectionSet getLoader();
    }
}
