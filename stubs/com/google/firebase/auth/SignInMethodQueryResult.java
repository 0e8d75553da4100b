// Stand-in for Firebase Authentication's SignInMethodQueryResult: the sign-in methods of an e-mail.
package com.google.firebase.auth;

import java.util.List;

public interface SignInMethodQueryResult {
    List<String> getSignInMethods();
}
