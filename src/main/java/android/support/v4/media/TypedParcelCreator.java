/*
 * Rebuilds parcelled objects for thirty classes through a single Parcelable.Creator, choosing the
 * class by the integer fixed at construction. Both newArray and createFromParcel switch on that
 * same integer with matching case numbers, so one instance builds arrays and objects of one class,
 * and any value outside 0 to 28 falls to the last class. Most cases read fields straight off the
 * Parcel, and the order of reads must match the order in which the values were written. A few
 * cases hand the parcel to a constructor or a framework creator. Others run SafeParcelReader field
 * loops that dispatch on per-field headers.
 */
package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.versionedparcelable.ParcelImpl;

import arrays.IntArrayHolder;
import arrays.IntArrayPairHolder;
import arrays.ThreeIntHolder;

import binders.BoolBinderPair;
import binders.BoolBinderTriple;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;

import common.SafeParcelReader;

import config.ParcelConfig;

import app.crop.AlignMode;
import app.crop.CropShape;
import app.crop.CropShapeMode;
import app.crop.FillMode;
import app.crop.ImageOptions;
import app.crop.SizedRectBundle;

import holder.BooleanHolder;
import holder.IntHolder;

import items.ItemListBundle;
import items.NamedIndexItem;
import items.ParcelableArrayItem;
import items.TypedParcelItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import mapping.StringMapHolder;

import result.IntentSenderRequest;
import result.ParcelRecord;

import util.KotlinHelpers;

import saved.ParcelHolder;

import state.ParcelStateHolder;

// One creator shared by many parcelable classes; the type selects which class is read.
public final class TypedParcelCreator implements Parcelable.Creator<Object> {

