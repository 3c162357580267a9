/*
 * Carries company registration fields as public strings and moves them between Android components
 * through a Parcel. writeToParcel and the Parcel constructor handle the same ten fields in the
 * same order, so adding, removing or reordering a field means changing both together; otherwise
 * every later field is read into the wrong slot.
 */
package com.gardatra.project.zsld.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterCompany implements Parcelable {
    public String sign;
    public String city;
    public String company_name;
    public String company;
    public String license_number;
    public String license_img;
    public String access_name;
    public String access_phone;
    public String name;
    public String phone;
    /**
     * Presets sign to a fixed constant; all other fields start null, and Parcel's writeString and
     * readString carry those nulls through unchanged.
     */
    public RegisterCompany() {
        this.sign = "YOUR_API_SIGN";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sign);
        dest.writeString(this.city);
        dest.writeString(this.company_name);
        dest.writeString(this.company);
        dest.writeString(this.license_number);
        dest.writeString(this.license_img);
        dest.writeString(this.access_name);
        dest.writeString(this.access_phone);
        dest.writeString(this.name);
        dest.writeString(this.phone);
    }

    public static final Parcelable.Creator<RegisterCompany> CREATOR = new Parcelable.Creator<RegisterCompany>() {
        @Override
        public RegisterCompany createFromParcel(Parcel source) {
            return new RegisterCompany(source);
        }

        @Override
        public RegisterCompany[] newArray(int size) {
            return new RegisterCompany[size];
        }
    };

    /**
     * Reads in exactly the write order, with sign first and phone last.
     */
    protected RegisterCompany(Parcel in) {
        this.sign = in.readString();
        this.city = in.readString();
        this.company_name = in.readString();
        this.company = in.readString();
        this.license_number = in.readString();
        this.license_img = in.readString();
        this.access_name = in.readString();
        this.access_phone = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
    }
}
