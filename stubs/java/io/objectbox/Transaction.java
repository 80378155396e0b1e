// Stand-in for ObjectBox 2.9.1 (no Arm native library is served)
package io.objectbox;

/** Handed to the generated cursors; the stand-in's writes are done by the Box itself. */
public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
