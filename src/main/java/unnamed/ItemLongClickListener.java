package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Keeps the holder, adapter and item it was built with, so a long press is handled for the row it
 * was created for.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseViewHolder holder;
    public final BaseProviderMultiAdapter adapter;
    public final ItemData item;

    public ItemLongClickListener(BaseViewHolder baseViewHolder, BaseProviderMultiAdapter baseProviderMultiAdapter, ItemData itemData) {
        this.holder = baseViewHolder;
        this.adapter = baseProviderMultiAdapter;
        this.item = itemData;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        BaseProviderMultiAdapter baseProviderMultiAdapter = this.adapter;
        ItemData itemData = this.item;
        BaseProviderMultiAdapter.sXnsK(this.holder, baseProviderMultiAdapter, itemData, view);
        // Returning false leaves the long click unconsumed, so the view's default long-press
        // handling still runs.
        return false;
    }
}
