package com.cyvebex.peamall.shell;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the account-book screens (shell and plan.second): an AppCompatActivity, so they can use
 * the support fragment manager and the window attributes the dim-behind dialogs change.
 */
public class ShellBaseActivity extends AppCompatActivity {
}
