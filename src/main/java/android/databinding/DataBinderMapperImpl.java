package android.databinding;

/**
 * The mapper DataBindingUtil asks: the app's mapper and, through its collectDependencies, the
 * mappers of the library modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.com.pelribex.pad7.DataBinderMapperImpl());
  }
}
