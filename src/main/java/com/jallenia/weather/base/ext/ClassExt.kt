/*
 * Reads a generic type argument by reflection.
 */
package com.jallenia.weather.base.ext

import java.lang.reflect.ParameterizedType

/**
 * The class of the first type argument of instance's generic superclass (a parameterized argument
 * gives its raw class), e.g. WeatherViewModel for BaseFragment<WeatherViewModel, ...>.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getClazz(instance: Any): T {
    // Only the direct superclass is read; a class that does not extend a parameterized type fails
    // the cast here.
    val type = (instance.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    return (if (type is ParameterizedType) type.rawType else type) as T
}
