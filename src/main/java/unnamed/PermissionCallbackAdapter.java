package unnamed;

import com.jallenia.weather.base.base.BaseActivity;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Binds activity, finishOnDenied and callback at construction and hands each result to
 * handleLocPermissionResult, with allGranted placed ahead of the two lists.
 */
public final class PermissionCallbackAdapter implements RequestCallback {
    public final BaseActivity activity;
    public final BaseActivity.RequestPermissionCallback callback;
    public final boolean finishOnDenied;

    public PermissionCallbackAdapter(BaseActivity activity, boolean finishOnDenied, BaseActivity.RequestPermissionCallback callback) {
        this.activity = activity;
        this.finishOnDenied = finishOnDenied;
        this.callback = callback;
    }

    @Override // com.permissionx.guolindev.callback.RequestCallback
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        BaseActivity.handleLocPermissionResult(this.activity, this.finishOnDenied, this.callback, allGranted, grantedList, deniedList);
    }
}
