// Stand-in for dagger.internal.DaggerGenerated (newer Dagger than 2.28.3): marks generated classes.
package dagger.internal;

public @interface DaggerGenerated {}
