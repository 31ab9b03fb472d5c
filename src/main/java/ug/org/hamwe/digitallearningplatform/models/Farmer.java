/*
 * Holds one farmer's registration record as a Room entity, so each field becomes a column of the
 * farmer table under the field's own name. FarmerDAO reads and writes these rows. Its queries name
 * the columns is_sync, farmer_id and id directly, so renaming those fields breaks the queries. The
 * row key id is separate from farmer_id, which is free text. The getters and setters only store
 * and return values; no field is checked or converted here.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A farmer registered on this device, stored in the farmer table.
 */
@Entity(tableName = "farmer")
public class Farmer {
    /**
     * Text identifier distinct from the row key. FarmerDAO.getFarmerByFarmerId matches it with
     * LIKE, so a percent sign or underscore in the searched value acts as a wildcard.
     */
    private String farmer_id;
    private String first_name;
    private String last_name;
    private String date_of_birth;
    private String gender;
    private String phone_number;
    private String education;
    /** The id of the FarmerGroup, kept as text. */
    private String farmer_group;
    /** The trainer id as a number (Session.trainer is text). */
    private int trainer;
    /**
     * The cooperative and place ids are plain ints, so a farmer built without calling their
     * setters is stored with 0 in each.
     */
    private int cooperative;
    private int province;
    private int district;
    private int sector;
    private int cell;
    private int village;
    private String maize_acreage;
    private String crop_rotation;
    /**
     * The column takes this field's spelling, so correcting it renames the column and needs a
     * schema change.
     */
    private String gps_coodinates;
    /**
     * Creation and update dates are kept as text in whatever form the caller passes; nothing here
     * parses them.
     */
    private String create_date;
    private String update_date;
    /** False until the server has taken the row; getFarmersToSync returns the false ones. */
    private boolean is_sync;
    /**
     * With autoGenerate on an int key, an id of 0 means unset, and SQLite assigns the next row id
     * on insert. Any other value is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    public String getFarmer_id() {
        return farmer_id;
    }

    public void setFarmer_id(String farmer_id) {
        this.farmer_id = farmer_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getFarmer_group() {
        return farmer_group;
    }

    public void setFarmer_group(String farmer_group) {
        this.farmer_group = farmer_group;
    }

    public int getTrainer() {
        return trainer;
    }

    public void setTrainer(int trainer) {
        this.trainer = trainer;
    }

    public int getCooperative() {
        return cooperative;
    }

    public void setCooperative(int cooperative) {
        this.cooperative = cooperative;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getDistrict() {
        return district;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    public int getSector() {
        return sector;
    }

    public void setSector(int sector) {
        this.sector = sector;
    }

    public int getCell() {
        return cell;
    }

    public void setCell(int cell) {
        this.cell = cell;
    }

    public int getVillage() {
        return village;
    }

    public void setVillage(int village) {
        this.village = village;
    }

    public String getMaize_acreage() {
        return maize_acreage;
    }

    public void setMaize_acreage(String maize_acreage) {
        this.maize_acreage = maize_acreage;
    }

    public String getCrop_rotation() {
        return crop_rotation;
    }

    public void setCrop_rotation(String crop_rotation) {
        this.crop_rotation = crop_rotation;
    }

    public String getGps_coodinates() {
        return gps_coodinates;
    }

    public void setGps_coodinates(String gps_coodinates) {
        this.gps_coodinates = gps_coodinates;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    /**
     * Room pairs this getter with is_sync by its name. SQLite keeps the boolean as 0 or 1, which
     * is what getFarmersToSync compares against.
     */
    public boolean isIs_sync() {
        return is_sync;
    }

    public void setIs_sync(boolean is_sync) {
        this.is_sync = is_sync;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
