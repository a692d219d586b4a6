/*
 * Writes WallpapersModel into a Parcel and reads it back for both favorite values. The test then
 * checks equality, the favorite flag and the path.
 */
package model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpapersModelTest {

    private static WallpapersModel roundTrip(WallpapersModel model) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Reading has to start at position zero; after writing, the position sits at the end of
        // the data.
        parcel.setDataPosition(0);
        WallpapersModel read = WallpapersModel.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool once the model has been read out of it.
        parcel.recycle();
        return read;
    }

    @Test
    public void survivesParcelRoundTrip() {
        for (boolean favorite : new boolean[] {true, false}) {
            WallpapersModel model = new WallpapersModel(7, "Wallpaper 7.png", "wallpaper_7.png", "wallpapers/wallpaper_7.png", favorite);
            WallpapersModel read = roundTrip(model);
            assertEquals(model, read);
            assertEquals(favorite, read.isFavorite);
            assertEquals("wallpapers/wallpaper_7.png", read.path);
        }
    }
}
