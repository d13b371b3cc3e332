/*
 * Joins manufacturer and brand, upper-cases them in the root locale, and searches them for the
 * ROM's vendor names.
 */
package unnamed

import android.os.Build
import java.util.Locale

/** Tells the phone's ROM family (EMUI, MIUI, OPPO, VIVO) from the manufacturer and brand. */
object RomChecker {
    @JvmStatic
    fun check(rom: String): Boolean {
        val maker = (Build.MANUFACTURER + " " + Build.BRAND).uppercase(Locale.ROOT)
        // Other names are matched as substrings of upper-case text. OPPO matches, but oppo never
        // does.
        return when (rom) {
            "EMUI" -> maker.contains("HUAWEI") || maker.contains("HONOR")
            "MIUI" -> maker.contains("XIAOMI") || maker.contains("REDMI")
            else -> maker.contains(rom)
        }
    }
}

/** RomChecker.check under the name PersonalRegisterTask calls. */
fun targetDevice(rom: String): Boolean = RomChecker.check(rom)
