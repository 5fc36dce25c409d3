package androidx.databinding;

/**
 * The root mapper DataBindingUtil loads by this name: it merges the app's mapper (which brings in
 * the data-binding library's own through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new melneren.driver.mobileapp.DataBinderMapperImpl());
  }
}
