/*
 * Sorts places nearest first by their distance field, which callers must fill before sorting.
 */
package com.jallenia.weather.ui.weather.viewmodel

import com.jallenia.weather.base.data.model.Place

/**
 * 根据定位的位置升序排序
 */
class DistanceAscendingComparator : Comparator<Place> {

    override fun compare(oldPlace: Place, newPlace: Place): Int {
        // The smaller distance sorts first, so the nearest place leads.
        return compareValues(oldPlace.distance, newPlace.distance)
    }


}
