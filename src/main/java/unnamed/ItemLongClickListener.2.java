package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Forwards each long click, with the holder, adapter and binder captured at creation.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemBinder binder;
    public final BaseBinderAdapter adapter;
    public final BaseViewHolder viewHolder;

    public ItemLongClickListener(BaseViewHolder baseViewHolder, BaseBinderAdapter baseBinderAdapter, ItemBinder itemBinder) {
        this.viewHolder = baseViewHolder;
        this.adapter = baseBinderAdapter;
        this.binder = itemBinder;
    }

    @Override
    public final boolean onLongClick(View view) {
        BaseBinderAdapter.LTH1V54mp(this.viewHolder, this.adapter, this.binder, view);
        // Returning false leaves the long click unconsumed, so other handling of the gesture may
        // still run.
        return false;
    }
}
