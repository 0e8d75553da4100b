// Stand-in for Firebase Authentication's UserProfileChangeRequest: the profile fields to change (a set null clears).
package com.google.firebase.auth;

import android.net.Uri;

public class UserProfileChangeRequest {
    String displayName;
    Uri photoUri;
    boolean displayNameSet;
    boolean photoUriSet;

    public static class Builder {
        private final UserProfileChangeRequest mRequest = new UserProfileChangeRequest();

        public Builder setDisplayName(String displayName) {
            mRequest.displayName = displayName;
            mRequest.displayNameSet = true;
            return this;
        }

        public Builder setPhotoUri(Uri photoUri) {
            mRequest.photoUri = photoUri;
            mRequest.photoUriSet = true;
            return this;
        }

        public UserProfileChangeRequest build() {
            // Later setter calls change this same returned request; Firebase's build() makes a new
            // one.
            return mRequest;
        }
    }
}
