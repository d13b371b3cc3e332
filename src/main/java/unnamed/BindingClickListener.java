/*
 * Select-all toggle for the result screen's cleanable files. Each click flips the clicked view's
 * selected state and rebuilds the selection from scratch to match it.
 */
package unnamed;

import android.view.View;

import com.jallenia.webbrowse.bean.FileBean;
import com.jallenia.webbrowse.databinding.ActivityResultBinding;
import com.jallenia.webbrowse.ui.activity.ResultActivity;

/**
 * A click that works on a screen and its binding. Type 6 (the only one) is ResultActivity's
 * select-all of the cleanable files (firstIcon): every file is selected or cleared, apkFiles holds
 * the selected names and selectedCleanableSize their total size, shown in messageText.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object binding;

    public BindingClickListener(int type, Object target, Object binding) {
        this.type = type;
        this.target = target;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ResultActivity activity = (ResultActivity) this.target;
        view.setSelected(!view.isSelected());
        // Clearing first means a deselect leaves an empty list and size 0, and a select never
        // counts a file twice.
        activity.apkFiles.clear();
        activity.selectedCleanableSize = 0L;
        for (FileBean file : activity.cleanableFiles) {
            file.setSelect(view.isSelected());
            if (view.isSelected()) {
                // For example, two files of 1,000 and 2,500 bytes give a total of 3,500 bytes.
                activity.selectedCleanableSize += file.getFileSize();
                activity.apkFiles.add(file.getApkName());
            }
        }
        ((ActivityResultBinding) this.binding).messageText.setText("总大小" + FileSizeFormatter.formatSize(1, activity.selectedCleanableSize));
        // The adapter is told that everything changed, so every row redraws its tick.
        activity.cleanAdapter.notifyDataSetChanged();
    }
}