    /**
     * Set once in the constructor and never reassigned; it selects the class in both methods
     * below. Values 0 to 28 pick a named case, and any other value, negative ones included,
     * selects BoolBinderTriple.
     */
    public final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Allocates an array whose runtime type is the selected class, so callers that cast the result
     * to the concrete array type succeed. A size of 0 gives an empty array, and a negative size
     * throws NegativeArraySizeException from the array creation.
     */
    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new MediaBrowserCompat.MediaItem[size];
            case 1:
                return new MediaDescriptionCompat[size];
            case 2:
                return new MediaMetadataCompat[size];
            case 3:
                return new RatingCompat[size];
            case 4:
                return new MediaSessionCompat.QueueItem[size];
            case 5:
                return new MediaSessionCompat.ResultReceiverWrapper[size];
            case 6:
                return new MediaSessionCompat.Token[size];
            case 7:
                return new ParcelableVolumeInfo[size];
            case 8:
                return new PlaybackStateCompat[size];
            case 9:
                return new ParcelStateHolder[size];
            case 10:
                return new ParcelRecord[size];
            case 11:
                return new IntentSenderRequest[size];
            case 12:
                return new IntHolder[size];
            case 13:
                return new BooleanHolder[size];
            case 14:
                return new ParcelHolder[size];
            case 15:
                return new ParcelableArrayItem[size];
            case 16:
                return new NamedIndexItem[size];
            case 17:
                return new ItemListBundle[size];
            case 18:
                return new TypedParcelItem[size];
            case 19:
                return new ThreeIntHolder[size];
            case 20:
                return new IntArrayHolder[size];
            case 21:
                return new IntArrayPairHolder[size];
            case 22:
                return new ParcelImpl[size];
            case 23:
                return new StringMapHolder[size];
            case 24:
                return new ParcelConfig[size];
            case 25:
                return new SizedRectBundle[size];
            case 26:
                return new ImageOptions[size];
            case 27:
                return new WrappedParcelable[size];
            case 28:
                return new BoolBinderPair[size];
            // Reached for type 29 and for every value outside 0 to 28, matching the default branch
            // of createFromParcel.
            default:
                return new BoolBinderTriple[size];
        }
    }

    /**
     * Reads one object of the selected class from the current parcel position and advances past
     * everything it consumes. If one read takes the wrong type or count, every later value in the
     * same case is shifted, so each case's sequence of reads is its wire format.
     */
    @Override
    public Object createFromParcel(Parcel source) {
        switch (type) {
            case 0:
                return new MediaBrowserCompat.MediaItem(source);
            case 1: {
                MediaDescriptionCompat descriptionCompat;
                // The framework MediaDescription is read first, and a null result makes this case
                // return null without touching the extras logic.
                Object descriptionObject = MediaDescription.CREATOR.createFromParcel(source);
                if (descriptionObject != null) {
                    MediaDescription mediaDescription = (MediaDescription) descriptionObject;
                    String mediaId = mediaDescription.getMediaId();
                    CharSequence title = mediaDescription.getTitle();
                    CharSequence subtitle = mediaDescription.getSubtitle();
                    CharSequence description = mediaDescription.getDescription();
                    Bitmap iconBitmap = mediaDescription.getIconBitmap();
                    Uri iconUri = mediaDescription.getIconUri();
                    Bundle extras = mediaDescription.getExtras();
                    Uri uri = null;
                    if (extras != null) {
                        // The bundle gets a class loader before getParcelable unparcels its
                        // contents; the URI can only be present when extras exist, which is why
                        // the next check is safe to dereference extras.
                        extras.setClassLoader(SafeParcelReader.class.getClassLoader());
                        uri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    if (uri != null) {
                        // Extras that hold exactly the URI key and the null-bundle marker (size 2)
                        // are treated as no extras and become null. Otherwise only those two keys
                        // are removed. Example: {MEDIA_URI, NULL_BUNDLE_FLAG} gives null,
                        // {MEDIA_URI, NULL_BUNDLE_FLAG, x} keeps only x, and {MEDIA_URI, x} also
                        // keeps only x.
                        if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        } else {
                            extras = null;
                        }
                    }
                    // The URI from extras takes priority. Below API level 23 (M) that value is
                    // used even when null, and only from M up does the framework's getMediaUri
                    // supply the fallback.
                    descriptionCompat = new MediaDescriptionCompat(
                            mediaId, title, subtitle, description, iconBitmap, iconUri, extras,
                            uri != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? uri : mediaDescription.getMediaUri());
                    // Keeps the framework object that was read attached to the compat wrapper.
                    descriptionCompat.mDescriptionObj = descriptionObject;
                } else {
                    descriptionCompat = null;
                }
                return descriptionCompat;
            }
            case 2:
                return new MediaMetadataCompat(source);
            case 3:
                // Arguments are evaluated left to right, so the parcel must hold the int before
                // the float.
                return new RatingCompat(source.readInt(), source.readFloat());
            case 4:
                return new MediaSessionCompat.QueueItem(source);
            case 5: {
                MediaSessionCompat.ResultReceiverWrapper resultReceiverWrapper = new MediaSessionCompat.ResultReceiverWrapper();
                // Only the wrapped ResultReceiver is read, and the framework creator consumes its
                // part of the parcel.
                resultReceiverWrapper.mResultReceiver = ResultReceiver.CREATOR.createFromParcel(source);
                return resultReceiverWrapper;
            }
            case 6:
                // A null class loader makes readParcelable use the default loader for the nested
                // parcelable.
                return new MediaSessionCompat.Token(source.readParcelable(null));
            case 7: {
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // Five ints in fixed order: volume type, control type, maximum, current, then
                // audio stream.
                parcelableVolumeInfo.volumeType = source.readInt();
                parcelableVolumeInfo.controlType = source.readInt();
                parcelableVolumeInfo.maxVolume = source.readInt();
                parcelableVolumeInfo.currentVolume = source.readInt();
                parcelableVolumeInfo.audioStream = source.readInt();
                return parcelableVolumeInfo;
            }
            case 8:
                return new PlaybackStateCompat(source);
            case 9:
                return new ParcelStateHolder(source);
            case 10:
                return new ParcelRecord(source);
            case 11: {
                // Kotlin null checks: a null parcel or a null IntentSender throws, while the
                // Intent read next may be null.
                Intrinsics.checkNotNullParameter(source, "inParcel");
                Parcelable parcelable = source.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(parcelable);
                IntentSender intentSender = (IntentSender) parcelable;
                Intent intent = (Intent) source.readParcelable(Intent.class.getClassLoader());
                // The two trailing ints follow the Intent and become the third and fourth
                // constructor arguments in the order read.
                return new IntentSenderRequest(intentSender, intent, source.readInt(), source.readInt());
            }
            case 12: {
                IntHolder intHolder = new IntHolder();
                intHolder.value = source.readInt();
                return intHolder;
            }
            case 13: {
                BooleanHolder booleanHolder = new BooleanHolder(source);
                // The byte is read after the constructor has been given the parcel, and any
                // nonzero byte gives true.
                booleanHolder.value = source.readByte() != 0;
                return booleanHolder;
            }
            case 14: {
                ParcelHolder parcelHolder = new ParcelHolder(source);
                parcelHolder.value = source.readInt();
                return parcelHolder;
            }
            case 15:
                return new ParcelableArrayItem(source);
            case 16: {
                NamedIndexItem namedIndexItem = new NamedIndexItem();
                // The string comes before the int, and readString can return null here because no
                // null check follows.
                namedIndexItem.name = source.readString();
                namedIndexItem.index = source.readInt();
                return namedIndexItem;
            }
            case 17: {
                ItemListBundle itemListBundle = new ItemListBundle();
                itemListBundle.primaryId = null;
                itemListBundle.bundleKeys = new ArrayList<>();
                itemListBundle.bundles = new ArrayList<>();
                // Eight values follow in this order: typed item list, id list, typed array, index,
                // primary id, key list, bundle list and named item list. Each list or array read
                // consumes its own length prefix.
                itemListBundle.items = source.createTypedArrayList(TypedParcelItem.CREATOR);
                itemListBundle.itemIds = source.createStringArrayList();
                itemListBundle.arrayItems = source.createTypedArray(ParcelableArrayItem.CREATOR);
                itemListBundle.index = source.readInt();
                itemListBundle.primaryId = source.readString();
                itemListBundle.bundleKeys = source.createStringArrayList();
                itemListBundle.bundles = source.createTypedArrayList(Bundle.CREATOR);
                itemListBundle.namedItems = source.createTypedArrayList(NamedIndexItem.CREATOR);
                return itemListBundle;
            }
            case 18:
                return new TypedParcelItem(source);
            case 19: {
                ThreeIntHolder threeIntHolder = new ThreeIntHolder();
                threeIntHolder.first = source.readInt();
                threeIntHolder.second = source.readInt();
                // Flags stored as ints are compared with 1: a stored 1 gives true, while 0, 2 or
                // -1 all give false.
                threeIntHolder.flag = source.readInt() == 1;
                return threeIntHolder;
            }
            case 20: {
                IntArrayHolder intArrayHolder = new IntArrayHolder();
                intArrayHolder.first = source.readInt();
                intArrayHolder.second = source.readInt();
                intArrayHolder.flag = source.readInt() == 1;
                // The count comes before the array. A count of 0 or less reads nothing further and
                // leaves values unassigned here.
                int readInt = source.readInt();
                if (readInt > 0) {
                    int[] values = new int[readInt];
                    intArrayHolder.values = values;
                    // Parcel.readIntArray reads its own length prefix and throws if it differs
                    // from the array length, so the stream carries the count twice, once here and
                    // once inside the array.
                    source.readIntArray(values);
                }
                return intArrayHolder;
            }
            case 21: {
                IntArrayPairHolder intArrayPairHolder = new IntArrayPairHolder();
                intArrayPairHolder.first = source.readInt();
                intArrayPairHolder.second = source.readInt();
                // Each count is both stored and used to size its array, so a count of 0 gives a
                // count field of 0 and an array left unassigned.
                int firstCount = source.readInt();
                intArrayPairHolder.firstCount = firstCount;
                if (firstCount > 0) {
                    int[] firstValues = new int[firstCount];
                    intArrayPairHolder.firstValues = firstValues;
                    source.readIntArray(firstValues);
                }
                int secondCount = source.readInt();
                intArrayPairHolder.secondCount = secondCount;
                if (secondCount > 0) {
                    int[] secondValues = new int[secondCount];
                    intArrayPairHolder.secondValues = secondValues;
                    source.readIntArray(secondValues);
                }
                intArrayPairHolder.firstFlag = source.readInt() == 1;
                intArrayPairHolder.secondFlag = source.readInt() == 1;
                intArrayPairHolder.thirdFlag = source.readInt() == 1;
                // The trailing list is read with IntArrayHolder's class loader so its elements can
                // be unparcelled; readArrayList returns an untyped list.
                intArrayPairHolder.items = source.readArrayList(IntArrayHolder.class.getClassLoader());
                return intArrayPairHolder;
            }
            case 22:
                return new ParcelImpl(source);
            case 23: {
                String name = source.readString();
                // The name, every key and every value are checked for null, so a null string in
                // any of these positions throws.
                Intrinsics.checkNotNull(name);
                int size = source.readInt();
                // LinkedHashMap keeps entries in parcel order. A size of 0 gives an empty map, and
                // a negative size throws IllegalArgumentException from the constructor.
                LinkedHashMap map = new LinkedHashMap(size);
                for (int i = 0; i < size; i++) {
                    String entryKey = source.readString();
                    Intrinsics.checkNotNull(entryKey);
                    String entryValue = source.readString();
                    Intrinsics.checkNotNull(entryValue);
                    // A repeated key replaces the earlier value. Example: size 2 with entries (a,
                    // 1) and (a, 2) yields a one-entry map {a=2}.
                    map.put(entryKey, entryValue);
                }
                return new StringMapHolder(name, map);
            }
            case 24: {
                ParcelConfig parcelConfig = new ParcelConfig(source);
                parcelConfig.name = source.readString();
                parcelConfig.value = source.readFloat();
                // As elsewhere, only a stored 1 enables; any other int reads as false.
                parcelConfig.enabled = source.readInt() == 1;
                parcelConfig.label = source.readString();
                parcelConfig.mode = source.readInt();
                parcelConfig.count = source.readInt();
                return parcelConfig;
            }
            case 25: {
                Intrinsics.checkNotNullParameter(source, "in");
                // Both URIs and the serialized exception may be null, and only the float array is
                // required to be non-null.
                Uri firstUri = (Uri) source.readParcelable(Uri.class.getClassLoader());
                Uri secondUri = (Uri) source.readParcelable(Uri.class.getClassLoader());
                Exception error = (Exception) source.readSerializable();
                float[] values = source.createFloatArray();
                Intrinsics.checkNotNull(values);
                // The two Rects and the two ints are read as the constructor arguments are
                // evaluated left to right, so their order in the call is their order in the
                // parcel.
                return new SizedRectBundle(firstUri, secondUri, error, values, (Rect) source.readParcelable(Rect.class.getClassLoader()), (Rect) source.readParcelable(Rect.class.getClassLoader()), source.readInt(), source.readInt());
            }
            case 26: {
                Intrinsics.checkNotNullParameter(source, "parcel");
                // Booleans here are ints where any nonzero value reads true, unlike the flags in
                // other cases that compare with 1.
                boolean readBoolean = source.readInt() != 0;
                boolean readBoolean2 = source.readInt() != 0;
                // Enums are stored by name. valueOf throws IllegalArgumentException for an unknown
                // name and NullPointerException for a null one.
                CropShapeMode cropShapeMode = CropShapeMode.valueOf(source.readString());
                CropShape cropShape = CropShape.valueOf(source.readString());
                float readFloat = source.readFloat();
                float readFloat2 = source.readFloat();
                float readFloat3 = source.readFloat();
                AlignMode alignMode = AlignMode.valueOf(source.readString());
                FillMode fillMode = FillMode.valueOf(source.readString());
                boolean readBoolean3 = source.readInt() != 0;
                boolean readBoolean4 = source.readInt() != 0;
                boolean readBoolean5 = source.readInt() != 0;
                int readInt5 = source.readInt();
                boolean readBoolean6 = source.readInt() != 0;
                boolean readBoolean7 = source.readInt() != 0;
                boolean readBoolean8 = source.readInt() != 0;
                int readInt6 = source.readInt();
                float readFloat4 = source.readFloat();
                boolean readBoolean9 = source.readInt() != 0;
                int readInt7 = source.readInt();
                int readInt8 = source.readInt();
                float readFloat5 = source.readFloat();
                int readInt9 = source.readInt();
                float readFloat6 = source.readFloat();
                float readFloat7 = source.readFloat();
                float readFloat8 = source.readFloat();
                int readInt10 = source.readInt();
                int readInt11 = source.readInt();
                float readFloat9 = source.readFloat();
                int readInt12 = source.readInt();
                int readInt13 = source.readInt();
                int readInt14 = source.readInt();
                int readInt15 = source.readInt();
                int readInt16 = source.readInt();
                int readInt17 = source.readInt();
                int readInt18 = source.readInt();
                int readInt19 = source.readInt();
                // The framework CharSequence creator consumes the text and any spans it was
                // written with.
                CharSequence text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
                int readInt20 = source.readInt();
                // An optional int is a presence int followed, only when nonzero, by the value.
                // Example: [0] gives null and consumes one int, while [1, 7] gives 7 and consumes
                // two. The last four arguments below use the same form.
                Integer optionalInt = source.readInt() != 0 ? Integer.valueOf(source.readInt()) : null;
                // The nullable URI is read with ImageOptions' class loader.
                Uri uri = (Uri) source.readParcelable(ImageOptions.class.getClassLoader());
                // The compress format is also stored by its enum name and fails the same way as
                // the enums above.
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.valueOf(source.readString());
                int readInt21 = source.readInt();
                int readInt22 = source.readInt();
                int readInt23 = source.readInt();
                // The remaining values are read while evaluating the arguments, left to right
                return new ImageOptions(
                        readBoolean, readBoolean2, cropShapeMode, cropShape, readFloat, readFloat2, readFloat3, alignMode, fillMode, readBoolean3, readBoolean4, readBoolean5, readInt5, readBoolean6, readBoolean7, readBoolean8, readInt6,
                        readFloat4, readBoolean9, readInt7, readInt8, readFloat5, readInt9, readFloat6, readFloat7, readFloat8, readInt10, readInt11, readFloat9,
                        readInt12, readInt13, readInt14, readInt15, readInt16, readInt17, readInt18, readInt19, text, readInt20, optionalInt, uri,
                        compressFormat, readInt21, readInt22, readInt23, KotlinHelpers.ordinalOf(source.readString()), source.readInt() != 0,
                        (Rect) source.readParcelable(ImageOptions.class.getClassLoader()), source.readInt(), source.readInt() != 0, source.readInt() != 0,
                        source.readInt() != 0, source.readInt(), source.readInt() != 0, source.readInt() != 0,
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source), source.readInt(), source.readInt() != 0, source.readInt() != 0,
                        source.readString(), source.createStringArrayList(), source.readFloat(), source.readInt(), source.readString(),
                        source.readInt(), source.readInt() != 0 ? Integer.valueOf(source.readInt()) : null, source.readInt() != 0 ? Integer.valueOf(source.readInt()) : null,
                        source.readInt() != 0 ? Integer.valueOf(source.readInt()) : null, source.readInt() != 0 ? Integer.valueOf(source.readInt()) : null);
            }
            case 27:
                return new WrappedParcelable(source);
            case 28: {
                boolean flag = false;
                IBinder binder = null;
                // The value returned by readHeader is the end position that bounds the field loop.
                int end = SafeParcelReader.readHeader(source);
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    // The field id is the low 16 bits of the header
                    int fieldId = (char) header;
                    // Field 1 fills the flag and field 2 the binder, while other ids are skipped.
                    // A field absent from the parcel keeps its default of false or null, and a
                    // repeated id keeps the last value read. Example: a header whose low 16 bits
                    // are 2 goes to readBinder whatever its upper bits hold.
                    if (fieldId == 1) {
                        flag = SafeParcelReader.readBoolean(source, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipField(source, header);
                    } else {
                        binder = SafeParcelReader.readBinder(source, header);
                    }
                }
                // Called only once the loop has stopped with dataPosition at or past end.
                SafeParcelReader.ensureAtEnd(source, end);
                return new BoolBinderPair(flag, binder);
            }
            default: {
                boolean flag = false;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                // Same field loop as the previous case, with a third id: 1 fills the flag, 2 the
                // first binder, 3 the second binder, and others are skipped.
                int end = SafeParcelReader.readHeader(source);
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    // The field id is the low 16 bits of the header
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        flag = SafeParcelReader.readBoolean(source, header);
                    } else if (fieldId == 2) {
                        firstBinder = SafeParcelReader.readBinder(source, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipField(source, header);
                    } else {
                        secondBinder = SafeParcelReader.readBinder(source, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // Binders that did not appear in the parcel are passed as null, and a missing flag
                // is passed as false.
                return new BoolBinderTriple(flag, firstBinder, secondBinder);
            }
        }
    }
}
