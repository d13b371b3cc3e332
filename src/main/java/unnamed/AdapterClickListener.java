/*
 * Routes a click to one of five handlers chosen by type, using two stored objects: target (a view
 * holder, listener, adapter or activity) and arg (an adapter, dialog, log entry or string). Types
 * 0 and 1 turn a view holder's adapter position into a data index. Type 2 hands off to the
 * permission dialog helper, type 3 searches a history entry's URL, and any other type opens the
 * browse screen with a string.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.weather.util.DialogHelper;
import com.jallenia.webbrowse.adapter.HistoryAdapter;
import com.jallenia.webbrowse.db.BrowseLogBean;
import com.jallenia.webbrowse.ui.activity.BrowseActivity;
import com.jallenia.webbrowse.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterClickListener
        implements View.OnClickListener {
    public final int type;
    public final java.lang.Object target;

    /**
     * Second operand; like target, its class must match the case chosen by type.
     */
    public final java.lang.Object arg;

    public AdapterClickListener(int type, java.lang.Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(android.view.View view) {
        int type = this.type;
        java.lang.Object history = this.arg;
        java.lang.Object baseViewHolder = this.target;
        switch (type) {
            case 0: {
                // BRVAH's item click of a binder adapter: the item's binder gets the click.
                BaseBinderAdapter adapter = (BaseBinderAdapter) history;
                // Header rows come before the data, so their count is subtracted: a holder at
                // adapter position 3 under one header maps to data index 2. Header rows, and the
                // value -1 for a holder with no position, give a negative index and are skipped.
                int position = ((BaseViewHolder) baseViewHolder).getBindingAdapterPosition() - adapter.getHeaderLayoutCount();
                if (position >= 0) adapter.getItemBinder(((BaseViewHolder) baseViewHolder).getItemViewType()).onClick((BaseViewHolder) baseViewHolder, view, adapter.getData().get(position), position);
                return;
            }
            case 1: {
                // BRVAH's item click: the adapter's item click listener gets the click.
                BaseQuickAdapter adapter = (BaseQuickAdapter) history;
                int position = ((BaseViewHolder) baseViewHolder).getBindingAdapterPosition();
                // Here -1 is tested before the header count is taken off, and the click is dropped
                // when no item click listener is set.
                if (position != -1 && adapter.getOnItemClickListener() != null) adapter.getOnItemClickListener().onItemClick(adapter, view, position - adapter.getHeaderLayoutCount());
                return;
            }
            case 2: {
                DialogHelper.onAllowClick((DialogHelper.PermissionDialogListener) baseViewHolder, (Dialog) history, view);
                return;
            }
            case 3: {
                HistoryAdapter historyAdapter = (HistoryAdapter) baseViewHolder;
                BrowseLogBean browseLogBean = (BrowseLogBean) history;
                Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(browseLogBean, "$item");
                // Sends the entry's URL to the adapter's history interface as a search keyword.
                historyAdapter.getHistoryInterface().onSearchKeyword(browseLogBean.getUrl());
                return;
            }
        }
        MainActivity mainActivity = (MainActivity) baseViewHolder;
        String copyBody = (String) history;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(copyBody, "$copyBody");
        // Every type other than 0 to 3 ends here, opening the browse screen from MainActivity with
        // the text held in arg.
        BrowseActivity.Companion.start(mainActivity, copyBody);
    }
}
