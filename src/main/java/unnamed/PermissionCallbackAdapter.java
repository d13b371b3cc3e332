package unnamed;

import com.jallenia.weather.base.base.BaseActivity;

import java.util.ArrayList;

/**
 * Binds activity, finishOnDenied and callback at construction and hands each result to
 * handleLocPermissionResult, with the flag z placed ahead of the two lists.
 */
public final class PermissionCallbackAdapter implements PermissionResultListener {
    public final BaseActivity activity;
    public final BaseActivity.RequestPermissionCallback callback;
    public final boolean finishOnDenied;

    public PermissionCallbackAdapter(BaseActivity baseActivity, boolean z, BaseActivity.RequestPermissionCallback requestPermissionCallback) {
        this.activity = baseActivity;
        this.finishOnDenied = z;
        this.callback = requestPermissionCallback;
    }

    @Override // unnamed.PermissionResultListener
    public final void onPermissionResult(ArrayList arrayList, ArrayList arrayList2, boolean z) {
        BaseActivity.handleLocPermissionResult(this.activity, this.finishOnDenied, this.callback, z, arrayList, arrayList2);
    }
}
