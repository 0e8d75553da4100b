/*
 * User profile record read from and written to Firebase Realtime Database. @PropertyName fixes the
 * stored key of a field or accessor, and @Exclude keeps a value in memory only. A new account's
 * record comes from parse, which copies the FirebaseUser's uid, email, photo and display name and
 * sets the ON/OFF privacy toggles. Records loaded from the database start from the no-argument
 * constructor and are filled through setters. The name getters fill empty first and last name
 * fields from each other and from fullName and keep the result, so a later save writes the derived
 * values; equality and hashing use id alone.
 */
package com.telbeza.buzzcontinuum.models;

import android.net.Uri;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;
import com.telbeza.buzzcontinuum.utils.StringHelper;

import java.io.Serializable;
import java.security.PublicKey;
import java.util.Map;

public class User implements Serializable {

	/**
	 * Values stored in the string toggles readReceipt, receivePushes, showOnline and
	 * preventDiscovery; isReadReceiptOff compares against OFF.
	 */
	public static final String OFF = "OFF";
	public static final String ON = "ON";
	
	private String id;
	/**
	 * Kept separate from id; getUserFireId falls back to id while this is null, and both
	 * constructors that take a uid set the two to the same value.
	 */
	private String userFireId;
	private String email;
	/**
	 * Epoch milliseconds, set by the private constructor at the moment parse runs and otherwise
	 * left at 0.
	 */
	private long emailVerificationRequested;
	private boolean emailVerified;
	private String fullPicture;
	private String fullName;
	/**
	 * The lower-case name fields are written under fname_lwr and lname_lwr through the annotated
	 * accessors below, and are filled on first read when empty.
	 */
	private String firstNameLower;
	private String fname;
	private String lastNameLower;
	private String lname;
	private String professionalname;
	private String userRole;
	private String profession;
	private String specialty;
	private String role;
	private Object lastonline;
	/**
	 * Runtime key object held only in memory; the persisted form is the publicKey string, and the
	 * two are set by separate setters with no conversion between them here.
	 */
	@Exclude
	private PublicKey mPublicKey;
	private String publicKey;
	private String thumbnail;
	private Integer privateKeyFormat = null;
    private String privateKey;
    
    private String backupPrivateKey;
    private Integer backupPrivateKeyFormat;
    
    private String readReceipt;
    private String receivePushes;
    private String showOnline;
    /**
     * Starts OFF even for records created by the no-argument constructor, whereas the other
     * toggles stay null until set or loaded.
     */
    private String preventDiscovery = OFF;
    
    /**
     * Boxed, so isDebug returns null for a record that never had the flag set.
     */
    private Boolean debug;

    private int os;
    private String picture;

	private String buzzPhone;
	private String phone;
	@PropertyName("invite")
	private String invite;

    @PropertyName("buzzStreams")
    private Map<String, Object> buzzStreams;

    //for users with buzzlink
    @PropertyName("buzzLinkUser")
    private boolean buzzLinkUser;
    @PropertyName("buzzLinkHandle")
    private String buzzLinkHandle;

    @PropertyName("subscriptions")
    private Map<String, Map<String, Object>> subscriptions;

    @PropertyName("wallet")
    private Map<String, Map<String, Object>> wallet;
    @PropertyName("Branding")
    private String branding;
    private String alias;
	@PropertyName("channelInfo")
	private Map<String, Object> channelInfo;

	private String organization;
	private String info;
	private String passphraseHint;
	@PropertyName("storeLocale")
	private String storeLocale;

	@PropertyName("isMerchant")
	private Boolean isMerchant;
	@PropertyName("isBusiness")
	private Boolean isBusiness;

    /**
     * In-memory marker only; it is never written to or read from the database.
     */
    @Exclude
    private boolean isFavorite = false;

	/**
	 * Needed by the database deserializer, which instantiates the class and then fills it through
	 * setters.
	 */
	public User() {	}
	
	/**
	 * Sets both id and userFireId and leaves every other field at its default, so the toggles
	 * other than preventDiscovery stay null.
	 */
	public User(String uid) {
		setId(uid);
		setUserFireId(uid);
	}
	
