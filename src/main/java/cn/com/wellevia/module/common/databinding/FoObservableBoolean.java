/*
 * An ObservableBoolean that keeps its value in its own mValue field rather than the parent's
 * storage, so get and set here work only on that field. Parcelling writes the field as an int, and
 * the CREATOR reads it back into a new ObservableBoolean.
 */
package cn.com.wellevia.module.common.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

public class FoObservableBoolean extends ObservableBoolean {
    static final long serialVersionUID = 1L;
    /**
     * Stays false when built through the no-arg or dependency constructors.
     */
    private boolean mValue;


    public FoObservableBoolean(boolean value) {
        mValue = value;
    }

    public FoObservableBoolean() {
        super();
    }

    public FoObservableBoolean(Observable... dependencies) {
        super(dependencies);
    }


    @Override
    public boolean get() {
        return mValue;
    }

    /**
     * Notifies observers on every call, even when the value is unchanged.
     */
    public void set(boolean value) {
        mValue = value;
        notifyChange();
    }

    public static final Parcelable.Creator<ObservableBoolean> CREATOR
            = new Parcelable.Creator<ObservableBoolean>() {
        public ObservableBoolean createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public ObservableBoolean[] newArray(int size) {
            return createArray(size);
        }

        public ObservableBoolean readFromParcel(Parcel source) {
            // Any int other than 1 reads as false; writeToParcel emits 1 for true and 0 for false.
            return new ObservableBoolean(source.readInt() == 1);
        }

        public ObservableBoolean[] createArray(int size) {
            return new ObservableBoolean[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mValue ? 1 : 0);
    }


}
