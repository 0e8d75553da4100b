/*
 * Holds one invitation record mapped to and from Firebase Realtime Database, plus shared constants
 * for action values, record key names and video invitation type codes. Most members are plain
 * accessors. The @PropertyName annotations pin the database key names, and
 * getVideoSessionStartDate turns the stored timestamps into a Date. Implementing Serializable lets
 * the record be passed as one Java-serialized object.
 */
package com.telbeza.buzzcontinuum.models;

import androidx.annotation.NonNull;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;
import com.telbeza.buzzcontinuum.utils.LogHelper;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class Invitation implements Serializable {
    /**
     * These are the two action values defined in this class, register and buzzVideo.
     */
    public static final String ACTION_REGISTER = "register";
    public static final String ACTION_BUZZ_VIDEO = "buzzVideo";
    /**
     * These key names are plain strings. KEY_REDEEMER_NAME and KEY_REDEEMPTION_EMAIL equal the
     * fullName and email property names of this class, while redeemedOn has no matching field
     * here.
     */
    public static final String KEY_REFERRED_BY = "referredBy";
    public static final String KEY_REDEEMED_BY = "redeemedBy";
    public static final String KEY_REDEEMED_ON = "redeemedOn";
    public static final String KEY_REDEEMER_NAME = "fullName";
    public static final String KEY_REDEEMER_EMAIL = "redeemerEmail";
    public static final String KEY_REDEEMPTION_EMAIL = "email";
    public static final String KEY_REDEEMER_OS = "os";
    public static final String BUZZ_VIDEO_INVITATION_TYPE_B2G = "B2G";
    public static final String BUZZ_VIDEO_INVITATION_TYPE_B2B = "B2B";
    public static final String BUZZ_VIDEO_INVITATION_TYPE_B2P = "B2P";
    private String action;
    /**
     * Typed as Object so any stored shape can be held. getVideoSessionStartDate can only use it
     * when it is a Long of epoch milliseconds.
     */
    private Object date;
    private String email;
    private String fullName;
    private String intro;
    private String lastName;
    private String firstName;
    private int os;
    private String phone;
    private String referredBy;
    private String referredByName;
    private String senderName;
    private String redeemedBy;
    private String redeemerEmail;
    private Map<String, Object> npi;
    private String sentStatus;
    @PropertyName("archived")
    private boolean archived;
    @PropertyName("type")
    private String type;
    @PropertyName("password")
    private String password;
    @PropertyName("guests")
    private Map<String, Map<String, String>> guests;
    @PropertyName("origin")
    private String origin;
    @PropertyName("code")
    private String code;
    /**
     * Each session boundary is kept twice, as text and as a numeric server value. Only
     * startServerDate feeds getVideoSessionStartDate.
     */
    private String startDateString;
    private Long startServerDate;
    private String endDateString;
    private Long endServerDate;
    private String timeZone;

    /**
     * Excluded from database mapping. Nothing in this class assigns it, so it keeps its default
     * false, and toString is the only place it is read.
     */
    @Exclude
    private boolean isVideoInvite;

    public String getAction() {
        return action;
    }

    public Object getDate() {
        return date;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIntro() {
        return intro;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRedeemedBy() {
        return redeemedBy;
    }

    public String getRedeemerEmail() {
        return redeemerEmail;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public String getReferredByName() {
        return referredByName;
    }

    public String getSenderName() {
        return senderName;
    }

    public Map<String, Object> getNpi() {
        return npi;
    }

    public int getOs() {
        return os;
    }

    @PropertyName("type")
    public String getType() {
        return type;
    }

    @PropertyName("type")
    public void setType(String type) {
        this.type = type;
    }

    /**
     * The annotation maps this getter to the key code instead of the inviteCode its name would
     * give. The matching setter carries the same annotation, so reads and writes use the same key.
     */
    @PropertyName("code")
    public String getInviteCode() {
        return code;
    }

    @PropertyName("code")
    public void setInviteCode(String code) {
        this.code = code;
    }

    @PropertyName("password")
    public String getPassword() {
        return password;
    }

    @PropertyName("password")
    public void setPassword(String password) {
        this.password = password;
    }

    @PropertyName("guests")
    public Map<String, Map<String, String>> getGuests() {
        return guests;
    }

    @PropertyName("guests")
    public void setGuests(Map<String, Map<String, String>> guests) {
        this.guests = guests;
    }

    @PropertyName("archived")
    public boolean isArchived() {
        return archived;
    }

    @PropertyName("archived")
    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    @PropertyName("sentStatus")
    public String getSentStatus() {
        return sentStatus;
    }

    @PropertyName("sentStatus")
    public void setSentStatus(String sentStatus) {
        this.sentStatus = sentStatus;
    }

    @PropertyName("origin")
    public String getOrigin() {
        return origin;
    }

    public String getStartDateString() {
        return startDateString;
    }

    public void setStartDateString(String startDateString) {
        this.startDateString = startDateString;
    }

    @Exclude
    public Date getVideoSessionStartDate() {
        Date videoSessionStartDate = null;
        try {
            if (startServerDate != null) {
                videoSessionStartDate = new Date(startServerDate);
            } else {
                // Reached only when startServerDate is null. A null date fails on unboxing and a
                // non-Long date fails the cast. Both exceptions are caught and logged.
                videoSessionStartDate = new Date((Long) date);
            }
        } catch (Exception exception) {
            LogHelper.error("Invitation", exception.getMessage(), exception);
        }
        // Returns null when neither timestamp could be turned into a Date.
        return videoSessionStartDate;
    }

    public Long getStartServerDate() {
        return startServerDate;
    }

    public void setStartServerDate(Long startServerDate) {
        this.startServerDate = startServerDate;
    }

    public String getEndDateString() {
        return endDateString;
    }

    public void setEndDateString(String endDateString) {
        this.endDateString = endDateString;
    }

    public Long getEndServerDate() {
        return endServerDate;
    }

    public void setEndServerDate(Long endServerDate) {
        this.endServerDate = endServerDate;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Quotes every value, so null fields print as 'null'. The date, firstName and guests fields
     * are left out of the output.
     */
    @NonNull
    @Override
    public String toString() {
        return "{" +
                "isVideoInvite='" + isVideoInvite + '\'' +
                ", action='" + action + '\'' +
                ", code='" + code + '\'' +
                ", email='" + email + '\'' +
                ", fullName='" + fullName + '\'' +
                ", intro='" + intro + '\'' +
                ", lastName='" + lastName + '\'' +
                ", os='" + os + '\'' +
                ", phone='" + phone + '\'' +
                ", referredBy='" + referredBy + '\'' +
                ", referredByName='" + referredByName + '\'' +
                ", senderName='" + senderName + '\'' +
                ", npi='" + npi + '\'' +
                ", redeemedBy='" + redeemedBy + '\'' +
                ", redeemerEmail='" + redeemerEmail + '\'' +
                ", sentStatus='" + sentStatus + '\'' +
                ", archived='" + archived + '\'' +
                ", type='" + type + '\'' +
                ", password='" + password + '\'' +
                ", origin='" + origin + '\'' +
                ", startDateString='" + startDateString + '\'' +
                ", startServerDate='" + startServerDate + '\'' +
                ", endDateString='" + endDateString + '\'' +
                ", endServerDate='" + endServerDate + '\'' +
                ", timeZone='" + timeZone + '\'' +
                '}';
    }
}