 	/**
 	 * Photo and display name may be null, in which case fullPicture and fullName are left null
 	 * rather than set.
 	 */
 	private User(String uid, Uri photo, String email, String fullname) {
		this.id = uid;
		this.userFireId = uid;
		this.email = email;
		if (photo != null) {
			this.fullPicture = photo.toString();
		}
		if (fullname != null) {
			this.fullName = fullname;
		}
 		this.emailVerificationRequested = System.currentTimeMillis();
 		setShowOnline(ON);	//by default
 		setReadReceipt(ON);
 		setEmailVerified(false);
 		setReceivePushes(ON);
		setPreventDiscovery(OFF);
 	}

    /**
     * firebaseUser must be non-null since getUid is called on it; the result carries read
     * receipts, pushes and online status set to ON and discovery prevention set to OFF.
     */
    public static User parse(FirebaseUser firebaseUser) {
    	return new User(firebaseUser.getUid(), firebaseUser.getPhotoUrl(), firebaseUser.getEmail(),
                firebaseUser.getDisplayName());
    }
 	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String getUserFireId() {
		// Returns id whenever userFireId was never set, so a record loaded without that key still
		// yields its identifier.
		return (userFireId == null ? id : userFireId);
	}
	
	public void setUserFireId(String userFireId) {
		this.userFireId = userFireId;
	}
	
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public long getEmailVerificationRequested() { return emailVerificationRequested; }

	public boolean isEmailVerified() { return emailVerified; }

	public void setEmailVerified(boolean verified) { this.emailVerified = verified; }

	/**
	 * Annotated accessors override the field name as the database key, so fullPicture is stored as
	 * full_picture and fullName as fullname.
	 */
	@PropertyName("full_picture")
	public String getFullPicture() {
		return fullPicture;
	}

	@PropertyName("full_picture")
	public void setFullPicture(String fullPicture) {
		this.fullPicture = fullPicture;
	}

	@PropertyName("fullname")
	public String getFullName() {
		return fullName;
	}

	@PropertyName("fullname")
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	/**
	 * The getter writes back into fname: when fname is empty it first title-cases firstNameLower,
	 * then, if still empty, takes StringHelper.getFirstName of fullName, and later calls return
	 * the cached value without recomputing.
	 */
	@PropertyName("fname")
	public String getFirstName() {
		if (StringHelper.isEmptyOrNull(this.fname)) {
			// Only null is tested here, so an empty firstNameLower still reaches toTitleCase; the
			// isEmptyOrNull test that follows then falls back to fullName.
			if (this.firstNameLower != null) {
				this.fname = StringHelper.toTitleCase(this.firstNameLower);
			}
			if (StringHelper.isEmptyOrNull(this.fname) && this.fullName != null) {
				this.fname = StringHelper.getFirstName(this.fullName);
			}
		}
		return this.fname;
	}

	@PropertyName("fname")
	public void setFirstName(String firstName) {
		this.fname = firstName;
	}

	/**
	 * Lowers fname directly rather than calling getFirstName, otherwise lowers the first name
	 * taken from fullName, and caches the result in firstNameLower so it is saved under fname_lwr.
	 */
	@PropertyName("fname_lwr")
	public String getFirstNameLower() {
		if (StringHelper.isEmptyOrNull(firstNameLower)) {
			if (!StringHelper.isEmptyOrNull(fname)) {
				firstNameLower = fname.toLowerCase();
			}
				if (StringHelper.isEmptyOrNull(firstNameLower)) {
					if (!StringHelper.isEmptyOrNull(fullName)) {
						firstNameLower = StringHelper.getFirstName(fullName).toLowerCase();
					}
				}
		}
		return firstNameLower;
	}

	@PropertyName("fname_lwr")
	public void setFirstNameLower(String firstNameLower) {
		this.firstNameLower = firstNameLower;
	}

