// Stand-in for the Places SDK for Android: how the autocomplete screen is shown (the stand-in
// screen is always full screen).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
