/*
 * Carries thirty public string fields for one upload record (ids, type, city and location, area,
 * price, fees, companies, address, recommendation text, pictures, status) and passes them between
 * Android components as a Parcelable. Six label fields (upload_type, city, location,
 * property_type, floor_interval, housing_type) each have a matching _id field. writeToParcel and
 * the Parcel constructor walk the fields in one fixed order, and that order is the whole parcel
 * format.
 */
package com.gardatra.project.zsld.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Upload implements Parcelable {

    public String uid;
    public String id;
    public String upload_type;
    public String type;
    public String city;
    public String location;
    public String cell_name;
    public String property_type;
    public String floor_interval;
    public String housing_type;
    /**
     * Each _id field below pairs with the same-named label field above; both are written and read
     * independently, so nothing here keeps a pair consistent.
     */
    public String upload_type_id;
    public String city_id;
    public String location_id;
    public String property_type_id;
    public String floor_interval_id;
    public String housing_type_id;
    public String acreage;
    public String price;

    public String housing_unit;
    public String building_location;
    public String house_age;
    public String management_fee;
    public String wuguan_company;
    public String development_company;
    public String address;
    public String recommendation;
    public String recommendation_details;
    public String picture_one;
    public String picture;
    public String status;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field null; callers fill the public fields directly before parcelling.
     */
    public Upload() {
    }

    /**
     * Writes all thirty fields in declaration order; writeString accepts null, so unset fields
     * come back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.id);
        dest.writeString(this.upload_type);
        dest.writeString(this.type);
        dest.writeString(this.city);
        dest.writeString(this.location);
        dest.writeString(this.cell_name);
        dest.writeString(this.property_type);
        dest.writeString(this.floor_interval);
        dest.writeString(this.housing_type);
        dest.writeString(this.upload_type_id);
        dest.writeString(this.city_id);
        dest.writeString(this.location_id);
        dest.writeString(this.property_type_id);
        dest.writeString(this.floor_interval_id);
        dest.writeString(this.housing_type_id);
        dest.writeString(this.acreage);
        dest.writeString(this.price);
        dest.writeString(this.housing_unit);
        dest.writeString(this.building_location);
        dest.writeString(this.house_age);
        dest.writeString(this.management_fee);
        dest.writeString(this.wuguan_company);
        dest.writeString(this.development_company);
        dest.writeString(this.address);
        dest.writeString(this.recommendation);
        dest.writeString(this.recommendation_details);
        dest.writeString(this.picture_one);
        dest.writeString(this.picture);
        dest.writeString(this.status);
    }

    /**
     * Android needs this static CREATOR to rebuild instances; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<Upload> CREATOR = new Creator<Upload>() {
        @Override
        public Upload createFromParcel(Parcel source) {
            return new Upload(source);
        }

        @Override
        public Upload[] newArray(int size) {
            return new Upload[size];
        }
    };

    /**
     * Must read in exactly the order writeToParcel writes. For example, an extra write added just
     * before acreage, but no matching read, would make acreage read that extra value and push
     * acreage's own value into price.
     */
    protected Upload(Parcel in) {
        this.uid = in.readString();
        this.id = in.readString();
        this.upload_type = in.readString();
        this.type = in.readString();
        this.city = in.readString();
        this.location = in.readString();
        this.cell_name = in.readString();
        this.property_type = in.readString();
        this.floor_interval = in.readString();
        this.housing_type = in.readString();
        this.upload_type_id = in.readString();
        this.city_id = in.readString();
        this.location_id = in.readString();
        this.property_type_id = in.readString();
        this.floor_interval_id = in.readString();
        this.housing_type_id = in.readString();
        this.acreage = in.readString();
        this.price = in.readString();
        this.housing_unit = in.readString();
        this.building_location = in.readString();
        this.house_age = in.readString();
        this.management_fee = in.readString();
        this.wuguan_company = in.readString();
        this.development_company = in.readString();
        this.address = in.readString();
        this.recommendation = in.readString();
        this.recommendation_details = in.readString();
        this.picture_one = in.readString();
        this.picture = in.readString();
        this.status = in.readString();
    }
}
