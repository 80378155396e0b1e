/*
 * Declares a single int constant, _all, equal to 0, in the data-binding library's package.
 */
package androidx.databinding.library.baseAdapters;

public class BR {
  public static final int _all = 0;
}
