/*
 * Item click handler for ResultActivity's cleanable-file list. It flips the clicked file's
 * selection and redraws the list. It keeps the activity's running selected size and its list of
 * selected apk names in step, then updates the select-all icon and the size label. It reads and
 * writes those activity fields directly, so they must stay consistent with cleanableFiles.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallenia.webbrowse.bean.FileBean;
import com.jallenia.webbrowse.databinding.ActivityResultBinding;
import com.jallenia.webbrowse.ui.activity.ResultActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FileSelectListener implements OnItemClickListener {
    public final Object target;

    public FileSelectListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ArrayList files;
        ArrayList selectedApks;
        RecyclerView.Adapter adapter;
        // target must be a ResultActivity, or the casts throw; the Kotlin checks throw on null
        // arguments.
        Intrinsics.checkNotNullParameter((ResultActivity) this.target, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        ResultActivity resultActivity = (ResultActivity) this.target;
        files = resultActivity.cleanableFiles;
        // i indexes cleanableFiles directly, so the adapter's data must be that same list in the
        // same order.
        FileBean fileBean = (FileBean) files.get(i);
        fileBean.setSelect(!fileBean.isSelect());
        adapter = resultActivity.cleanAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Size and names are adjusted after the flip, so a select adds the file size and a
        // deselect subtracts it; remove deletes only the first equal apk name.
        if (fileBean.isSelect()) {
            resultActivity.selectedCleanableSize = fileBean.getFileSize() + resultActivity.selectedCleanableSize;
            resultActivity.apkFiles.add(fileBean.getApkName());
        } else {
            selectedApks = resultActivity.apkFiles;
            selectedApks.remove(fileBean.getApkName());
            resultActivity.selectedCleanableSize -= fileBean.getFileSize();
        }
        ActivityResultBinding mDataBinding = resultActivity.getMDataBinding();
        int size = resultActivity.apkFiles.size();
        // Select-all shows as selected only when the count of selected names equals the file
        // count.
        mDataBinding.firstIcon.setSelected(size == resultActivity.cleanableFiles.size());
        ActivityResultBinding sizeBinding = resultActivity.getMDataBinding();
        // The label is 总大小 followed by the formatted selected size.
        String sizeText = StringFormatter.format("总大小", FileSizeFormatter.formatSize(1, resultActivity.selectedCleanableSize));
        sizeBinding.messageText.setText(sizeText);
    }
}