	/**
	 * Same two-step fallback as getFirstName, using lastNameLower and then
	 * StringHelper.getLastName of fullName, and caching into lname.
	 */
	@PropertyName("lname")
	public String getLastName() {
		if (StringHelper.isEmptyOrNull(this.lname)) {
			if (this.lastNameLower != null) {
				this.lname = StringHelper.toTitleCase(this.lastNameLower);
			}
			if (StringHelper.isEmptyOrNull(this.lname) && this.fullName != null) {
				this.lname = StringHelper.getLastName(this.fullName);
			}
		}
		return this.lname;
	}

	@PropertyName("lname")
	public void setLastName(String lastName) {
		this.lname = lastName;
	}

	/**
	 * Same caching as getFirstNameLower, lowering lname first and then the last name taken from
	 * fullName.
	 */
	@PropertyName("lname_lwr")
	public String getLastNameLower() {
		if (StringHelper.isEmptyOrNull(lastNameLower)) {
			if (!StringHelper.isEmptyOrNull(lname)) {
				lastNameLower = lname.toLowerCase();
			}
				if (StringHelper.isEmptyOrNull(lastNameLower)) {
					if (!StringHelper.isEmptyOrNull(fullName)) {
						lastNameLower = StringHelper.getLastName(fullName).toLowerCase();
					}
				}
		}
		return lastNameLower;
	}

	@PropertyName("lname_lwr")
	public void setLastNameLower(String lastNameLower) {
		this.lastNameLower = lastNameLower;
	}

	public String getProfessionalname() {
		return professionalname;
	}

	public void setProfessionalname(String professionalname) {
		this.professionalname = professionalname;
	}

