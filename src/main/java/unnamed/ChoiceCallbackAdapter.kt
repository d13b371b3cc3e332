/*
 * Converts listener events into integer codes for a single callback. The contents of the result
 * list are not passed on.
 */
package unnamed

/**
 * 把监听结果转换为状态码：1、4 为结果回调，3、2 为标志回调。
 */
class ChoiceCallbackAdapter(val callback: (Int) -> Unit) : ResultListener {
    override fun onFlagChanged(flag: Boolean) {
        callback.invoke(if (flag) 3 else 2)
    }

    override fun onResult(result: ArrayList<Any?>, isComplete: Boolean) {
        callback.invoke(if (isComplete) 1 else 4)
    }
}
