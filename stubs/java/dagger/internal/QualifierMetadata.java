// Stand-in for dagger.internal.QualifierMetadata (newer Dagger than 2.28.3): lists qualifiers of an injected element.
package dagger.internal;

public @interface QualifierMetadata {
  String[] value() default {};
}
