/*
 * Decodes length-tagged fields from a Parcel. Each field opens with a header int: the high 16 bits
 * hold its byte length and the low 16 bits its id. Every read method first turns the header into
 * an end offset through fieldEnd, then reads the value and jumps to that end. Callers read the
 * header themselves and pass it in, so the id stays with them, while readHeader keeps only the
 * end. ensureEnd checks that an object's fields stopped exactly at its stated end.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads the field-tagged format: header int = (length << 16) | id, length 0xFFFF = next int. */
public final class ParcelReader {

    public static class ParseException extends RuntimeException {
        public ParseException(String message) {
            super(message);
        }
    }

    private ParcelReader() {
    }

    /** Reads a field's length and returns its end position, checked against the parcel's size. */
    private static int fieldEnd(Parcel parcel, int header) {
        // 0xFFFF in the high half means the length follows as its own int, which is read here and
        // moved past. Otherwise >>> 16 yields 0 to 0xFFFE; for example, (4 << 16) | 3 gives a
        // length of 4.
        int size = (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
        int start = parcel.dataPosition();
        // Comparing against dataSize - start rather than start + size keeps a huge size from
        // overflowing. A negative escaped length is refused too.
        if (size < 0 || size > parcel.dataSize() - start) {
            throw new ParseException("Field size " + size + " at " + start + " runs past " + parcel.dataSize());
        }
        return start + size;
    }

    public static int readHeader(Parcel parcel) {
        return fieldEnd(parcel, parcel.readInt());
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int end = fieldEnd(parcel, header);
        // A zero-length field reads as null without touching the parcel.
        if (end == parcel.dataPosition()) return null;
        Bundle bundle = parcel.readBundle();
        // Jumping to end skips any bytes the bundle left unread, keeping the next header aligned.
        parcel.setDataPosition(end);
        return bundle;
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = fieldEnd(parcel, header);
        if (end == parcel.dataPosition()) return null;
        T[] array = parcel.createTypedArray(creator);
        parcel.setDataPosition(end);
        return array;
    }

    public static int readIntField(Parcel parcel, int header) {
        int end = fieldEnd(parcel, header);
        // Exactly four bytes must remain, so a longer or shorter field fails instead of being
        // misread.
        if (end - parcel.dataPosition() != 4) {
            throw new ParseException("Int field has size " + (end - parcel.dataPosition()));
        }
        return parcel.readInt();
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        // The value is never read; only its length is used to reach the next header.
        parcel.setDataPosition(fieldEnd(parcel, header));
    }

    public static void ensureEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread: position " + parcel.dataPosition() + ", end " + end);
        }
    }
}
