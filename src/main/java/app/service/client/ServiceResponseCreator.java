package app.service.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelReader;
import app.service.Feature;

public final class ServiceResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPosition = ParcelReader.readHeader(parcel);
        Bundle extras = null;
        Feature[] features = null;
        int errorCode = 0;
        while (parcel.dataPosition() < endPosition) {
            int fieldInfo = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) (fieldInfo & 0xffff)) {
                case '\u0001':
                    extras = ParcelReader.readBundle(parcel, fieldInfo);
                    break;
                case '\u0002':
                    features = ParcelReader.readTypedArray(parcel, fieldInfo, Feature.CREATOR);
                    break;
                case '\u0003':
                    errorCode = ParcelReader.readIntField(parcel, fieldInfo);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldInfo);
                    break;
            }
        }
        ParcelReader.ensureEnd(parcel, endPosition);
        return new ServiceResponse(extras, features, errorCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ServiceResponse[size];
    }
}
