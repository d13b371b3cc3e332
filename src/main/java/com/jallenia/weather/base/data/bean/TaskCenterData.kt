/*
 * Declares the empty types TaskCenterData and PointDailyTask, which have no fields.
 */
package com.jallenia.weather.base.data.bean

class TaskCenterData {
    class PointDailyTask
}
