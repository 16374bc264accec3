// Stand-in for the User Messaging Platform's FormError: a consent step that failed.
package com.google.android.ump;

public class FormError {
}
