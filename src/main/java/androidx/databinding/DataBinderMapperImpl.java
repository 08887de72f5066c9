package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil looks up by this name. It joins the app's own mapper,
 * whose collectDependencies() brings in the mappers of the libraries built with data binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obdafen.boighor.DataBinderMapperImpl());
  }
}
