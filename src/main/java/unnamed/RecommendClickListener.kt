/*
 * Each click posts the item's URL as a new GotoUrlAction on the default EventBus, where every
 * registered subscriber receives it.
 */
package unnamed

import android.view.View
import com.jallenia.webbrowse.bean.RecommendBean
import org.greenrobot.eventbus.EventBus

/** Opens a recommended site: the home tab turns the GotoUrlAction into a browser page. */
class RecommendClickListener(private val item: RecommendBean) : View.OnClickListener {
    override fun onClick(v: View) {
        EventBus.getDefault().post(GotoUrlAction(item.url))
    }
}
