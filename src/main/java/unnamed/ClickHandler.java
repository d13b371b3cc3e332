/*
 * Routes a view click to one of several screen-specific actions chosen by clickType, and casts the
 * two target objects to whatever that case needs, so one listener class serves many views. Most
 * cases hand the click to a static helper or a stored callback. Case 0 turns a holder position
 * into an adapter item index, and case 8 toggles select-all on a result screen's recent files. Any
 * type value without its own case, such as 1, falls to the default, which expects a callback and
 * an extra-info item.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.ad.net.InsertBean;
import com.jallenia.ad.template.LocalInsertAdTemplate;
import com.jallenia.weather.ui.weather.adapter.HomeWeatherAdapter;
import com.jallenia.weather.util.DialogHelper;
import com.jallenia.webbrowse.adapter.WebLongAdapter;
import com.jallenia.webbrowse.bean.FileBean;
import com.jallenia.webbrowse.databinding.ActivityResultBinding;
import com.jallenia.webbrowse.dialog.AgreementDialog;
import com.jallenia.webbrowse.ui.activity.ResultActivity;
import com.hncj.android.extrainfo.ExtraInfoLayout;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class ClickHandler implements View.OnClickListener {
    public final int clickType;
    public final Object target1;
    public final Object target2;

    public ClickHandler(int clickType, Object target1, Object target2) {
        this.clickType = clickType;
        this.target1 = target1;
        this.target2 = target2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
            {
                // BRVAH's item click of a provider adapter; the provider lookup is not public, so the
                // adapter's item click listener gets the click.
                BaseProviderMultiAdapter adapter = (BaseProviderMultiAdapter) this.target2;
                // The binding adapter position is -1 when the holder is no longer bound, and the
                // click is then dropped.
                int position = ((BaseViewHolder) this.target1).getBindingAdapterPosition();
                // Header rows are subtracted so the listener gets a data index: a holder at
                // position 3 under one header reports item 2.
                if (position != -1 && adapter.getOnItemClickListener() != null) adapter.getOnItemClickListener().onItemClick(adapter, view, position - adapter.getHeaderLayoutCount());
                return;
            }
            case 2:
                // The ad bean, context and view go straight to the template's cancel handler.
                LocalInsertAdTemplate.onCancelClick((InsertBean) this.target1, (Context) this.target2, view);
                return;
            case 3:
                // Clicks on the red packet dialog layout are consumed without further action.
                return;
            case 4:
                HomeWeatherAdapter.onLineSelectClick((BaseViewHolder) this.target1, (MutableLiveData) this.target2, view);
                return;
            case 5:
                DialogHelper.onNotAllowClick((DialogHelper.PermissionDialogListener) this.target1, (Dialog) this.target2, view);
                return;
            case 6: {
                WebLongAdapter webLongAdapter = (WebLongAdapter) this.target1;
                String item = (String) this.target2;
                Function1 itemClickListener = webLongAdapter.getItemClickListener();
                // The click is ignored when no listener is registered.
                if (itemClickListener != null) {
                    itemClickListener.invoke(item);
                }
                return;
            }
            case 7:
                AgreementDialog.handleRejectClick((AgreementDialog) this.target1, (TextView) this.target2);
                return;
            case 8: {
                ResultActivity resultActivity = (ResultActivity) this.target1;
                ActivityResultBinding activityResultBinding = (ActivityResultBinding) this.target2;
                // The view's selected flag is the select-all state: each click flips it, and the
                // branch below follows the new value.
                view.setSelected(!view.isSelected());
                boolean isSelected = view.isSelected();
                ArrayList<String> pendingFiles = resultActivity.pendingFiles;
                ArrayList<FileBean> recentFiles = resultActivity.recentFiles;
                TextView sizeView = activityResultBinding.timeText;
                if (isSelected) {
                    // The total restarts at zero so it covers just the recent files summed below;
                    // for example, files of 2000 and 3000 bytes give 5000.
                    resultActivity.selectedRecentSize = 0L;
                    Iterator<FileBean> iterator = recentFiles.iterator();
                    while (iterator.hasNext()) {
                        FileBean next = iterator.next();
                        next.setSelect(true);
                        resultActivity.selectedRecentSize += next.getFileSize();
                        pendingFiles.add(next.getApkName());
                    }
                    sizeView.setText("总大小" + FileSizeFormatter.formatSize(1, resultActivity.selectedRecentSize));
                } else {
                    Iterator<FileBean> iterator = recentFiles.iterator();
                    while (iterator.hasNext()) {
                        FileBean next = iterator.next();
                        next.setSelect(false);
                        // ArrayList.remove drops only the first matching name for each file.
                        pendingFiles.remove(next.getApkName());
                    }
                    resultActivity.selectedRecentSize = 0L;
                    sizeView.setText("总大小0.0MB");
                }
                RecyclerView.Adapter<?> adapter = resultActivity.recentAdapter;
                if (adapter != null) {
                    // Rebinding the whole list makes each row show its file's new selection flag.
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            default: {
                // target1 must be a non-null callback; it receives target2 as the clicked
                // extra-info item.
                Function1 onItemClicked = (Function1) this.target1;
                ExtraInfoLayout.ExtraInfo extraInfo = (ExtraInfoLayout.ExtraInfo) this.target2;
                onItemClicked.invoke(extraInfo);
                return;
            }
        }
    }
}
