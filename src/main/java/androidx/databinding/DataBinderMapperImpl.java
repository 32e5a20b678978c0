/*
 * Gives the data-binding runtime the mapper class it looks up by this exact package and name, and
 * registers the app's own mapper as the one mapper it merges.
 */
package androidx.databinding;

/**
 * Normally generated into the app by the data-binding annotation processor; the runtime's
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl, which the
 * databinding-runtime AAR does not ship. It chains the app's own mapper, which in turn names the
 * base adapters' mapper in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.nordatra.golf.DataBinderMapperImpl());
  }
}
