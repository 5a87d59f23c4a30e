/*
 * Describes the JSON shape of a profile response so Gson can turn it into Kotlin objects: a
 * top-level wrapper holds one Profile, which in turn holds five section objects, each with its own
 * is_completed flag next to its fields. Nothing here computes anything; data flows one way, from
 * the JSON keys named in each @SerializedName into the matching backing fields. Every constructor
 * parameter has a default, so Kotlin emits a no-argument constructor. Gson starts from those
 * defaults and only overwrites fields whose keys are present. All properties are var, so callers
 * can change a parsed object in place.
 */
package com.teltatix.app.network.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The data key is the only property declared here. As a subclass of AwanResponse, any fields that
 * class declares are filled from the same JSON object too. A missing data key leaves an empty
 * Profile, while an explicit JSON null stores null, so callers still need a null check.
 */
data class ProfileResponse(
        @field:SerializedName("data")
        var data: Profile? = Profile()
) : AwanResponse() {
    /**
     * Each section defaults to an empty instance, so an absent section reads as not completed with
     * unset fields rather than as null. The top-level isCompleted comes from its own key and is
     * not derived from the section flags here. These nested classes are not inner, so they hold no
     * reference to ProfileResponse and Gson can build them on their own.
     */
    data class Profile(
            @field:SerializedName("is_completed")
            var isCompleted: Boolean? = false,
            @field:SerializedName("bio")
            var bio: Bio? = Bio(),
            @field:SerializedName("photo")
            var photo: Photo? = Photo(),
            @field:SerializedName("additional_info")
            var additionalInfo: AdditionalInfo? = AdditionalInfo(),
            @field:SerializedName("occupation")
            var occupation: Occupation? = Occupation(),
            @field:SerializedName("emergency_contact")
            var emergencyContact: EmergencyContact? = EmergencyContact()
    )

    /**
     * Text fields default to empty text while dob and salary default to null, so a check for a
     * missing value must treat the two groups differently. How a date string becomes a Date is
     * decided by the Gson instance that parses this, not by these classes.
     */
    data class Bio(
            @field:SerializedName("is_completed")
            var isCompleted: Boolean? = false,
            @field:SerializedName("full_name")
            var fullName: String? = "",
            @field:SerializedName("id_number")
            var idNumber: String? = "",
            @field:SerializedName("dob")
            var dob: Date? = null,
            @field:SerializedName("mother_name")
            var motherName: String? = "",
            @field:SerializedName("salary")
            var salary: Double? = null
    )

    /**
     * Carries only the completion flag; no photo data is mapped.
     */
    data class Photo(
            @field:SerializedName("is_completed")
            var isCompleted: Boolean? = false
    )

    /**
     * Kotlin names do not always echo the JSON keys: as_id_card fills isDomicileSameWithId and
     * residence_street_no fills residenceNo, so search by the quoted key when matching the API.
     * numOfDependence is a non-null Int, compiled to a primitive field, so Gson leaves it at 0
     * when the key is missing or explicitly null.
     */
    data class AdditionalInfo(
            @field:SerializedName("is_completed")
            var isCompleted: Boolean? = false,
            @field:SerializedName("as_id_card")
            var isDomicileSameWithId: Boolean? = false,
            @field:SerializedName("education_level")
            var educationLevel: String? = null,
            @field:SerializedName("numof_dependence")
            var numOfDependence: Int = 0,
            @field:SerializedName("id_release_date")
            var idReleaseDate: Date? = null,
            @field:SerializedName("id_expired_date")
            var idExpiredDate: Date? = null,
            @field:SerializedName("residence_city")
            var residenceCity: String? = null,
            @field:SerializedName("residence_kecamatan")
            var residenceKecamatan: String? = null,
            @field:SerializedName("residence_kelurahan")
            var residenceKelurahan: String? = null,
            @field:SerializedName("residence_rt")
            var residenceRt: String? = null,
            @field:SerializedName("residence_rw")
            var residenceRw: String? = null,
            @field:SerializedName("residence_lat")
            var residenceLat: Double? = null,
            @field:SerializedName("residence_lon")
            var residenceLon: Double? = null,
            @field:SerializedName("residence_zipcode")
            var residenceZipCode: String? = null,
            @field:SerializedName("residence_province")
            var residenceProvince: String? = null,
            @field:SerializedName("residence_street")
            var residenceStreet: String? = null,
            @field:SerializedName("residence_nearby")
            var residenceNearby: String? = null,
            @field:SerializedName("residence_street_no")
            var residenceNo: String? = null,
            @field:SerializedName("residence_address")
            var residenceAddress: String? = null,
            @field:SerializedName("home_status")
            var homeStatus: String? = null,
            @field:SerializedName("id_type")
            var idType: String? = null
    )

    /**
     * company_kelurahan is stored in companyDistrict and company_kecamatan in companySubDistrict;
     * EmergencyContact uses the same pairing. biCode defaults to 0 rather than null, so an absent
     * code and a real code of 0 look the same after parsing.
     */
    data class Occupation(
            @field:SerializedName("is_completed")
            var isCompleted: Boolean? = false,
            @field:SerializedName("job_type")
            var jobType: String? = null,
            @field:SerializedName("job_status")
            var jobStatus: String? = null,
            @field:SerializedName("job_position")
            var jobPosition: String? = null,
            @field:SerializedName("work_start_date")
            var workStartDate: Date? = null,
            @field:SerializedName("company_name")
            var companyName: String? = null,
            @field:SerializedName("company_phone_number")
            var companyPhoneNumber: String? = null,
            @field:SerializedName("bi_code")
            var biCode: Int? = 0,
            @field:SerializedName("bi_description")
            var biDesc: String? = null,
            @field:SerializedName("company_address")
            var companyAddress: String? = null,
            @field:SerializedName("company_province")
            var companyProvince: String? = null,
            @field:SerializedName("company_city")
            var companyCity: String? = null,
            @field:SerializedName("company_kelurahan")
            var companyDistrict: String? = null,
            @field:SerializedName("company_kecamatan")
            var companySubDistrict: String? = null,
            @field:SerializedName("company_lon")
            var companyLon: Double? = null,
            @field:SerializedName("company_lat")
            var companyLat: Double? = null,
            @field:SerializedName("company_zipcode")
            var companyZipCode: String? = null,
            @field:SerializedName("company_rt")
            var companyRt: String? = null,
            @field:SerializedName("company_rw")
            var companyRw: String? = null,
            @field:SerializedName("company_street_no")
            var companyNo: String? = null,
            @field:SerializedName("company_street")
            var companyStreet: String? = null,
            @field:SerializedName("company_nearby")
            var companyNearby: String? = null
    )

    /**
     * All fields except the flag default to null. The short Kotlin names emergencyLat and
     * emergencyLon still read the emergency_contact_lat and emergency_contact_lon keys. Renaming a
     * property is harmless, but editing a quoted key silently stops that field from being filled.
     */
    data class EmergencyContact(
            @field:SerializedName("is_completed")
            var isCompleted: Boolean? = false,
            @field:SerializedName("emergency_contact_name")
            var emergencyContactName: String? = null,
            @field:SerializedName("emergency_contact_mobilephone")
            var emergencyContactPhone: String? = null,
            @field:SerializedName("emergency_contact_relationship")
            var emergencyContactRelationship: String? = null,
            @field:SerializedName("emergency_contact_address")
            var emergencyContactAddress: String? = null,
            @field:SerializedName("emergency_contact_city")
            var emergencyContactCity: String? = null,
            @field:SerializedName("emergency_contact_kelurahan")
            var emergencyContactDistrict: String? = null,
            @field:SerializedName("emergency_contact_kecamatan")
            var emergencyContactSubDistrict: String? = null,
            @field:SerializedName("emergency_contact_province")
            var emergencyContactProvince: String? = null,
            @field:SerializedName("emergency_contact_zipcode")
            var emergencyContactZipCode: String? = null,
            @field:SerializedName("emergency_contact_rt")
            var emergencyContactRT: String? = null,
            @field:SerializedName("emergency_contact_lat")
            var emergencyLat: Double? = null,
            @field:SerializedName("emergency_contact_lon")
            var emergencyLon: Double? = null,
            @field:SerializedName("emergency_contact_rw")
            var emergencyContactRW: String? = null,
            @field:SerializedName("emergency_contact_street_no")
            var emergencyContactNo: String? = null,
            @field:SerializedName("emergency_contact_street")
            var emergencyContactStreet: String? = null,
            @field:SerializedName("emergency_contact_nearby")
            var emergencyContactNearby: String? = null
    )
}