	public String getUserRole() {
		return userRole;
	}

	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public String getSpecialty() {
		return specialty;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public Object getLastonline() {
		return lastonline;
	}

	public void setLastonline(Object lastonline) {
		this.lastonline = lastonline;
	}

	public int getOs() {
		return os;
	}

	public void setOs(int os) {
		this.os = os;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getBackupPrivateKey() {
		return backupPrivateKey;
	}

	public Integer getBackupPrivateKeyFormat() {
		return backupPrivateKeyFormat;
	}

	public String getPrivateKey() {
		return privateKey;
	}

	public Integer getPrivateKeyFormat() {
		return privateKeyFormat;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

    public Boolean isDebug() {
        return debug;
    }

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}

	public void setPrivateKeyFormat(Integer privateKeyFormat) {
		this.privateKeyFormat = privateKeyFormat;
	}

    @PropertyName("buzzStreams")
    public Map<String, Object> getBuzzStreams() {
        return buzzStreams;
    }

    @Exclude
    public String getShortName() {
	    return (!StringHelper.isEmptyOrNull(fullName) ? fullName.split(" ")[0] : "User");
    }

    @Override
	public boolean equals(Object item) {
		if(item instanceof User){
			User u = (User) item;
			return StringHelper.equals(id, u.getId());
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// A null id hashes to -1 instead of dereferencing the missing id.
		return(id == null ? -1 : id.hashCode());
	}

	@Override
	public String toString() {
		return "User{" +
				"id='" + id + '\'' +
				", userFireId='" + userFireId + '\'' +
				", email='" + email + '\'' +
				", emailVerificationRequested='" + emailVerificationRequested + '\'' +
				", emailVerified='" + emailVerified + '\'' +
				", fullPicture='" + fullPicture + '\'' +
				", fullName='" + fullName + '\'' +
				", lastonline='" + lastonline + '\'' +
				", picture='" + picture + '\'' +
				", privateKey='" + privateKey + '\'' +
				", publicKey='" + publicKey + '\'' +
				", readReceipt='" + readReceipt + '\'' +
				", receivePushes='" + receivePushes + '\'' +
				", showOnline='" + showOnline + '\'' +
				", preventDiscovery='" + preventDiscovery + '\'' +
				", thumbnail='" + thumbnail + '\'' +
				", phone='" + phone + '\'' +
                ", buzzPhone='" + buzzPhone + '\'' +
                ", channelInfo='" + channelInfo + '\'' +
				'}';
	}

	@Exclude
	public PublicKey getPublicKeyObject() {
		return mPublicKey;
	}

	@Exclude
	public void setPublicKeyObject(PublicKey publicKey) {
		this.mPublicKey = publicKey;
	}

    @Exclude
    public long lastOnlinetimestamp() {
		return ((Long)lastonline).longValue();
	}

	@PropertyName("buzzLinkUser")
    public boolean isBuzzLinkUser() {
        return buzzLinkUser;
    }

    @PropertyName("buzzLinkUser")
    public void setBuzzLinkUser(boolean buzzLinkUser) {
        this.buzzLinkUser = buzzLinkUser;
    }

    @PropertyName("buzzLinkHandle")
    public String getBuzzLinkHandle() {
        return buzzLinkHandle;
    }

    @PropertyName("buzzLinkHandle")
    public void setBuzzLinkHandle(String buzzLinkHandle) {
        this.buzzLinkHandle = buzzLinkHandle;
    }

    @PropertyName("subscriptions")
    public Map<String, Map<String, Object>> getPaidSubscriptions() {
        return subscriptions;
    }

    @PropertyName("subscriptions")
    public void setPaidSubscriptions(Map<String, Map<String, Object>> subscriptions) {
        this.subscriptions = subscriptions;
    }

    @PropertyName("wallet")
    public Map<String, Map<String, Object>> getWallet() {
        return wallet;
    }

    @PropertyName("wallet")
    public void setWallet(Map<String, Map<String, Object>> wallet) {
        this.wallet = wallet;
    }

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	@PropertyName("channelInfo")
	public Map<String, Object> getChannelInfo() {
		return channelInfo;
	}

	@PropertyName("channelInfo")
	public void setChannelInfo(Map<String, Object> channelInfo) {
		this.channelInfo = channelInfo;
	}

	@Exclude
	public boolean isChannel() {
		Map<String, Object> channelInfo = getChannelInfo();
		return channelInfo != null && !channelInfo.isEmpty();
	}

	@Exclude
	public String getChannelIntro() {
		// Reads the intro entry of channelInfo, passing null as the fallback argument to
		// StringHelper.getValueFromMap.
		return StringHelper.getValueFromMap(getChannelInfo(), "intro", null);
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getBuzzPhone() {
		return buzzPhone;
	}

	public void setBuzzPhone(String buzzPhone) {
		this.buzzPhone = buzzPhone;
	}

	public String getReadReceipt() {
		return readReceipt;
	}

	public void setReadReceipt(String readReceipt) {
		this.readReceipt = readReceipt;
	}

	public String getReceivePushes() {
		return receivePushes;
	}

	public void setReceivePushes(String receivePushes) {
		this.receivePushes = receivePushes;
	}

	public String getShowOnline() {
		return showOnline;
	}

	public void setShowOnline(String showOnline) {
		this.showOnline = showOnline;
	}

	public String getPreventDiscovery() {
		return preventDiscovery;
	}

	public void setPreventDiscovery(String preventDiscovery) {
		this.preventDiscovery = preventDiscovery;
	}

	public String getOrganization() {
		return organization;
	}

	public void setOrganization(String organization) {
		this.organization = organization;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	@PropertyName("passphraseHint")
	public String getPassphraseHint() {
		return passphraseHint;
	}

	@PropertyName("passphraseHint")
	public void setPassphraseHint(String passphraseHint) {
		this.passphraseHint = passphraseHint;
	}

	@Exclude
	public boolean isReadReceiptOff() {
		return StringHelper.equals(readReceipt, OFF);
	}

	@Exclude
    public boolean isFavorite() {
        return isFavorite;
    }

	@Exclude
    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }

	@PropertyName("Branding")
	public String getBranding() {
		return branding;
	}

	public String getInvite() {
		return invite;
	}

	public void setInvite(String invite) {
		this.invite = invite;
	}

	public String getStoreLocale() {
		return storeLocale;
	}

	public void setStoreLocale(String storeLocale) {
		this.storeLocale = storeLocale;
	}

	@PropertyName("isMerchant")
	public Boolean isMerchant() {
		return isMerchant;
	}

	@PropertyName("isBusiness")
	public Boolean isBusiness() {
		return isBusiness;
	}

	@Exclude
	public String getDefaultRegion() {
		return storeLocale == null ? "US" : storeLocale;
	}
}
