/*
 * Builds parcels by hand in the tagged format and checks what ServiceResponseCreator makes of
 * them. Ids 1, 2 and 3 fill extras, features and errorCode, and an unknown id is passed over. A
 * field running past its object's stated end must raise ParseException.
 */
package app.service.client;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import app.parcel.ParcelReader;
import app.service.Feature;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceResponseCreatorTest {

    /** Writes a header whose length follows in the next int; returns where the data starts. */
    private static int begin(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        // Placeholder length, patched by finish once the field's size is known.
        p.writeInt(0);
        return p.dataPosition();
    }

    private static void finish(Parcel p, int start) {
        int end = p.dataPosition();
        // The length int sits just before the data. For example, begin at 0 writes the header at 0
        // and the placeholder at 4, so start is 8 and the patch goes to 4.
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    @Test
    public void readsFieldsAndSkipsUnknownOne() {
        Parcel p = Parcel.obtain();
        int object = begin(p, 0x4F45);
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        int field = begin(p, 1);
        p.writeBundle(extras);
        finish(p, field);
        // The four bytes of id 9, holding 77, have to be skipped for the reader to reach id 2.
        p.writeInt((4 << 16) | 9); // unknown field, length in the header
        p.writeInt(77);
        field = begin(p, 2);
        p.writeTypedArray(new Feature[] {new Feature("a", 1), new Feature("b", 2)}, 0);
        finish(p, field);
        p.writeInt((4 << 16) | 3);
        p.writeInt(5);
        finish(p, object);
        p.setDataPosition(0);

        ServiceResponse r = (ServiceResponse) new ServiceResponseCreator().createFromParcel(p);

        assertEquals("value", r.extras.getString("key"));
        assertEquals(2, r.features.length);
        assertEquals("a", r.features[0].name);
        assertEquals(1, r.features[0].version);
        assertEquals("b", r.features[1].name);
        assertEquals(2, r.features[1].version);
        assertEquals(5, r.errorCode);
        p.recycle();
    }

    @Test(expected = ParcelReader.ParseException.class)
    public void fieldRunningPastObjectLengthFails() {
        Parcel p = Parcel.obtain();
        p.writeInt((4 << 16) | 0x4F45); // object states 4 bytes...
        p.writeInt((4 << 16) | 3); // ...but its field takes 8
        p.writeInt(5);
        p.setDataPosition(0);
        // Both headers fit the 12-byte parcel. The error is that the field ends at byte 12 while
        // the object ends at byte 8.
        new ServiceResponseCreator().createFromParcel(p);
    }
}
