package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it merges the app's mapper and, through its
 * collectDependencies, the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalvizo.app.DataBinderMapperImpl());
  }
}
