/*
 * Carries startup and media work through four untyped slots whose meaning depends on the type.
 * Case 1 reads the privacy flag from the global AdSettings config and the "isCompliant" value from
 * MMKV. It then reposts the same arguments either as case 0 or as a type-2 DelayedSplashTask, or
 * asks the listener for consent. Type 2 and any other unlisted value go to the default branch.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.jallenia.ad.util.MMKVUtil;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable whose action is chosen by type: 0 initialises at once, 1 checks privacy consent first, 3 runs
 * a Starter,
 * and any other value forwards the fields to the media event dispatcher. Each case casts the
 * fields to fixed types, so a mismatched argument throws ClassCastException.
 */
public final class InitTask implements Runnable {
    public final int type;
    /**
     * The slots hold, in order, what each case casts first, second, third and fourth. Null is
     * allowed only where a case never reads the slot, as in slots three and four for type 3.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The argument order must match the casts in run for the given type.
     */
    public InitTask(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /** Starts target with context, then records the start (type 3). */
    public InitTask(Starter target, Context context) {
        // Fills the last two slots with null because case 3 reads only the target and the context.
        this(target, context, null, null, 3);
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                ConfigSaveState configSaveState = (ConfigSaveState) first;
                Application application = (Application) second;
                String accessPem = (String) third;
                LifecycleCallbacks lifecycleCallbacks = (LifecycleCallbacks) fourth;
                // These checks fail fast with a NullPointerException that names the captured
                // variable. Init is only reached once every argument is present.
                Intrinsics.checkNotNullParameter(configSaveState, "this$0");
                Intrinsics.checkNotNullParameter(application, "$app");
                Intrinsics.checkNotNullParameter(accessPem, "$accessPem");
                Intrinsics.checkNotNullParameter(lifecycleCallbacks, "$adListener");
                configSaveState.init(application, accessPem, lifecycleCallbacks);
                return;
            case 1:
                ConfigSaveState configSaveState2 = (ConfigSaveState) first;
                Application application2 = (Application) second;
                String accessPem2 = (String) third;
                LifecycleCallbacks lifecycleCallbacks2 = (LifecycleCallbacks) fourth;
                Intrinsics.checkNotNullParameter(configSaveState2, "this$0");
                Intrinsics.checkNotNullParameter(application2, "$app");
                Intrinsics.checkNotNullParameter(accessPem2, "$accessPem");
                Intrinsics.checkNotNullParameter(lifecycleCallbacks2, "$adListener");
                // The config is read when the task runs, not when it is queued. If it is still
                // null, the task throws an uninitialized-property exception instead of going on.
                AppConfig appConfig = AdSettings.config;
                if (appConfig != null) {
                    boolean isPrivacyAgreed = appConfig.isPrivacyAgreed();
                    MMKVUtil mmkvUtil = MMKVUtil.INSTANCE;
                    // A missing key falls back to "0". This counts as non-compliant, so init
                    // starts without asking.
                    Object isCompliant = mmkvUtil.get("isCompliant", "0");
                    String tag = configSaveState2.tag;
                    if (isPrivacyAgreed) {
                        LogUtil.log(tag, "isAgree:true");
                        // Posting a type-0 copy with zero delay makes init run on a later handler
                        // turn instead of inline.
                        configSaveState2.getHandler().postDelayed(new InitTask(configSaveState2, application2, accessPem2, lifecycleCallbacks2, 0), 0L);
                    } else {
                        LogUtil.log(tag, "isAgree:false");
                        // Outside compliance mode start right away, otherwise ask for privacy consent first
                        if (!Intrinsics.areEqual(isCompliant, "1")) {
                            LogUtil.log(tag, "**外，初始化");
                            configSaveState2.getHandler().postDelayed(new DelayedSplashTask(configSaveState2, application2, accessPem2, lifecycleCallbacks2, 2), 0L);
                            return;
                        }
                        LogUtil.log(tag, "**内，showYinSi");
                        // Only the consent callback fires here. No init task is queued on this
                        // path.
                        lifecycleCallbacks2.onPrivacyConsentNeeded();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
            case 3:
                Starter target = (Starter) first;
                Context context = (Context) second;
                // The target is started before the start is recorded, so the record follows a
                // start that did not throw.
                target.start(context);
                ReportHelper.record(InitTask.class.getName(), context);
                return;
            default:
                // The first slot must be an EventDispatcher. Its windowIndex and mediaPeriodId are
                // passed, together with the third and fourth slots, to onLoadStarted on the
                // listener in the second slot.
                MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) first;
                ((MediaSourceEventListener) second).onLoadStarted(dispatcher.windowIndex, dispatcher.mediaPeriodId, (LoadEventInfo) third, (MediaLoadData) fourth);
                return;
        }
    }
}
