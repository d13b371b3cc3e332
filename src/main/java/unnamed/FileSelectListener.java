package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallenia.webbrowse.bean.FileBean;
import com.jallenia.webbrowse.databinding.ActivityResultBinding;
import com.jallenia.webbrowse.ui.activity.ResultActivity;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class FileSelectListener implements ItemClickListener, BinarySearchSeeker.SeekTimestampConverter, RequirementsWatcher.Listener, ProgressiveMediaExtractor.Factory, DrmSessionManagerProvider, EventListener.Factory {
    public final Object target;

    public FileSelectListener(Object obj) {
        this.target = obj;
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        return ProgressiveMediaSource.Factory.BoiykliIp1((ExtractorsFactory) this.target);
    }

    @Override // com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter
    public long timeUsToTargetTime(long j) {
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    @Override // com.google.android.exoplayer2.drm.DrmSessionManagerProvider
    public DrmSessionManager get(MediaItem mediaItem) {
        return HlsMediaSource.Factory.BoiykliIp1((DrmSessionManager) this.target, mediaItem);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ArrayList files;
        ArrayList selectedApks;
        RecyclerView.Adapter adapter;
        int initFlag = ResultActivity.defaultFlag;
        Intrinsics.checkNotNullParameter((ResultActivity) this.target, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        ResultActivity resultActivity = (ResultActivity) this.target;
        files = resultActivity.cleanableFiles;
        FileBean fileBean = (FileBean) files.get(i);
        fileBean.setSelect(!fileBean.isSelect());
        adapter = resultActivity.cleanAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (fileBean.isSelect()) {
            resultActivity.lastScanTime = fileBean.getFileSize() + resultActivity.lastScanTime;
            ((ResultActivity) this.target).apkFiles.add(fileBean.getApkName());
        } else {
            selectedApks = resultActivity.apkFiles;
            selectedApks.remove(fileBean.getApkName());
            resultActivity.lastScanTime -= fileBean.getFileSize();
        }
        ActivityResultBinding mDataBinding = ((ResultActivity) this.target).getMDataBinding();
        int size = resultActivity.apkFiles.size();
        mDataBinding.firstIcon.setSelected(size == resultActivity.cleanableFiles.size());
        ActivityResultBinding sizeBinding = ((ResultActivity) this.target).getMDataBinding();
        String sizeText = StringFormatter.concat("总大小", FileSizeFormatter.formatSize(1, ((ResultActivity) this.target).lastScanTime));
        sizeBinding.messageText.setText(sizeText);
    }

    @Override // com.google.android.exoplayer2.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        DownloadManager.BoiykliIp1((DownloadManager) this.target, requirementsWatcher, i);
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        return Util.BoiykliIp1((EventListener) this.target, call);
    }
}
