package unnamed;

import com.jallenia.weather.base.base.BaseActivity;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Binds activity, finishOnDenied and callback at construction and hands each result to
 * handleLocPermissionResult, with the flag z placed ahead of the two lists.
 */
public final class PermissionCallbackAdapter implements RequestCallback {
    public final BaseActivity activity;
    public final BaseActivity.RequestPermissionCallback callback;
    public final boolean finishOnDenied;

    public PermissionCallbackAdapter(BaseActivity baseActivity, boolean z, BaseActivity.RequestPermissionCallback requestPermissionCallback) {
        this.activity = baseActivity;
        this.finishOnDenied = z;
        this.callback = requestPermissionCallback;
    }

    @Override // com.permissionx.guolindev.callback.RequestCallback
    public final void onResult(boolean z, List<String> arrayList, List<String> arrayList2) {
        BaseActivity.handleLocPermissionResult(this.activity, this.finishOnDenied, this.callback, z, arrayList, arrayList2);
    }
}
