/*
 * Immutable holder for four strings read from an ID. It is Parcelable, so it can travel between
 * screens in a Bundle or an Intent.
 */
package com.telrofen.welcome_sdk.ui.id_info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The data read from the user's ID, as the ID info screen shows it.
 */
public class IdInfoModel implements Parcelable {

    private final String fullName;
    private final String dateOfBirth;
    private final String sex;
    private final String address;

    public IdInfoModel(String fullName, String dateOfBirth, String sex, String address) {
        this.fullName = fullName;
        this.dateOfBirth = dateOfBirth;
        this.sex = sex;
        this.address = address;
    }

    public String getFullName() {
        return fullName;
    }

    /** Milliseconds since 1970, as text, or "" when the ID has none. */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getSex() {
        return sex;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of fullName, dateOfBirth, sex and address must match the reads in
        // createFromParcel. Changing only one side swaps fields silently.
        dest.writeString(fullName);
        dest.writeString(dateOfBirth);
        dest.writeString(sex);
        dest.writeString(address);
    }

    public static final Creator<IdInfoModel> CREATOR = new Creator<IdInfoModel>() {
        @Override
        public IdInfoModel createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the four reads fill the constructor
            // parameters in the order they were written.
            return new IdInfoModel(source.readString(), source.readString(), source.readString(), source.readString());
        }

        @Override
        public IdInfoModel[] newArray(int size) {
            return new IdInfoModel[size];
        }
    };
}
