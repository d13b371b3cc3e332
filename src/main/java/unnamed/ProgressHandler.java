package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.webbrowse.bean.AppIconModel;
import com.jallenia.webbrowse.dialog.AnimationViewDialog;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a dialog's progress and app-scan animations as a self-rescheduling message loop on the
 * dialog's Handler, reading and changing the dialog's fields directly. Each message code advances
 * the animation one step and posts the next message, and a loop only begins once some caller posts
 * the first message. A prepare tick raises progressStep until it reaches 100, and a step message
 * removes one icon from appIcons and its adapter. Either path then calls onFinish and posts a
 * finish message after 500 ms, and that message dismisses the dialog.
 */
public final class ProgressHandler implements android.os.Handler.Callback
{
    public final AnimationViewDialog dialog;

    public ProgressHandler(AnimationViewDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final boolean handleMessage(Message it)
    {
        AnimationViewDialog owner = this.dialog;

        // The codes are checked in the order prepare, step, finish, so if two codes share a value,
        // the earlier branch handles it.
        if (it.what == owner.msgPrepare)
        {
            // 处理进度条增长逻辑
            owner.progressStep++;
            TextView progressView = owner.secondaryProgress;
            if (progressView != null)
            {
                // The text is capped at 100%, so a step that overshoots still shows 100%.
                progressView.setText(Math.min(owner.progressStep, 100) + "%");
            }

            // For example, when progressStep goes from 99 to 100 it shows "100%", calls onFinish
            // and posts the finish message; at 42 it posts another prepare tick after
            // tickDelayMillis.
            if (owner.progressStep >= 100)
            {
                Function0<Unit> callback = owner.onFinish;
                if (callback != null)
                {
                    callback.invoke();
                }

                Handler handler = owner.handler;
                if (handler != null)
                {
                    handler.sendMessageDelayed(handler.obtainMessage(owner.msgFinish), 500L);
                }
            }
            else
            {
                Handler handler = owner.handler;
                if (handler != null)
                {
                    handler.sendMessageDelayed(handler.obtainMessage(owner.msgPrepare), owner.tickDelayMillis);
                }
            }
        }
        else if (it.what == owner.msgStep)
        {
            // 处理应用扫描步骤逻辑
            List<AppIconModel> icons = owner.appIcons;
            // A null list posts no further message, so the scan loop ends without calling onFinish
            // or dismissing the dialog.
            if (icons != null)
            {
                Iterator<AppIconModel> iterator = icons.iterator();

                if (iterator.hasNext())
                {
                    try
                    {
                        RecyclerView.Adapter iconAdapter = owner.appIconAdapter;
                        if (iconAdapter != null)
                        {
                            iconAdapter.notifyDataSetChanged();
                        }

                        AppIconModel model = iterator.next();
                        // Since the removed item is the first one, indexOf normally returns 0
                        // unless an equal element came earlier, and the position must be read
                        // before removal for notifyItemRemoved to target the right row.
                        int position = icons.indexOf(model);
                        iterator.remove();
                        owner.iconIndex++;
                        RecyclerView.Adapter adapter = owner.appIconAdapter;
                        if (adapter != null)
                        {
                            adapter.notifyItemRemoved(position);
                        }

                        TextView view = owner.tipsView;
                        if (view != null)
                        {
                            // Shows the running count from iconIndex, which grows by one for each
                            // icon removed.
                            String format = String.format("已扫描%s 款应用", Arrays.copyOf(new Object[]{owner.iconIndex}, 1));
                            view.setText(format);
                        }

                        Handler handler = owner.handler;
                        if (handler != null)
                        {
                            // An exception anywhere in the step is swallowed before this post
                            // happens, so the scan stops without calling onFinish.
                            handler.sendMessageDelayed(handler.obtainMessage(owner.msgStep), 100L);
                        }
                    }
                    catch (Exception e)
                    {

                    }
                }
                else
                {
                    // An empty list ends the scan the same way a full progress bar does: onFinish,
                    // then a finish message after 500 ms.
                    Function0<Unit> callback = owner.onFinish;
                    if (callback != null)
                    {
                        callback.invoke();
                    }

                    Handler handler = owner.handler;
                    if (handler != null)
                    {
                        handler.sendMessageDelayed(handler.obtainMessage(owner.msgFinish), 500L);
                    }
                }
            }
        }
        else if (it.what == owner.msgFinish)
        {
            // 处理关闭弹窗逻辑
            owner.dismiss();
        }

        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
