package android.support.v4.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import app.crop.AlignMode;
import app.crop.CropShapeMode;
import app.crop.FillMode;
import app.crop.ImageOptions;
import arrays.IntArrayHolder;
import binders.BoolBinderPair;
import binders.BoolBinderTriple;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {

    private final Parcel parcel = Parcel.obtain();

    private Object read(int type) {
        parcel.setDataPosition(0);
        return new TypedParcelCreator(type).createFromParcel(parcel);
    }

    private void ints(int... values) {
        for (int value : values) {
            parcel.writeInt(value);
        }
    }

    private void strings(String... values) {
        for (String value : values) {
            parcel.writeString(value);
        }
    }

    /** A safe-parcel field header with its size in the next int, filled in by end. */
    private int begin(int id) {
        ints(0xFFFF0000 | id, 0);
        return parcel.dataPosition();
    }

    private void end(int start) {
        int position = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(position - start);
        parcel.setDataPosition(position);
    }

    @Test
    public void readsSafeParcelFieldsInAnyOrder() {
        IBinder binder = new Binder();
        int object = begin(0x4F45);
        int field = begin(2);
        parcel.writeStrongBinder(binder);
        end(field);
        ints(0x00040009, 5, 0x00040001, 1);
        end(object);
        BoolBinderPair pair = (BoolBinderPair) read(28);
        assertTrue(pair.flag);
        assertSame(binder, pair.binder);
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        // Any other type reads the triple; a size of 0 is a null binder.
        BoolBinderTriple triple = (BoolBinderTriple) read(-1);
        assertTrue(triple.flag);
        assertSame(binder, triple.firstBinder);
        parcel.setDataPosition(0);
        object = begin(0x4F45);
        ints(0x00000003, 0x00040001, 0);
        end(object);
        triple = (BoolBinderTriple) read(29);
        assertFalse(triple.flag);
        assertNull(triple.secondBinder);

        parcel.setDataPosition(0);
        ints(0x00040001, 1);
        assertThrows(BadParcelableException.class, () -> read(28));
        // A field that runs past the object's end.
        parcel.setDataPosition(0);
        ints(0x00044F45, 0x00080009, 0, 0);
        assertThrows(BadParcelableException.class, () -> read(28));
    }

    @Test
    public void readsCropOptions() {
        Uri uri = Uri.parse("content://crop/out.png");
        Rect rect = new Rect(1, 2, 30, 40);
        ints(1, 0);
        strings("OVAL", "RECTANGLE");
        ints(0, 0, 0);
        strings("ON", "CENTER_CROP");
        ints(1, 1, 1, 9, 1, 1, 1, 4, 0, 1, 16, 9, 0, 0xFF00FF00, 0, 0, 0, 1, 2, 0, 3, 4, 5, 6, 7, 8, 9, 10);
        TextUtils.writeToParcel("Crop", parcel, 0);
        ints(11, 1, 42);
        parcel.writeParcelable(uri, 0);
        parcel.writeString("PNG");
        ints(90, 800, 600);
        strings("RESIZE_FIT");
        parcel.writeInt(0);
        parcel.writeParcelable(rect, 0);
        ints(90, 1, 1, 0, 180, 1, 0);
        TextUtils.writeToParcel("Done", parcel, 0);
        ints(12, 0, 1);
        parcel.writeString("Choose");
        parcel.writeStringList(Arrays.asList("a", "b"));
        parcel.writeFloat(20f);
        parcel.writeInt(13);
        parcel.writeString("label");
        ints(14, 0, 1, 7, 0, 0);
        ImageOptions options = (ImageOptions) read(26);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals(CropShapeMode.OVAL, options.cropShape);
        assertEquals(AlignMode.ON, options.guidelines);
        assertEquals(FillMode.CENTER_CROP, options.scaleType);
        assertEquals(uri, options.customOutputUri);
        assertEquals(3, options.outputRequestSizeOption);
        assertEquals(rect, options.initialCropWindowRect);
        assertEquals(Arrays.asList("a", "b"), options.intentChooserPriorityList);
        assertNull(options.toolbarColor);
        assertEquals(Integer.valueOf(7), options.toolbarTitleColor);
    }

    @Test
    public void readsIntArrayHolderAndMakesArrays() {
        ints(4, 5, 2, 3);
        parcel.writeIntArray(new int[] {7, 8, 9});
        IntArrayHolder holder = (IntArrayHolder) read(20);
        assertEquals(5, holder.second);
        assertFalse(holder.flag);
        assertArrayEquals(new int[] {7, 8, 9}, holder.values);

        assertTrue(new TypedParcelCreator(26).newArray(3) instanceof ImageOptions[]);
        assertTrue(new TypedParcelCreator(99).newArray(1) instanceof BoolBinderTriple[]);
    }
}
