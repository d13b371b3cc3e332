/*
 * Hands every layout lookup to the app's own mapper, the only one this merged mapper registers
 * here.
 */
package androidx.databinding;

/**
 * The entry mapper a data-binding build generates: DataBindingUtil loads this class by name and it
 * hands each layout to the app's own mapper (which adds its library mappers itself).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jallenia.webbrowse.DataBinderMapperImpl());
  }
}
