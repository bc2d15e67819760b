/*
 * Immutable result of a parsed response: an extras bundle, a feature array and an error code, all
 * stored by reference as passed.
 */
package app.service.client;

import android.os.Bundle;
import app.service.Feature;

public final class ServiceResponse {

    public final Bundle extras;
    public final Feature[] features;
    public final int errorCode;

    public ServiceResponse(Bundle extras, Feature[] features, int errorCode) {
        this.extras = extras;
        this.features = features;
        this.errorCode = errorCode;
    }
}
