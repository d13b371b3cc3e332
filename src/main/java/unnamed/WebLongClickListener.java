package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.jallenia.webbrowse.ui.fragment.WebFragment;
import com.jallenia.webbrowse.ui.fragment.CopyOrOpenHandler;
import com.jallenia.webbrowse.ui.fragment.CopyOrDownloadHandler;

import java.util.ArrayList;

public final class WebLongClickListener implements View.OnLongClickListener {
    public final WebFragment fragment;

    public WebLongClickListener(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Views other than WebView are ignored. The method returns false in every case, so the
        // long press is not consumed and other handling may still run.
        if (view instanceof WebView) {
            WebView.HitTestResult hitTestResult = ((WebView) view).getHitTestResult();
            switch (hitTestResult.getType()) {
                case WebView.HitTestResult.IMAGE_TYPE: {
                    // Image: copy URL, download, cancel
                    String extra = hitTestResult.getExtra();
                    if (!TextUtils.isEmpty(extra)) {
                        // URLs with other schemes leave the switch without showing a menu.
                        if (!StringUtils.startsWith(extra, "http://", false)
                                && !StringUtils.startsWith(extra, "https://", false)) {
                            break;
                        }
                        ArrayList list = new ArrayList<>(java.util.Arrays.asList("\u590d\u5236\u56fe\u7247URL",
                                "\u4e0b\u8f7d\u56fe\u7247", "\u53d6\u6d88"));
                        // The same list instance goes to both the menu and the handler, so both
                        // see the labels in the same order.
                        fragment.showLongPressMenu(list, new CopyOrDownloadHandler(list, fragment, extra));
                    }
                    break;
                }
                case WebView.HitTestResult.SRC_ANCHOR_TYPE: {
                    // Hyperlink: copy link, open link, cancel
                    String extra = hitTestResult.getExtra();
                    if (!TextUtils.isEmpty(extra)) {
                        if (!StringUtils.startsWith(extra, "http://", false)
                                && !StringUtils.startsWith(extra, "https://", false)) {
                            break;
                        }
                        ArrayList list = new ArrayList<>(java.util.Arrays.asList("\u590d\u5236\u94fe\u63a5",
                                "\u6253\u5f00\u94fe\u63a5", "\u53d6\u6d88"));
                        // Links use CopyOrOpenHandler instead of CopyOrDownloadHandler, again
                        // sharing one list with the menu.
                        fragment.showLongPressMenu(list, new CopyOrOpenHandler(list, fragment, extra));
                    }
                    break;
                }
                case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE: {
                    // Image with a link: copy image URL, open image, cancel
                    String extra = hitTestResult.getExtra();
                    if (!TextUtils.isEmpty(extra)) {
                        if (!StringUtils.startsWith(extra, "http://", false)
                                && !StringUtils.startsWith(extra, "https://", false)) {
                            break;
                        }
                        ArrayList list = new ArrayList<>(java.util.Arrays.asList("\u590d\u5236\u56fe\u7247URL",
                                "\u6253\u5f00\u56fe\u7247", "\u53d6\u6d88"));
                        // Reuses the image case's first label and the link case's handler type.
                        fragment.showLongPressMenu(list, new CopyOrOpenHandler(list, fragment, extra));
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return false;
    }
}
