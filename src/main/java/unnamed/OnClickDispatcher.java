/*
 * Routes a click to one of three actions chosen by clickType, casting the two stored arguments to
 * the types that action expects, so a mismatched argument throws ClassCastException at click time.
 * Type 0 handles the red packet dialog, type 1 delegates to the weather adapter's form selection,
 * and every other value runs a web set item's own listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.ad.util.MMKVUtil;
import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketDialog;
import com.jallenia.startover_lib.taskchain.TaskType;
import com.jallenia.weather.ui.weather.adapter.HomeWeatherAdapter;
import com.jallenia.webbrowse.bean.WebSetBean;

/** 点击监听分发器 */
public final class OnClickDispatcher implements View.OnClickListener {
    public final int clickType;
    public final Object firstArg;
    public final Object secondArg;

    public OnClickDispatcher(int clickType, Object firstArg, Object secondArg) {
        this.clickType = clickType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                // firstArg: View viewLayout, secondArg: NewUserRedPacketDialog dialog
                View viewLayout = (View) firstArg;
                NewUserRedPacketDialog dialog = (NewUserRedPacketDialog) secondArg;

                // Stores true under this key before forwarding the click as a RED_PACKET task.
                MMKVUtil.INSTANCE.save("isOneSign_KEY", Boolean.TRUE);
                TaskCallbackKt.getTaskActionHandler().onTaskDialog(viewLayout, dialog, TaskType.RED_PACKET);
                // The dialog finishes one second later, on the view's message queue, not
                // immediately.
                viewLayout.postDelayed(() -> dialog.logicFinish(), 1000L);
                break;
            }
            case 1: {
                // firstArg: BaseViewHolder holder, secondArg: MutableLiveData
                HomeWeatherAdapter.onFormSelectClick((BaseViewHolder) firstArg, (MutableLiveData) secondArg, v);
                break;
            }
            default: {
                // firstArg: WebSetBean item, secondArg: TextView tvTitle
                WebSetBean item = (WebSetBean) firstArg;
                TextView tvTitle = (TextView) secondArg;

                View.OnClickListener clickListener = item.getMClick();
                if (clickListener != null) {
                    // Passes tvTitle, not the clicked view v, to the item's listener.
                    clickListener.onClick(tvTitle);
                }
                break;
            }
        }

    }
}
