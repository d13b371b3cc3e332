/*
 * Sends a long press on a list row to the provider or binder captured for that row. The holder's
 * adapter position is first turned into an index in the adapter's data list.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Keeps the holder, adapter and item it was built with, so a long press is handled for the row it
 * was created for: by the row's item provider (provider adapter) or item binder (binder adapter).
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseViewHolder holder;
    public final BaseQuickAdapter adapter;
    /**
     * Exactly one of the item and binder fields is set, depending on which constructor built the
     * listener.
     */
    public final BaseItemProvider item;
    public final BaseItemBinder binder;

    public ItemLongClickListener(BaseViewHolder baseViewHolder, BaseProviderMultiAdapter baseProviderMultiAdapter, BaseItemProvider itemData) {
        this.holder = baseViewHolder;
        this.adapter = baseProviderMultiAdapter;
        this.item = itemData;
        this.binder = null;
    }

    public ItemLongClickListener(BaseViewHolder baseViewHolder, BaseBinderAdapter baseBinderAdapter, BaseItemBinder itemBinder) {
        this.holder = baseViewHolder;
        this.adapter = baseBinderAdapter;
        this.item = null;
        this.binder = itemBinder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // The listener reads the position at press time, not at bind time, so it follows rows that
        // move after binding.
        int position = this.holder.getAdapterPosition();
        // A holder with no current adapter position is ignored, and the press is left unconsumed.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // Header rows come before the data. For example, adapter position 3 with one header maps
        // to data index 2.
        position -= this.adapter.getHeaderLayoutCount();
        Object data = this.adapter.getData().get(position);
        if (this.item != null) {
            this.item.onLongClick(this.holder, view, data, position);
        } else {
            this.binder.onLongClick(this.holder, view, data, position);
        }
        // It returns false whatever the handler did, so the long press is never reported as
        // consumed.
        return false;
    }
}
