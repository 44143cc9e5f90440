/*
 * Parcelable pair of an int state and an optional description. It is built from the state alone,
 * and a description can be added afterwards through the public field. Parcelling writes state with
 * writeInt and description with writeString, and the Parcel constructor reads them back in that
 * same order.
 */
package com.dortano.multicriteriasdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device's connection state as broadcast to the screens: 2 connected, 0 disconnected, with an
 * optional text to show.
 */
public class BoothDeviceConnectState implements Parcelable {
    public int state;
    public String description;

    /**
     * description stays null until it is set, and writeString and readString carry that null
     * through a Parcel round trip.
     */
    public BoothDeviceConnectState(int state) {
        this.state = state;
    }

    public BoothDeviceConnectState(Parcel in) {
        this.state = in.readInt();
        this.description = in.readString();
    }

    public static final Creator<BoothDeviceConnectState> CREATOR = new Creator<BoothDeviceConnectState>() {
        @Override
        public BoothDeviceConnectState createFromParcel(Parcel source) {
            return new BoothDeviceConnectState(source);
        }

        @Override
        public BoothDeviceConnectState[] newArray(int size) {
            return new BoothDeviceConnectState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
        dest.writeString(this.description);
    }

    @Override
    public String toString() {
        return "BoothDeviceConnectState{state=" + state + ", description='" + description + "'}";
    }
}
