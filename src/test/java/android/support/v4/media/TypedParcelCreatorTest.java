/*
 * Checks that TypedParcelCreator turns a hand-written Parcel into the right object for type codes
 * 0 through 29 and -1, covering media types, saved states, list bundles, int arrays, maps,
 * safe-parcel objects and crop options. Each case writes fields into one shared parcel in the
 * order the reader consumes them. read then rewinds and decodes, asserts that every written byte
 * was used and that newArray's element class matches, and empties the parcel for the next case. A
 * case that expects a throw never reaches that reset, so it clears the parcel itself. begin and
 * end build length-prefixed safe-parcel headers by back-filling the size once the body is written.
 */
package android.support.v4.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Rect;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.versionedparcelable.ParcelImpl;
import app.crop.AlignMode;
import app.crop.CropShapeMode;
import app.crop.FillMode;
import app.crop.ImageOptions;
import app.crop.SizedRectBundle;
import arrays.IntArrayHolder;
import arrays.IntArrayPairHolder;
import arrays.ThreeIntHolder;
import binders.BoolBinderPair;
import binders.BoolBinderTriple;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import config.ParcelConfig;
import holder.BooleanHolder;
import holder.IntHolder;
import items.ItemListBundle;
import items.NamedIndexItem;
import items.ParcelableArrayItem;
import items.TypedParcelItem;
import mapping.StringMapHolder;
import result.IntentSenderRequest;
import result.ParcelRecord;
import saved.ParcelHolder;
import state.ParcelStateHolder;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {

    /**
     * Extras keys the media readers act on. As readsMediaTypes shows, a URI stored under MEDIA_URI
     * becomes the description's mediaUri and is dropped from extras, and the flag with nothing
     * else left gives null extras.
     */
    private static final String MEDIA_URI = "android.support.v4.media.description.MEDIA_URI";
    private static final String NULL_BUNDLE_FLAG = "android.support.v4.media.description.NULL_BUNDLE_FLAG";

    /**
     * One parcel serves every case in a test, so each case must write its whole input after the
     * previous read has emptied it.
     */
    private final Parcel parcel = Parcel.obtain();
    private final Uri uri = Uri.parse("content://media/1");
    /**
     * Reused within a test, so keys put earlier stay present later. For example, page=3 comes back
     * inside the BooleanHolder and ItemListBundle.
     */
    private final Bundle bundle = new Bundle();

    /** Reads the whole parcel as the type, checks newArray's class, then empties the parcel. */
    private Object read(int type) {
        // Writes leave the position at the end, so decoding has to restart from 0.
        parcel.setDataPosition(0);
        Object value = new TypedParcelCreator(type).createFromParcel(parcel);
        // Fails if the reader stops before the last written byte, so a skipped field shows up here
        // even when the asserted fields happen to match.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        // newArray(1) must produce an array whose element type is exactly the decoded object's
        // class, not a supertype.
        assertSame(value.getClass(), new TypedParcelCreator(type).newArray(1).getClass().getComponentType());
        // Only reached when decoding succeeds; a case that expects an exception must call
        // setDataSize(0) itself.
        parcel.setDataSize(0);
        return value;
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

    private void description(Uri mediaUri, Bundle extras) {
        // Id and title are fixed; only mediaUri and extras vary between the media cases.
        new MediaDescription.Builder().setMediaId("id").setTitle("Title").setMediaUri(mediaUri)
                .setExtras(extras).build().writeToParcel(parcel, 0);
    }

    /** A safe-parcel field header with its size in the next int, filled in by end. */
    private int begin(int id) {
        // Writes a header with 0xFFFF in the upper half and the id in the lower half, then a 0
        // placeholder for the size. Returns the position just past the placeholder, where the
        // field body starts.
        ints(0xFFFF0000 | id, 0);
        return parcel.dataPosition();
    }

    private void end(int start) {
        int position = parcel.dataPosition();
        // start - 4 is the placeholder written by begin. The size counts body bytes only, so a
        // field holding one binder gets the binder's written length.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(position - start);
        // Restores the write position so that later writes append after the body instead of
        // overwriting it.
        parcel.setDataPosition(position);
    }

    @Test
    public void readsMediaTypes() {
        Bundle extras = new Bundle();
        extras.putParcelable(MEDIA_URI, uri);
        extras.putString("k", "v");
        // MediaItem reads its flags int ahead of the description.
        parcel.writeInt(2);
        description(null, extras);
        // The framework description has a null mediaUri and extras of {MEDIA_URI=uri, k=v}. The
        // result takes uri from the extras and keeps only k.
        MediaBrowserCompat.MediaItem item = (MediaBrowserCompat.MediaItem) read(0);
        assertEquals(2, item.flags);
        assertEquals("Title", item.description.title.toString());
        assertEquals(uri, item.description.mediaUri);
        assertEquals(Collections.singleton("k"), item.description.extras.keySet());
        assertTrue(item.description.mDescriptionObj instanceof MediaDescription);

        // The URI and the flag alone restore null extras.
        extras.remove("k");
        extras.putBoolean(NULL_BUNDLE_FLAG, true);
        description(null, extras);
        // QueueItem's id is a long that follows the description.
        parcel.writeLong(9L);
        MediaSessionCompat.QueueItem queueItem = (MediaSessionCompat.QueueItem) read(4);
        assertNull(queueItem.description.extras);
        assertEquals(uri, queueItem.description.mediaUri);
        assertEquals(9L, queueItem.queueId);

        // Without the URI the flag stays and the framework's media URI is taken.
        extras.remove(MEDIA_URI);
        Uri other = Uri.parse("content://media/2");
        description(other, extras);
        MediaDescriptionCompat compat = (MediaDescriptionCompat) read(1);
        // Because MEDIA_URI is gone, the flag is left in extras rather than turning them into
        // null.
        assertTrue(compat.extras.getBoolean(NULL_BUNDLE_FLAG));
        assertEquals(other, compat.mediaUri);

        bundle.putString("title", "Song");
        // MediaMetadataCompat is read as a single bundle.
        parcel.writeBundle(bundle);
        assertEquals("Song", ((MediaMetadataCompat) read(2)).bundle.getString("title"));
        // RatingCompat reads its style int, then its float value.
        parcel.writeInt(4);
        parcel.writeFloat(3.5f);
        RatingCompat rating = (RatingCompat) read(3);
        assertEquals(4, rating.ratingStyle);
        assertEquals(3.5f, rating.ratingValue, 0f);
        new ResultReceiver(null).writeToParcel(parcel, 0);
        assertNotNull(((MediaSessionCompat.ResultReceiverWrapper) read(5)).mResultReceiver);
        // writeParcelable writes the class name before the body, and the Token reader takes that
        // whole Parcelable as its inner value.
        parcel.writeParcelable(uri, 0);
        assertEquals(uri, ((MediaSessionCompat.Token) read(6)).inner);
        // Five ints in reader order. Only the second and fifth are checked, as controlType 2 and
        // audioStream 3.
        ints(1, 2, 15, 7, 3);
        ParcelableVolumeInfo volume = (ParcelableVolumeInfo) read(7);
        assertEquals(2, volume.controlType);
        assertEquals(3, volume.audioStream);
        // A state int, a position long and a speed float; the size check in read shows these three
        // are all the reader takes here.
        parcel.writeInt(3);
        parcel.writeLong(1500L);
        parcel.writeFloat(2f);
        PlaybackStateCompat state = (PlaybackStateCompat) read(8);
        assertEquals(1500L, state.position);
        assertEquals(2f, state.playbackSpeed, 0f);
    }

    @Test
    public void readsSavedStatesAndItems() {
        bundle.putInt("page", 3);
        parcel.writeBundle(bundle);
        // ParcelStateHolder is just a bundle.
        assertEquals(3, ((ParcelStateHolder) read(9)).state.getInt("page"));
        // resultCode -1, then a 1 ahead of the Intent body.
        ints(-1, 1);
        new Intent("open").writeToParcel(parcel, 0);
        ParcelRecord record = (ParcelRecord) read(10);
        assertEquals(-1, record.resultCode);
        assertEquals("open", record.data.getAction());

        IBinder binder = new Binder();
        // Spells out what writeParcelable produces for an IntentSender: its class name, then the
        // strong binder that forms its body.
        parcel.writeString(IntentSender.class.getName());
        parcel.writeStrongBinder(binder);
        // A null fill-in intent, then the two flag ints, of which flagsValues is the 5.
        parcel.writeParcelable(null, 0);
        ints(4, 5);
        IntentSenderRequest request = (IntentSenderRequest) read(11);
        assertNotNull(request.intentSender);
        assertNull(request.fillInIntent);
        assertEquals(5, request.flagsValues);
        parcel.writeParcelable(null, 0);
        // With null in the IntentSender's place the reader throws NullPointerException, so read's
        // reset never runs and the parcel is emptied by hand below.
        assertThrows(NullPointerException.class, () -> read(11));
        parcel.setDataSize(0);

        parcel.writeInt(6);
        assertEquals(6, ((IntHolder) read(12)).value);
        // The super state can be any Parcelable written with its class, here the shared bundle
        // holding page=3. A single byte for the boolean follows.
        parcel.writeParcelable(bundle, 0);
        parcel.writeByte((byte) 1);
        BooleanHolder booleanHolder = (BooleanHolder) read(13);
        assertEquals(3, ((Bundle) booleanHolder.superState).getInt("page"));
        assertTrue(booleanHolder.value);
        // A null super state is accepted, and the int value follows directly.
        parcel.writeParcelable(null, 0);
        parcel.writeInt(8);
        assertEquals(8, ((ParcelHolder) read(14)).value);

        // A name string, then an int array.
        strings("ops");
        parcel.writeIntArray(new int[] {1, 2});
        assertArrayEquals(new int[] {1, 2}, ((ParcelableArrayItem) read(15)).ops);
        strings("name");
        parcel.writeInt(4);
        assertEquals(4, ((NamedIndexItem) read(16)).index);
        // A class name string, then who.
        strings("Fragment", "who");
        assertEquals("who", ((TypedParcelItem) read(18)).who);

        // These lines copy writeTypedList's layout: a count, then a 1 before each element's own
        // fields. Here one TypedParcelItem is written with who f0.
        ints(1, 1);
        strings("Fragment", "f0");
        parcel.writeStringList(Arrays.asList("f0"));
        // The same count-and-marker form, followed by one ParcelableArrayItem named back.
        ints(1, 1);
        strings("back");
        parcel.writeIntArray(new int[] {3});
        parcel.writeInt(0);
        strings("f0");
        parcel.writeStringList(Arrays.asList("result"));
        // A typed list of one bundle, then one NamedIndexItem in the count-and-marker form.
        parcel.writeTypedList(Arrays.asList(bundle));
        ints(1, 1);
        strings("named");
        parcel.writeInt(2);
        ItemListBundle list = (ItemListBundle) read(17);
        assertEquals("f0", list.items.get(0).who);
        assertEquals(Arrays.asList("f0"), list.itemIds);
        assertEquals("back", list.arrayItems[0].name);
        assertEquals("f0", list.primaryId);
        assertEquals(3, list.bundles.get(0).getInt("page"));
        assertEquals(2, list.namedItems.get(0).index);
    }

    @Test
    public void readsIntArraysMapsAndBundles() {
        ints(1, 2, 2);
        ThreeIntHolder three = (ThreeIntHolder) read(19);
        assertEquals(2, three.second);
        assertFalse(three.flag);

        // The fourth int decides whether an int array follows: 3 here reads {7, 8, 9}, and 0 below
        // leaves values null with nothing more read.
        ints(4, 5, 1, 3);
        parcel.writeIntArray(new int[] {7, 8, 9});
        IntArrayHolder holder = (IntArrayHolder) read(20);
        assertTrue(holder.flag);
        assertArrayEquals(new int[] {7, 8, 9}, holder.values);
        ints(4, 5, 1, 0);
        assertNull(((IntArrayHolder) read(20)).values);

        ints(1, 2, 2);
        parcel.writeIntArray(new int[] {3, 4});
        // A count of -1 leaves secondValues null, and no array is read for it.
        ints(-1, 1, 2, 1);
        parcel.writeList(Arrays.asList(5));
        IntArrayPairHolder pair = (IntArrayPairHolder) read(21);
        assertArrayEquals(new int[] {3, 4}, pair.firstValues);
        assertEquals(-1, pair.secondCount);
        assertNull(pair.secondValues);
        assertTrue(pair.firstFlag && !pair.secondFlag && pair.thirdFlag);
        assertEquals(Arrays.asList(5), pair.items);

        bundle.putString("v", "1");
        parcel.writeBundle(bundle);
        // ParcelImpl is read as a single bundle.
        assertEquals("1", ((ParcelImpl) read(22)).values.getString("v"));

        strings("map");
        parcel.writeInt(3);
        // A name, a pair count of 3, then key and value strings in turn. The repeated key a keeps
        // its later value, so the map holds a=3 and b=2.
        strings("a", "1", "b", "2", "a", "3");
        StringMapHolder map = (StringMapHolder) read(23);
        assertEquals("map", map.name);
        assertEquals("{a=3, b=2}", map.values.toString());
        strings("map");
        parcel.writeInt(-1);
        // A negative pair count throws, and read's reset is skipped.
        assertThrows(IllegalArgumentException.class, () -> read(23));
        parcel.setDataSize(0);

        // Only enabled, label and count are checked; the null parcelable, zoom string, float and
        // the 2 must still be consumed.
        parcel.writeParcelable(null, 0);
        strings("zoom");
        parcel.writeFloat(1.5f);
        ints(1);
        strings("Zoom");
        ints(2, 10);
        ParcelConfig config = (ParcelConfig) read(24);
        assertTrue(config.enabled);
        assertEquals("Zoom", config.label);
        assertEquals(10, config.count);

        Rect rect = new Rect(0, 0, 10, 20);
        parcel.writeParcelable(uri, 0);
        parcel.writeParcelable(null, 0);
        // The error travels as a Serializable, and the exception's message survives the trip.
        parcel.writeSerializable(new IOException("read"));
        parcel.writeFloatArray(new float[] {1f, 2f});
        parcel.writeParcelable(rect, 0);
        parcel.writeParcelable(rect, 0);
        // rotation is the 90; the 2 before it is consumed but not checked.
        ints(2, 90);
        SizedRectBundle cropResult = (SizedRectBundle) read(25);
        assertEquals(uri, cropResult.originalUri);
        assertNull(cropResult.resultUri);
        assertEquals("read", cropResult.error.getMessage());
        assertEquals(rect, cropResult.wholeImageRect);
        assertEquals(90, cropResult.rotation);

        parcel.writeByteArray(new byte[] {1, 2});
        // Type 27 is a single byte array.
        assertArrayEquals(new byte[] {1, 2}, ((WrappedParcelable) read(27)).bytes);
    }

    @Test
    public void readsSafeParcelFieldsInAnyOrder() {
        IBinder binder = new Binder();
        // The same bytes are read as the pair (type 28) and as the triple (-1). The binder field
        // with id 2 comes before id 1, which shows that fields are matched by id, not by position.
        for (int type : new int[] {28, -1}) {
            // The object header; its size is back-filled by end(object) once every field is
            // written.
            int object = begin(0x4F45);
            int field = begin(2);
            parcel.writeStrongBinder(binder);
            end(field);
            // An unknown id is skipped and a repeated id keeps the later value.
            ints(0x00040001, 0, 0x00040009, 5, 0x00040001, 1);
            end(object);
            Object value = read(type);
            assertTrue(type == 28 ? ((BoolBinderPair) value).flag : ((BoolBinderTriple) value).flag);
            assertSame(binder, type == 28 ? ((BoolBinderPair) value).binder : ((BoolBinderTriple) value).firstBinder);
        }

        // Any other type reads the triple; a size of 0 is a null binder.
        int object = begin(0x4F45);
        // Id 3 with a size of 0 and no body, then id 1 holding 0, so flag is false.
        ints(0x00000003, 0x00040001, 0);
        end(object);
        BoolBinderTriple triple = (BoolBinderTriple) read(29);
        assertFalse(triple.flag);
        assertNull(triple.secondBinder);

        // A plain field header sits where the object header belongs.
        ints(0x00040001, 1);
        assertThrows(BadParcelableException.class, () -> read(28));
        // A field that runs past the object's end.
        parcel.setDataPosition(0);
        // An object header with a 4-byte size in its upper half, then a field with id 9 claiming 8
        // bytes, more than the object holds.
        ints(0x00044F45, 0x00080009, 0, 0);
        assertThrows(BadParcelableException.class, () -> read(28));
    }

    @Test
    public void readsCropOptions() {
        Rect rect = new Rect(1, 2, 30, 40);
        ints(1, 0);
        // Enum fields go in by constant name and come back as those constants, such as OVAL and
        // CENTER_CROP.
        strings("OVAL", "RECTANGLE");
        ints(0, 0, 0);
        strings("ON", "CENTER_CROP");
        ints(1, 1, 1, 9, 1, 1, 1, 4, 0, 1, 16, 9, 0, 0xFF00FF00, 0, 0, 0, 1, 2, 0, 3, 4, 5, 6, 7, 8, 9, 10);
        // CharSequence fields are written through TextUtils rather than as plain strings.
        TextUtils.writeToParcel("Crop", parcel, 0);
        // By the optional-int rule below, the 1 then 42 becomes activityMenuTextColor 42.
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
        // Optional ints: a 0 alone is null, 1 then a value is that value.
        ints(14, 0, 1, 7, 0, 0);
        // Only a sample of fields is asserted, but read still requires every int, string and
        // parcelable written above to be consumed.
        ImageOptions options = (ImageOptions) read(26);
        assertEquals(CropShapeMode.OVAL, options.cropShape);
        assertEquals(AlignMode.ON, options.guidelines);
        assertEquals(FillMode.CENTER_CROP, options.scaleType);
        assertEquals(Integer.valueOf(42), options.activityMenuTextColor);
        assertEquals(uri, options.customOutputUri);
        assertEquals(3, options.outputRequestSizeOption);
        assertEquals(rect, options.initialCropWindowRect);
        assertEquals(Arrays.asList("a", "b"), options.intentChooserPriorityList);
        assertNull(options.toolbarColor);
        assertEquals(Integer.valueOf(7), options.toolbarTitleColor);
    }
}
