package androidx.databinding;

/**
 * The mapper DataBindingUtil creates at start-up. It merges the app's mapper with the mappers that
 * the app's mapper lists in collectDependencies (base adapters, Carbon, in.ralmelor).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new in.elveza.DataBinderMapperImpl());
  }
}
