/*
 * Rebuilds a WallpapersModel from an int, three strings and a trailing int that counts as true
 * when it is non-zero. newArray returns an array of the requested size with every slot null.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import model.WallpapersModel;

/**
 * Reads a wallpaper entry back in the order WallpapersModel.writeToParcel writes it.
 */
public final class ParcelableCreator implements Parcelable.Creator<WallpapersModel> {
    public final int type;

    public ParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public WallpapersModel createFromParcel(Parcel source) {
        return new WallpapersModel(source.readInt(), source.readString(), source.readString(),
                source.readString(), source.readInt() != 0);
    }

    @Override
    public WallpapersModel[] newArray(int size) {
        return new WallpapersModel[size];
    }
}
