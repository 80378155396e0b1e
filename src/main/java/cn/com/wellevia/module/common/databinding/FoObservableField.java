/*
 * An ObservableField whose value lives in its own mValue field: get returns that field, and set
 * replaces it and then notifies observers, even when the same value is set again.
 */
package cn.com.wellevia.module.common.databinding;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.io.Serializable;

public class FoObservableField<T> extends ObservableField<T> implements Serializable {
    static final long serialVersionUID = 1L;
    private T mValue;

    public FoObservableField(T value) {
        mValue = value;
    }

    public FoObservableField() {
        super();
    }

    public FoObservableField(Observable... dependencies) {
        super(dependencies);
    }


    @Override
    public T get() {
        return mValue;
    }

    public void set(T value) {
        mValue = value;
        notifyChange();
    }
}
