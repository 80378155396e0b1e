/*
 * Merges in the mapper for the application's own package, added once when this mapper is
 * constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.com.wellevia.DataBinderMapperImpl());
  }
}
