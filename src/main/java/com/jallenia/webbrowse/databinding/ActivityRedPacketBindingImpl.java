/*
 * Builds the binding for a layout whose root is itself a NestedScrollView. Forty-four tagged child
 * views are mapped into a 45-slot array, and the root in slot 0 is passed to the parent
 * constructor as scrollView. A dirty flag guarded by the binding's lock marks a pending rebind.
 * Since nothing is bound, a rebind only resets it.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRedPacketBindingImpl extends ActivityRedPacketBinding  {

    /**
     * Slots run from 1 to 44 in this order: the header ids first, then seven packet groups of
     * three ids each (background, image, status) at slots 22 to 42, then the history ids at 43 and
     * 44. Packet k's background sits at 22 + 3(k - 1), so packet 7's is at 40.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.bt_back_must_any, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.rule_must_any, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.marquee_must_xmv, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.cl_content, 4);
        // iv and tv_unit come from the com.jallenia.ad R class. Every other id here comes from
        // com.jallenia.ubrowser.
        sViewsWithIds.put(com.jallenia.ad.R.id.iv, 5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tips, 6);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.deposit_must_any, 7);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.money, 8);
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_unit, 9);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.money_must_tv, 10);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.bl, 11);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.lack_money_must_tv, 12);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.pb_must_pb, 13);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_time_up, 14);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_time_up_must_tv, 15);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_ad, 16);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.num_must_tv, 17);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_reward_must_any, 18);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.reward_gray_must_any, 19);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.space, 20);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_sign_in, 21);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.bg_packet_1_must_any, 22);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.packet_1_must_iv, 23);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.status_1_must_tv, 24);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.bg_packet_2_must_any, 25);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.packet_2_must_iv, 26);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.status_2_must_tv, 27);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.bg_packet_3_must_any, 28);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.packet_3_must_iv, 29);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.status_3_must_tv, 30);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.bg_packet_4_must_any, 31);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.packet_4_must_iv, 32);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.status_4_must_tv, 33);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.bg_packet_5_must_any, 34);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.packet_5_must_iv, 35);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.status_5_must_tv, 36);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.bg_packet_6_must_any, 37);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.packet_6_must_iv, 38);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.status_6_must_tv, 39);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.bg_packet_7_must_any, 40);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.packet_7_must_iv, 41);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.status_7_must_tv, 42);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_history, 43);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.history_must_rcv, 44);
    }

    public ActivityRedPacketBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 45 is one slot for the root plus the 44 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
    }
    private ActivityRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Since the root is the scroll view, slot 0 becomes the parent's scrollView field and no
        // separate root field is kept.
        super(bindingComponent, root
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Clears the root's plain tag, reached through scrollView because that view is the root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so the flag goes from all ones to 1 and the first rebind
        // is queued.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any variable id, and nothing is stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all a rebind does, so hasPendingBindings is false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
