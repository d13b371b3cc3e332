package unnamed

import java.lang.annotation.Annotation

/**
 * 专门用来进行 annotation 的获取。
 */
interface AnnotationHolder {
    /**
     * Holds java.lang.annotation.Annotation, not Kotlin's Annotation type.
     */
    val annotations: List<Annotation>
}
