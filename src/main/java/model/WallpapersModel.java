/*
 * Wallpaper record that can travel in an Android Parcel. It holds an id and three strings, each
 * checked non-null in the constructor, plus a mutable isFavorite flag. writeToParcel writes the
 * fields in a fixed order, the Parcelable.Creator in CREATOR serves the platform when it rebuilds
 * instances, and equals and hashCode cover every field including isFavorite.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import parcels.ParcelableCreator;
import util.KotlinHelpers;

public final class WallpapersModel implements Parcelable {
    public static final Parcelable.Creator<WallpapersModel> CREATOR = new ParcelableCreator(26);
    public final int id;
    public final String modifyName;
    public final String name;
    public final String path;
    /**
     * This is the only non-final field, and equals and hashCode include it. Changing it therefore
     * changes the instance's hash, so an instance held in a hash-based collection should not be
     * updated in place.
     */
    public boolean isFavorite;

    public WallpapersModel(int id, String modifyName, String name, String path, boolean isFavorite) {
        Intrinsics.checkNotNullParameter(modifyName, "modifyName");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        this.id = id;
        this.modifyName = modifyName;
        this.name = name;
        this.path = path;
        this.isFavorite = isFavorite;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel contents contain no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WallpapersModel)) {
            return false;
        }
        WallpapersModel other = (WallpapersModel) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(modifyName, other.modifyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(path, other.path)) {
            return false;
        }
        return isFavorite == other.isFavorite;
    }

    @Override
    public final int hashCode() {
        // Starts from id*31 and folds the three strings in through hashStep. Finally it adds 1
        // when isFavorite is true, or 0 when false.
        int result = id * 31;
        result = KotlinHelpers.hashStep(modifyName, result, 31);
        result = KotlinHelpers.hashStep(name, result, 31);
        result = KotlinHelpers.hashStep(path, result, 31);
        return result + (isFavorite ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "WallpapersModelSamA8(id=" + id + ", modifyName=" + modifyName + ", name=" + name + ", path=" + path
                + ", isFavorite=" + isFavorite + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Fields are written in the order id, modifyName, name, path, then isFavorite as 1 or 0.
        // Whatever reads the parcel back must use the same order and types.
        out.writeInt(id);
        out.writeString(modifyName);
        out.writeString(name);
        out.writeString(path);
        out.writeInt(isFavorite ? 1 : 0);
    }
}
