/*
 * Small Android helpers: one checks whether another package can be launched, one tells a first
 * install from an update by comparing install and update times, and one opens this app's system
 * settings page.
 */
package com.jallenia.weather.base.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils

import unnamed.AppContainer

object AppUtil {
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        // An empty name returns false without asking the package manager; otherwise a package
        // counts only if it has a launchable activity.
        return if (TextUtils.isEmpty(packageName)) {
            false
        } else {
            packageManager.getLaunchIntentForPackage(packageName) != null
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun isFirstInstall(): Boolean {
        // Reads this app's own package info through the application held by AppContainer; once the
        // app is updated, lastUpdateTime moves past firstInstallTime and this returns false.
        val packageName = AppContainer.instance.appHolder.application().packageName
        val packageInfo =
            AppContainer.instance.appHolder.application().packageManager.getPackageInfo(packageName, 0)

        // 首次安装时间与最后更新时间一致，即为首次安装
        return packageInfo.firstInstallTime == packageInfo.lastUpdateTime
    }

    fun toSelfSettingActivity(context: Context) {
        val intent = Intent()
        // NEW_TASK lets a non-Activity context, such as the application, start the settings
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }
}
