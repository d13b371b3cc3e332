/*
 * Fetches the ad switch configuration from the server and caches it in MMKV as strings. load()
 * gathers device and environment fields into a payload and sends it through
 * ReportRepository.getAdSwitchV4. On success it stores the returned switches, and on failure it
 * stores fixed defaults. Both branches set holder.isLoaded to true, so code waiting on that flag
 * goes on after any outcome.
 */
package unnamed

import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.net.failedAndError
import com.jallenia.startover_lib.net.success
import com.jallenia.startover_lib.repository.ReportRepository
import com.hncj.android.sysinfo.CpuDataNativeProvider

/**
 * 加载应用配置（广告开关等）。
 *
 *  - 收集各项设备/环境字段
 *  - 调用 repository 拉取开关配置
 *  - 成功/失败都把结果写回 MMKV，并把 isLoaded 置为 true
 */
internal object AppConfigLoader {

    /**
     * @param holder 持有 Context 与加载状态的对象
     * @param oaid OAID，为 null 时上报空串
     */
    suspend fun load(holder: ConfigSaveState, oaid: String?) {
        // The charging state is read once, so isCharging and chargingType in the payload come from
        // the same snapshot. The businessId sent is whatever an earlier load saved, or an empty
        // string.
        val chargingState = BatteryHelper.getChargingState(holder.context)

        // 拼装服务端需要的设备信息字段
        val payload = hashMapOf(
            "oaid" to (oaid ?: ""),
            "businessId" to (MMKVUtil.get("businessId", "") as? String ?: ""),
            "cpuName" to CpuDataNativeProvider.getCpuName(),
            "isRooted" to BooleanFormatter.format(DeviceSecurityChecks.isRooted()),
            "isCharging" to BooleanFormatter.format(chargingState.isCharging),
            "chargingType" to chargingState.chargingType.toString(),
            "adbEnabled" to BooleanFormatter.format(DeviceSecurityChecks.isAdbEnabled(holder.context)),
            "hasSimCard" to BooleanFormatter.format(DeviceSecurityChecks.hasSimCard(holder.context)),
            "hasVpn" to BooleanFormatter.format(DeviceSecurityChecks.hasVpn(holder.context)),
            "hasProxy" to BooleanFormatter.format(DeviceSecurityChecks.hasProxy(holder.context)),
        )

        // 拉取开关配置
        ReportRepository.getAdSwitchV4(payload)
            .success { config ->
                // 开关字段都以字符串形式存到 MMKV
                MMKVUtil.save("businessId", config.businessId.toString())
                // Each value goes through toString(), so anything reading these keys gets strings
                // and must parse them itself.
                MMKVUtil.save("blackType", config.blackType.toString())
                MMKVUtil.save("isBlack", config.isBlack.toString())
                MMKVUtil.save("compliantAdInit", config.compliantAdInit.toString())
                MMKVUtil.save("isCompliant", config.isCompliant.toString())

                // isLoaded is set only after all five keys are written.
                holder.isLoaded = true
            }
            .failedAndError {
                // 失败时写入默认值
                MMKVUtil.save("businessId", "")
                // Defaults are blackType 0, isBlack 0, compliantAdInit 1 and isCompliant 0.
                // businessId is cleared, so the next load reports it as an empty string.
                MMKVUtil.save("blackType", "0")
                MMKVUtil.save("isBlack", "0")
                MMKVUtil.save("compliantAdInit", "1")
                MMKVUtil.save("isCompliant", "0")

                // 标记加载完成
                holder.isLoaded = true
            }
    }
}
