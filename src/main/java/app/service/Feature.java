/*
 * Parcelable pair of a name and a version number. The creator reads the string and then the int,
 * the same order writeToParcel writes them, so changing one order means changing the other.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

public final class Feature implements Parcelable {

    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel in) {
            return new Feature(in.readString(), in.readInt());
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    public final String name;
    public final int version;

    public Feature(String name, int version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeInt(version);
    }
}
