/*
 * Declares an action bar activity with no members of its own.
 */
package com.belravel.parenteducation;

import android.support.v7.app.ActionBarActivity;

public class MainActivity extends ActionBarActivity {


}
