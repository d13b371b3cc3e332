/*
 * Fills ActivitySearchBinding from a layout. mapBindings places the views listed in sViewsWithIds
 * into an 8-slot array, the back-button and top views go to the parent's fields, and the remaining
 * views are only cast. The dirty-flag cycle works as in the other bindings: invalidateAll sets 1
 * and requests a rebind, and executeBindings clears it without writing to any view.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    /**
     * Slots run from 1 to 7. Slot 0 is the root LinearLayoutCompat, so mapBindings is given a
     * length of 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.main_top, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.but_back, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.img_but_back, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ed_search, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.but_goto_search, 5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.search_history_list, 6);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.recycler_list_input_log, 7);
    }

    public ActivitySearchBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is but_back and bindings[1] is main_top, passed in the order the parent
        // constructor takes them. Swapping them would cast main_top to FrameLayout.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Views that have no binding field; they are only type-checked.
        android.widget.TextView butGotoSearch = (android.widget.TextView) bindings[5];
        androidx.appcompat.widget.AppCompatAutoCompleteTextView edSearch = (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[4];
        android.widget.ImageView imgButBack = (android.widget.ImageView) bindings[3];
        android.widget.ListView recyclerListInputLog = (android.widget.ListView) bindings[7];
        androidx.recyclerview.widget.RecyclerView searchHistoryList = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Must follow the tag clearing and the setRootTag call so the first rebind is requested on
        // a fully set-up binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction, because the initial all-ones value and invalidateAll's 1
            // both count, until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flag set by invalidateAll, so hasPendingBindings turns false until the next
        // invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
