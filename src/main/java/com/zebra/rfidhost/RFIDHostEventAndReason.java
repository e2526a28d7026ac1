/*
 * Carries an int key and a String value as one Parcelable, the form in which
 * IRFIDHostInterface.getRfidState returns state across Binder. writeToParcel writes the key, then
 * the value. The Parcel constructor, reached through CREATOR, reads them back in that order, so
 * the two must change together.
 */
package com.zebra.rfidhost;

import android.os.Parcel;
import android.os.Parcelable;

public class RFIDHostEventAndReason implements Parcelable {
    private int key;
    private String value;

    public static final Creator<RFIDHostEventAndReason> CREATOR = new Creator<RFIDHostEventAndReason>() {
        @Override
        public RFIDHostEventAndReason createFromParcel(Parcel source) {
            return new RFIDHostEventAndReason(source);
        }

        @Override
        public RFIDHostEventAndReason[] newArray(int size) {
            return new RFIDHostEventAndReason[size];
        }
    };

    public RFIDHostEventAndReason(int key, String value){
        this.key = key;
        this.value = value;
    }

    /**
     * The read order must mirror writeToParcel: key first, then value. Reading them swapped would
     * misread the whole parcel.
     */
    public RFIDHostEventAndReason(Parcel in) {
        key = in.readInt();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeString(value);
    }

    public int getKey(){
        return key;
    }

    public String getValue(){
        return value;
    }
}
